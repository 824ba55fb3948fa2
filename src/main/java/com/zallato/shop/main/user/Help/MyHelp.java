/*
 * Help-center entry page that binds the back button, the search row and the feedback row. It then
 * hands this activity to one listener per control; those listeners do the navigation.
 */
package com.zallato.shop.main.user.Help;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallato.shop.R;

/**
 *帮助中心
 */
public class MyHelp extends Activity {
  private ImageButton backButton; // 返回按钮
  private TextView titleText;
  private RelativeLayout opinionEntry;// 意见反馈
  private RelativeLayout searchEntry;// 搜索问题

  @Override
  protected void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	 setContentView(R.layout.main_user_help_center);

	 // 绑定控件
	 opinionEntry = (RelativeLayout) findViewById(R.id.rl_help_opinion);
	 searchEntry = (RelativeLayout) findViewById(R.id.user_help_search);
	 backButton = (ImageButton) findViewById(R.id.btn_back);
	 titleText = (TextView) findViewById(R.id.topbar_title);// 标题

	 // 标题
	 titleText.setText("帮助中心");
	 // 后退按钮
	 backButton.setOnClickListener(new HelpCenterBackClickListener(this));

	 // Both rows are RelativeLayouts and act as tap targets for their whole area.
	 searchEntry.setOnClickListener(new HelpCenterSearchClickListener(this));
	 opinionEntry.setOnClickListener(new HelpCenterOpinionClickListener(this));
  }
  
}
