/*
 * Handles the reply to committing an order. On success it reads the new order id from the response
 * JSON, builds a PayModel with the freight, points and courier name, and opens the payment screen.
 * On failure it shows the response tag.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;

import com.zallato.shop.model.PayModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil2;

import org.json.JSONException;
import org.json.JSONObject;

class PayResultCallback implements NetClient.ResultCallback {

    final OrderCommitActivity activity;

    PayResultCallback(OrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse response) {
        if (response.isSuccess()) {
            // If the JSON fails to parse or lacks order_id, the stack trace is printed and orderId
            // keeps its initial value. The payment screen still opens in that case.
            String orderId = "";
            try {
                JSONObject json = new JSONObject(response.getJson());
                orderId = json.getString("order_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // money is the rounded freight stored by ExpressPriceCallback. The courier name is
            // read from selectedExpress here, so that field must be set.
            PayModel model = new PayModel(orderId, activity.money, activity.points, activity.selectedExpress.getLogist_name());
            Intent intent = new Intent(activity, PayActivity.class);
            intent.putExtra("extra_pay_model", model);
            com.umeng.a.g.c(activity, "comfirm2Pay");
            activity.startActivity(intent);
        } else {
            ToastUtil2.show(activity, response.getTag());
        }
    }

}
