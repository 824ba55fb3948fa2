/*
 * Handles the account-and-password login response. On success it saves the typed account, closes
 * the loading dialog, registers the returned user with the application and reports the user to
 * analytics. On failure it closes the dialog and shows the response tag as a toast.
 */
package com.zallato.shop.controller.activity;

import android.text.TextUtils;

import com.growingio.android.sdk.collection.GrowingIO;
import com.zallato.shop.MyApplication;
import com.zallato.shop.model.User;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.PrefsUtil;
import com.zallato.shop.util.ToastUtil2;

class LoginByAccountCallback implements NetClient.ObjectCallback<User> {
    final LoginByAccountActivity activity;

    LoginByAccountCallback(LoginByAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onObject(User object, ApiResponse resp) {
        // The account text is stored under the key "pohone", the same key the code-login path
        // writes with the phone field, so both logins share one remembered value.
        PrefsUtil.getDefaultEditor().putString("pohone", activity.etxtAccount.getText().toString()).commit();
        // The dialog may be absent, so both paths check it before dismissing.
        if(activity.loadingDialog != null){
            activity.loadingDialog.dismiss();
        }
        MyApplication.getInstance().setLoginUser(object);
        com.umeng.a.g.c(object.getUid());
        // GrowingIO's user_id is set only when the returned user has a non-empty phone.
        if (!TextUtils.isEmpty(object.getPhone())) {
            GrowingIO.getInstance().setCS1("user_id", object.getPhone());
        }
    }

    @Override
    public void onObjectError(ApiResponse resp) {
        if(activity.loadingDialog != null){
            activity.loadingDialog.dismiss();
        }
        ToastUtil2.show(activity,resp.getTag());
    }
}
