package com.zallato.shop.settings;

import android.view.View;
import android.widget.PopupWindow;

import com.zallato.shop.MyApplication;
import com.zallato.shop.model.User;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertTrue;

/** Waiting for network answers, acting on views and signing in, for the settings tests. */
final class Screens {

    private Screens() {
    }

    /**
     * ButterKnife's click debouncer outlives a test (its re-enabling task dies with the test's
     * looper): every test starts with clicks enabled.
     */
    static void enableClicks() throws Exception {
        Field field = DebouncingOnClickListener.class.getDeclaredField("enabled");
        field.setAccessible(true);
        field.set(null, true);
    }

    /** Signs alice (seed uid 10001) in, as the app does after login. */
    static User signInAlice() {
        User alice = new User();
        alice.setUid("10001");
        alice.setUsername("alice");
        alice.setPhone("13800000001");
        MyApplication.getInstance().setLoginUser(alice);
        return alice;
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("condition not reached in 15 s; latest toast: " + ShadowToast.getTextOfLatestToast(),
                condition.getAsBoolean());
    }

    /** Clicks the view and runs what the click posted. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The popup window shown last (ConfirmDialog, ErrReportPopWin). */
    static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
