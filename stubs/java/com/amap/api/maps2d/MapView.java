/*
 * Stand-in for the AMap 2D map SDK's map view. Written from this app's call sites; NOT the
 * vendor's code. An empty FrameLayout (the map is not rendered) that hands out one AMap.
 * a(Bundle) is the app's ProGuard name for the view's onCreate(savedInstanceState).
 */
package com.amap.api.maps2d;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();
    private boolean created;

    public MapView(Context context) {
        super(context);
    }

    /** Used when the view is inflated from a layout. */
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** onCreate of the map; the saved state (may be null) is not used by the stand-in. */
    public void a(Bundle savedInstanceState) {
        created = true;
    }

    /** The map controller of this view (always the same object). */
    public AMap getMap() {
        return map;
    }
}
