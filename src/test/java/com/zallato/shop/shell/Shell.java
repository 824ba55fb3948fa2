package com.zallato.shop.shell;

import android.content.Intent;

import com.zallato.shop.controller.activity.DesktopActivity;
import com.zallato.shop.controller.activity.MainActivity;
import com.zallato.shop.controller.dialog.AdvertisementDialog;
import com.zallato.shop.util.PrefsUtil;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

import static com.zallato.shop.testing.Screens.enableClicks;
import static org.junit.Assert.assertEquals;

/** Shared steps of the shell tests: a fresh process's statics, starting the desktop as the launcher does. */
final class Shell {

    private Shell() {
    }

    /**
     * The app keeps the desktop and the ad dialog in static fields, and ButterKnife its click debouncer, which outlive
     * one Robolectric test (the debouncer's re-enabling task dies with the test's looper); a test starts as a new
     * process would, with the first two unset and clicks enabled.
     */
    static void newProcess() throws Exception {
        // DesktopActivity.instance is reachable directly; the dialog's field needs reflection.
        DesktopActivity.instance = null;
        setStatic(AdvertisementDialog.class, "instance", null);
        enableClicks();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        // setAccessible allows writing a private field; a null target works only for a static
        // field.
        field.setAccessible(true);
        field.set(null, value);
    }

    /** A later start: the launcher (guide already seen) opens the desktop with its splash. */
    static DesktopActivity laterStart() {
        // Committed synchronously so MainActivity reads false and skips the guide.
        PrefsUtil.getDefaultEditor().putBoolean("is_first", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        // Fails early if the launcher picked another screen, such as the guide.
        assertEquals(DesktopActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DesktopActivity.class, next).setup().get();
    }
}
