/*
 * Final step after phone verification, where the user types a password twice, each field with its
 * own show/hide toggle. The button checks both entries before doing anything else. Outside bind
 * mode it then posts reset_password with the phone number received from MyRegister, and
 * ResetPasswordHandler turns replies into toasts and closes the screen on success. When the intent
 * flags equal BIND_PHONE_FLAG, the button is relabelled and the click runs the checks but posts no
 * request.
 */
package com.zallato.shop.main.user.Info;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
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
 * 重置密码画面
 * 
 */
public class MyResetPassword extends Activity {
	ResetPasswordHandler handler = new ResetPasswordHandler(this);
	ShowHideEditText passwordInput;
	ShowHideEditText confirmPasswordInput;
	ImageView showPasswordButton;
	ImageView showConfirmButton;
	private Button registerButton;
	private ImageButton backButton;
	/**
	 * Same value as MyRegister.BIND_PHONE_FLAG, which forwards it with setFlags; the two must stay
	 * equal for bind mode to be detected.
	 */
	public static final int BIND_PHONE_FLAG = 3333;
	
	String phone = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_user_reset_password);
		// Requires a "phone" extra, which MyRegister puts from its phone field; without any extras
		// getExtras() returns null and this line throws.
		phone = getIntent().getExtras().get("phone").toString();
		backButton = (ImageButton) findViewById(R.id.btn_back);
		TextView title = (TextView)findViewById(R.id.topbar_title);
		passwordInput = (ShowHideEditText) findViewById(R.id.inputpwd);
		confirmPasswordInput = (ShowHideEditText) findViewById(R.id.checkpwd);
		registerButton = (Button) findViewById(R.id.login_register);// 完成注册
		if(getIntent().getFlags() == MyResetPassword.BIND_PHONE_FLAG){
			registerButton.setText("完成注册");
		}
		showPasswordButton = (ImageView) findViewById(R.id.inputpwd_show);
		showConfirmButton = (ImageView) findViewById(R.id.checkpwd_show);
		showPasswordButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (passwordInput.passwordHidden) {
					passwordInput.showPassword();
					showPasswordButton
							.setImageResource(R.drawable.show_password_hl);
				} else {
					passwordInput.hidePassword();
					showPasswordButton
							.setImageResource(R.drawable.show_password_normal);
				}
			}
		});
		showConfirmButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (confirmPasswordInput.passwordHidden) {
					confirmPasswordInput.showPassword();
					showConfirmButton
							.setImageResource(R.drawable.show_password_hl);
				} else {
					confirmPasswordInput.hidePassword();
					showConfirmButton
							.setImageResource(R.drawable.show_password_normal);
				}
			}
		});
		title.setText("设置密码");
		registerButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checks run in order (empty password, empty confirmation, then mismatch), and
				// the first failure shows its toast and returns, so each tap shows at most one
				// message.
				if (passwordInput.getText().toString().equals("")) {
					Toast.makeText(getApplicationContext(), "请输入密码", Toast.LENGTH_SHORT).show();
					return ;
				}
				if (confirmPasswordInput.getText().toString().equals("")) {
					Toast.makeText(getApplicationContext(), "请输入确认密码", Toast.LENGTH_SHORT).show();
					return ;
				}
				if(!confirmPasswordInput.getText().toString().equals(passwordInput.getText().toString())){
					Toast.makeText(getApplicationContext(), "两次密码不一致", Toast.LENGTH_SHORT).show();
					return;
				}
				if(getIntent().getFlags() != MyResetPassword.BIND_PHONE_FLAG){
					Map<String, String> m = new HashMap<String, String>(); // 重置密码
					m.put("method", "reset_password");
					m.put("phone", phone);
					m.put("password",passwordInput.getText().toString());
					// Both entries are sent even though they are already known to be equal at this
					// point.
					m.put("confirmpassword", confirmPasswordInput.getText().toString());
					HttpRequest.postData(handler, m, true);
				}
			}
		});

		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public class ResetPasswordHandler extends BaseHandler {
		public ResetPasswordHandler(Activity act) {
			super(act);
		}
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 200) {
				Toast.makeText(getApplicationContext(), "当前网络不可用，请检查网络环境", Toast.LENGTH_SHORT).show();
			}
			if (msg.what == 222) {
				Toast.makeText(getApplicationContext(), dataMap.get("tag").toString(), Toast.LENGTH_SHORT).show();
			}
			if (msg.what == 100) {
				// The success text uses the same flag test as onCreate, and either way the
				// activity finishes; MyRegister finished itself before starting this screen, so
				// the user returns to whatever was below it.
				if(getIntent().getFlags() == MyResetPassword.BIND_PHONE_FLAG){
					Toast.makeText(getApplicationContext(), "绑定成功", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_SHORT).show();
				}
				finish();
			}
		}
	}
}
