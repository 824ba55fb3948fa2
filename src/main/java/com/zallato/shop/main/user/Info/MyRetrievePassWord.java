/*
 * Handles a forgotten password with a single form holding the phone, the SMS code and a new
 * password with a show/hide toggle. The code button posts retrievePassword for the phone and
 * disables itself. RetrievePasswordHandler enables the button again after an error reply or after
 * a 60-second countdown started by MSG_CODE_SENT. Submit posts reset_password with the phone, code
 * and password, and a reply with what 100 closes the screen.
 */
package com.zallato.shop.main.user.Info;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.net.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */
public class MyRetrievePassWord extends Activity implements TextWatcher {

	RetrievePasswordHandler handler = new RetrievePasswordHandler(this);
	ShowHideEditText newPasswordInput;
	ImageView showPasswordButton;
	/**
	 * Disabled while a code request is pending or counting down; the click listener disables it
	 * and the handler enables it again.
	 */
	TextView getCodeButton;
	EditText phoneInput;
	EditText codeInput;
	private ImageButton backButton;
	//忘记密码按钮
	private Button submitButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_user_retrieve_password);

		backButton = (ImageButton) findViewById(R.id.btn_back);
		phoneInput = (EditText) findViewById(R.id.et_phone);
		codeInput = (EditText) findViewById(R.id.et_code);
		newPasswordInput = (ShowHideEditText) findViewById(R.id.et_newPwd);
		showPasswordButton = (ImageView) findViewById(R.id.btn_show);
		TextView title = (TextView)findViewById(R.id.topbar_title);
		getCodeButton = (TextView) findViewById(R.id.btn_getmsgcode);
		title.setText("忘记密码");
		newPasswordInput.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
		submitButton = (Button) findViewById(R.id.login_modification);
		/************************监听部分***********************************/
		showPasswordButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (newPasswordInput.passwordHidden) {
					newPasswordInput.showPassword();
					showPasswordButton
							.setImageResource(R.drawable.show_password_hl);
				} else {
					newPasswordInput.hidePassword();
					showPasswordButton
							.setImageResource(R.drawable.show_password_normal);
				}
			}
		});
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Only the code and password are checked here; the phone field is sent as typed,
				// even when empty.
				if (codeInput.getText().toString().equals("")) {
					Toast.makeText(getApplicationContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
					return;
				} 
				if (newPasswordInput.getText().toString().equals("")) {
					Toast.makeText(getApplicationContext(), "请输入密码", Toast.LENGTH_SHORT).show();
					return;
				} 
				// Unlike the request in MyResetPassword, this reset_password request carries the
				// SMS code and a single password with no confirmation field.
				Map<String, String> m = new HashMap<String, String>(); // 修改密码
				m.put("method", "reset_password");
				m.put("code", codeInput.getText().toString());
				m.put("password", newPasswordInput.getText().toString());
				m.put("phone", phoneInput.getText().toString());
				HttpRequest.postData(handler, m, true);
			}
		});
		getCodeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 点击获取验证码
				String phone = phoneInput.getText().toString();
				// An empty phone returns silently, leaving the button enabled and showing no
				// toast.
				if (phone.equals("")) {
					return;
				}
				Map<String, String> m = new HashMap<String, String>(); // 忘记密码
				m.put("method", "retrievePassword");
				m.put("phone", phone);
				getCodeButton.setEnabled(false);
				HttpRequest.postData(handler, m, true);
			}
		});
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
	 * Shares the activity's getCodeButton and keeps its own countdownSeconds; the outer handler
	 * field is this same instance, so the delayed messages it posts come back to this method.
	 */
	public class RetrievePasswordHandler extends BaseHandler {
		// 有短信验证码
		public final static int MSG_CODE_SENT = 1001;
		// 倒计时
		public final static int MSG_COUNTDOWN = 1005;
		int countdownSeconds = 0;
		public RetrievePasswordHandler(Activity act) {
			super(act);
		}

		@Override
		public void handleMessage(Message msg) {

			if (msg.what == 200) {
				getCodeButton.setEnabled(true);
				Toast.makeText(getApplicationContext(), "当前网络不可用，请检查网络环境", Toast.LENGTH_SHORT).show();
			}
			if (msg.what == 222) {
				getCodeButton.setEnabled(true);
				Toast.makeText(getApplicationContext(), dataMap.get("tag").toString(), Toast.LENGTH_SHORT).show();
			}
			if (msg.what == RetrievePasswordHandler.MSG_CODE_SENT) {
				Toast.makeText(getApplicationContext(), "已发送验证码", Toast.LENGTH_SHORT).show();
				// Example: with 60 the first tick runs at once and shows "59s", and each further
				// tick comes 1000 ms later, down to "0s". The tick after that, about 60 seconds
				// after the code was sent, restores the label and enables the button.
				countdownSeconds = 60;
				handler.sendEmptyMessage(MSG_COUNTDOWN);
			}
			if (msg.what == RetrievePasswordHandler.MSG_COUNTDOWN) {
				if (countdownSeconds >= 1) {
					countdownSeconds--;
					getCodeButton.setText(countdownSeconds+"s可重发");
					handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
				} else {
					countdownSeconds = 0;
					getCodeButton.setText("获取验证码");
					getCodeButton.setEnabled(true);
				}
			}
			// Success here finishes the activity without a toast, unlike the 200 and 222 branches
			// above.
			if (msg.what == 100) {
				finish();
			}
		}
	}
}
