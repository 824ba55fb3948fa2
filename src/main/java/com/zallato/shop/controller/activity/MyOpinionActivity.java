/*
 * Feedback screen where the user types a message and a mobile number, and a submit click posts
 * both, with the logged-in user's uid, to the user/addFeedBack endpoint. ButterKnife fills the
 * view fields in onCreate. After that, both edit fields report their edits to this activity as a
 * shared TextWatcher, which shows or hides the clear-phone icon. onClick handles going back,
 * clearing the phone and submitting, and the server reply goes to OpinionSubmitCallback. Touches
 * that reach the activity itself hide the soft keyboard.
 */
package com.zallato.shop.controller.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil;
import com.zallato.shop.util.ValidateUtil;

import java.util.HashMap;

public class MyOpinionActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_dianhua)
    TextView tvDianhua;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.del_et)
    ImageButton delEt;
    @Bind(R.id.ben_name_delete)
    LinearLayout benNameDelete;
    @Bind(R.id.btn_feedback)
    Button btnFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user_opinion);
        // Must come after setContentView so the bound fields exist before the listeners below are
        // attached to them.
        ButterKnife.bind(this);
        TextView tvHeaderTitle = (TextView) findViewById(R.id.topbar_title);
        // Both fields share this watcher, so afterTextChanged recomputes state from the fields'
        // current text rather than from its edt argument.
        etContent.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
        tvHeaderTitle.setText("意见反馈");
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable edt) {
        // The clear icon follows the phone field: typing "1" shows it, and deleting back to empty
        // hides it with GONE, so it takes no layout space.
        if (!etPhone.getText().toString().equals("")) {
            delEt.setVisibility(View.VISIBLE);
        } else {
            delEt.setVisibility(View.GONE);
        }
        if (etContent.getText().toString().length() < 1) {
            btnFeedback.setEnabled(true);
        } else {
            btnFeedback.setEnabled(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //点击空白位置隐藏软键盘
        if (this.getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Whenever a view has focus, this returns the keyboard-hide result and skips super;
            // the event goes to the default handler only when nothing is focused.
            return mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @OnClick({R.id.btn_back, R.id.del_et, R.id.ben_name_delete, R.id.btn_feedback})
    public void onClick(View v) {
        // del_et is among the bound ids but has no case here, so its clicks change nothing in this
        // switch; clearing the phone goes through ben_name_delete.
        switch (v.getId()) {
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.ben_name_delete://删除电话号码
                etPhone.setText("");
                break;
            case R.id.btn_feedback:// 确认提交数据

                String content = etContent.getText().toString();
                String  phone = etPhone.getText().toString();
                // Only the phone is checked, first for emptiness and then for format via
                // ValidateUtil, and each failure stops with a toast before any request; content is
                // sent as typed.
                if(TextUtils.isEmpty(phone)){
                    ToastUtil.show(this, "手机号码不能为空！");
                    return;
                }

                if(!ValidateUtil.isMobileNumber(phone)){
                    ToastUtil.show(this, "手机号码格式错误，请重新输入！");
                    return;
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("uid" , MyApplication.getInstance().getLoginUser().getUid());
                params.put("content" , content);
                params.put("phone" , phone);

                NetClient.postResult(ApiUrls.BASE_URL + "user/addFeedBack?", params, new OpinionSubmitCallback(this));

                break;
        }
    }

}
