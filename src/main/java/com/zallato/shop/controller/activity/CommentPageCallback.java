/*
 * Handles a page of comment orders for EvaluateListActivty. On success it clears the pending
 * request, stores the page, appends its items and toggles the empty view. On error it clears the
 * request and hands the response to ToastHelper with a NetworkErrorCallback.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.zallato.shop.model.CommentOrder;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

class CommentPageCallback implements NetClient.PageCallback<CommentOrder> {
    final EvaluateListActivty activity;

    CommentPageCallback(EvaluateListActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onPage(PageModel<CommentOrder> page, ApiResponse response) {
        // EvaluateScrollListener starts a new load only when request is null, so clearing it here
        // on both paths reopens loading.
        activity.request = null;
        // EvaluateScrollListener reads the stored page number and last page flag to pick the next
        // page.
        activity.commentPage = page;
        activity.adapter.addItems(page.getList());
        activity.adapter.notifyDataSetChanged();
        if (activity.adapter.getItems().size() == 0) {
            activity.orderNull.setVisibility(View.VISIBLE);
        } else {
            activity.orderNull.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageError(ApiResponse response) {
        activity.request = null;
        ToastHelper.showMessageWithCallbacks(response, new NetworkErrorCallback(this));
    }
}
