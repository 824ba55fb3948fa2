/*
 * Receives one page of browse history for MyBrowseHistoryActivity. On success it clears the
 * pending request, closes the loading dialog, keeps the page, adds its items to the adapter and
 * shows or hides the empty view. On error it does the same cleanup and passes the response to
 * ToastHelper with a network-timeout handler.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.zallato.shop.model.BrowseHistory;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

class BrowseHistoryLoadCallback implements NetClient.PageCallback<BrowseHistory> {
    final MyBrowseHistoryActivity activity;

    BrowseHistoryLoadCallback(MyBrowseHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPage(PageModel<BrowseHistory> page, ApiResponse resp) {
        activity.request = null;
        activity.loadingDialog.dismiss();
        activity.browseHistoryPage = page;
        // The empty test below counts the adapter's whole item list after this add, not
        // page.getList() alone.
        activity.adapter.addItems(page.getList());
        activity.adapter.notifyDataSetChanged();
        //列表为空时显示空页面
        if (activity.adapter.getItems().size() == 0) {
            activity.cartNull.setVisibility(View.VISIBLE);
            activity.topbarRightTv.setVisibility(View.GONE);
        } else {
            activity.cartNull.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageError(ApiResponse resp) {
        activity.request = null;
        activity.loadingDialog.dismiss();
        ToastHelper.showMessageWithCallbacks(resp, new BrowseHistoryErrorRetryListener(this));
    }
}
