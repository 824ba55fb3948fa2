/*
 * Shows the freight fee returned by the server on the order commit screen, both in the freight
 * label and in the summary line. The rounded amount is stored in the activity's money field, which
 * PayResultCallback later puts into the PayModel.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.ExpressPrice;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

import java.math.BigDecimal;

class ExpressPriceCallback implements NetClient.ObjectCallback<ExpressPrice> {

    final OrderCommitActivity activity;

    ExpressPriceCallback(OrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onObject(ExpressPrice model, ApiResponse response) {
        activity.loadingDialog.dismiss();
        // The fee is rounded half-up to two places, for example 7.125 becomes 7.13. The
        // free-shipping test uses the raw fee, so any fee at or below zero shows as free shipping.
        BigDecimal amount = new BigDecimal(model.getFee()).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (model.getFee() <= 0) {
            activity.txt_freight.setText("包邮");
            activity.txt_Sumfreight.setText("运费  包邮");
        } else {
            activity.txt_freight.setText("¥" + amount.toString());
            activity.txt_Sumfreight.setText("运费  ¥" + amount.toString() + "元");
        }
        // 运费
        activity.money=amount.floatValue();
        activity.tvLogistName.setText(model.getLogist_name());
    }

    @Override
    public void onObjectError(ApiResponse response) {
        // Errors only close the dialog; the labels, money and courier name keep their previous
        // values.
        activity.loadingDialog.dismiss();
    }

}
