/*
 * Handles navigation requests in the product detail web view and always returns true, so the web
 * view never loads a URL on its own. Plain URLs are loaded explicitly with loadUrl, and the checks
 * run in order with the first match winning.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.zallato.shop.util.DensityUtil;
import com.zallato.shop.util.LogUtil;
import com.zallato.shop.util.NumberUtils;

class ProductDetailWebViewClient extends WebViewClient {
  final ProductDetailDataCallback holder;

  ProductDetailWebViewClient(ProductDetailDataCallback holder) {
    this.holder = holder;
  }

  // "mh:" URLs from the page resize the web view or open native screens
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (url.contains("mh:displayType1")) {
      // displayType1 makes the web view fill its parent in both directions.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
      this.holder.activity.webview.setLayoutParams(layoutParams);
    } else if (url.contains("mh:displayType2")) {
      // The height is the text after "Height=", which is 7 characters long. For "...Height=600"
      // the view becomes 600 plus 150, or 750 dp, converted to pixels.
      String str = url.substring(url.indexOf("Height=") + 7, url.length());
      LogUtil.error("yyy", "url:" + str);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(NumberUtils.parseIntSafe(str) + 150));
      this.holder.activity.webview.setLayoutParams(layoutParams);
    } else if (url.contains("mh:jump=productCommentInfo?")) {
      url.substring(url.indexOf("pId =") + 5, url.length());
      Intent intent = new Intent(this.holder.activity, ProductCommentActivity.class);
      // The comment screen opens for the activity's current productId.
      intent.putExtra("product_id", this.holder.activity.productId);
      this.holder.activity.startActivity(intent);
    } else if (url.contains("mh:jump=productInfo?")) {
      // The product id is everything after "pId =", five characters including the space, and it
      // opens a new detail screen.
      String str = url.substring(url.indexOf("pId =") + 5, url.length());
      Intent intent = new Intent(this.holder.activity, ProductDetailActivity.class);
      intent.putExtra("product_id", str);
      this.holder.activity.startActivity(intent);
    } else {
      LogUtil.error("aaa", "跳转的url:" + url);
      view.loadUrl(url);
    }
    return true;
  }
}
