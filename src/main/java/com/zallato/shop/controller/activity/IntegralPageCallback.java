/*
 * Applies the result of an integral page request to its screen: it clears the pending request,
 * stores the page, fills the adapter and ends the refresh spinner. The flag picks appending the
 * rows (load-more passes true) or replacing them (pull-to-refresh passes false).
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.zallato.shop.model.IntegralDetail;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

class IntegralPageCallback implements NetClient.PageCallback<IntegralDetail> {
    final IntegralDetailActivity activity;
    final boolean refresh;

    IntegralPageCallback(IntegralDetailActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onPage(PageModel<IntegralDetail> pageModel, ApiResponse response) {

        // Cleared on success and on error alike, so a later load is not blocked by a finished
        // request.
        activity.request = null;
        activity.pageModel = pageModel;
        if (refresh) {
            activity.adapter.addItems(pageModel.getList());
        } else {
            activity.adapter.setItems(pageModel.getList());
        }
        activity.adapter.notifyDataSetChanged();
        // The error path hides the list, so a later successful page must make it visible again
        // here.
        activity.listView.setVisibility(View.VISIBLE);
        activity.refreshView.refreshComplete();
    }

    @Override
    public void onPageError(ApiResponse response) {
        activity.request = null;
        ToastHelper.showMessage(response);
        activity.listView.setVisibility(View.GONE);
        activity.refreshView.refreshComplete();
    }
}
