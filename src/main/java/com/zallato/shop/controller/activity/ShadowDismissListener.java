/*
 * Hides the search screen's dimming shadow when the word-list popup is dismissed;
 * WordListLoadCallback shows it when the popup opens.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.PopupWindow;

class ShadowDismissListener implements PopupWindow.OnDismissListener {
  private final SearchActivity activity;

  ShadowDismissListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    activity.shadow.setVisibility(View.GONE);
  }
}
