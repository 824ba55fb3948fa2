/*
 * Steers navigation inside RushBuyWebActivity's WebView. Links with the productInfo jump marker
 * open ProductDetailActivity with the id cut from the URL; other URLs are shown in a toast and
 * loaded in the same WebView. Load errors switch the activity to its timeout view, and a finished
 * page hides the progress helper that RushBuyWebRefreshClick shows.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.MyApplication;
import com.zallato.shop.util.LogUtil;

class RushBuyWebViewClient extends WebViewClient {
  final RushBuyWebActivity source;

  RushBuyWebViewClient(RushBuyWebActivity rushBuyWebActivity) {
    source = rushBuyWebActivity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // product links from the page open the native product detail screen
    if (url.contains("mh:jump=productInfo?")) {
      // The id is everything after the "pId =" marker, e.g. "...pId =123" gives "123"; without the
      // marker indexOf is -1 and the substring starts at index 4.
      String productId = url.substring(url.indexOf("pId =") + 5, url.length());
      LogUtil.error("Webset", productId);
      Intent intent = new Intent(source, ProductDetailActivity.class);
      intent.putExtra("product_id", productId);
      source.startActivity(intent);
    } else {
      Toast toast = Toast.makeText(MyApplication.appContext, "跳转的url:" + url, 0);
      if (!(toast instanceof Toast)) {
        toast.show();
      } else {
        VdsAgent.showToast(toast);
      }
      view.loadUrl(url);
    }
    // Returning true in both branches means the WebView never loads a URL on its own; the else
    // branch loads it explicitly.
    return true;
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
    source.showNetworkTimeout();
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // Checked so a page that finishes without a prior show does not call hide.
    if (source.activityHelper.isShowing()) {
      source.activityHelper.hide();
    }
  }
}
