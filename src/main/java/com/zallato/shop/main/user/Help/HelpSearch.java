/*
 * Help-center search page that binds the search input and hands this activity to the listeners for
 * the clear control and the back button. Those listeners can reach searchInput because it is
 * package-visible.
 */
package com.zallato.shop.main.user.Help;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallato.shop.R;

/**
 *帮助中心的搜索页面
 */
public class HelpSearch extends Activity {
	private ImageButton	backButton;// 返回
	private TextView	titleText;
	EditText			searchInput;// 搜索输入框

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_user_help_search);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		titleText = (TextView) findViewById(R.id.topbar_title);// 标题
		
		// 添加点击删除小按钮的事件
		LinearLayout clearSearchLayout = (LinearLayout) findViewById(R.id.btn_delete);
		searchInput = (EditText) findViewById(R.id.ed_text);
		// The clear control is a layout that wraps the icon, so a tap anywhere on it triggers the
		// listener.
		clearSearchLayout.setOnClickListener(new HelpSearchDeleteClickListener(this));
		// 标题
		titleText.setText("帮助中心");
		backButton.setOnClickListener(new HelpSearchBackClickListener(this));
	}
}
