/*
 * Keeps the shop search completion popup in step with each word-list response. An empty or null
 * list closes the popup. A non-empty list opens it under the search bar if needed, shows the
 * shadow and hands it the words. An error closes it unless the result code is 4.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.controller.popup.WordListPopWin;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

import java.util.List;

class ShopWordListLoadCallback implements NetClient.ListCallback<String> {
  private final SearchShopActivity activity;

  ShopWordListLoadCallback(SearchShopActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onList(List<String> list, ApiResponse response) {
    // Both null and an empty list count as no suggestions.
    if ((list == null) || (list.size() == 0)) {
      // 搜索词列表为空时，隐藏下拉列表
      if (activity.wordListPopWin.isShowing()) {
        activity.wordListPopWin.dismiss();
      }
    } else {
      // The popup is opened and the shadow shown only once; later responses only replace the
      // words.
      if (!activity.wordListPopWin.isShowing()) {
        // 显示下拉列表
        WordListPopWin win = activity.wordListPopWin;
        EditText searchbar = activity.searchbar;
        // A popup that is a PopupWindow is shown through VdsAgent.showAsDropDown, so the agent
        // sees it; any other popup is shown directly. Both use offset 0, 0 under the search bar.
        if (!(win instanceof PopupWindow)) {
          win.showAsDropDown(searchbar, 0, 0);
        } else {
          VdsAgent.showAsDropDown((PopupWindow) win, searchbar, 0, 0);
        }
        // ShopShadowDismissListener hides this shadow again when the popup closes.
        activity.shadow.setVisibility(View.VISIBLE);
        // 输入框重新获取焦点
        activity.searchbar.requestFocus();
      }
      // The words are set on every non-empty response, whether or not the popup was just opened.
      activity.wordListPopWin.setWords(list);
    }
  }

  @Override
  public void onListError(ApiResponse error) {
    // 错误码为4时不隐藏弹出列表
    if (error.getResult() != 4) {
      // Any result code other than 4 closes the popup, for example 1 or 5.
      activity.wordListPopWin.dismiss();
    }
  }
}
