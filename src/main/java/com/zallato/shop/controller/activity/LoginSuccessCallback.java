/*
 * Handles the verification-code login response. On success it remembers the phone, closes the
 * dialog, confirms with a toast, sets the logged-in user and closes the login screen, opening the
 * desktop screen first if the launching intent asked. On error it closes the dialog and shows the
 * server message.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.collection.GrowingIO;
import com.zallato.shop.MyApplication;
import com.zallato.shop.model.User;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;
import com.zallato.shop.util.PrefsUtil;

class LoginSuccessCallback implements NetClient.ObjectCallback<User> {
    final LoginActivity activity;

    LoginSuccessCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onObject(User object, ApiResponse resp) {
        PrefsUtil.getDefaultEditor().putString("pohone", activity.etPhone.getText().toString()).commit();
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        Toast.makeText(activity.getApplicationContext(), "验证码通过", Toast.LENGTH_SHORT).show();
        MyApplication.getInstance().setLoginUser(object);
        // The extra defaults to false, so the desktop screen is opened only when the caller set
        // it, and it is started with NEW_TASK before this screen finishes.
        if (activity.getIntent().getBooleanExtra("extra_back_deskactvity", false)) {
            Intent i = new Intent(activity, DesktopActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
        }
        activity.finish();

        // finish() only schedules the close, so this analytics step still runs after it.
        if (!TextUtils.isEmpty(object.getPhone())) {
            GrowingIO.getInstance().setCS1("user_id", object.getPhone());
        }
    }

    @Override
    public void onObjectError(ApiResponse resp) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        ToastHelper.showMessage(resp);
    }
}
