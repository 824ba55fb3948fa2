/*
 * Loads the product detail page into the activity's web view once HttpHelper's URL check reports
 * status 200, rebuilding the URL from the same parameter map. Other statuses leave the web view
 * untouched, and load errors are only logged.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.util.HttpHelper;
import com.zallato.shop.util.LogUtil;

import java.util.HashMap;

class ProductDetailWebLoadCallback implements HttpHelper.NetworkStatusListener {
  final ProductDetailDataCallback outer;
  final HashMap params;

  ProductDetailWebLoadCallback(ProductDetailDataCallback dataCallback, HashMap params) {
    this.outer = dataCallback;
    this.params = params;
  }

  @Override
  public void onResult(int statusCode) {
    if (statusCode == 200)
      try {
        this.outer.activity.webview.loadUrl(ApiUrls.buildUrl(ApiUrls.PRODUCT_HEIGHT_URL, this.params));
        return;
      } catch (Exception e) {
        LogUtil.error("ProductDetailActivityWeb", e.toString());
        return;
      }
  }
}
