/*
 * Lets the user set and confirm a password for the phone number passed in the intent, then posts
 * it to either the bind-phone endpoint or the register endpoint. onCreate binds the views and
 * reads the phone and flags, and onClick validates both inputs and builds the request map. Each
 * request gets a callback holding this activity to handle the response. The intent's flags pick
 * the mode: flags equal to FLAG_REGISTER mean binding a phone to the logged-in user, and any other
 * value means a new registration. A FinishModel event of type 0 closes the screen.
 */
package com.zallato.shop.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.model.FinishModel;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil;
import com.zallato.shop.util.ValidateUtil;
import com.zallato.shop.widget.ShowHideEditText;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 注册-设置密码
 */
public class UserRegSetPasswordActivity extends FinishEventActivity {

    /**
     * Intent extra key for the phone number; onCreate reads it, and both request maps send it as
     * phone.
     */
    public final static String EXTRA_PHONE = "phone";

    /**
     * 绑定手机标志
     */
    public final static int FLAG_REGISTER = 3333;

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.inputpwd_show)
    ImageView inputpwdShow;
    @Bind(R.id.inputpwd)
    ShowHideEditText inputpwd;
    @Bind(R.id.checkpwd_show)
    ImageView checkpwdShow;
    @Bind(R.id.checkpwd)
    ShowHideEditText checkpwd;
    @Bind(R.id.login_register)
    Button loginRegister;

    /**
     * Stays null until onCreate reads the extra, and remains null if the caller supplied none, in
     * which case null goes into the request maps.
     */
    String phoneNumber = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user_reset_password);
        // Binding must follow setContentView so the ids are found in the inflated layout; the
        // setText calls below depend on it.
        ButterKnife.bind(this);
        phoneNumber = getIntent().getStringExtra(EXTRA_PHONE);
        // Flags are compared as a whole value, so only an intent whose flags equal FLAG_REGISTER
        // exactly relabels the button and later takes the bind-phone request.
        if(getIntent().getFlags() == FLAG_REGISTER){
            loginRegister.setText("完成注册");
        }
        topbarTitle.setText("设置密码");
    }

    @OnClick({R.id.btn_back, R.id.inputpwd_show, R.id.checkpwd_show, R.id.login_register})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.inputpwd_show:
                // passwordHidden gives the input's current state, so each tap flips it: a hidden
                // password is shown and the open-eye image set, otherwise it is hidden again and
                // the other image set.
                if (inputpwd.passwordHidden) {
                    v.setBackgroundResource(R.mipmap.util_my_login_eye);
                    inputpwd.showPassword();
                } else {
                    v.setBackgroundResource(R.mipmap.eye2);
                    inputpwd.hidePassword();
                }
                break;
            case R.id.checkpwd_show:
                if (checkpwd.passwordHidden) {
                    v.setBackgroundResource(R.mipmap.util_my_login_eye);
                    checkpwd.showPassword();
                } else {
                    v.setBackgroundResource(R.mipmap.eye2);
                    checkpwd.hidePassword();
                }
                break;
            case R.id.login_register:
                final String pwd = inputpwd.getText().toString();
                final String rePwd = checkpwd.getText().toString();
                // Checks run in order and stop at the first failure: empty, then format via
                // ValidateUtil, then match with the confirmation. Empty and badly formatted
                // passwords get the same hint, and nothing is posted unless all three pass.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.show(this, "必须输入6-16位数字与字母组合");
                } else if (!ValidateUtil.isValidPassword(pwd)) {
                    ToastUtil.show(this, "必须输入6-16位数字与字母组合");
                } else if (!pwd.equals(rePwd)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "两次密码不一致", Toast.LENGTH_SHORT);
                    if (toast instanceof Toast)
                        VdsAgent.showToast(toast);
                    else
                        toast.show();
                } else {
                    // Bind mode sends the uid of the application's login user together with the
                    // phone and both passwords.
                    if(getIntent().getFlags() == FLAG_REGISTER){
                        HashMap<String, String> map = new HashMap<>();
                        map.put("phone",phoneNumber);
                        map.put("uid", MyApplication.getInstance().getLoginUser().getUid());
                        map.put("pwd",pwd);
                        map.put("rePwd",rePwd);
                        NetClient.postResult(ApiUrls.BIND_PHONE_URL,map,new RegSetPasswordBindCallback(this));
                    }else{
                        HashMap<String, String> map = new HashMap<>();
                        try {
                            map.put("phone",phoneNumber);
                            map.put("pwd",pwd);
                            map.put("rePwd",rePwd);
                            // sourceType and deviceId are URL-encoded as UTF-8 before going into
                            // the map; phone and the passwords go in unencoded.
                            map.put("sourceType", URLEncoder.encode(MyApplication.umengChannel,"UTF-8"));
                            map.put("deviceId",URLEncoder.encode(MyApplication.getDeviceIdentifier(),"UTF-8"));
                        }catch (Exception e) {

                        }
                        // The request is posted even if encoding threw, carrying whichever entries
                        // were added before the exception.
                        NetClient.postResult(ApiUrls.PREGISTER_URL,map,new RegSetPasswordRegisterCallback(this));
                    }
                }
                break;
        }
    }

    /**
     * Only type 0 closes this screen; other FinishModel types are ignored here.
     */
    @Override
    public void onEventMainThread(FinishModel event) {
        if (event.getType() == 0)
            finish();
    }

}
