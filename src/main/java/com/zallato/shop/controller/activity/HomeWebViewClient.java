/*
 * Intercepts every link the home web view tries to open. Three kinds of jump link open the
 * product, rush-buy or merchant screen with an id taken from the link, and every other link is
 * dropped. A load error shows the network error display, and a finished page notifies the web load
 * listener.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.util.LogUtil;

class HomeWebViewClient extends WebViewClient {
  final HomeActivity activity;

  HomeWebViewClient(HomeActivity activity) {
    this.activity = activity;
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Encoded spaces are decoded first, because each id marker has a space before its equals sign;
    // for example, "pId%20=123" becomes "pId =123".
    String uuurl = url.replace("%20", " ");
    LogUtil.error("uuurl", uuurl);
    // The id follows the "key =" marker in the jump link
    if(uuurl.contains("mh:jump=productInfo?")){
      // The id is everything after the five-character marker, so "pId =123" gives "123".
      String pId = uuurl.substring(uuurl.indexOf("pId =") + 5,
          uuurl.length());
      Intent it = new Intent(activity,
          ProductDetailActivity.class);
      it.putExtra("product_id", pId);
      com.umeng.a.g.c(activity, "home2product");
      activity.startActivity(it);
    }else if(uuurl.contains("mh:jump=activityForRushBuyInfo?")){
      String aId = uuurl.substring(uuurl.indexOf("aid =") + 5,
          uuurl.length());
      Intent it = new Intent(activity,
          RushBuyWebActivity.class);
      String url1 = ApiUrls.BASE_URL
          + "index/getActivityForRushBuyHight?token=YOUR_API_TOKEN"
          + "&aid=" + aId;
      it.putExtra("url", url1);
      activity.startActivity(it);
    }else if(uuurl.contains("mh:jump=shopInfo?")){
      String bid = uuurl.substring(uuurl.indexOf("bid =") + 5,
          uuurl.length());
      Intent it = new Intent(activity,
          MerchantInfoActivity.class);
      it.putExtra("bid", bid);
      activity.startActivity(it);
    }
    // Returning true for every URL means the web view never navigates on its own.
    return true;
  }

  @Override public void onReceivedError(WebView view, int errorCode, String description,
      String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
    view.loadUrl("");
    activity.showNetworkError();
  }

  @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
  }

  @Override public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    if (activity.webLoadListener != null) {
      activity.webLoadListener.onLoadFinish();
    }
  }
}
