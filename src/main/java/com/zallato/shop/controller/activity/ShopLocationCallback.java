/*
 * Handles the location lookup that ShopTypeCallback starts. On success it stores the coordinates
 * in requestParams as "lng" and "lat" and loads merchant page 0. On failure it shows a location
 * toast and still loads page 0 without setting coordinates.
 */
package com.zallato.shop.controller.activity;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.MyApplication;
import com.zallato.shop.lbs.LocationHelper;

class ShopLocationCallback implements LocationHelper.LocationCallback {
    final ShopTypeCallback shopTypeCallback;

    ShopLocationCallback(ShopTypeCallback shopTypeCallback) {
        this.shopTypeCallback = shopTypeCallback;
    }

    @Override
    public void onLocationSuccess(String country, String city, String clt, String add, String longitude, String latitude) {
        // Only longitude and latitude of the six values are used, stored as the strings received.
        shopTypeCallback.activity.requestParams.put("lng", longitude);
        shopTypeCallback.activity.requestParams.put("lat", latitude);

        shopTypeCallback.activity.loadMerchants(0);
    }

    @Override
    public void onLocationError() {
        Toast toast = Toast.makeText(MyApplication.appContext, "无法获取您的地理位置",
                Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }

        // Merchants are loaded even without a location, so the list does not wait on a failed
        // lookup.
        shopTypeCallback.activity.loadMerchants(0);
    }
}
