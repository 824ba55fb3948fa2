/*
 * Stores the ShareInfo from a successful request on the activity. Errors are ignored, so the
 * activity keeps whatever shareInfo it already held.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.ShareInfo;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

class ProductDetailShareInfoCallback implements NetClient.ObjectCallback<ShareInfo> {
  final ProductDetailActivity activity;

  ProductDetailShareInfoCallback(ProductDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onObjectError(ApiResponse response) {
  }

  @Override
  public void onObject(ShareInfo shareInfo, ApiResponse response) {
    this.activity.shareInfo = shareInfo;
  }
}
