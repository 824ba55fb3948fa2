/*
 * Runs the quick phone login screen: it asks the server for an SMS code with a 60-second resend
 * countdown, posts phone plus code to the verifyLogin endpoint, and starts QQ, WeChat or Weibo
 * login. LoginHandler is the hub: messages from this class and from the two auth listeners built
 * with it dismiss the loading dialog, step the countdown, fetch platform info or send the
 * third-party login request. countdownSeconds, platform and the handler's params map are shared
 * between click handlers, event handlers and handleMessage. Whenever the screen resumes with a
 * user already logged in, it closes itself, opening the desktop first when the intent asks for it.
 */
package com.zallato.shop.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.model.FinishModel;
import com.zallato.shop.model.ThirdUserInfo;
import com.zallato.shop.model.User;
import com.zallato.shop.model.WXEvent;
import com.zallato.shop.net.ToastHandler;
import com.zallato.shop.net.auth.LoginAuthListener;
import com.zallato.shop.net.auth.UserInfoAuthListener;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.util.ToastUtil;
import com.zallato.shop.util.ValidateUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 手机快速登录
 *
 */
public class LoginActivity extends FinishEventActivity
        implements TextWatcher {

    /**
     * When this extra is true and the user is logged in, DesktopActivity is started in a new task
     * before the screen finishes, in both onResume and message 222.
     */
    public static final String EXTRA_BACK_DESKTOP = "extra_back_deskactvity";
    /**
     * Read with a default of true in onCreate, so the not-logged-in toast appears unless the
     * caller passes false.
     */
    public static final String EXTRA_NOT_SHOW_TOAST = "extra_not_show_toast";
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.topbar_rightTv)
    TextView topbarRightTv;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.btnGetCode)
    TextView btnGetCode;
    @Bind(R.id.btn_login)
    TextView btnLogin;
    @Bind(R.id.btnLoginByAccount)
    TextView btnLoginByAccount;
    @Bind(R.id.login_qq)
    ImageButton loginQq;
    @Bind(R.id.login_wechat)
    ImageButton loginWechat;
    @Bind(R.id.login_sina)
    ImageButton loginSina;
    /**
     * 下发验证码倒计时时间
     */
    int countdownSeconds = 0;
    /**
     * Field initializers run in declaration order, so the handler must stay above the two listener
     * fields or they would be built with null.
     */
    LoginHandler handler = new LoginHandler(LoginActivity.this);
    /**
     * Null until onCreate runs, which is why onResume and the handler check it before dismissing.
     */
    LoadingDialog loadingDialog;
    UMShareAPI shareApi;
    /**
     * Set by onClickThird and read later by MSG_FETCH_PLATFORM_INFO, so that message depends on a
     * third-party button having been tapped first.
     */
    SHARE_MEDIA platform;
    /**
     * 获取第三方平台用户信息的监听
     */
    private UserInfoAuthListener platformInfoListener = new UserInfoAuthListener(
            handler, this);
    /**
     * 第三方登录授权监听
     */
    private LoginAuthListener authListener = new LoginAuthListener(
            handler, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user_login);
        loadingDialog = new LoadingDialog(LoginActivity.this);
        // Default is true, so a plain launch with no extras shows the prompt.
        if (getIntent().getBooleanExtra(EXTRA_NOT_SHOW_TOAST, true)) {
            ToastUtil.show(MyApplication.appContext, "您还未登录，请登录");
        }

        topbarTitle.setText("快速登录");
        topbarRightTv.setText("注册");
        topbarRightTv.setTextColor(this.getResources().getColor(
                R.color.main2Orange));
        // Kept for the OAuth calls, the platform-info fetch and onActivityResult.
        shareApi = UMShareAPI.get(LoginActivity.this);
        // Both fields report to this activity, whose three TextWatcher methods below have empty
        // bodies.
        etPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 收到结束事件时关闭界面
     */
    @Override
    public void onEventMainThread(FinishModel finishModel) {
        // Only a finish event of type 0 closes this screen; all other types are ignored.
        if (finishModel.getType() == 0) {
            finish();
        }
    }

    /**
     * Handles the WeChat authorization outcome; the dialog is dismissed first so it is gone on
     * both branches.
     */
    public void onEventMainThread(WXEvent wxEvent) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (wxEvent.isSucceed()) {
            // 授权成功，用第三方用户信息登录
            handler.params.put("EXTRA_THIRDINFO", wxEvent
                    .getThirdUserInfo());
            handler.sendEmptyMessage(LoginHandler.MSG_THIRD_LOGIN);
        } else {
            // MSG_LOGIN_FAILED re-enables the three third-party buttons that onClickThird
            // disabled.
            handler.sendEmptyMessage(LoginHandler.MSG_LOGIN_FAILED);
            Toast.makeText(getApplicationContext(), "授权失败",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.login_qq, R.id.login_wechat, R.id.login_sina})
    public void onClickThird(View view) {
        // Each case sets that platform's app credentials in the SDK config and records which
        // platform was chosen.
        switch (view.getId()) {
            case R.id.login_qq:
                PlatformConfig.setQQZone("YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");
                platform = SHARE_MEDIA.QQ;
                break;
            case R.id.login_wechat:
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID",
                        "YOUR_WECHAT_APP_SECRET");
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.login_sina:
                PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY",
                        "YOUR_WEIBO_APP_SECRET");
                platform = SHARE_MEDIA.SINA;
                break;
        }
        // All three buttons are disabled so a second tap cannot start another login while one is
        // in progress; they come back on a missing client, MSG_LOGIN_FAILED or onResume.
        loginQq.setEnabled(false);
        loginWechat.setEnabled(false);
        loginSina.setEnabled(false);
        // Weibo skips the installed-client check and always goes ahead.
        if (shareApi.isInstall(LoginActivity.this, platform) || platform == SHARE_MEDIA.SINA) {

            // WeChat authorization goes through the app's own WeChat API with a SendAuth request;
            // QQ and Weibo go through the share SDK's doOauthVerify with authListener.
            if (platform == SHARE_MEDIA.WEIXIN) {
                final SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo is the WeChat scope that grants access to the user's profile.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                MyApplication.getInstance().wxApi.sendReq(req);
            } else {
                shareApi.doOauthVerify(LoginActivity.this, platform, authListener);
            }
            // The dialog is closed later by onResume, the WXEvent handler or a failure message.
            loadingDialog.show();
        } else {
            loginQq.setEnabled(true);
            loginWechat.setEnabled(true);
            loginSina.setEnabled(true);
            Toast.makeText(getApplicationContext(), "您还没安装客户端",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_login, R.id.btnGetCode,
            R.id.topbar_rightTv, R.id.btnLoginByAccount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.topbar_rightTv:// 注册
                startActivity(new Intent(LoginActivity.this,
                        UserRegisterActivity.class));
                break;
            case R.id.btnGetCode:
                // 判断手机号是否合法，如果合法发送验证码
                if (ValidateUtil.isMobileNumber(etPhone.getText()
                        .toString())) {
                    // A nonzero count means a code was requested recently; with 42 seconds left
                    // the toast reads 请42秒后再试.
                    if (countdownSeconds != 0) {
                        Toast.makeText(getApplication(),
                                "验证码已发送，请" + countdownSeconds + "秒后再试",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The count is set before the request goes out, so a fast second tap is
                    // refused even before the server replies.
                    countdownSeconds = 60;
                    btnGetCode.setEnabled(false);
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("phone", etPhone.getText()
                            .toString());
                    NetClient.postResult(ApiUrls.GET_VERIFY_URL, params,
                            new LoginSendCodeCallback(LoginActivity.this));
                } else {
                    ToastUtil.show(
                            LoginActivity.this,
                            "手机号码格式错误，请重新输入");
                }
                break;
            case R.id.btn_login:
                String phone = etPhone.getText().toString();
                String verifyCode = etCode.getText().toString();
                // Phone is checked before code, and each failed check returns without touching the
                // network.
                if (!ValidateUtil.isMobileNumber(phone)) {
                    ToastUtil.show(this,
                            "手机号码格式错误，请重新输入");
                    return;
                }
                if (!ValidateUtil.isVerifyCode(verifyCode)) {
                    ToastUtil.show(this,
                            "验证码错误，请重新输入");
                    return;
                }
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("phone", phone);
                params.put("verifyCode", verifyCode);
                // Both values are URL-encoded as UTF-8; if the exception were thrown, the request
                // would go out without sourceType or deviceId.
                try {
                    params.put("sourceType",
                            URLEncoder.encode(MyApplication.umengChannel,
                                    "UTF-8"));
                    params.put("deviceId",
                            URLEncoder.encode(MyApplication.getDeviceIdentifier(),
                                    "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // 添加registrationID，用于推送
                params.put("registrationID",
                        JPushInterface.getRegistrationID(MyApplication
                                .getInstance()));
                // The dialog is shown before the request so the user sees progress until a
                // response or an error arrives.
                loadingDialog.show();
                // The response is parsed into a User and passed to LoginSuccessCallback.
                NetClient.postObject(ApiUrls.BASE_URL + "user/verifyLogin",
                        params, User.class, new LoginSuccessCallback(
                                LoginActivity.this));
                break;
            case R.id.btnLoginByAccount:
                startActivity(new Intent(LoginActivity.this,
                        LoginByAccountActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The share SDK gets the result of any authorization activity it started, which completes
        // QQ and Weibo OAuth.
        shareApi.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onResume() {
        // The dialog is dismissed and the buttons re-enabled here as well, which covers coming
        // back from a third-party client without a failure message.
        super.onResume();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loginQq.setEnabled(true);
        loginWechat.setEnabled(true);
        loginSina.setEnabled(true);
        // Returning here after logging in on the registration or account-login screen closes this
        // one too.
        if (MyApplication.getInstance().isLogin()) {
            if (getIntent().getBooleanExtra(EXTRA_BACK_DESKTOP, false)) {
                Intent intent = new Intent(this, DesktopActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus so the onEventMainThread methods stop receiving
        // events once the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 登录界面handler
     */
    public class LoginHandler extends ToastHandler {
        public static final int MSG_LOGIN_FAILED = 0xe1;// 登录失败
        public static final int MSG_FETCH_PLATFORM_INFO = 0x1f3;// 获取第三方平台用户信息
        public static final int MSG_THIRD_LOGIN = 0x1f4;// 第三方登录
        /**
         * The literal 1005 used in sendEmptyMessage calls below is this same value.
         */
        public static final int MSG_COUNTDOWN = 1005;// 倒计时
        public static final int MSG_CODE_SENT = 1001;
        final LoginActivity activity = LoginActivity.this;

        public LoginHandler(Activity curActivity) {
            super(curActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every code is tested with its own if, and since all the values differ, at most one
            // branch runs per message.
            if (msg.what == MSG_LOGIN_FAILED) {
                if (LoginActivity.this.loadingDialog != null) {
                    LoginActivity.this.loadingDialog.dismiss();
                }
                loginQq.setEnabled(true);
                loginWechat.setEnabled(true);
                loginSina.setEnabled(true);
            }
            // Re-enables the get-code button and dismisses the dialog before reporting that the
            // network is unavailable.
            if (msg.what == 200) {
                btnGetCode.setEnabled(true);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(getApplicationContext(), "当前网络不可用，请检查网络环境",
                        Toast.LENGTH_SHORT).show();
            }
            if (msg.what == 222) {
                btnGetCode.setEnabled(true);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // params here is the handler's inherited map, the same one the WXEvent handler
                // writes to; its tag entry, if present, is shown as a toast.
                if (params.get("tag") != null) {
                    Toast.makeText(getApplicationContext(), params.get("tag").toString(),
                            Toast.LENGTH_SHORT).show();
                }
                // Same closing path as onResume for a logged-in user.
                if (getIntent().getBooleanExtra(EXTRA_BACK_DESKTOP, false)) {
                    Intent intent = new Intent(LoginActivity.this, DesktopActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                finish();
            }


            /**
             * 倒数处理
             */
            if (msg.what == MSG_COUNTDOWN) {
                if (btnGetCode == null) {
                    return;
                }
                if (btnGetCode == null) {
                    return;
                }
                // Trace from 60: each message lowers the count by one and posts again after 1000
                // ms, showing (59) down to (0); the next message finds 0, resets the label to (60)
                // and re-enables the button, about 60 seconds after the start.
                if (countdownSeconds >= 1) {
                    countdownSeconds = countdownSeconds - 1;
                    btnGetCode.setText("获取验证码(" + countdownSeconds + ")");
                    handler.sendEmptyMessageDelayed(1005, 1000);
                } else {
                    countdownSeconds = 0;
                    btnGetCode.setText("获取验证码(60)");
                    btnGetCode.setEnabled(true);
                }
            }
            if (msg.what == MSG_CODE_SENT) {
                Toast.makeText(getApplicationContext(), "已发送验证码",
                        Toast.LENGTH_SHORT).show();
                // The count is reset to 60 and the first countdown message is posted at once, so
                // the label starts changing right away.
                countdownSeconds = 60;
                handler.sendEmptyMessage(1005);
            }
            if (msg.what == MSG_FETCH_PLATFORM_INFO) {
                // Uses the platform chosen by the last onClickThird; the result goes to
                // platformInfoListener.
                shareApi.getPlatformInfo(LoginActivity.this, platform,
                        platformInfoListener);
                loadingDialog.show();
            }

            if (msg.what == MSG_THIRD_LOGIN) {
                // This local params shadows the handler's map, which is why the user info is read
                // through handler.params explicitly.
                HashMap<String, String> params = new HashMap<String, String>();
                ThirdUserInfo info = (ThirdUserInfo) handler.params
                        .get("EXTRA_THIRDINFO");
                // Any exception, including one from a null info, stops filling at that point, and
                // the request is still posted with the keys added so far.
                try {
                    params.put("userGender", info.getUserGender() + "");
                    params.put("type", info.getType() + "");
                    params.put("uid", info.getUid());
                    // 添加registrationID，用于推送
                    params.put("registrationID",
                            JPushInterface.getRegistrationID(MyApplication
                                    .getInstance()));
                    params.put("head_url", info.getAvatar());
                    params.put(
                            "sourceType",
                            URLEncoder.encode(MyApplication.umengChannel,
                                    "UTF-8"));
                    params.put("deviceId",
                            URLEncoder.encode(MyApplication.getDeviceIdentifier(),
                                    "UTF-8"));
                    params.put("userName", info.getUserName());
                } catch (Exception e) {
                }
                loadingDialog.show();
                // ThirdLoginCallback gets this handler and the same info object used to build the
                // request.
                NetClient.postObject(ApiUrls.BASE_URL
                                + "user/thirdLoginReturn", params, User.class,
                        new ThirdLoginCallback(
                                this, info));

            }
        }
    }
}
