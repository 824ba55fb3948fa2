/*
 * Coupon and invite page whose actions are handled by small listener classes that each receive
 * this activity. onCreate binds the views, then derives a scroll threshold from the screen height
 * for the touch and layout-change listeners. InviteShareHelper is built with FavorableHandler,
 * which turns result codes into toasts: 200 for a timeout, 222 for a server message and 100 for
 * success.
 */
package com.zallato.shop.main.user.Favorable;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.net.BaseHandler;

/**
 * 优惠码页面
 */
public class MyFavorable extends Activity {
  private ImageButton backButton;//返回
  private TextView rightTopbarText;//帮助
  private TextView titleText;
  EditText inviteInput;// 邀请码输入框
  ScrollView imageScroll;
  private RelativeLayout rootLayout;
  private int screenHeight = 0;
  /**
   * One third of the screen height, e.g. 1920 / 3 = 640; it stays 0 until onCreate runs and is
   * package-visible for the listeners.
   */
  int scrollThreshold = 0;

  FavorableHandler handler = new FavorableHandler(this); // 请求结果处理
  InviteShareHelper inviteHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	 setContentView(R.layout.main_user_favorable_invite);
	 
	 backButton = (ImageButton) findViewById(R.id.btn_back);
	 rightTopbarText = (TextView) findViewById(R.id.topbar_rightTv);
	 titleText = (TextView) findViewById(R.id.topbar_title);// 标题
	 rootLayout = (RelativeLayout) findViewById(R.id.rlRoot);
	 imageScroll = (ScrollView) findViewById(R.id.svImg);
	 
	 imageScroll.setOnTouchListener(new FavorableScrollTouchListener(this));
	 
	 screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
	 scrollThreshold = screenHeight / 3;

	 // 根布局变化监听
	 rootLayout.addOnLayoutChangeListener(new FavorableLayoutChangeListener(this));

	 // 右上角按钮
	 rightTopbarText.setText("帮助");
	 // The help label gets its text and click listener but starts hidden.
	 rightTopbarText.setVisibility(View.GONE);
	 titleText.setText("优惠码");
	 backButton.setOnClickListener(new FavorableBackClickListener(this));
	 rightTopbarText.setOnClickListener(new FavorableHelpClickListener(this));
	 
	 // 邀请码输入
	 inviteInput = (EditText) findViewById(R.id.user_et_invite);

	 Button btnShare = (Button) findViewById(R.id.btn_user_share_popWindow);
	 // The helper gets this handler, so its request results come back as messages to
	 // FavorableHandler.
	 inviteHelper = new InviteShareHelper(handler, "");
	 btnShare.setOnClickListener(new FavorableShareClickListener(this));
  }

  /**
   * 处理请求结果
   */
  public class FavorableHandler extends BaseHandler {
	 public FavorableHandler(Activity context) {
		super(context);
	 }
	 /**
	  * Each code is checked on its own and any other code is ignored; the 222 text comes from the
	  * "tag" entry of the data map inherited from BaseHandler.
	  */
	 @Override
	 public void handleMessage(Message msg) {
      //请求失败
		if (msg.what == 200)
		  Toast.makeText(getApplicationContext(), "网络超时", Toast.LENGTH_SHORT).show();
		//服务返回的信息
		if (msg.what == 222)
		  Toast.makeText(getApplicationContext(), data.get("tag")
			   .toString(), Toast.LENGTH_SHORT).show();
	   // 请求成功
		if (msg.what == 100) {
		  Toast.makeText(getApplicationContext(), "恭喜您获得10松鼠币", Toast.LENGTH_SHORT).show();
		}
	 }
  }

}
