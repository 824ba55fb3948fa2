/*
 * Turns a chosen completion word into a shop search: it closes the popup, puts the word in the
 * search bar, moves the cursor to the end and runs the search.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.controller.popup.WordListPopWin;

class ShopWordSelectListener implements WordListPopWin.OnWordSelectedListener {
  private final SearchShopActivity activity;

  ShopWordSelectListener(SearchShopActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onWordSelected(int position) {
    // The flag is set before setText so SearchShopActivity can tell that the next text change
    // comes from a chosen word.
    activity.keywordSelected = true;
    activity.wordListPopWin.dismiss();
    // The word is read from the popup's own list, so the position must be valid in it.
    activity.keyword = (String) activity.wordListPopWin.getWords().get(position);
    activity.searchbar.setText(activity.keyword);
    activity.searchbar.setSelection(activity.keyword.length());
    activity.doSearch();
  }
}
