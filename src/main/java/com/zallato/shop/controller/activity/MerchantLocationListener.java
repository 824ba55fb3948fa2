/*
 * Loads merchant info whatever the outcome of the location lookup. On success it first adds lng
 * and lat to the activity's request params; on failure it loads without them.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.lbs.LocationHelper;

class MerchantLocationListener implements LocationHelper.LocationCallback {
    final MerchantInfoActivity activity;
    MerchantLocationListener(MerchantInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationSuccess(String province, String city, String district, String street, String lng, String lat) {
        activity.params.put("lng", lng);
        activity.params.put("lat", lat);
        activity.loadMerchantInfo();
    }

    @Override
    public void onLocationError() {
        activity.loadMerchantInfo();
    }
}
