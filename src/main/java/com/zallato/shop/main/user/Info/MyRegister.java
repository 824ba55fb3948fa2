/*
 * Runs the phone verification step, either for registration or, when the intent flags equal
 * BIND_PHONE_FLAG, for binding a phone to the logged-in account. Tapping the code button posts
 * checkPhoneNum or verify_phone and disables the button. RegisterHandler enables the button again
 * after an error reply or after a 60-second countdown once a code is sent. The next button
 * requires the agreement box to be ticked and posts checkMobile with the phone and code. A
 * MSG_VERIFY_OK reply opens MyResetPassword with the phone number and the same flag, then closes
 * this screen.
 */
package com.zallato.shop.main.user.Info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.Glob;
import com.zallato.shop.R;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.net.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号注册
 * 
 */
public class MyRegister extends Activity implements TextWatcher {
	RegisterHandler handler = new RegisterHandler(this);
	CheckBox agreeCheckBox;
	Button nextButton;
	EditText phoneInput;
	EditText msgCodeInput;
	TextView getCodeButton;
	/**
	 * Compared with getFlags() by exact equality, so bind mode is active only when the intent's
	 * whole flag set is this value; MyResetPassword declares the same number to read it back.
	 */
	public static final int BIND_PHONE_FLAG = 3333;
	private ImageButton backButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_user_register);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		phoneInput = (EditText) findViewById(R.id.phone);
		msgCodeInput = (EditText) findViewById(R.id.msgcode);
		getCodeButton = (TextView) findViewById(R.id.btn_getmsgcode);
		TextView title = (TextView)findViewById(R.id.topbar_title);
		title.setText("注册");
		if(getIntent().getFlags() == MyRegister.BIND_PHONE_FLAG){
			title.setText("绑定手机号");
		}
		nextButton = (Button) findViewById(R.id.register_btn_next);
		agreeCheckBox = (CheckBox) findViewById(R.id.register_checkBox);
		phoneInput.addTextChangedListener(this);
		agreeCheckBox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (agreeCheckBox.isChecked()) {
					// The colour only signals agreement; the next button's click listener checks
					// isChecked() itself, so an unticked box blocks the request whatever the
					// button looks like.
					nextButton.setBackgroundColor(0xffFFA201);
				} else {
					nextButton.setBackgroundColor(0xffd4d4d4);
				}
			}
		});

		nextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!agreeCheckBox.isChecked()) {
					return;
				}
				Map<String, String> m = new HashMap<String, String>();
				m.put("method", "checkMobile");
				m.put("phone", phoneInput.getText().toString());
				m.put("code", msgCodeInput.getText().toString());
				HttpRequest.postData(handler, m, true);
			}
		});
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		getCodeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 检测输入手机号并发送验证码
				String phone = phoneInput.getText().toString();
				if (phone.equals("")) {
					return;
				}
				if(getIntent().getFlags() == MyRegister.BIND_PHONE_FLAG){
					Map<String, String> m = new HashMap<String, String>();
					m.put("method", "verify_phone");
					m.put("phone", phone);
					m.put("user_id", Glob.getLoginUserId());
					// Disabled before posting so that repeated taps during a pending request do
					// nothing; only an error reply or the end of the countdown enables it again.
					getCodeButton.setEnabled(false);
					HttpRequest.postData(handler, m, true);
				}else{
					Map<String, String> m = new HashMap<String, String>();
					m.put("method", "checkPhoneNum");
					m.put("phone", phone);
					getCodeButton.setEnabled(false);
					HttpRequest.postData(handler, m, true);
				}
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
		// This watcher is registered only on the phone field, so after each edit the next button's
		// enabled state follows whether the phone is empty.
		if (phoneInput.getText().toString().equals("")) {
			nextButton.setEnabled(false);
		} else {
			nextButton.setEnabled(true);
		}
	}

	public class RegisterHandler extends BaseHandler {
		// 有短信验证码
		public final static int MSG_CODE_SENT = 1001;
		// 验证通过
		public final static int MSG_VERIFY_OK = 1002;
		// 倒计时
		public final static int MSG_COUNTDOWN = 1005;
		int countdownSeconds = 0;
		
		public RegisterHandler(Activity act) {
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
			if (msg.what == RegisterHandler.MSG_CODE_SENT) {
				Toast.makeText(getApplicationContext(), "已发送验证码", Toast.LENGTH_SHORT).show();
				// Example: with 60 the first tick runs at once and shows "59s", and each later
				// tick follows 1000 ms after the previous one, down to "0s". The tick after that,
				// about 60 seconds in, restores the label and enables the button.
				countdownSeconds = 60;
				handler.sendEmptyMessage(MSG_COUNTDOWN);
			}
			if (msg.what == RegisterHandler.MSG_COUNTDOWN) {
				if (countdownSeconds >= 1) {
					countdownSeconds--;
					getCodeButton.setText(countdownSeconds+"s可重发");
					// Reposting through the same handler chains the ticks; the chain ends only
					// when the count reaches zero.
					handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
				} else {
					countdownSeconds = 0;
					getCodeButton.setText("获取验证码");
					getCodeButton.setEnabled(true);
				}
			}
			if (msg.what == RegisterHandler.MSG_VERIFY_OK) {
				Toast.makeText(getApplicationContext(), "验证码通过", Toast.LENGTH_SHORT).show();
				Intent it = new Intent();
				it.putExtra("phone", phoneInput.getText().toString());
				if(getIntent().getFlags() == MyRegister.BIND_PHONE_FLAG){
					it.setFlags(MyRegister.BIND_PHONE_FLAG);
				}
				it.setClass(MyRegister.this, MyResetPassword.class);
				MyRegister.this.startActivity(it);
				MyRegister.this.finish();
			}
		}
	}
}
