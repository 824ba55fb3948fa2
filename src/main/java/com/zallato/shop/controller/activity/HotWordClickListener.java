/*
 * Turns a tapped hot word into a search: it puts the word in the search bar, moves the cursor to
 * the end and starts the search.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.widget.HotWordView;

class HotWordClickListener implements HotWordView.OnHotWordClickListener {
  private final HotWordCallback callback;

  HotWordClickListener(HotWordCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onHotWordClick(String keyword) {
    // The flag is set before setText so that SearchTextWatcher clears it and skips the completion
    // request for this text change.
    callback.activity.fromHistory = true;
    callback.activity.keyword = keyword;
    callback.activity.searchbar.setText(callback.activity.keyword);
    callback.activity.searchbar.setSelection(callback.activity.keyword.length());
    callback.activity.doSearch();
  }
}
