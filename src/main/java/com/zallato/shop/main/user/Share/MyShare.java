/*
 * Share-reward screen. onCreate wires the back, help and long-press listeners and disables the pop
 * button. It then starts ShareCodeLoader with shareHandler to fetch the share code off the main
 * flow. Results come back as Messages to ShareHandler: code 100 shows the code and enables the pop
 * button, while codes 200 and 222 show a toast. showCopyDialog and copyToClipboard provide a
 * one-item copy dialog and a clipboard write for the listener classes to use.
 */
package com.zallato.shop.main.user.Share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.net.BaseHandler;

public class MyShare extends Activity{
	
	ShareHandler shareHandler = new ShareHandler(MyShare.this);
	
	private ImageButton closeButton;
	private ImageButton helpButton;
	
	private Button popButton;
	
	TextView codeText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.main_user_share);
		popButton = (Button) findViewById(R.id.btn_user_share_popWindow);
		
		ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
		helpButton = (ImageButton) findViewById(R.id.topbar_rightbtn);
		codeText = (TextView) findViewById(R.id.user_share_code);
		TextView titleText = (TextView) findViewById(R.id.topbar_title); 
		titleText.setText("分享有礼");
		
		codeText.setOnLongClickListener(new ShareLongClickListener(MyShare.this));
		
		helpButton.setImageResource(R.mipmap.my_share_icon_help);
		// Icon and listener are set even though the button starts hidden.
		helpButton.setVisibility(View.GONE);
		helpButton.setOnClickListener(new HelpClickListener(MyShare.this));
		backButton.setOnClickListener(new BackClickListener2(MyShare.this));
		
		// Stays disabled until ShareHandler receives code 100, so it cannot be pressed before a
		// share code is on screen.
		popButton.setEnabled(false);
		popButton.setOnClickListener(new PopClickListener(MyShare.this));
		
		// Started last, after every view is bound, because the handler writes to popButton and
		// codeText as soon as a result arrives.
		new ShareCodeLoader(shareHandler).start();
	}
	
	public Dialog showCopyDialog(){
		Dialog dialog = new AlertDialog.Builder(this)
		.setItems(new String[]{"复制"}, new CopyDialogListener(MyShare.this))
		.create();
		dialog.show();
		return dialog;
	}
	
	@SuppressLint("NewApi")
	public static void copyToClipboard(String msg, Context context) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The text is trimmed first, so leading or trailing spaces and line breaks are not copied.
		clipboard.setText(msg.trim());
	}
	
	public class ShareHandler extends BaseHandler {
		
		public static final int REQUEST_TYPE = 101;
		
		public ShareHandler(Activity activity)
		{
			super(activity);
		}
		@SuppressLint("ShowToast")
		@Override
		public void handleMessage(Message msg) {
			// Separate ifs on msg.what: 200 shows a timeout toast, 222 shows the "tag" entry of
			// responseMap, and 100 fills in the code. Any other value is ignored.
			if(msg.what==200)
			{
				Toast.makeText(getApplicationContext(), "网络超时",Toast.LENGTH_SHORT).show();
			}
			if(msg.what==222)
			{
				Toast.makeText(getApplicationContext(), responseMap.get("tag").toString(),Toast.LENGTH_SHORT).show();
			}
			if(msg.what==100)
			{
				popButton.setEnabled(true);
				codeText.setText(shareHandler.responseMap.get("code").toString());
			}
		}
	}
}
