package com.zallato.shop.controller.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Pushes the check-in page's load state to the activity: a load error shows the timeout panel,
 * a finished page hides the loading dialog.
 */
class CheckinWebViewClient extends WebViewClient {
    final CheckinWebviewActivity activity;

    CheckinWebViewClient(CheckinWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.showNetworkError();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The page can finish after an error or more than once, so the dialog is hidden only while
        // it still shows.
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.hide();
        }
    }
}
