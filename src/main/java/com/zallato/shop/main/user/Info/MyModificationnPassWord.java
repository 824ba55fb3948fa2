/*
 * Lets a logged-in user change their password. Three masked fields (old, new and repeated new)
 * each have an eye icon that switches the field between masked and plain text. The submit button
 * checks the new entries locally, then posts a modify_userpwd request carrying the current user id
 * from Glob. Each request names ModifyPasswordHandler as its reply target, so network results come
 * back there as toasts, and a success also closes the screen.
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

import com.zallato.shop.Glob;
import com.zallato.shop.R;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.net.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class MyModificationnPassWord  extends Activity {
	/**
	 * Built with the activity itself, so its toasts and finish() act on this screen; it is the
	 * handler passed to the request posted here.
	 */
	ModifyPasswordHandler handler = new ModifyPasswordHandler(this);
	
	ShowHideEditText oldPwdInput;
	ShowHideEditText newPwdInput;
	ShowHideEditText secondPwdInput;
	
	ImageView showOldPwdButton;
	ImageView showNewPwdButton;
	ImageView showSecondPwdButton;
	private ImageButton backButton;
	private Button submitButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_user_register2);

		backButton = (ImageButton) findViewById(R.id.btn_back);
		submitButton = (Button) findViewById(R.id.btn_submit);
		oldPwdInput = (ShowHideEditText) findViewById(R.id.et_oldPwd);
		newPwdInput = (ShowHideEditText) findViewById(R.id.et_newPwd);
		secondPwdInput = (ShowHideEditText) findViewById(R.id.et_secondPwd);
		showOldPwdButton = (ImageView) findViewById(R.id.btn_show1);
		showNewPwdButton = (ImageView) findViewById(R.id.btn_show2);
		showSecondPwdButton = (ImageView) findViewById(R.id.btn_show3);
		/************************监听部分***********************************/
		TextView title = (TextView)findViewById(R.id.topbar_title);
		TextView topbar_rightTv = (TextView)findViewById(R.id.topbar_rightTv);
		//显示忘记密码
		topbar_rightTv.setText("忘记密码?");
		topbar_rightTv.setTextColor(getResources().getColor(R.color.mainorange));
		topbar_rightTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		title.setText("修改密码");
		
		showOldPwdButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// passwordHidden starts true, so the first tap reveals the text and swaps to the
				// highlighted icon, and the next tap masks it again and restores the normal icon;
				// the icon matches the field only because both change together here.
				if (oldPwdInput.passwordHidden) {
					oldPwdInput.showPassword();
					showOldPwdButton.setImageResource(R.drawable.show_password_hl);
				} else {
					oldPwdInput.hidePassword();
					showOldPwdButton.setImageResource(R.drawable.show_password_normal);
				}
			}
		});
		
		showNewPwdButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (newPwdInput.passwordHidden) {
					newPwdInput.showPassword();
					showNewPwdButton
							.setImageResource(R.drawable.show_password_hl);
				} else {
					newPwdInput.hidePassword();
					showNewPwdButton
							.setImageResource(R.drawable.show_password_normal);
				}
			}
		});
		
		showSecondPwdButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (secondPwdInput.passwordHidden) {
					secondPwdInput.showPassword();
					showSecondPwdButton
							.setImageResource(R.drawable.show_password_hl);
				} else {
					secondPwdInput.hidePassword();
					showSecondPwdButton
							.setImageResource(R.drawable.show_password_normal);
				}
			}
		});
		
		submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the new password is required; an empty old password still passes and is
				// sent as an empty string.
				if (newPwdInput.getText().toString().equals("")) {
					Toast.makeText(getApplicationContext(), "请输入密码", Toast.LENGTH_SHORT).show();
					return;
				}
				// The two new entries are compared exactly, with no trimming, so "abc" and "abc "
				// count as different and stop the submit.
				if (!newPwdInput.getText().toString().equals(secondPwdInput.getText().toString())) {
					Toast.makeText(getApplicationContext(), "两次输入密码不一致", Toast.LENGTH_SHORT).show();
					return;
				}
				Map<String, String> m = new HashMap<String, String>();
				m.put("method", "modify_userpwd");
				m.put("newpwd", newPwdInput.getText().toString());
				m.put("oldpwd", oldPwdInput.getText().toString());
				// The user id is read from Glob at click time, so it belongs to whoever is logged
				// in when submit is pressed.
				m.put("user_id", Glob.getLoginUserId());
				HttpRequest.postData(handler, m, true);
			}
		});

		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	public class ModifyPasswordHandler extends BaseHandler {
		public ModifyPasswordHandler(Activity act) {
			super(act);
		}
		@Override
		public void handleMessage(Message msg) {

			// The branches are separate ifs on msg.what: 200 shows the network-unavailable toast,
			// 222 shows the "tag" entry of the inherited dataMap, and 100 reports success and
			// finishes the activity; any other code is ignored.
			if (msg.what == 200) {
				Toast.makeText(getApplicationContext(), "当前网络不可用，请检查网络环境", Toast.LENGTH_SHORT).show();
			}
			if (msg.what == 222) {
				Toast.makeText(getApplicationContext(), dataMap.get("tag").toString(), Toast.LENGTH_SHORT).show();
			}
			if (msg.what == 100) {
				Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}
}
