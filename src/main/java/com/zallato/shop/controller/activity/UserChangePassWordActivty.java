/*
 * Lets a logged-in user change their password. It shows three show/hide password fields, toggles
 * each field's visibility, validates the input and posts the change. onCreate inflates the layout
 * and binds the views before touching them, since the fields are null until bind runs. onClick
 * dispatches on view id: back closes the screen, the top bar's right text opens the
 * retrieve-password screen, the three eye buttons toggle their fields, and submit checks the input
 * and sends a request whose result goes to ChangePwdCallback. pendingCall is the one piece of
 * shared state, and it blocks a second request while it is set.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil;
import com.zallato.shop.util.ValidateUtil;
import com.zallato.shop.widget.ShowHideEditText;

import java.util.HashMap;

import okhttp3.Call;

public class UserChangePassWordActivty extends BaseActivity {

    @Bind(R.id.et_oldPwd)
    ShowHideEditText etOldPwd;
    @Bind(R.id.et_newPwd)
    ShowHideEditText etNewPwd;
    @Bind(R.id.et_secondPwd)
    ShowHideEditText etSecondPwd;

    /**
     * Set by submit to the request it started; while it is non-null, further submits are refused.
     * Nothing in this class sets it back to null.
     */
    Call pendingCall;
    @Bind(R.id.txt_old)
    TextView txtOld;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.topbar_rightTv)
    TextView topbarRightTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user_register2);
        // Must follow setContentView so the ids resolve, and must precede the next lines because
        // topbarRightTv and topbarTitle are null until binding.
        ButterKnife.bind(this);
        topbarRightTv.setText("忘记密码?");
        topbarRightTv.setTextColor(getResources().getColor(R.color.main2Orange));
        topbarTitle.setText("修改密码");
    }

    @Instrumented
    @OnClick({R.id.btn_back, R.id.topbar_rightTv, R.id.btn_show1, R.id.btn_show2, R.id.btn_show3, R.id.btn_submit})
    public void onClick(View v) {
        // Reports the click to the VdsAgent hook before any branch handles it, including branches
        // that finish the activity.
        VdsAgent.onClick(this, v);
        String oldPwd;
        String newPwd;
        String secondPwd;
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.topbar_rightTv:
                startActivity(new Intent(UserChangePassWordActivty.this, UserRetrievePassWordActivity.class));
                // Finishing after starting the retrieve screen means pressing back from that
                // screen does not return here.
                finish();
                break;
            case R.id.btn_show1:
                // passwordHidden gives the field's current mode, and the button's background is
                // swapped in step with the toggle. Each of the three buttons drives only its own
                // field.
                if (etOldPwd.passwordHidden) {
                    v.setBackgroundResource(R.mipmap.util_my_login_eye);
                    etOldPwd.showPassword();
                } else {
                    v.setBackgroundResource(R.mipmap.eye2);
                    etOldPwd.hidePassword();
                }
                break;
            case R.id.btn_show2:
                if (etNewPwd.passwordHidden) {
                    v.setBackgroundResource(R.mipmap.util_my_login_eye);
                    etNewPwd.showPassword();
                } else {
                    v.setBackgroundResource(R.mipmap.eye2);
                    etNewPwd.hidePassword();
                }
                break;
            case R.id.btn_show3:
                if (etSecondPwd.passwordHidden) {
                    v.setBackgroundResource(R.mipmap.util_my_login_eye);
                    etSecondPwd.showPassword();
                } else {
                    v.setBackgroundResource(R.mipmap.eye2);
                    etSecondPwd.hidePassword();
                }
                break;
            case R.id.btn_submit:
                oldPwd = etOldPwd.getText().toString();
                newPwd = etNewPwd.getText().toString();
                secondPwd = etSecondPwd.getText().toString();
                // Each failed check shows the same format hint and breaks out of the switch, so
                // the first bad field stops the submit. For example, an empty old password never
                // reaches isValidPassword. The repeat entry is never validated on its own; it only
                // has to equal newPwd.
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtil.show(this, "必须输入6-16位数字与字母组合");
                    break;
                }
                if (!ValidateUtil.isValidPassword(oldPwd)) {
                    ToastUtil.show(this, "必须输入6-16位数字与字母组合");
                    break;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtil.show(this, "必须输入6-16位数字与字母组合");
                    break;
                }
                if (!ValidateUtil.isValidPassword(newPwd)) {
                    ToastUtil.show(this, "必须输入6-16位数字与字母组合");
                    break;
                }
                // With a valid newPwd, an empty or different repeat entry lands here and shows the
                // mismatch toast.
                if (!newPwd.equals(secondPwd)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "两次密码不一致", Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                        break;
                    }
                    VdsAgent.showToast(toast);
                    break;
                }
                // All four values go to the server under these keys, including the repeat entry.
                // The uid comes from the user stored on the application instance.
                HashMap<String, String> params = new HashMap<>();
                params.put("uid", MyApplication.getInstance().getLoginUser().getUid());
                params.put("oldPwd", oldPwd);
                params.put("newPwd", newPwd);
                params.put("secondPwd", secondPwd);
                // The map is built before this check, so a tap while a request is pending just
                // discards it and shows a connecting hint instead of posting twice.
                if(pendingCall != null){
                    ToastUtil.show(getApplicationContext(),"连接中...");
                    break;
                }
                // ChangePwdCallback is given this activity and receives the result of the post.
                pendingCall = NetClient.postResult(ApiUrls.UPDATE_PWD_URL, params, new ChangePwdCallback(this));
                break;
        }
    }

}
