package com.zallato.shop;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.zallato.shop.config.StoragePaths;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zallato.shop.controller.activity.MainActivity;
import com.zallato.shop.db.AdvertisementDao;
import com.zallato.shop.model.FinishModel;
import com.zallato.shop.model.User;
import com.zallato.shop.model.User_Table;
import com.zallato.shop.net2.NetClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Application singleton that holds channel metadata, the last known location, and a two-slot
 * window of recent activities.
 */
public class MyApplication extends Application {
	private Activity[] recentActivities = new Activity[2];
	int activityCount = 0;
	public static String umengChannel;
	public static String spaceAddress;
	/**
	 * Keeps at most two activities. When a third is added, the oldest is finished, the others
	 * shift left, and the new one goes in the last slot. For example, adding A, B, then C finishes
	 * A and leaves the slots as [B, C].
	 */
	public void addActivity(Activity activity) {
		if (activityCount < recentActivities.length) {
			this.recentActivities[activityCount] = activity;
			activityCount++;
		}
		else {
			this.recentActivities[0].finish();
			for (int i = 0; i < this.recentActivities.length - 1; i++) {
				this.recentActivities[i] = this.recentActivities[i + 1];
			}
			this.recentActivities[this.recentActivities.length - 1] = activity;
		}
	}
	
	public void emptyHook() {
		return;
	}
	
	public static MyApplication instance = null;

	public static MyApplication getInstance() {
		return instance;
	}

	/**
	 * The application context, set in onCreate.
	 */
	public static Context appContext;

	/**
	 * Text shown by the exit dialog's long-press toast.
	 */
	public static String toastMessage;

	/**
	 * App-wide WeChat API, registered in onCreate; WeChat login/bind requests go through it and
	 * WXEntryActivity hands the replies to it.
	 */
	public IWXAPI wxApi;

	/**
	 * Every open screen (BaseActivity adds itself on create and removes itself on destroy). This
	 * list is separate from the two-slot window above.
	 */
	public List<Activity> activityList = new LinkedList<Activity>();

	/**
	 * The screen added to activityList most recently. It is not cleared on remove, so after the
	 * last screen is removed it is still that screen.
	 */
	public Activity currentActivity;

	/**
	 * The logged-in user, read from the User table (currLoginUser) on first use.
	 */
	private User user;

	@Override
	public void onCreate() {
		super.onCreate();
		Fresco.initialize(this);
		instance = this;
		appContext = getApplicationContext();
		NetClient.init(appContext);
		FlowManager.init(this);
		wxApi = WXAPIFactory.createWXAPI(this, StoragePaths.WECHAT_APP_ID, true);
		wxApi.registerApp(StoragePaths.WECHAT_APP_ID);
		try {
			ApplicationInfo appInfo = this.getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			// The metaData lookup throws a NullPointerException if the manifest has no meta-data
			// block, because only NameNotFoundException is caught.
			spaceAddress = appInfo.metaData.getString("SPACE_ADDRESS");
			umengChannel = appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Clears the activity slots. activityCount is not reset here.
		for (int i = 0; i < this.recentActivities.length; i++) {
			this.recentActivities[i] = null;
		}
	}

	private static AMapLocation location;
	public static AMapLocation getLocation() {
		return location;
	}
	public static void setLocation(AMapLocation location) {
		MyApplication.location = location;
	}

	/**
	 * Adds a screen to activityList and makes it the current one.
	 */
	public void addToActivityList(Activity activity) {
		activityList.add(activity);
		currentActivity = activity;
	}

	public void removeActivity(Activity activity) {
		activityList.remove(activity);
	}

	/**
	 * Finishes every open screen and ends the process.
	 */
	public void exit() {
		for (Activity activity : new ArrayList<Activity>(activityList)) {
			activity.finish();
		}
		activityList.clear();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Starts MainActivity again half a second after the process ends, so a changed setting (such
	 * as the server address) is read afresh.
	 */
	public void restartApp() {
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent restartIntent = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 500, restartIntent);
		exit();
	}

	/**
	 * The logged-in user, or null when nobody is logged in.
	 */
	public User getLoginUser() {
		if (user == null) {
			user = new Select().from(User.class).where(User_Table.currLoginUser.eq(true)).querySingle();
		}
		return user;
	}

	/**
	 * Stores the user as the logged-in one; a different user stored before is no longer marked.
	 * Posts FinishModel(0), which closes the login screens (FinishEventActivity) still open.
	 */
	public void setLoginUser(User user) {
		User old = getLoginUser();
		if (old != null && !TextUtils.equals(old.getUid(), user.getUid())) {
			old.setCurrLoginUser(false);
			old.save();
		}
		AdvertisementDao.save(user);
		this.user = user;
		EventBus.getDefault().post(new FinishModel(0));
	}

	public static boolean isLogin() {
		return instance.getLoginUser() != null;
	}

	/**
	 * Clears the local login state; the stored user stays in the table, unmarked.
	 */
	public void logout() {
		User old = getLoginUser();
		if (old != null) {
			old.setCurrLoginUser(false);
			old.save();
		}
		user = null;
	}

	public int getVersionCode() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * The phone's IMEI, or the ANDROID_ID when the IMEI cannot be read (no permission, no
	 * telephony).
	 */
	public static String getDeviceIdentifier() {
		String deviceId = null;
		try {
			TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = tm.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return deviceId == null ? "" : deviceId;
	}
}
