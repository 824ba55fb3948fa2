/*
 * Intercepts every URL the common web page tries to open. mh:jump links are routed to native
 * screens, and other URLs load in the same WebView. Load errors are handed to the activity's
 * network error view.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zallato.shop.util.LogUtil;

class CommonWebViewClient extends WebViewClient {

    final CommonWebActivity activity;

    CommonWebViewClient(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.error("urll", url);
        // Checks run in order, so a URL that matches qukd never reaches the product or shop
        // branches.
        if (url.contains("mh:jump=qukd")) {
            activity.startActivity(new Intent(activity,
                    BusinessRegWebActivity.class));
        } else if (url.contains("mh:jump=productInfo?")) {
            // The id is everything after the five-character marker up to the end. For example, a
            // URL ending in pId =42 yields "42", sent as product_id.
            String urlk = url.substring(url.indexOf("pId =") + 5, url.length());
            Intent intent = new Intent(activity, ProductDetailActivity.class);
            intent.putExtra("product_id", urlk);
            activity.startActivity(intent);
        } else if (url.contains("mh:jump=shopInfo?")) {
            // Same slicing as the product branch. A URL ending in bId =7 yields "7", passed to
            // MerchantInfoActivity under the key bid.
            String urlk = url.substring(url.indexOf("bId =") + 5, url.length());
            Intent intent = new Intent(activity, MerchantInfoActivity.class);
            intent.putExtra("bid", urlk);
            activity.startActivity(intent);
        } else {
            // The category and seller jumps restart DesktopActivity as the root of a fresh task,
            // with jump set to 1 or 2, and finish this screen.
            if (url.contains("mh:jump=allCategory")) {
                Intent intent = new Intent(activity, DesktopActivity.class);
                intent.putExtra("jump", 1);
                // NEW_TASK together with CLEAR_TASK removes every earlier activity in the task, so
                // back from the desktop does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
            if (url.contains("mh:jump=allSeller")) {
                Intent intent = new Intent(activity, DesktopActivity.class);
                intent.putExtra("jump", 2);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }

            // Runs for every URL outside the first three branches, the two desktop jumps included.
            view.loadUrl(url);

        }

        // Returning true means the WebView never navigates on its own; every load goes through the
        // branches above.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // After the default handling, any load error switches the activity to its network error
        // view.
        activity.showNetworkError();
    }
}
