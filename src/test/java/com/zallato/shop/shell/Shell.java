package com.zallato.shop.shell;

import android.content.Intent;

import com.zallato.shop.controller.activity.DesktopActivity;
import com.zallato.shop.controller.activity.MainActivity;
import com.zallato.shop.controller.dialog.AdvertisementDialog;
import com.zallato.shop.util.PrefsUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Shared steps of the shell tests: starting the desktop as the launcher does, and waiting for the server's answers. */
final class Shell {

    private Shell() {
    }

    /**
     * The app keeps the desktop and the ad dialog in static fields, and ButterKnife its click debouncer, which outlive
     * one Robolectric test (the debouncer's re-enabling task dies with the test's looper); a test starts as a new
     * process would, with the first two unset and clicks enabled.
     */
    static void newProcess() throws Exception {
        DesktopActivity.instance = null;
        setStatic(AdvertisementDialog.class, "instance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** A later start: the launcher (guide already seen) opens the desktop with its splash. */
    static DesktopActivity laterStart() {
        PrefsUtil.getDefaultEditor().putBoolean("is_first", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(DesktopActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DesktopActivity.class, next).setup().get();
    }

    /** Waits up to 15 s for the condition, letting the network answers reach the main looper. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("condition not met in 15 s", condition.getAsBoolean());
    }

    /** Lets answers that should not come have the time to come. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
