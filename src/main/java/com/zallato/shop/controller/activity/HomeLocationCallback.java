/*
 * Shows the located city in the home screen's city field; when location fails, it shows a failure
 * text and a toast instead.
 */
package com.zallato.shop.controller.activity;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.MyApplication;
import com.zallato.shop.lbs.LocationHelper;

class HomeLocationCallback implements LocationHelper.LocationCallback {
  final HomeActivity activity;

  HomeLocationCallback(HomeActivity activity) {
    this.activity = activity;
  }

  @Override public void onLocationSuccess(String province, String city, String address,
      String jiedao, String streetNumber, String description) {
    // Removes every "市" character from the city name, so a name ending in it is shown without that
    // suffix.
    activity.txtCity.setText(city.replace("市", ""));
  }

  @Override public void onLocationError() {
    activity.txtCity.setText("定位失败");
    VdsAgent.showToast(Toast.makeText(MyApplication.instance, "无法获取您的地理位置", Toast.LENGTH_SHORT));
  }
}
