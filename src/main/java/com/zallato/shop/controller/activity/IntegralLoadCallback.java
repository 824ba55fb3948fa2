/*
 * Receives the user's points object for MyIntegralActivity. On success it clears the pending
 * request, closes the loading dialog, stores the object, enables btnUpdate2diamond, shows both
 * point values as text and keeps their parsed integers. On error it only does the cleanup and
 * passes the response to ToastHelper.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.Integral;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;
import com.zallato.shop.util.NumberUtils;

class IntegralLoadCallback implements NetClient.ObjectCallback<Integral> {
    final MyIntegralActivity activity;

    IntegralLoadCallback(MyIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onObject(Integral obj, ApiResponse resp) {
        activity.request = null;
        activity.loadingDialog.dismiss();
        activity.integral=obj;
        // The button is enabled only here, after integral is stored. The error path leaves it as
        // it was.
        activity.btnUpdate2diamond.setEnabled(true);
        activity.tvUserZallatoMoney.setText(activity.integral.getOne_points());
        activity.tvUserDiamondMoney.setText(activity.integral.getTwo_points());
        // One_points goes into zallatoPoints and Two_points into diamondPoints, matching the
        // text views above it. Keep both in step if either changes.
        activity.diamondPoints= NumberUtils.parseIntSafe(activity.integral.getTwo_points());
        activity.zallatoPoints= NumberUtils.parseIntSafe(activity.integral.getOne_points());
    }

    @Override
    public void onObjectError(ApiResponse resp) {
        activity.request = null;
        activity.loadingDialog.dismiss();
        ToastHelper.showMessage(resp);
    }
}
