/*
 * Handles links from the invite-code web page. A share link opens a share dialog with the code
 * taken from the link, a tel: link opens the dialer, and any other link is ignored. A load error
 * shows the network error display, and a finished page hides the loading dialog.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.util.ShareDialog;

class InputCodeWebViewClient extends WebViewClient {
  final InputCodeWebviewActivity activity;

  InputCodeWebViewClient(InputCodeWebviewActivity activity) {
    this.activity = activity;
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (url.contains("mh:jump=shareInfo?")) {
      // The code is everything after "code=", whose five characters the +5 skips. The share test
      // runs first, so a share link is never treated as a phone link.
      String code = url.substring(
          url.indexOf("code=") + 5, url.length());
      new ShareDialog(activity).setText(
          "小伙伴，送好礼；新用户，有惊喜。点击链接" + ApiUrls.NEW_SHARE_URL + "下载“果仓集”，领取"
              + "福利别忘了带上优惠码" + code).show();
    }else if (url.contains("tel:")) {
      // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
      Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
      callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivity(callIntent);
    }
    return true;
  }

  @Override public void onReceivedError(WebView view, int errorCode, String description,
      String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
    activity.showNetworkError();
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    if (activity.loadingDialog.isShowing()) {
      activity.loadingDialog.hide();
    }
  }
}
