package com.zallato.shop.home;

import android.view.View;

import com.zallato.shop.MyApplication;
import com.zallato.shop.model.User;
import com.zallato.shop.stubserver.ShopServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** What the home tests share: the server on the app's port, sign-in, and waiting for answers. */
final class HomeTesting {

    private HomeTesting() {
    }

    /**
     * Starts the server on 8089 (the manifest's SPACE_ADDRESS), waiting up to 60 s while another
     * build's tests on this machine hold the port.
     */
    static ShopServer startServer() {
        for (int i = 0; ; i++) {
            try {
                return ShopServer.start(8089);
            } catch (UncheckedIOException e) {
                if (i >= 300) {
                    throw e;
                }
                sleep(200);
            }
        }
    }

    /** Signs the user in as the app does after login. */
    static void signIn(String uid) {
        User user = new User();
        user.setUid(uid);
        user.setCurrLoginUser(true);
        MyApplication.getInstance().setLoginUser(user);
    }

    /**
     * A tap on the view; the looper then runs what the tap posted (ButterKnife's debouncing
     * listeners take clicks again only once their posted reset has run).
     */
    static void tap(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle(50);
        }
        assertTrue("condition not met in 15 s", condition.getAsBoolean());
    }

    static void idle(long millis) {
        sleep(millis);
        ShadowLooper.idleMainLooper();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
