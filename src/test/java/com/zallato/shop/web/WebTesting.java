package com.zallato.shop.web;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.model.User;
import com.zallato.shop.stubserver.ShopServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowLooper;

import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** What the web page tests share: the server on the app's port, sign-in, taps and waiting. */
final class WebTesting {

    private WebTesting() {
    }

    /**
     * Starts the server on 8089 (waiting while another test run holds the port) and re-enables
     * ButterKnife's click debouncer, which an earlier test's looper may have left disabled.
     */
    static ShopServer startServer() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        for (int i = 0; ; i++) {
            try {
                return ShopServer.start(8089);
            } catch (UncheckedIOException e) {
                if (i >= 300) {
                    throw e;
                }
                Thread.sleep(200);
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

    /** The WebView the screen made in its web_llayout (the latest, after a refresh). */
    static WebView webViewOf(Activity activity) {
        LinearLayout layout = activity.findViewById(R.id.web_llayout);
        return (WebView) layout.getChildAt(layout.getChildCount() - 1);
    }

    static void tap(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    static void idle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("condition not met in 15 s", condition.getAsBoolean());
    }
}
