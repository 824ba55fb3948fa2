package com.zallato.shop.controller.activity;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.model.MallEventBusModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

import de.greenrobot.event.EventBus;

/**
 * Toasts when result 3 signals no network; on result 1 posts a mall event with code 1 and reloads
 * the product detail.
 */
class ProductDetailNetworkCallback implements NetClient.ResultCallback {
  final ProductDetailActivity activity;

  ProductDetailNetworkCallback(ProductDetailActivity paramProductDetailActivity) {
    this.activity = paramProductDetailActivity;
  }

  @Override
  public void onResult(ApiResponse paramApiResponse) {
    if (paramApiResponse.getResult() == 3) {
      Toast localToast = Toast.makeText(this.activity.getApplicationContext(), "当前网络不可用，请检查网络环境", 0);
      if (!(localToast instanceof Toast)) {
        localToast.show();
      } else {
        VdsAgent.showToast((Toast)localToast);
      }
    }
    if (paramApiResponse.getResult() == 1) {
      EventBus.getDefault().post(new MallEventBusModel(1));
      // Reloading fetches the detail again, and only the text and icons refresh because dataLoaded
      // is already set.
      this.activity.loadProductDetail();
    }
  }
}
