package com.zallato.shop.login;

import android.view.View;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** Waiting for network answers and acting on views, for the login tests. */
final class Screens {

    private Screens() {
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

    /** Clicks the view and lets the debounced click listeners take the next click. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the latest toast is text. */
    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
