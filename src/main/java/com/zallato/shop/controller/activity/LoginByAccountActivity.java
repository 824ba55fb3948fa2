/*
 * Account-and-password login screen. onClick branches on the tapped view's id to close the screen,
 * open password retrieval, toggle password visibility, or validate the inputs and post a login
 * request. Validation runs in a fixed order and stops at the first failing check. The loading
 * dialog is shown and the request sent, with LoginByAccountCallback handling the reply, only when
 * every check passes. onEventMainThread closes the screen when a finish event of type 0 arrives.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.model.FinishModel;
import com.zallato.shop.model.User;
import com.zallato.shop.net.Md5Util;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.util.ToastUtil;
import com.zallato.shop.util.ValidateUtil;
import com.zallato.shop.widget.ShowHideEditText;

import java.util.HashMap;

public class LoginByAccountActivity extends FinishEventActivity {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.etxtAccount)
    EditText etxtAccount;
    @Bind(R.id.img_suo)
    ImageView imgSuo;
    @Bind(R.id.etxtPwd)
    ShowHideEditText etxtPwd;
    @Bind(R.id.btnLogin)
    TextView btnLogin;
    @Bind(R.id.btnForgetPassword)
    TextView btnForgetPassword;
    @Bind(R.id.btnShowPwd)
    ImageView btnShowPwd;

    /**
     * Created in onCreate and shown just before the login request is posted.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_account);

        loadingDialog = new LoadingDialog(this);
        topbarTitle.setText("账号密码登录");
    }

    @OnClick({R.id.btn_back, R.id.btnLogin, R.id.btnForgetPassword, R.id.btnShowPwd})
    @Instrumented
    public void onClick(View v) {
        // Passes the click to VdsAgent before the id switch handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnForgetPassword:
                startActivity(new Intent(LoginByAccountActivity.this, UserRetrievePassWordActivity.class));
                break;
            case R.id.btnLogin:
                //登录
                String account = etxtAccount.getText().toString();
                String pwd = etxtPwd.getText().toString();
                // Each failed check shows a toast and breaks out of the switch, so the later
                // checks and the request are skipped.
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.show(LoginByAccountActivity.this, "手机号码不能为空！");
                    break;
                }
                // Length is checked before the mobile-number pattern, so a 10-digit entry gets the
                // format toast here without reaching ValidateUtil.
                if (account.length() != 11) {
                    ToastUtil.show(LoginByAccountActivity.this, "手机号码格式错误，请重新输入！");
                    break;
                }
                if (!ValidateUtil.isMobileNumber(account)) {
                    // This line runs only with exactly 11 characters, so substring(0, 8) stays in
                    // range. An account that fails the mobile check is still accepted when its
                    // first eight characters equal this prefix.
                    if (!account.substring(0, 8).equals("16200000")) {
                        ToastUtil.show(LoginByAccountActivity.this, "手机号码格式错误，请重新输入！");
                        break;
                    }
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.show(LoginByAccountActivity.this, "登录密码不能为空！");
                    break;
                }
                if (!ValidateUtil.isValidPassword(pwd)) {
                    ToastUtil.show(LoginByAccountActivity.this, "密码错误，请重新输入！");
                    break;
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("phone", account);
                // The password is sent as its MD5 hash from Md5Util, not as typed. registrationID
                // carries this device's push registration id from JPushInterface.
                params.put("password", Md5Util.md5(pwd));
                params.put("registrationID", JPushInterface.getRegistrationID(MyApplication.appContext));
                loadingDialog.show();
                NetClient.postObject(ApiUrls.PLOGIN_URL, params, User.class,
                        new LoginByAccountCallback(LoginByAccountActivity.this));
                break;
            case R.id.btnShowPwd:
                // passwordHidden picks the direction. When hidden, one eye icon is set and the
                // text is revealed; otherwise the other icon is set and the text is masked again.
                if (etxtPwd.passwordHidden) {
                    v.setBackgroundResource(R.mipmap.util_my_login_eye);
                    etxtPwd.showPassword();
                } else {
                    v.setBackgroundResource(R.mipmap.eye2);
                    etxtPwd.hidePassword();
                }
                break;
        }
    }

    @Override
    public void onEventMainThread(FinishModel event) {
        // Only type 0 finishes this screen; other finish event types are ignored here.
        if (event.getType() == 0) {
            finish();
        }
    }
}
