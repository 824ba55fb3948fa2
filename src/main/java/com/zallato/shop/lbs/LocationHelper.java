/*
 * Runs a single high-accuracy location request through the AMap location client and reports the
 * outcome through a LocationCallback. Building a LocationHelper starts the request at once.
 * LocationListener receives the fix, sets locationDone, calls the callback and then calls
 * stopLocating, which releases the client.
 */
package com.zallato.shop.lbs;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zallato.shop.MyApplication;

public class LocationHelper {
    public static final String LOCATION_ERROR_MESSAGE = "无法获取您的地理位置";
    /**
     * Shared with LocationListener: once true, any later location event only stops the client.
     */
    boolean locationDone = false;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption clientOption = null;
    LocationCallback callback = null;

    /**
     * Initialised before the constructor body runs, so startLocation can register it.
     */
    public AMapLocationListener locationListener = new LocationListener(this);

    public LocationHelper(LocationCallback callback) {
        this.callback = callback;
        startLocation();
    }

    private void startLocation() {
        /*
         * 初始化定位
		 */
        locationClient = new AMapLocationClient(MyApplication.appContext);
		/*
		 * 设置定位回调
		 */
        locationClient.setLocationListener(locationListener);
		/*
		 * 初始化定位参数
		 */
        clientOption = new AMapLocationClientOption();
		/*
		 * 设置定位模式为高精度模式
		 */
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		/*
		 * 设置返回地址信息
		 */
        clientOption.setNeedAddress(true);
		/*
		 * 设置只定位一次
		 */
        clientOption.setOnceLocation(true);
		/*
		 * 设置强制刷新WIFI
		 */
        clientOption.setWifiActiveScan(true);
		/*
		 * 设置不允许模拟位置
		 */
        clientOption.setMockEnable(false);
		/*
		 * 设置定位间隔,单位毫秒
		 */
        clientOption.setInterval(2000);
		/*
		 * 给定位客户端对象设置定位参数
		 */
        locationClient.setLocationOption(clientOption);
		/*
		 * 启动定位
		 */
        locationClient.startLocation();
    }

    /**
     * Calling again does nothing because the client is nulled. After this the helper cannot locate
     * again, since startLocation is private and only the constructor calls it.
     */
    public void stopLocating() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            clientOption = null;
        }
    }


    public interface LocationCallback {
        void onLocationSuccess(String prov, String city, String area, String addr, String lng, String lat);

        void onLocationError();
    }
}
