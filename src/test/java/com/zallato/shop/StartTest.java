/*
 * Two Robolectric tests of the launcher's routing, each with its own stub server on port 8089
 * started before and stopped after the test. The first sets a device id, checks that MainActivity
 * finishes and opens GuideActivity, builds the guide and polls until the server logs a request,
 * then checks its path, its deviceId and the server's report count for that device. The second
 * marks the guide as seen in the preferences and checks that MainActivity opens DesktopActivity
 * with is_show_loading set.
 */
package com.zallato.shop;

import android.content.Intent;
import android.provider.Settings;

import com.zallato.shop.controller.activity.DesktopActivity;
import com.zallato.shop.controller.activity.GuideActivity;
import com.zallato.shop.controller.activity.MainActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.Request;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher's first start goes through the guide, which reports the device; later starts go to the desktop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class StartTest {

    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(8089);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstStartShowsGuideAndReportsDevice() throws Exception {
        // The id the guide's report must send as deviceId and the key the server counts reports
        // under.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        Robolectric.buildActivity(GuideActivity.class, next).setup();
        // Up to 150 rounds of 100 ms: sleeping gives the network thread time to reach the server,
        // and idling the main looper runs whatever it posted; if no request arrives, get(0) below
        // fails the test.
        for (int i = 0; i < 150 && server.requests().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        Request report = server.requests().get(0);
        assertEquals("user/saveChannel", report.path());
        assertEquals("device-1", report.param("deviceId"));
        assertEquals(1, server.state().device("device-1").get("reportCount").getAsInt());
    }

    @Test
    public void startAfterGuideGoesToDesktop() {
        // commit writes synchronously, so the flag is stored before MainActivity reads it.
        PrefsUtil.getDefaultEditor().putBoolean("is_first", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(DesktopActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_show_loading", false));
    }
}
