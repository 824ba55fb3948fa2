package com.zallato.shop.web;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.zallato.shop.R;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.testing.Screens;

import static com.zallato.shop.testing.Screens.enableClicks;

/** What the web page tests share: the server on the app's port with clicks enabled, the page's WebView. */
final class WebTesting {

    private WebTesting() {
    }

    /**
     * Starts the server on 8089 (waiting while another test run holds the port) and re-enables
     * ButterKnife's click debouncer, which an earlier test's looper may have left disabled.
     */
    static ShopServer startServer() {
        enableClicks();
        return Screens.startServer();
    }

    /** The WebView the screen made in its web_llayout (the latest, after a refresh). */
    static WebView webViewOf(Activity activity) {
        LinearLayout layout = activity.findViewById(R.id.web_llayout);
        // An empty layout gives getChildAt(-1), which returns null, so this returns null rather
        // than throwing. A last child that is not a WebView fails the cast.
        return (WebView) layout.getChildAt(layout.getChildCount() - 1);
    }
}
