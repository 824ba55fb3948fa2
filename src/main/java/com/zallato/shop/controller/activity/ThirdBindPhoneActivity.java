/*
 * Second step of a third-party login: takes the platform profile passed in the intent, lets the
 * user request an SMS code for a phone number, then posts phone, code and profile together to bind
 * them. Every button goes through onClick, which branches on view id. Both network requests first
 * show progressDialog and pass the answer to ThirdBindPhoneSmsCallback or
 * ThirdBindPhoneLoginCallback. countdownSeconds blocks a new code request while it is not zero.
 */
package com.zallato.shop.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.zallato.shop.model.ThirdUserInfo;
import com.zallato.shop.model.User;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.util.ToastUtil;
import com.zallato.shop.util.ValidateUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 第三方登录成功后需要绑定手机号
 */
public class ThirdBindPhoneActivity extends FinishEventActivity {
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.phone)
    EditText etPhone;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.btnGetCode)
    TextView btnGetCode;

    /**
     * 下发验证码倒计时时间
     */
    int countdownSeconds = 0;
    /**
     * Built with this activity so it can reach the activity's fields.
     */
    ThirdBindPhoneCountdownHandler countdownHandler = new ThirdBindPhoneCountdownHandler(this);
    LoadingDialog progressDialog;
    /**
     * 第三方平台的用户信息，由 ThirdLoginCallback 以 EXTRA_THIRDINFO 传入
     */
    ThirdUserInfo thirdUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_register);
        progressDialog = new LoadingDialog(this);
        // The bind branch of onClick dereferences thirdUser, so the intent must carry
        // EXTRA_THIRDINFO as a ThirdUserInfo.
        thirdUser = (ThirdUserInfo) getIntent().getSerializableExtra("EXTRA_THIRDINFO");
        topbarTitle.setText("手机绑定");
    }

    @Override
    public void onEventMainThread(FinishModel finishModel) {
        // Only a FinishModel of type 0 closes this screen; any other type is ignored.
        if (finishModel.getType() == 0) {
            finish();
        }
    }

    @OnClick({R.id.btn_back, R.id.btnGetCode, R.id.login_register})
    @Instrumented
    public void onClick(View view) {
        // Reported to VdsAgent before any branching, so clicks that later fail validation are
        // reported too.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnGetCode:
                // The number is checked before the countdown, so a badly formed number shows the
                // format error even while a countdown is running.
                if (!ValidateUtil.isMobileNumber(etPhone.getText().toString())) {
                    ToastUtil.show(this, "手机号码格式错误，请重新输入");
                    return;
                }
                // With countdownSeconds at 42, the toast reads "验证码已发送，请42秒后再试" and no request is
                // sent.
                if (countdownSeconds != 0) {
                    ToastUtil.show(this, "验证码已发送，请" + countdownSeconds + "秒后再试");
                    return;
                }
                HashMap<String, String> codeParams = new HashMap<String, String>();
                codeParams.put("phone", etPhone.getText().toString());
                progressDialog.show();
                NetClient.postResult(ApiUrls.THIRD_LOGIN_GET_VERIFY_URL, codeParams,
                        new ThirdBindPhoneSmsCallback(this));
                break;
            case R.id.login_register:
                String phone = etPhone.getText().toString();
                String verifyCode = etCode.getText().toString();
                // Phone is checked before code, and the code is only checked for form here; the
                // server decides whether it matches.
                if (!ValidateUtil.isMobileNumber(phone)) {
                    ToastUtil.show(this, "手机号码格式错误，请重新输入");
                    return;
                }
                if (!ValidateUtil.isVerifyCode(verifyCode)) {
                    ToastUtil.show(this, "验证码错误，请重新输入");
                    return;
                }
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("phone", phone);
                params.put("verifyCode", verifyCode);
                params.put("uid", thirdUser.getUid());
                // Type and gender are turned into strings by concatenation because params holds
                // only strings.
                params.put("type", thirdUser.getType() + "");
                params.put("userName", thirdUser.getUserName());
                params.put("head_url", thirdUser.getAvatar());
                params.put("userGender", thirdUser.getUserGender() + "");
                // Only sourceType and deviceId are URL-encoded; the other values go in as they
                // are. UTF-8 must be supported on every Java platform, so the catch exists only
                // for the checked exception.
                try {
                    params.put("sourceType", URLEncoder.encode(MyApplication.umengChannel, "UTF-8"));
                    params.put("deviceId", URLEncoder.encode(MyApplication.getDeviceIdentifier(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // 添加registrationID，用于推送
                params.put("registrationID", JPushInterface.getRegistrationID(MyApplication.getInstance()));
                progressDialog.show();
                // A successful answer is parsed as a User before it reaches
                // ThirdBindPhoneLoginCallback.
                NetClient.postObject(ApiUrls.THIRD_LOGIN_BINDING_URL, params, User.class,
                        new ThirdBindPhoneLoginCallback(this));
                break;
        }
    }
}
