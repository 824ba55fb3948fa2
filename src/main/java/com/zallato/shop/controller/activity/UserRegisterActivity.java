/*
 * Collects a phone number and an SMS verification code, with a 60-second cooldown on requesting
 * codes, then posts both for server validation. onClick dispatches taps: a code request posts the
 * phone and disables the button, and the next button checks both formats locally before posting
 * them to the validation endpoint. CountdownHandler holds secondsLeft, which onClick reads to
 * block resends and the tick loop uses to relabel and re-enable the button. The text watcher on
 * phone keeps the next button's enabled state in step with the input and the checkbox. Here the
 * intent's flags only change the title.
 */
package com.zallato.shop.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.model.FinishModel;
import com.zallato.shop.net.ToastHandler;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil;
import com.zallato.shop.util.ValidateUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册-验证手机号
 */
public class UserRegisterActivity extends FinishEventActivity implements TextWatcher {

    /**
     * 绑定手机标志
     */
    public final static int FLAG_BIND_PHONE = 3333;

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.msgcode)
    EditText msgcode;
    @Bind(R.id.btn_getmsgcode)
    TextView btnGetmsgcode;
    @Bind(R.id.register_btn_next)
    Button registerBtnNext;
    @Bind(R.id.register_checkBox)
    CheckBox registerCheckBox;

    /**
     * Created with the activity; its secondsLeft starts at 0, which allows a code to be requested.
     */
    CountdownHandler countdownHandler = new CountdownHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user_register);
        topbarTitle.setText("注册");
        // The flags must equal FLAG_BIND_PHONE exactly for the bind title to replace the default
        // one.
        if(getIntent().getFlags() == FLAG_BIND_PHONE){
            topbarTitle.setText("绑定手机号");
        }
        // The activity is its own TextWatcher, and only afterTextChanged acts.
        phone.addTextChangedListener(this);
    }

    @OnClick({R.id.btn_back, R.id.btn_getmsgcode, R.id.register_btn_next, R.id.register_checkBox,
            R.id.tvZCTK,R.id.tvFWXY})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.register_checkBox:
                // Applies the same rule as afterTextChanged each time the checkbox is tapped.
                if (phone.getText().toString().equals("") || registerCheckBox.isChecked()) {
                    registerBtnNext.setEnabled(false);
                } else {
                    registerBtnNext.setEnabled(true);
                }
                break;
            case R.id.btn_getmsgcode:
                // Only the length is checked here, exactly 11 characters; the format is checked
                // later by the next button.
                if (phone.getText().toString().length() == 11) {
                    // A nonzero secondsLeft means a countdown is running, so the request is
                    // refused and the remaining seconds are shown.
                    if(countdownHandler.secondsLeft == 0){
                        // 禁用获取验证码按钮
                        btnGetmsgcode.setEnabled(false);
                        // The button stays disabled after this, and the handler re-enables it only
                        // when a tick finds secondsLeft at 0.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("phone",phone.getText().toString());
                        NetClient.postResult(ApiUrls.GET_2_VERIFY_URL,map,new SendCodeCallback(this));
                    }else{
                        Toast toast = Toast.makeText(getApplication(), "验证码已发送，请" + countdownHandler.secondsLeft + "秒后再试", Toast.LENGTH_SHORT);
                        if (toast instanceof Toast)
                            VdsAgent.showToast(toast);
                        else
                            toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(getApplication(), "请确认手机是否有误", Toast.LENGTH_SHORT);
                    if (toast instanceof Toast)
                        VdsAgent.showToast(toast);
                    else
                        toast.show();
                }
                break;
            case R.id.register_btn_next:
                final String phoneNumber = phone.getText().toString();
                final String verifyCode = msgcode.getText().toString();
                // Each failed check shows its toast and breaks out of the switch, so nothing is
                // posted unless both the phone and the code pass ValidateUtil.
                if (!ValidateUtil.isMobileNumber(phoneNumber)) {  // 手机号码格式
                    ToastUtil.show(this, "手机号码格式错误，请重新输入");
                    break;
                }
                if (!ValidateUtil.isVerifyCode(verifyCode)) { // 验证码
                    ToastUtil.show(this, "验证码错误，请重新输入");
                    break;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("verifyCode",verifyCode);
                // The phone is read again from the field rather than taken from phoneNumber; both
                // hold the same text at this point.
                map.put("phone",phone.getText().toString());
                NetClient.postResult(ApiUrls.VALIDATE_CODE_URL,map,new VerifyCodeCallback(this));
                break;
            case R.id.tvZCTK:
                // Both terms pages open in CommonWebActivity with a relative url and a title
                // extra.
                startActivity(new Intent(this, CommonWebActivity.class).putExtra("url","h5/zctk.html").putExtra("bname","注册条款"));

                break;
            case R.id.tvFWXY:
                startActivity(new Intent(this, CommonWebActivity.class).putExtra("url","h5/fwxy.html").putExtra("bname","服务协议"));
                break;
            default:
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
        // Runs after every edit of phone: an empty number or a checked checkbox disables next, and
        // any other state enables it.
        if (phone.getText().toString().equals("") || registerCheckBox.isChecked()) {
            registerBtnNext.setEnabled(false);
        } else {
            registerBtnNext.setEnabled(true);
        }
    }

    /**
     * Drives the resend countdown by posting a tick message back to itself once a second, reading
     * secondsLeft and the enclosing activity's button.
     */
    public class CountdownHandler extends ToastHandler {

        public final static int MSG_COUNTDOWN_TICK = 1005; //倒计时消息
        public final static int MSG_SEND_CODE_OK = 1001; //发送验证码成功
        int secondsLeft = 0;

        public CountdownHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // MSG_SEND_CODE_OK starts a new 60-second countdown and sends the first tick at once.
            if (msg.what == MSG_SEND_CODE_OK) {
                Toast toast = Toast.makeText(UserRegisterActivity.this.getApplicationContext(), "已发送验证码", Toast.LENGTH_SHORT);
                if (toast instanceof Toast)
                    VdsAgent.showToast(toast);
                else
                    toast.show();
                secondsLeft = 60;
                countdownHandler.sendEmptyMessage(MSG_COUNTDOWN_TICK);
            }

            // Each tick lowers secondsLeft and reposts itself after 1000 ms. Starting from 60, the
            // first tick shows 59. After the tick that shows 0, one more tick finds 0, restores
            // the label to 60 and re-enables the button, about 60 seconds in. A null btnGetmsgcode
            // stops the loop.
            if (msg.what == MSG_COUNTDOWN_TICK && btnGetmsgcode != null) {
                if (secondsLeft >= 1) {
                    secondsLeft--;
                    btnGetmsgcode.setText("获取验证码(" + secondsLeft + ')');
                    countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN_TICK, 1000);
                } else {
                    // Resetting to 0 lets onClick accept a new code request.
                    secondsLeft = 0;
                    btnGetmsgcode.setText("获取验证码(60)");
                    btnGetmsgcode.setEnabled(true);
                }
            }
        }
    }

    /**
     * Only type 0 finishes this screen; other FinishModel types are ignored.
     */
    @Override
    public void onEventMainThread(FinishModel event) {
        if (event.getType() == 0)
            finish();
    }

}
