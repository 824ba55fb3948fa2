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

  ProductDetailWebViewClient(ProductDetailDataCallback paramProductDetailDataCallback) {
    this.holder = paramProductDetailDataCallback;
  }

  // "mh:" URLs from the page resize the web view or open native screens
  @Override
  public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
    // Full-screen layout: -1 is MATCH_PARENT for both width and height.
    if (paramString.contains("mh:displayType1")) {
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, -1);
      this.holder.activity.webview.setLayoutParams(localLayoutParams);
    } else if (paramString.contains("mh:displayType2")) {
      // Takes everything after "Height=" as the height, then adds 150 before scaling, so
      // Height=600 yields scaleToPx(750).
      String str = paramString.substring(paramString.indexOf("Height=") + 7, paramString.length());
      LogUtil.error("yyy", "url:" + str);
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, DensityUtil.dpToPx(NumberUtils.parseIntSafe(str) + 150));
      this.holder.activity.webview.setLayoutParams(localLayoutParams);
    } else if (paramString.contains("mh:jump=productCommentInfo?")) {
      // The parsed id is discarded; the comment screen always opens for the current product.
      paramString.substring(paramString.indexOf("pId =") + 5, paramString.length());
      Intent localIntent = new Intent(this.holder.activity, ProductCommentActivity.class);
      localIntent.putExtra("product_id", this.holder.activity.productId);
      this.holder.activity.startActivity(localIntent);
    } else if (paramString.contains("mh:jump=productInfo?")) {
      // Everything after "pId =" (including the space) becomes the id of the product detail screen
      // that opens.
      String str = paramString.substring(paramString.indexOf("pId =") + 5, paramString.length());
      Intent localIntent = new Intent(this.holder.activity, ProductDetailActivity.class);
      localIntent.putExtra("product_id", str);
      this.holder.activity.startActivity(localIntent);
    } else {
      LogUtil.error("aaa", "跳转的url:" + paramString);
      paramWebView.loadUrl(paramString);
    }
    // Always reports the URL as handled, so other links load through the explicit loadUrl call
    // above.
    return true;
  }
}
