package com.zallato.shop.user;

import android.view.View;

import com.zallato.shop.MyApplication;
import com.zallato.shop.model.User;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** Signing in, waiting for network answers and acting on views, for the user area's tests. */
final class UserScreens {

    private UserScreens() {
    }

    /** Signs the seeded user in as the app does after login (the User the server answers). */
    static User signIn(String uid, String phone, String username) {
        User user = new User();
        user.setUid(uid);
        user.setPhone(phone);
        user.setUsername(username);
        MyApplication.getInstance().setLoginUser(user);
        return user;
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

    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
