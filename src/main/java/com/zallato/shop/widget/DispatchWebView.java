/*
 * Provides a WebView that reports scroll changes to an optional callback and sets up its own
 * helpers when constructed. Every constructor runs initWebView, which allows mixed content on API
 * 21 and later, installs a DispatchWebChromeClient, a DispatchLongClickListener and a
 * DispatchWebViewHelper. Any WebViewClient set on it, including the helper set in initWebView, is
 * wrapped in a DispatchWebViewClient by the setWebViewClient override.
 */
package com.zallato.shop.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;

public class DispatchWebView extends WebView {
    public interface OnScrollChangedCallback {
        void onScrollChanged2(int deltaX, int y);
    }

    private OnScrollChangedCallback scrollChangedCallback;
    private final int touchSlop = 6;
    private int touchCount = 0;
    private boolean interceptEnabled = true;
    private boolean consumed = false;
    private PointF downPoint = new PointF(0, 0);

    enum ScrollDirection {
        LEFT_RIGHT, UP_DOWN, NONE
    }

    /**
     * Takes the axis with the larger absolute movement. From (0,0) to (3,10) gives UP_DOWN, equal
     * distances give NONE, and a null point also gives NONE.
     */
    private ScrollDirection getDirection(PointF start, PointF end) {
        ScrollDirection direction = ScrollDirection.NONE;
        if (start == null || end == null) {
            return direction;
        }
        float x1 = start.x;
        float y1 = start.y;
        float x2 = end.x;
        float y2 = end.y;
        float xDistance = Math.abs(x1 - x2);
        float yDistance = Math.abs(y1 - y2);
        if (xDistance > yDistance) {
            direction = ScrollDirection.LEFT_RIGHT;
        } else if (xDistance < yDistance) {
            direction = ScrollDirection.UP_DOWN;
        } else {
            direction = ScrollDirection.NONE;
        }
        return direction;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // Callers never install their client directly; the wrapper is given both this view and the
        // client.
        super.setWebViewClient(new DispatchWebViewClient(this, client));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.scrollChangedCallback != null) {
            // Passes the horizontal change but the absolute vertical position. For l=120 and
            // oldl=100, deltaX is 20.
            this.scrollChangedCallback.onScrollChanged2(l - oldl, this.getScrollY());
        }
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return this.scrollChangedCallback;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback scrollChangedCallback) {
        this.scrollChangedCallback = scrollChangedCallback;
    }

    public DispatchWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView(context);

    }

    public DispatchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(context);
    }

    public DispatchWebView(Context context) {
        super(context);
        initWebView(context);
    }

    private void initWebView(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        this.setOnLongClickListener(null);
        DispatchWebChromeClient chromeClient = new DispatchWebChromeClient(this, context);
        // DispatchWebView extends WebView, so this test always finds a WebView and the chrome
        // client is set through VdsAgent.setWebChromeClient.
        if (!(this instanceof WebView)) {
            this.setWebChromeClient(chromeClient);
        } else {
            VdsAgent.setWebChromeClient((WebView) this, chromeClient);
        }
        this.setOnLongClickListener(new DispatchLongClickListener(this));
        this.setWebViewClient(new DispatchWebViewHelper(this));
    }
}
