/*
 * Settings screen activity. onCreate inflates the layout and routes the volume keys to the music
 * stream. initViews then binds the toggles, rows and buttons, and hands each one to its own
 * listener object, which receives this activity. Labels are filled from the package version name,
 * from CacheUtils' cache size and from the stored uid, which decides whether the quit button
 * shows. Two 24-hour time pickers are built up front, both seeded with the current time. After
 * initViews returns, onCreate checks substrings of ApiUrls.BASE_URL to hide one row and to set the
 * server label.
 */
package com.zallato.shop.main.user.Setting;

import android.app.TimePickerDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.storage.PreferenceUtil;
import com.zallato.shop.util.CacheUtils;

import java.io.IOException;
import java.util.Calendar;

public class MySystemSettings extends FragmentActivity {
	
	Handler handler = new SettingsHandler(MySystemSettings.this);
	
	private ToggleButton flowToggle;
	private ToggleButton messageToggle;
	private ToggleButton ringToggle;
	private ToggleButton shakeToggle;
	
	private RelativeLayout zallatoLayout,eliminateLayout,setTimeLayout,senderrLayout;;
	
	private ImageButton backButton;
	TextView timeText,timeText1,cleanCacheText,versionText;
	
	TimePickerDialog timePicker1,timePicker2;  
	private int hour,minute; 
	
	private Button quitButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.main_user_system_settings);
		
		// Makes the hardware volume keys change media (music) volume while this screen is in
		// front.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		TextView serverAddressText=(TextView) findViewById(R.id.serverAddress);
		
		String serverURL=ApiUrls.BASE_URL;
		
		// Must run before the checks below, because senderrLayout is only assigned inside
		// initViews. Swapping the order would dereference a null field.
		initViews();
		// These are plain substring tests on the base URL. The two label checks are separate ifs,
		// so if both "31.66" and "31.82" appeared, the later one would win and show "82". When
		// neither matches, the label keeps its layout text.
		if (serverURL.contains("112")) {
			senderrLayout.setVisibility(View.GONE);
		}
		if (serverURL.contains("31.66")) {
			serverAddressText.setText("66");
		}if (serverURL.contains("31.82")) {
			serverAddressText.setText("82");
		}
		
	}
	
	
	private void initViews() {
		flowToggle = (ToggleButton)findViewById(R.id.mTogBtn_flow);
		messageToggle = (ToggleButton)findViewById(R.id.mTogBtn_message);
		ringToggle = (ToggleButton)findViewById(R.id.mTogBtn_Ring);
		shakeToggle = (ToggleButton)findViewById(R.id.mTogBtn_shake);
		
		backButton = (ImageButton) findViewById(R.id.btn_back);
		TextView titleText = (TextView) findViewById(R.id.topbar_title);
		
		cleanCacheText = (TextView) findViewById(R.id.clean_cache);
		timeText = (TextView) findViewById(R.id.tv_time);
		timeText1 = (TextView) findViewById(R.id.tv_time1);
		versionText = (TextView) findViewById(R.id.txt_version);
		// With a version name of 2.1 this reads 当前版本：2.1已最新. If the lookup throws,
		// getVersionName's fallback text is spliced in instead.
		versionText.setText("当前版本："+getVersionName()+"已最新");
		
		cleanCacheText.setText(CacheUtils.getTotalCacheSize(MySystemSettings.this));
		
		
		// Captured once here, so both pickers open on the time the screen was created (for example
		// 21:05), not the time of the tap. The final true argument selects 24-hour mode.
		Calendar c = Calendar.getInstance();
		hour = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);
		 
		timePicker1 = new TimePickerDialog(this,
				new TimeSetListener1(this), hour, minute, true);
		timePicker2 = new TimePickerDialog(this,
				new TimeSetListener2(this), hour, minute, true);
		
		
		titleText.setText("系统设置");
		
		quitButton = (Button) findViewById(R.id.btn_user_setting_quit);
		// Quit is hidden only when the stored uid is exactly the string "0". Any other value shows
		// it.
		if (!PreferenceUtil.getString("userstate", "uid").equals("0")) {
			quitButton.setVisibility(View.VISIBLE);
		}else {
			quitButton.setVisibility(View.GONE);
		}
		eliminateLayout = (RelativeLayout) findViewById(R.id.user_setting_eliminate);
		setTimeLayout = (RelativeLayout) findViewById(R.id.user_setting_set_time);
		senderrLayout = (RelativeLayout) findViewById(R.id.user_setting_senderr);
		zallatoLayout = (RelativeLayout) findViewById(R.id.user_setting_zallato);
		
		com.umeng.update.c_2.a(1);
		com.umeng.update.c_2.a(new UpdateListener(MySystemSettings.this));
		com.umeng.update.c_2.b(MySystemSettings.this);
		
		// Each listener is given this activity so it can reach the fields and methods here. What a
		// tap actually does is defined in those listener classes.
		zallatoLayout.setOnClickListener(new ZallatoClickListener(MySystemSettings.this));
		//设置免打扰时间
		setTimeLayout.setOnClickListener(new SetTimeClickListener(MySystemSettings.this));
		senderrLayout.setOnClickListener(new SenderrClickListener(MySystemSettings.this));
		//清理缓存
		eliminateLayout.setOnClickListener(new EliminateClickListener(MySystemSettings.this));
		//退出登录
		quitButton.setOnClickListener(new QuitClickListener(MySystemSettings.this));
				
		//返回
		backButton.setOnClickListener(new BackClickListener(MySystemSettings.this));
		//关闭流量模式
		flowToggle.setOnCheckedChangeListener(new FlowCheckListener(MySystemSettings.this));
		//关闭消息通知
		messageToggle.setOnCheckedChangeListener(new MessageCheckListener(MySystemSettings.this));
		//关闭声音
		ringToggle.setOnCheckedChangeListener(new RingCheckListener(MySystemSettings.this));
		//关闭震动
		shakeToggle.setOnCheckedChangeListener(new ShakeCheckListener(MySystemSettings.this));
	}
	
	private void playRingtone() {
		// Builds a player for the current default ringtone (TYPE_RINGTONE via
		// getDefaultRingtoneUri) and starts it. Exceptions from prepare are only logged, so start
		// is still attempted afterwards.
		MediaPlayer mp = MediaPlayer.create(MySystemSettings.this, getDefaultRingtoneUri());
		try {
			mp.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mp.start();
	}
	private Uri getDefaultRingtoneUri() {
		return RingtoneManager.getActualDefaultRingtoneUri(this,RingtoneManager.TYPE_RINGTONE);
	}
	
	/**
	 * 返回版本号
	 * 
	 * @return
	 */
	public String getVersionName() {
		// Reads versionName from this app's own PackageInfo, with flags 0 so no extra data is
		// requested. Any exception, including a missing package, is logged and the Chinese
		// fallback text is returned instead of propagating.
		try {
			// ---get the package info---
			PackageManager pm = getPackageManager();
			PackageInfo pi =pm.getPackageInfo(getPackageName(), 0);
			String version = pi.versionName;
			return version;
		} catch (Exception e) {
			e.printStackTrace();
			return "找不到版本号";
		}
	}
	
	public static final int REQUEST_CODE = 100;
}
