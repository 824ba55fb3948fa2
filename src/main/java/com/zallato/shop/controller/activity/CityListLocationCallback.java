/*
 * Receives the result of the location lookup started by CityListInitTask. On success it shows the
 * city in the current-city label; on failure it shows a short toast.
 */
package com.zallato.shop.controller.activity;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.MyApplication;
import com.zallato.shop.lbs.LocationHelper;

class CityListLocationCallback implements LocationHelper.LocationCallback {

    final CityListInitTask parent;

    CityListLocationCallback(CityListInitTask parent) {
        this.parent = parent;
    }

    @Override
    public void onLocationSuccess(String p1, String city, String p3, String p4, String p5, String p6) {
        // Only the second argument, the city, is used; the other five strings are ignored.
        parent.activity.currentCityText.setText(city);
    }

    @Override
    public void onLocationError() {
        // Built on the application context, so the toast does not depend on the city list
        // activity.
        Toast toast = Toast.makeText(MyApplication.appContext, "无法获取您的地理位置", Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast((Toast) toast);
        }
    }
}
