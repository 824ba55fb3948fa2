/*
 * Lets a user reset a forgotten password by phone: request a verification code, then submit the
 * code with a new password after local checks. The activity owns a CountdownHandler whose
 * secondsLeft gates code requests, so a new code can be sent only at 0. Sending a code disables
 * the button. Each countdown message lowers the count and shows it on the button until zero, when
 * the button is enabled again. Server replies go to the send-code and reset callbacks.
 */
package com.zallato.shop.controller.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.net.ToastHandler;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil;
import com.zallato.shop.util.ValidateUtil;
import com.zallato.shop.widget.ShowHideEditText;

import java.util.HashMap;
import java.util.Map;

public class UserRetrievePassWordActivity extends BaseActivity implements TextWatcher {

    /**
     * Created with the activity and read by onClick to decide whether another code may be
     * requested.
     */
    CountdownHandler countdownHandler = new CountdownHandler(this);

    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_getmsgcode)
    TextView btnGetmsgcode;
    @Bind(R.id.btn_show)
    ImageView btnShow;
    @Bind(R.id.et_newPwd)
    ShowHideEditText etNewPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up the bound ids in it.
        setContentView(R.layout.main_user_retrieve_password);

        ButterKnife.bind(this);

        topbarTitle.setText("忘记密码");

        // Masks the new password as it is typed until the eye button shows it.
        etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @OnClick({
            R.id.btn_back,
            R.id.btn_getmsgcode,
            R.id.btn_show,
            R.id.login_modification
    })
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before the switch handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_getmsgcode:
                // The phone is checked first, so an invalid number only shows a toast and sends
                // nothing.
                if (!ValidateUtil.isMobileNumber(etPhone.getText().toString())) {
                    Toast toast = Toast.makeText(getApplication(), "请确认手机是否有误", Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast((Toast) toast);
                    }
                } else if (countdownHandler.secondsLeft == 0) {
                    // A code is requested only when secondsLeft is 0. The button is disabled at
                    // once, so further taps do nothing while the request is out.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("phone", etPhone.getText().toString());
                    NetClient.postResult(ApiUrls.GET_VERIFY_URL, params, new RetrievePasswordSendCodeCallback(UserRetrievePassWordActivity.this));
                    btnGetmsgcode.setEnabled(false);
                } else {
                    // Example: with secondsLeft at 42 the toast asks the user to retry in 42
                    // seconds.
                    Toast toast = Toast.makeText(getApplication(), "验证码已发送，请"+countdownHandler.secondsLeft+"秒后再试", Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast((Toast) toast);
                    }
                }
                break;
            case R.id.btn_show:

                // passwordHidden picks the direction. A hidden password is revealed with the
                // open-eye icon, and a visible one is masked again with the other icon.
                if (etNewPwd.passwordHidden) {
                    v.setBackgroundResource(R.mipmap.util_my_login_eye);
                    etNewPwd.showPassword();
                } else {
                    v.setBackgroundResource(R.mipmap.eye2);
                    etNewPwd.hidePassword();
                }
                break;
            case R.id.login_modification:

                // The fields are read once and checked in order. The first failing check shows its
                // toast and breaks out, so one tap shows at most one message.
                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                String newPwd = etNewPwd.getText().toString();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(UserRetrievePassWordActivity.this, "手机号不能为空！");
                    break;
                }
                if (!ValidateUtil.isMobileNumber(phone)) {
                    ToastUtil.show(UserRetrievePassWordActivity.this, "请输入您的手机号码");
                    break;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show(UserRetrievePassWordActivity.this, "验证码不能为空");
                    break;
                }
                if (!ValidateUtil.isVerifyCode(code)) {
                    ToastUtil.show(UserRetrievePassWordActivity.this, "请输入6位数字的验证码");
                    break;
                }
                // An empty password and a badly formed one get the same message.
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtil.show(UserRetrievePassWordActivity.this, "必须输入6-16位数字与字母组合");
                    break;
                }
                if (!ValidateUtil.isValidPassword(newPwd)) {
                    ToastUtil.show(UserRetrievePassWordActivity.this, "必须输入6-16位数字与字母组合");
                    break;
                }

                // Reached only when all six checks pass. Phone, verifyCode and newPwd go to
                // user/findPwd under the base URL, and ResetPasswordCallback handles the reply.
                HashMap<String, String> params = new HashMap<>();
                params.put("phone", phone);
                params.put("verifyCode", code);
                params.put("newPwd", newPwd);
                NetClient.postResult(ApiUrls.BASE_URL+"user/findPwd", params, new ResetPasswordCallback(UserRetrievePassWordActivity.this));

                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Drives the code button's countdown by posting one MSG_COUNTDOWN message to itself per
     * second.
     */
    public class CountdownHandler extends ToastHandler {
        public static final int MSG_COUNTDOWN = 1005;
        /**
         * Seconds before another code may be requested; 0 means a request is allowed now.
         */
        int secondsLeft = 0;

        public CountdownHandler(Activity mContext) {
            super(mContext);
        }

        @Override
        public void handleMessage(Message msg) {
            {
                // Does nothing while btnGetmsgcode is null, as it is before bind and after unbind.
                if (null != btnGetmsgcode) {
                    switch (msg.what) {
                        case MSG_COUNTDOWN:
                            // Each tick lowers the count by one, shows it and schedules the next
                            // tick 1000 ms later. Example: from 2 the button shows (1), then (0),
                            // and the tick at 0 resets the label and re-enables it.
                            if (secondsLeft >= 1) {
                                --secondsLeft;
                                btnGetmsgcode.setText("获取验证码(" + secondsLeft + ")");
                                countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                            } else {
                                // This branch schedules no further message, so the countdown chain
                                // stops here.
                                secondsLeft = 0;
                                btnGetmsgcode.setText("获取验证码(60)");
                                btnGetmsgcode.setEnabled(true);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
