package com.zallato.shop.main.user.Info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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
 * 第三方登录成功后需要绑定手机号
 * 
 */
public class ThirdRegister extends android.support.v7.app.m {
	/**
	 * The same handler object carries both the third-party login data and the server replies.
	 */
	ThirdRegisterHandler handler = new ThirdRegisterHandler(this);

	EditText phoneInput;
	EditText passwordInput;
	EditText confirmPasswordInput;
	ImageView showPasswordButton;
	ImageView showConfirmButton;
	private Button registerButton;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_third_register);
		Intent it = getIntent();
		// The "map" extra must contain uid, openid and pic; a missing one throws
		// NullPointerException when Register is tapped.
		handler.dataMap = (HashMap<String, Object>) it.getSerializableExtra("map");
		TextView title = (TextView) findViewById(R.id.topbar_title);
		title.setText("手机绑定");
		((ImageButton) findViewById(R.id.btn_back))
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		phoneInput = (EditText) findViewById(R.id.phone);
		passwordInput = (EditText) findViewById(R.id.inputpwd);
		confirmPasswordInput = (EditText) findViewById(R.id.checkpwd);
		showPasswordButton = (ImageView) findViewById(R.id.inputpwd_show);
		showConfirmButton = (ImageView) findViewById(R.id.checkpwd_show);
		showConfirmButton.setOnTouchListener(new OnTouchListener() {
			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Only works if the layout declares checkpwd as ShowHideEditText; otherwise
					// the cast throws ClassCastException.
					ShowHideEditText input = (ShowHideEditText) confirmPasswordInput;
					if (input.passwordHidden) {
						input.showPassword();
						findViewById(R.id.checkpwd_show).setBackgroundDrawable(
								ThirdRegister.this.getResources().getDrawable(
										R.drawable.show_password_hl));
					} else {
						input.hidePassword();
						findViewById(R.id.checkpwd_show).setBackgroundDrawable(
								ThirdRegister.this.getResources().getDrawable(
										R.drawable.show_password_normal));
					}
				}
				// Returning false leaves the event unconsumed so normal touch handling still runs.
				return false;
			}
		});

		showPasswordButton.setOnTouchListener(new OnTouchListener() {
			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// 抬起的状态
					ShowHideEditText input = (ShowHideEditText) passwordInput;
					if (input.passwordHidden) {
						input.showPassword();
						findViewById(R.id.inputpwd_show).setBackgroundDrawable(
								ThirdRegister.this.getResources().getDrawable(
										R.drawable.show_password_hl));
					} else {
						input.hidePassword();
						findViewById(R.id.inputpwd_show).setBackgroundDrawable(
								ThirdRegister.this.getResources().getDrawable(
										R.drawable.show_password_normal));
					}
				}
				return false;
			}
		});
		registerButton = (Button) findViewById(R.id.login_register);
		registerButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty phone, empty password or a confirmation mismatch returns without any
				// message to the user.
				if ("".equals(phoneInput.getText().toString())
						|| "".equals(passwordInput.getText().toString())
						|| !passwordInput.getText().toString()
								.equals(confirmPasswordInput.getText()
										.toString())) {
					return;
				}
				Map<String, String> m = new HashMap<String, String>();
				String uid = handler.dataMap.get("uid").toString();
				// The third-party uid is used both as UserName and as uid.
				m.put("UserName", uid);
				m.put("Password", passwordInput.getText().toString());
				m.put("Phone", phoneInput.getText().toString());
				m.put("method", "register");
				m.put("uid", uid);
				m.put("OpenID", handler.dataMap.get("openid").toString());
				m.put("UserThumb", handler.dataMap.get("pic").toString());
				HttpRequest.registerBindPhone(handler, m);
			}
		});
	}

	public class ThirdRegisterHandler extends BaseHandler {
		public ThirdRegisterHandler(Activity act) {
			super(act);
		}

		@Override
		public void handleMessage(Message msg) {
			// Here 200 is shown as a timeout, while the other screens show it as the network being
			// unavailable.
			if (msg.what == 200) {
				Toast.makeText(getApplicationContext(), "网络超时",
						Toast.LENGTH_SHORT).show();
			}
			if (msg.what == 222) {
				Toast.makeText(getApplicationContext(), dataMap.get("tag").toString(),
						Toast.LENGTH_SHORT).show();
			}
			if (msg.what == 100) {
				Toast.makeText(getApplicationContext(), "注册成功",
						Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}
}
