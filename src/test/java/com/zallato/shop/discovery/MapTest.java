/*
 * Opens merchant 7001's MerchantInfoActivity and taps its address row to capture the MapActivity
 * intent, which carries the merchant's coordinates. That intent then starts MapActivity, and the
 * test inspects the AMap behind its MapView. Without a device location the map shows one marker at
 * the merchant. With HERE set and unresolvable intents made to fail, the map becomes visible with
 * no markers and no dialog showing. markers reads AMap's private marker list by reflection.
 */
package com.zallato.shop.discovery;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.MerchantInfoActivity;
import com.zallato.shop.lbs.MapActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static com.zallato.shop.discovery.DiscoveryTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant's address row opens the in-app map: a marker without a location, a drive route with one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MapTest {

    /**
     * Started fresh for each test by newProcess and stopped in end().
     */
    private ShopServer server;

    @Before
    public void start() throws Exception {
        server = newProcess();
    }

    @After
    public void end() {
        endProcess(server);
    }

    /** Opens merchant 7001's page, taps its address row and returns the map intent it started. */
    private Intent tapAddress() {
        // open registers the controller so endProcess destroys this page too.
        MerchantInfoActivity page = open(Robolectric.buildActivity(MerchantInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantInfoActivity.class).putExtra("bid", "7001")));
        // The name appearing means the page has loaded, so the address row is only tapped after
        // that.
        waitFor(() -> ((TextView) page.findViewById(R.id.tvName)).getText().toString().equals("茶香小馆"));
        tap(page.findViewById(R.id.llAddress));
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // Compared within 1e-9; 0 is only the default if the extra is missing, which would fail
        // the assertion.
        assertEquals(30.59, map.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(114.30, map.getDoubleExtra("lng", 0), 1e-9);
        return map;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> markers(MapView mapView) throws Exception {
        // Reads the private "markers" field of the AMap returned by getMap(); a missing field
        // throws NoSuchFieldException, which fails the test through throws Exception.
        Field markers = AMap.class.getDeclaredField("markers");
        markers.setAccessible(true);
        return (List<Object>) markers.get(mapView.getMap());
    }

    @Test
    public void withoutLocationTheMapShowsTheMerchantMarker() throws Exception {
        Intent intent = tapAddress();
        // The no-location toast comes from the merchant page, before the map is opened.
        assertEquals("无法获取您的地理位置", ShadowToast.getTextOfLatestToast());

        MapActivity map = open(Robolectric.buildActivity(MapActivity.class, intent));
        MapView mapView = map.findViewById(R.id.mMapView);
        assertEquals(View.VISIBLE, mapView.getVisibility());
        List<Object> markers = markers(mapView);
        assertEquals(1, markers.size());
        // Matched in the marker's toString, where 114.30 prints as 114.3.
        assertTrue(markers.get(0).toString().contains("LatLng(30.59,114.3)"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withLocationAndNoMapAppTheMapShowsTheDriveRoute() throws Exception {
        System.setProperty("amap.location", HERE);
        // checkActivities(true) makes Robolectric's startActivity throw for intents that no
        // activity resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent intent = tapAddress();

        MapActivity map = open(Robolectric.buildActivity(MapActivity.class, intent));
        MapView mapView = map.findViewById(R.id.mMapView);
        // Polled rather than asserted at once, because with a location the map does not show until
        // a later step runs.
        waitFor(() -> mapView.getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With a route, the map holds no markers.
        assertTrue(markers(mapView).isEmpty());
    }
}
