/*
 * Settings screen that restores four on/off switches from a private "setting" preferences file and
 * shows the cache size, app version and a server label. It also offers clearing the cache, an
 * error report, a notification time picker, a version page and logout. onCreate binds the views,
 * opens the preferences and an editor kept as a field, then calls initSettings, which sets each
 * toggle's checked state before attaching its checked-change listener. onClick routes row taps;
 * clearing the cache and logging out go through a ConfirmDialog whose listener runs the action.
 * The time dialogs are created in initSettings, so onClick relies on that having run first.
 */
package com.zallato.shop.controller.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.popup.ErrReportPopWin;
import com.zallato.shop.util.CacheSizeUtil;
import com.zallato.shop.util.ConfirmDialog;

import java.io.IOException;
import java.util.Calendar;

public class MySystemSettingsActivity extends BaseActivity {
	@Bind(R.id.btn_back) ImageButton btnBack;
	@Bind(R.id.topbar_title) TextView topbarTitle;
	@Bind(R.id.mTogBtn_flow) ToggleButton mTogBtnFlow;
	@Bind(R.id.clean_cache) TextView cleanCache;
	@Bind(R.id.user_setting_eliminate) RelativeLayout userSettingEliminate;
	@Bind(R.id.serverAddress) TextView serverAddress;
	@Bind(R.id.user_setting_senderr) RelativeLayout userSettingSenderr;
	@Bind(R.id.mTogBtn_message) ToggleButton mTogBtnMessage;
	@Bind(R.id.tv_time) TextView tvStartTime;
	@Bind(R.id.tv_time1) TextView tvEndTime;
	@Bind(R.id.user_setting_set_time) RelativeLayout userSettingSetTime;
	@Bind(R.id.mTogBtn_Ring) ToggleButton mTogBtnRing;
	@Bind(R.id.mTogBtn_shake) ToggleButton mTogBtnShake;
	@Bind(R.id.txt_version) TextView txtVersion;
	@Bind(R.id.user_setting_zallato) RelativeLayout userSettingZallato;
	@Bind(R.id.btn_user_setting_quit) Button btnUserSettingQuit;
	/**
	 * Both dialogs are built in initSettings and stay null until then.
	 */
	private TimePickerDialog startTimeDialog, endTimeDialog;
	private int hour, minute;
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	/**
	 * Preference keys for the four switches; initSettings treats the stored string "1" as on, and
	 * any other value, or a missing key, as off.
	 */
	private static class PrefKeys {
		public static final String DATA_FLOW = "DataFlow";
		public static final String ACCEPT_MSG = "AcceptMsg";
		public static final String RING_NOTIFY = "RingNotify";
		public static final String SHAKE_NOTIFY = "ShakeNotify";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_user_system_settings);
		ButterKnife.bind(this);
		topbarTitle.setText("系统设置");
		preferences = getSharedPreferences("setting",MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		//音量键控制媒体音量
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		initSettings();
	}

