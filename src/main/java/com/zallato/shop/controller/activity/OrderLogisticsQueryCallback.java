/*
 * Turns the logistics query response into screen state. It parses the JSON into a LogisticsDetail,
 * gives the trace entries to the timeline adapter, and reveals the list, copy button and detail
 * fields. If nothing parses or there are no traces, it shows a toast and leaves the views as they
 * were. Each detail field is set in its own try block, so a failure in one is logged and the
 * others still appear.
 */
package com.zallato.shop.controller.activity;

import android.util.Log;
import android.view.View;

import com.zallato.shop.model.LogisticsDetail;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.GsonUtils;
import com.zallato.shop.util.LogUtil;
import com.zallato.shop.util.ToastUtil;

class OrderLogisticsQueryCallback implements NetClient.ResultCallback {
  final OrderLogisticsActivity activity;

  OrderLogisticsQueryCallback(OrderLogisticsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(ApiResponse response) {
    // The dialog is dismissed first so the spinner closes on every outcome, including an empty
    // result.
    activity.loadingDialog.dismiss();
    LogisticsDetail logistics = GsonUtils.getGson().fromJson(response.getJson(), LogisticsDetail.class);
    Log.e("yyy",String.valueOf(logistics));
    if (logistics == null || logistics.getTraces() == null) {
      activity.loadingDialog.dismiss();
      ToastUtil.show(activity, "查不到物流信息");
    } else {
      activity.timelineAdapter.addItems(logistics.getTraces());
      activity.timelineAdapter.notifyDataSetChanged();

      // The no-data view is hidden and the tracking views are shown only once traces exist.
      activity.tvNo.setVisibility(View.GONE);
      activity.btnCopy.setVisibility(View.VISIBLE);
      activity.lvOrderLogistics.setVisibility(View.VISIBLE);
      activity.V2.setVisibility(View.VISIBLE);
      try {
        String express = logistics.getShipperCode();
        activity.logisticsExpress.setText((express));
        activity.logisticsExpress.setVisibility(View.VISIBLE);
      }catch (Exception e){
        LogUtil.error("logistic",e.toString());
      }

      try {
        String orderNumber = logistics.getLogisticCode();
        activity.logisticsOrderNumber.setText(orderNumber);
        activity.logisticsOrderNumber.setVisibility(View.VISIBLE);
      }catch (Exception e){
        LogUtil.error("logistic",e.toString());
      }

      try {
        // State codes map as follows: 2 to in transit, 3 to signed for, 4 to problem parcel. Any
        // other code keeps the previous text but still makes the view visible. A null state throws
        // into the catch below, leaving the view hidden.
        if (logistics.getState().equals("2")){
          activity.logisticsSend.setText("在途中");
        }else if (logistics.getState().equals("3")){
          activity.logisticsSend.setText("签收");
        }else if (logistics.getState().equals("4")){
          activity.logisticsSend.setText("问题件");
        }
        activity.logisticsSend.setVisibility(View.VISIBLE);
      }catch (Exception e){
        LogUtil.error("logistic",e.toString());
      }
    }
  }
}
