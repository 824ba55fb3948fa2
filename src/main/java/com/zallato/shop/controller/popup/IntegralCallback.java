/*
 * Ends an integral-transfer request: clears the window's pending request, closes its progress
 * dialog, shows the server message, and closes the window only on success.
 */
package com.zallato.shop.controller.popup;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

class IntegralCallback implements NetClient.ResultCallback {
    final TransIntegralPopWin win;

    IntegralCallback(TransIntegralPopWin win) {
        this.win = win;
    }

    @Override
    public void onResult(ApiResponse response) {
        win.request = null;
        win.progressDialog.dismiss();
        ToastHelper.showMessage(response);
        if (response.isSuccess()) {
            win.dismiss();
        }
    }
}
