package com.zallato.shop.main.user.Info;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.net.BaseHandler;

/**
 *邮箱
 */
public class MyEmail extends Activity {
	private ImageButton	backButton;	// 返回
	private Button		bindButton;	// 邮箱绑定
	EditText			emailInput;	// 输入的邮箱

	/**
	 * The handler is built when the field is set, before onCreate, and it receives the bind
	 * request results.
	 */
	EmailHandler		handler	= new EmailHandler(this);	// 邮箱处理函数

	/** 邮箱请求处理函数 */
	public class EmailHandler extends BaseHandler {
		public EmailHandler(Activity context) {
			super(context);
		}

		@Override
		public void handleMessage(Message msg) {
			// 请求失败
			if (msg.what == 200)
				Toast.makeText(getApplicationContext(), "网络超时",
						Toast.LENGTH_SHORT).show();
			// 服务返回的信息
			if (msg.what == 222)
				Toast.makeText(getApplicationContext(), data.get("tag").toString(),
						Toast.LENGTH_SHORT).show();
			// 请求成功
			if (msg.what == 100) {
				// Only a successful bind closes the page; failure and server messages keep the
				// user here to try again.
				finish();// 结束掉这个Activity
			}
		}
	}

	LinearLayout clearLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_user_binding_email);

		backButton = (ImageButton) findViewById(R.id.btn_back);
		// This clear control has the same id as the one in the feedback page, but it is found in
		// this page's own layout.
		clearLayout = (LinearLayout) findViewById(R.id.ben_name_delete);
		bindButton = (Button) findViewById(R.id.btn_login);// 邮箱绑定

		emailInput = (EditText) findViewById(R.id.user_email);
		// 如果邮箱没绑定显示空，绑定之后显示出来
		if (!"未绑定".equals(getIntent().getStringExtra("email"))) {
			emailInput.setText(getIntent().getStringExtra("email"));
		}
		// 焦点监听
		emailInput
				.setOnFocusChangeListener(new EmailFocusChangeListener(this));
		// 文本框内容变化监听
		emailInput.addTextChangedListener(new EmailTextWatcher(this));

		// 设置标题
		TextView titleText = (TextView) findViewById(R.id.topbar_title);
		titleText.setText("绑定邮箱");
		// 点击清除邮箱的按钮
		clearLayout.setOnClickListener(new EmailClearClickListener(this));
		// 邮箱绑定
		bindButton.setOnClickListener(new EmailBindClickListener(this));
		
		backButton.setOnClickListener(new EmailBackClickListener(this));
	}

	/** 触摸屏幕时隐藏软键盘 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch with a focused view hides the keyboard instead of running the default handling.
		if (this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) this
					.getSystemService(INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(this
					.getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

}
