/*
 * Reacts to a request's result code. A result of 3 shows a network-unavailable toast; a result of
 * 1 posts a MallEventBusModel with value 1 on the default EventBus and then reloads the product
 * detail through the activity.
 */
package com.zallato.shop.controller.activity;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.model.MallEventBusModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

import de.greenrobot.event.EventBus;

class ProductDetailNetworkCallback implements NetClient.ResultCallback {
  final ProductDetailActivity activity;

  ProductDetailNetworkCallback(ProductDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(ApiResponse response) {
    if (response.getResult() == 3) {
      Toast toast = Toast.makeText(this.activity.getApplicationContext(), "当前网络不可用，请检查网络环境", 0);
      if (!(toast instanceof Toast)) {
        toast.show();
      } else {
        VdsAgent.showToast((Toast)toast);
      }
    }
    // The two checks are independent, and result codes other than 1 and 3 do nothing.
    if (response.getResult() == 1) {
      EventBus.getDefault().post(new MallEventBusModel(1));
      this.activity.loadProductDetail();
    }
  }
}
