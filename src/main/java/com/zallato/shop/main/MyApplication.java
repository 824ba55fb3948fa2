package com.zallato.shop.main;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.amap.api.location.AMapLocation;
import com.facebook.drawee.backends.pipeline.Fresco;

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
	@Override
	public void onCreate() {
		super.onCreate();
		Fresco.initialize(this);
		instance = this;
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
}
