/*
 * Login screen. onCreate binds the account and password fields, the show-password toggle, three
 * third-party login buttons, the register and forgot-password links and the login button, passing
 * this activity to each listener. Network and authorization replies come back through
 * LoginHandler, which shows or dismisses a progress dialog, shows toasts, closes the screen on
 * success or starts a platform-profile fetch. onActivityResult forwards results to UMShareAPI so
 * that authorizations started here can complete.
 */
package com.zallato.shop.main.user.Info;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.net.auth.AuthHelper;
import com.zallato.shop.net.auth.AuthListener;
import com.zallato.shop.net.auth.NetRequester;
import com.zallato.shop.net.auth.PlatformInfoTask;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class MyLogin extends Activity implements TextWatcher {

    private Button loginButton;
    private ImageButton backButton;
    private TextView forgetRegisterText;
    private TextView forgetPasswordText;
    ShowHideEditText passwordEdit;
    EditText accountEdit;
    ImageButton qqButton;
    ImageButton wechatButton;
    ImageButton sinaButton;
    ImageView showPasswordButton;

    // Handler
    LoginHandler handler;

    // Auth Helper
    private AuthHelper authHelper;

    // Requester
    private NetRequester requestHelper;

    // Auth Listener
    AuthListener authListener;

    Intent launchIntent = new Intent();

    // UMShareAPI
    UMShareAPI shareApi;

    // Platform
    SHARE_MEDIA sharePlatform;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_user_login);

        backButton = (ImageButton) findViewById(R.id.btn_back);
        loginButton = (Button) findViewById(R.id.btn_login);
        accountEdit = (EditText) findViewById(R.id.etxt_account);
        passwordEdit = (ShowHideEditText) findViewById(R.id.etxt_pwd);
        // The password starts masked; the show-password listener works on this field.
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());

        showPasswordButton = (ImageView) findViewById(R.id.btn_show);
        forgetRegisterText = (TextView) findViewById(R.id.btn_forget_register);
        forgetPasswordText = (TextView) findViewById(R.id.btn_forget_password);

        // Created before requestHelper and authListener, because both report their results to this
        // handler.
        handler = new LoginHandler(this);
        shareApi = UMShareAPI.get(this);
        requestHelper = new NetRequester(handler);
        authListener = new AuthListener(handler, this);
        authHelper = new AuthHelper();

        UMImage image = new UMImage(this, "http://www.umeng.com/images/pic/social/integrated_3.png");

        // Show password onClick
        showPasswordButton.setOnClickListener(new ShowPasswordClickListener(this));

        // QQ Button
        qqButton = (ImageButton) findViewById(R.id.login_qq);
        qqButton.setOnClickListener(new QqLoginClickListener(this));

        // Wechat Button
        wechatButton = (ImageButton) findViewById(R.id.login_wechat);
        wechatButton.setOnClickListener(new WechatLoginClickListener(this));

        // Sina Button
        sinaButton = (ImageButton) findViewById(R.id.login_sina);
        sinaButton.setOnClickListener(new SinaLoginClickListener(this));

        forgetRegisterText.setOnClickListener(new RegisterClickListener(this));

        forgetPasswordText.setOnClickListener(new ForgetPasswordClickListener(this));

        // This activity is the watcher for both fields, but all three callbacks below are empty,
        // so typing triggers nothing here.
        accountEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);

        // Login Button
        loginButton.setOnClickListener(new LoginClickListener(this));

        backButton.setOnClickListener(new LoginBackClickListener(this));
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this, a login through a platform client would never return to authListener.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    public class LoginHandler extends BaseHandler {

        // Tags
        public static final int MSG_ENABLE_BUTTONS = 225;
        public static final int MSG_NETWORK_ERROR = 202;
        public static final int MSG_PLATFORM_INFO = 499;
        public static final int MSG_FETCH_PLATFORM = 500;

        /**
         * Created on message 666 only when still null, and dismissed by the enable-buttons, 200,
         * 222 and 100 messages.
         */
        public ProgressDialog progressDialog = null;

        public LoginHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage (Message msg) {
            // Codes are tested in separate if statements, not else-if, so one message can match
            // more than one branch.
            if(msg.what == MSG_ENABLE_BUTTONS){
                if (progressDialog != null)
                    progressDialog.dismiss();
                qqButton.setEnabled(true);
                wechatButton.setEnabled(true);
                sinaButton.setEnabled(true);
            }
            if(msg.what == 200) {
                if(progressDialog != null)
                    progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "当前网络不可用，请检查网络环境", Toast.LENGTH_SHORT).show();
            }
            //返回码
            if(msg.what == 222){
                if (progressDialog != null)
                    progressDialog.dismiss();
                // The tag is checked for null before the toast, so a reply without one only closes
                // the dialog.
                if (responseData.get("tag") != null)
                    Toast.makeText(getApplicationContext(), responseData.get("tag").toString(), Toast.LENGTH_SHORT).show();
            }
            if(msg.what == 666){
                if (progressDialog == null)
                    progressDialog = ProgressDialog.show(MyLogin.this, "登录中...", "请稍候...", true, false);
            }
            // This code closes the dialog and finishes the login screen.
            if(msg.what == 100) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                    finish();
            }
            if(msg.what == MSG_PLATFORM_INFO) {
                // sharePlatform must already hold the platform being logged in to, because
                // UMShareAPI uses it to fetch that profile and hands the result to requestHelper.
                shareApi.getPlatformInfo(MyLogin.this, sharePlatform, requestHelper);
            }
            if(msg.what == MSG_FETCH_PLATFORM) {
                // Starts PlatformInfoTask, which reports back to this same handler.
                new PlatformInfoTask(handler).start();
            }
        }
    }
}
