/*
 * Runs after the user confirms the clear-history dialog on the shop search screen: it empties the
 * history list, deletes the stored shop history and hides the history panel.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.zallato.shop.controller.dialog.ClearHistoryDialog;
import com.zallato.shop.model.SearchShopHistory;
import com.zallato.shop.util.ToastUtil2;

class ShopClearHistoryConfirmListener implements ClearHistoryDialog.OnConfirmListener {
  private final SearchShopActivity activity;

  ShopClearHistoryConfirmListener(SearchShopActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    activity.historyAdapter.clear2();
    // Every SearchShopHistory row is removed, so the history stays empty after a restart and not
    // only on screen.
    Delete.tables(SearchShopHistory.class);
    activity.llHistoryParent.setVisibility(View.GONE);
    ToastUtil2.show(activity, "成功删除历史搜索");
  }
}
