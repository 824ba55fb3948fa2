/*
 * A pull-to-refresh layout with fixed pull settings and a ZallaToLoadingHeader as its header. The
 * header is also registered as a UI handler so it receives position updates, and refresh handling
 * goes to a RefreshHandler built with this layout.
 */
package com.zallato.shop.widget;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 垂直下拉刷新
 */
public class ZallaToRefreshLayout extends PtrClassicFrameLayout {
    /**
     * Stored by setOnRefreshListener; nothing in this class calls it.
     */
    OnRefreshListener refreshListener;




    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public interface OnRefreshListener {
        /**触发下拉刷新后执行*/
        void onRefresh();
    }

    public ZallaToRefreshLayout(Context context){
        this(context,null);
    }
    public ZallaToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZallaToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureRefresh();
        initHeader(context);
    }



    private void initHeader(final Context context) {
        // header
        ZallaToLoadingHeader header = new ZallaToLoadingHeader(context);
        setHeaderView(header);
        // Without this registration the header would never receive onUIPositionChange and would
        // not scale.
        addPtrUIHandler(header);
        setPtrHandler(new RefreshHandler(this));
    }

    private void configureRefresh() {
        // Resistance 1.7 slows the header relative to the finger. Refresh starts once the pull
        // reaches 1.2 times the header's height.
        setResistance(1.7f);
        setRatioOfHeaderHeightToRefresh(1.2f);
        setDurationToClose(300);
        setDurationToCloseHeader(2000);
        setKeepHeaderWhenRefresh(true);
        // With pull-to-refresh off, the refresh starts when the pull past that threshold is
        // released, not while still pulling. The header stays visible while refreshing.
        setPullToRefresh(false);
    }
}
