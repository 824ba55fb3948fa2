/*
 * Handles pull-to-refresh on the product result list. It reloads the first page only when the
 * search bar has text; otherwise it ends the refresh at once so the header does not keep spinning.
 */
package com.zallato.shop.controller.activity;

import android.text.TextUtils;
import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {
  private final SearchActivity activity;

  PullRefreshHandler(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
    // A reload runs MallPageCallback, which ends the refresh when the response arrives.
    if (!TextUtils.isEmpty(activity.searchbar.getText().toString())) {
      activity.loadMalls();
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
