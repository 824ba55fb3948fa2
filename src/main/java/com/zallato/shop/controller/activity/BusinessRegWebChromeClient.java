/*
 * Routes the page's file inputs into a system image picker. The three entry points differ only in
 * which BusinessRegWebActivity callback field they fill before the shared chooser opens.
 */
package com.zallato.shop.controller.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Answers the page's file inputs: keeps the page's callback on the activity and opens a file
 * picker; BusinessRegWebActivity.onActivityResult hands the picked file back to the page.
 */
class BusinessRegWebChromeClient extends WebChromeClient {
    final BusinessRegWebActivity activity;

    BusinessRegWebChromeClient(BusinessRegWebActivity activity) {
        this.activity = activity;
    }

    // Android 3.0 - 4.0
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        // Older WebViews call this hidden method by name, so it has no @Override. The single-Uri
        // callback goes to uploadMessage.
        activity.uploadMessage = uploadMsg;
        openChooser();
    }

    // Android 4.1 - 4.4
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        activity.uploadMessage = uploadMsg;
        openChooser();
    }

    // Android 5.0+
    @TargetApi(21)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        activity.uploadMessageAboveL = filePathCallback;
        openChooser();
        // Returning true tells WebView that the app will answer filePathCallback itself, so the
        // page waits for the picker's result.
        return true;
    }

    private void openChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only image types are offered, whatever acceptType the page asked for.
        intent.setType("image/*");
        // FILE_CHOOSER_REQUEST_CODE lets onActivityResult recognise this picker's result. The
        // chooser's title asks the user to pick a picture.
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"),
                BusinessRegWebActivity.FILE_CHOOSER_REQUEST_CODE);
    }
}