	@OnClick({R.id.btn_back,R.id.user_setting_eliminate,R.id.user_setting_senderr,R.id.user_setting_set_time,R.id.user_setting_zallato,
			R.id.btn_user_setting_quit})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				this.finish();
				break;
			case R.id.user_setting_eliminate://清除缓存
				new ConfirmDialog(this).setMessage("确定清除缓存吗？")
						.setOnConfirmListener(new ClearCacheConfirmListener(this)).show();
				break;
			case R.id.user_setting_senderr://发送错误报告
				ErrReportPopWin errReportPopWin = new ErrReportPopWin(this);
				// The popup is shown only when it has non-empty report text, so with nothing to
				// report the tap has no visible effect.
				if (errReportPopWin.reportText != null && !errReportPopWin.reportText.equals("")) {
					errReportPopWin.showAtLocation(v, Gravity.CENTER, 0, 0);
				}
					break;
			case R.id.user_setting_set_time:
				// 设置时间
				endTimeDialog.show();
				startTimeDialog.show();
				break;
			case R.id.user_setting_zallato://软件版本
				Intent intent = new Intent(MySystemSettingsActivity.this, ZallatoVersionsActivity.class);
				startActivity(intent);
				break;
			case R.id.btn_user_setting_quit:
				new ConfirmDialog(this).setMessage("确定退出账号吗？")
						.setOnConfirmListener(new LogoutClickListener(this)).show();
				break;
		}
	}

	private void initSettings() {
		// Restored before the listeners are attached at the end of this method, so restoring does
		// not fire them. For example, DataFlow = "1" checks the flow toggle, while a missing key
		// falls back to "0" and leaves the layout's default state.
		if (preferences.getString(PrefKeys.DATA_FLOW, "0").equals("1")) mTogBtnFlow.setChecked(true);
		if (preferences.getString(PrefKeys.ACCEPT_MSG, "0").equals("1")) mTogBtnMessage.setChecked(true);
		if (preferences.getString(PrefKeys.RING_NOTIFY, "0").equals("1")) mTogBtnRing.setChecked(true);
		if (preferences.getString(PrefKeys.SHAKE_NOTIFY, "0").equals("1")) mTogBtnShake.setChecked(true);
		String baseUrl = ApiUrls.BASE_URL;
		// These are plain substring tests on the base URL; if both of the later two matched, "82"
		// would win because it is set last.
		if (baseUrl.contains("112")) userSettingSenderr.setVisibility(View.GONE);
		if (baseUrl.contains("31.66")) {
			serverAddress.setText("66");
		}
		if (baseUrl.contains("31.82")) {
			serverAddress.setText("82");
		}
		txtVersion.setText("当前版本：" + getVersionName() + "已最新");
		// 显示缓存大小
		cleanCache.setText(CacheSizeUtil.getCacheSize(this));
		// 提醒时间设置
		Calendar mCalendar = Calendar.getInstance();
		// Captures the current time; both pickers open at it in 24-hour view (last argument true),
		// so at 14:05 both show 14:05.
		hour = mCalendar.get(Calendar.HOUR_OF_DAY);// 小时
		minute = mCalendar.get(Calendar.MINUTE);// 分钟
		startTimeDialog = new TimePickerDialog(this, new StartTimeListener(this), hour,minute, true);
		endTimeDialog = new TimePickerDialog(this, new EndTimeListener(this), hour,minute, true);

		// The logout button is visible only for a logged-in user, so the quit confirmation can
		// only be reached then.
		if(MyApplication.getInstance().isLogin()){
			btnUserSettingQuit.setVisibility(View.VISIBLE);
		}else{
			btnUserSettingQuit.setVisibility(View.GONE);
		}

		/********************************************************************************
		 * [Listeners] OF A TOGGLEBUTTON
		 ********************************************************************************/
		mTogBtnFlow.setOnCheckedChangeListener(new DataFlowSwitchListener(this));
		mTogBtnMessage.setOnCheckedChangeListener(new AcceptMsgSwitchListener(this));
		mTogBtnRing.setOnCheckedChangeListener(new RingNotifySwitchListener(this));
		mTogBtnShake.setOnCheckedChangeListener(new ShakeNotifySwitchListener(this));
	}

	//播放系统默认铃声
	private void playRingtone() {
		MediaPlayer mediaPlayer = MediaPlayer.create(this, getDefaultRingtoneUri());
		try {
			mediaPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mediaPlayer.start();
	}

	/**
	 * 得到默认铃声的Uri
	 */
	private Uri getDefaultRingtoneUri() {
		return RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE);
	}

	/**
	 * Reads versionName for this package; any exception is printed and replaced by a fixed
	 * message, so a failed lookup still yields text for the version label.
	 */
	public String getVersionName() {
		String version;
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			version = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			version = "找不到版本号";
		}
		return version;
	}

}
