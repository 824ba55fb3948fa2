/*
 * Lets the logged-in user change their nickname. The screen starts with the name from the intent
 * extra and offers a clear button. On save, the name must be non-empty and 4 to 16 chars long
 * before it is posted with the user's uid. A touch that reaches the activity while a view has
 * focus hides the soft keyboard.
 */
package com.zallato.shop.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class UserUpdateNameActivity extends BaseActivity {

    public static final String USERNAME_EXTRA = "username";

    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.user_name)
    EditText userName;

    /**
     * Created with the activity and attached to userName in onCreate.
     */
    private TextWatcher textWatcher = new UpdateNameTextWatcher(this);



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_user_modificationn_name);

        ButterKnife.bind(this);

        // The watcher is added before setText, so it also sees the name loaded from the intent.
        userName.addTextChangedListener(textWatcher);
        // A missing extra yields null, which the EditText shows as empty text.
        userName.setText(getIntent().getStringExtra(USERNAME_EXTRA));
        topbarTitle.setText("修改昵称");

    }

    @OnClick({
            R.id.btn_back,
            R.id.ben_name_delete,
            R.id.btn_save
    })
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ben_name_delete:
                userName.setText("");
                break;
            case R.id.btn_save:

                String username = userName.getText().toString();

                if (TextUtils.isEmpty(username)) {
                    ToastUtil.show(UserUpdateNameActivity.this, "昵称不能为空！");
                    break;
                }

                // length counts UTF-16 chars. Example: 4 chars passes, while 3 or 17 fail.
                int length = username.length();
                if (length < 4 || length > 16) {
                    ToastUtil.show(UserUpdateNameActivity.this, "必须输入4-16个字符");
                    break;
                }

                HashMap<String, String> params = new HashMap<>();
                // The uid is read from MyApplication's login user, so a logged-in user is a
                // precondition for saving.
                params.put("uid", MyApplication.getInstance().getLoginUser().getUid());
                params.put("username", username);
                NetClient.postResult(ApiUrls.UPDATE_NAME_URL, params, new UpdateNameCallback(UserUpdateNameActivity.this));

                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //隐藏软键盘
        if(getCurrentFocus() != null){
            // With a focused view, the result of hiding the keyboard is returned as the touch
            // result and super.onTouchEvent is skipped.
            return ((InputMethodManager) UserUpdateNameActivity.this.getSystemService(UserUpdateNameActivity.this.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
        }
        return super.onTouchEvent(event);
    }


}
