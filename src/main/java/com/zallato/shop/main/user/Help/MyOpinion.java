/*
 * Feedback form with a content field and a contact phone field. The activity is the TextWatcher
 * for both fields, and each edit refreshes the phone clear icon and the submit button. Submit,
 * clear and back run through listener classes that receive this activity. OpinionHandler reports
 * network failure (200) or a server message (222) as a toast, and closes the page on success
 * (100).
 */
package com.zallato.shop.main.user.Help;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.net.BaseHandler;

public class MyOpinion extends Activity implements TextWatcher{
  private ImageButton backButton; //返回
  EditText contentInput;	 //反馈内容
  EditText phoneInput;		 // 联系人电话
  LinearLayout clearLayout; // 清除联系人电话
  ImageButton clearButton;	 //删除按钮	
  Button submitButton;		 //确定按钮 

	/**
	 * Created with the activity as its context, so results from the submit request can show toasts
	 * and call finish.
	 */
	OpinionHandler	handler	= new OpinionHandler(this);

	/** 意见反馈处理函数 */
	public class OpinionHandler extends BaseHandler {
		public OpinionHandler(Activity context) {
			super(context);
		}

		@Override
		public void handleMessage(Message msg) {
			// 请求失败
			if (msg.what == 200)
				Toast.makeText(getApplicationContext(),"当前网络不可用，请检查网络环境",
						Toast.LENGTH_SHORT).show();
			// 服务返回的信息
			if (msg.what == 222)
				Toast.makeText(getApplicationContext(), data.get("tag").toString(),Toast.LENGTH_SHORT).show();
			// 请求成功
			if (msg.what == 100) {
				// Closes the form only on success, so after an error the user's text stays in
				// place for a retry.
				finish();
			}
		}
	}
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	 setContentView(R.layout.main_user_opinion);
  
	 
	 backButton = (ImageButton) findViewById(R.id.btn_back);
	 clearLayout=(LinearLayout)findViewById(R.id.ben_name_delete);// 点击清除联系人电话
	 submitButton=(Button)findViewById(R.id.btn_feedback); // 提交
	 contentInput=(EditText) findViewById(R.id.et_content); 	// 反馈内容
	 phoneInput=(EditText) findViewById(R.id.et_phone); 	// 联系人电话
	 // 清除按钮
	 clearButton=(ImageButton)findViewById(R.id.del_et);
	 
	 clearLayout.setOnClickListener(new OpinionClearClickListener(this));
	 contentInput.addTextChangedListener(this);// 反馈内容监听
	 phoneInput.addTextChangedListener(this); // 联系人电话监听
	 submitButton.setOnClickListener(new OpinionSubmitClickListener(this));
	 // 设置标题
	 TextView titleText = (TextView) findViewById(R.id.topbar_title);
	 titleText.setText("意见反馈");
	 backButton.setOnClickListener(new OpinionBackClickListener(this));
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
	 // Runs after edits to either field, because the same watcher is registered on both, so the
	 // clear icon always follows the phone text.
	 String text = phoneInput.getText().toString();
	 if(!text.equals("")){//监听联系人电话变化，如果不为空则显示，否则不显示
		clearButton.setVisibility(View.VISIBLE);
	 }else{
		clearButton.setVisibility(View.GONE);
	 }
	 if(contentInput.getText().toString().length()<6){//无论反馈内容长短，确定按钮均可点击
		submitButton.setEnabled(true);
	 }else{
		submitButton.setEnabled(true);
	 }
  }
  @Override
  public boolean onTouchEvent(MotionEvent event) {  
	 // Activity.onTouchEvent only receives touches that no view consumed, so tapping blank space
	 // hides the keyboard and returns its result instead of passing the event to super.
	 if (this.getCurrentFocus() != null) {  
		InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);  
		return mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);  
	 }   
	 return super.onTouchEvent(event);  
  }


}
