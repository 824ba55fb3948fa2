/*
 * Posts a MallEventBusModel with value 0 to the default EventBus whenever the request finishes.
 * This happens whatever the result code, so subscribers hear of failed requests as well.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.MallEventBusModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

import de.greenrobot.event.EventBus;

class ProductDetailEventPostCallback implements NetClient.ResultCallback {
  final ProductDetailActivity activity;

  ProductDetailEventPostCallback(ProductDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(ApiResponse response) {
    EventBus.getDefault().post(new MallEventBusModel(0));
  }
}
