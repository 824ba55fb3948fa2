/*
 * Reacts to the toast helper's outcome for a failed category config response. It closes the
 * loading dialog, then either toasts the response tag or shows the network timeout view.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.Toast;

import com.zallato.shop.MyApplication;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.ToastHelper;

class MallCategoryErrorCallback implements ToastHelper.ToastCallbacks {
    final MallCategoryConfigCallback parent;
    final ApiResponse response;

    MallCategoryErrorCallback(MallCategoryConfigCallback parent, ApiResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void onSuccess() {
        // loadingDialog is dismissed without a null check, so it must exist when the helper calls
        // this.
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
