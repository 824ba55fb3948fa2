/*
 * Turns a chosen completion word into a product search: it closes the popup, puts the word in the
 * search bar, moves the cursor to the end and searches.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.controller.popup.WordListPopWin;

class WordSelectListener implements WordListPopWin.OnWordSelectedListener {
  private final SearchActivity activity;

  WordSelectListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onWordSelected(int position) {
    // Set before setText so SearchTextWatcher consumes the flag and does not request completions
    // for the chosen word.
    activity.fromHistory = true;
    activity.wordListPopWin.dismiss();
    // The word is taken from the popup's own list at the tapped position.
    activity.keyword = (String) activity.wordListPopWin.getWords().get(position);
    activity.searchbar.setText(activity.keyword);
    activity.searchbar.setSelection(activity.keyword.length());
    activity.doSearch();
  }
}
