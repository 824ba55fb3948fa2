/*
 * Runs after the user confirms the clear-history dialog on the product search screen: it empties
 * the history list, deletes the stored search history and hides the history panel.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.zallato.shop.controller.dialog.ClearHistoryDialog;
import com.zallato.shop.model.SearchHistory;
import com.zallato.shop.util.ToastUtil2;

class ClearHistoryConfirmListener implements ClearHistoryDialog.OnConfirmListener {
  private final SearchActivity activity;

  ClearHistoryConfirmListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    activity.historyAdapter.clear2();
    // The DBFlow Delete.tables call removes every SearchHistory row, so the history stays empty
    // after a restart and not just on screen.
    Delete.tables(SearchHistory.class);
    activity.llHistoryParent.setVisibility(View.GONE);
    ToastUtil2.show(activity, "成功删除历史搜索");
  }
}
