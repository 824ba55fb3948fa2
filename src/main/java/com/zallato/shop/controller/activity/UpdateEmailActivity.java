/*
 * Lets a logged-in user enter an email address and post it with their uid; UpdateEmailCallback
 * receives the answer. The field is prefilled from the "email" intent extra unless that extra is
 * the 未绑定 placeholder, and a touch that reaches the activity closes the soft keyboard.
 */
package com.zallato.shop.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil;

import java.util.HashMap;

/**
 *邮箱
 */
public class UpdateEmailActivity extends BaseActivity {
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.user_email)
    EditText userEmail;// 输入的邮箱

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user_binding_email);
        // 如果邮箱没绑定显示空，绑定之后显示出来
        if (!"未绑定".equals(getIntent().getStringExtra("email"))) {
            // Reads the extra a second time rather than reusing the value from the check.
            userEmail.setText(getIntent().getStringExtra("email"));
        }
        // 焦点监听
        userEmail.setOnFocusChangeListener(new UpdateEmailFocusListener(this));
        // 设置标题
        topbarTitle.setText("绑定邮箱");
    }

    @OnClick({R.id.btn_back, R.id.ben_name_delete, R.id.btn_login})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ben_name_delete:// 点击清除邮箱的按钮
                // Empties the field without sending anything.
                userEmail.setText("");
                break;
            case R.id.btn_login:// 邮箱绑定
                String email = userEmail.getText().toString();
                // Only emptiness is checked here, so a string of spaces or a badly formed address
                // is still sent.
                if (TextUtils.isEmpty(email)) {
                    ToastUtil.show(this, "邮箱不能为空！");
                    break;
                }
                HashMap<String, String> params = new HashMap<>();
                // Needs a logged-in user; getLoginUser() is dereferenced directly.
                params.put("uid", MyApplication.getInstance().getLoginUser().getUid());
                params.put("email", email);
                NetClient.postResult(ApiUrls.UPDATE_EMAIL_URL, params, new UpdateEmailCallback(this));
                break;
        }
    }

    /** 触摸屏幕时隐藏软键盘 */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a focused view, the keyboard is hidden and that call's result is returned without
        // calling super; super only runs when nothing has focus.
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }
}
