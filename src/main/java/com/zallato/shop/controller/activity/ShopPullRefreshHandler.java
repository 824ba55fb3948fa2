/*
 * Handles pull-to-refresh on the shop result list. It reloads merchants only when the search bar
 * has text; otherwise it ends the refresh at once so the header does not stay open.
 */
package com.zallato.shop.controller.activity;

import android.text.TextUtils;
import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ShopPullRefreshHandler implements PtrHandler {
  private final SearchShopActivity activity;

  ShopPullRefreshHandler(SearchShopActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
    if (!TextUtils.isEmpty(activity.searchbar.getText().toString())) {
      activity.loadMerchants();
    } else {
      ptrFrameLayout.refreshComplete();
    }
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
    // The library's default check allows a pull only when the content is scrolled to the top.
    return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view1);
  }
}
