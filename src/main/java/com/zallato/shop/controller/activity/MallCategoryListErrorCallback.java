/*
 * Reacts to the toast helper's outcome for a category tree response. It closes the loading dialog,
 * then toasts the response tag on success or reveals the network timeout view on a network error.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.Toast;

import com.zallato.shop.MyApplication;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.ToastHelper;

class MallCategoryListErrorCallback implements ToastHelper.ToastCallbacks {
    final MallCategoryListCallback parent;
    final ApiResponse response;

    MallCategoryListErrorCallback(MallCategoryListCallback parent, ApiResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void onSuccess() {
        // On a successful response, MallCategoryListCallback has already dismissed this dialog
        // once before handing the response to the helper.
        parent.activity.loadingDialog.dismiss();
        Toast.makeText(MyApplication.appContext, response.getTag(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkError() {
        parent.activity.loadingDialog.dismiss();
        parent.activity.networkTimeout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataError() {

    }
}
