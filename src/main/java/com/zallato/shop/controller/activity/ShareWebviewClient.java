/*
 * Keeps all navigation of the share page inside its WebView and turns a special share link into a
 * native share dialog. It also shows the activity's network error when loading fails and hides the
 * loading dialog when a page finishes.
 */
package com.zallato.shop.controller.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zallato.shop.util.ShareDialog;

class ShareWebviewClient extends WebViewClient {
    final ShareWebviewActivity activity;

    ShareWebviewClient(ShareWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("mh:jump=shareInfo?")) {
            // The code is everything after the first code=; for example,
            // mh:jump=shareInfo?code=ab12 gives ab12.
            String code = url.substring(url.indexOf("code=") + 5, url.length());
            // The dialog opens only after shareTitle has been filled in, which happens in
            // ShareWebviewInfoCallback.
            if (!this.activity.shareTitle.equals("")) {
                new ShareDialog(this.activity).setTitle(this.activity.shareContent).setText(this.activity.shareImageUrl).setTargetUrl(this.activity.shareTitle + code).setImageUrl(this.activity.shareLink).show();
            }
        } else {
            view.loadUrl(url);
        }
        // Returns true for every URL, because ordinary links are loaded here by hand.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        this.activity.showNetworkError();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.hide();
        }
    }
}
