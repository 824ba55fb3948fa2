/*
 * Handles the server's answer to a third-party login, reaching the login screen through its
 * handler. The type value in the data field decides the path. 0 logs the returned user in and
 * closes the login screen, opening the desktop first if the launching intent asked. Any other
 * value opens the phone binding screen with the third-party info attached. Errors close the
 * loading dialog and show the server message.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.growingio.android.sdk.collection.GrowingIO;
import com.zallato.shop.MyApplication;
import com.zallato.shop.model.ThirdUserInfo;
import com.zallato.shop.model.User;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;
import com.zallato.shop.util.NumberUtils;

import org.json.JSONObject;

class ThirdLoginCallback implements NetClient.ObjectCallback<User> {
    final LoginActivity.LoginHandler handler;
    final ThirdUserInfo info;

    ThirdLoginCallback(LoginActivity.LoginHandler handler, ThirdUserInfo info) {
        this.handler = handler;
        this.info = info;
    }

    @Override
    public void onObject(User object, ApiResponse response) {
        if (handler.activity.loadingDialog != null) {
            handler.activity.loadingDialog.dismiss();
        }
        try {
            // A missing data field or type key throws JSONException. The empty catch swallows it
            // after the dialog is already closed, so the user stays on the login screen with
            // nothing shown.
            int type = NumberUtils.parseIntSafe(new JSONObject(response.getData()).getString("type"));
            // Only type 0 logs in directly.
            if (type == 0) {//直接登录成功
                MyApplication.getInstance().setLoginUser(object);
                if (handler.activity.getIntent().getBooleanExtra("extra_back_deskactvity", false)) {
                    Intent i = new Intent(handler.activity, DesktopActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    handler.activity.startActivity(i);
                }
                handler.activity.finish();
            } else {//先绑定手机
                Intent i = new Intent(handler.activity, ThirdBindPhoneActivity.class);
                // The login screen is not finished on this path; the binding screen opens on top
                // of it.
                i.putExtra("EXTRA_THIRDINFO", info);
                handler.activity.startActivity(i);
            }
            // Analytics get the phone on both paths, whenever the returned user has one.
            if (!TextUtils.isEmpty(object.getPhone())) {
                GrowingIO.getInstance().setCS1("user_id", object.getPhone());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onObjectError(ApiResponse resp) {
        if (handler.activity.loadingDialog != null) {
            handler.activity.loadingDialog.dismiss();
        }
        ToastHelper.showMessage(resp);
    }
}
