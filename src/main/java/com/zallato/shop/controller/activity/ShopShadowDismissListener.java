/*
 * Hides the shop search screen's dimming shadow when the word-list popup is dismissed;
 * ShopWordListLoadCallback shows it when the popup opens.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.PopupWindow;

class ShopShadowDismissListener implements PopupWindow.OnDismissListener {
  private final SearchShopActivity activity;

  ShopShadowDismissListener(SearchShopActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    activity.shadow.setVisibility(View.GONE);
  }
}
