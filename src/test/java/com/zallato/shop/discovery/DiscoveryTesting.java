package com.zallato.shop.discovery;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zallato.shop.R;

import com.zallato.shop.MyApplication;
import com.zallato.shop.model.Merchant;
import com.zallato.shop.model.User;
import com.zallato.shop.stubserver.ShopServer;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** What the discovery tests share: a fresh start, the server, sign-in, taps and waiting for answers. */
final class DiscoveryTesting {

    /** The device location the AMap stand-in reports (system property amap.location). */
    static final String HERE = "30.5800,114.3000,湖北省,武汉市,江汉区";

    /**
     * Controllers opened by the current test. endProcess destroys them all and empties the list,
     * so none carries over into the next test.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private DiscoveryTesting() {
    }

    /**
     * A test starts as a new process would: no known location, clicks enabled (ButterKnife's
     * debouncer outlives a test's looper), and the server on the app's port (waiting while
     * another build's tests hold it).
     */
    static ShopServer newProcess() throws Exception {
        MyApplication.setLocation(null);
        System.clearProperty("amap.location");
        enableClicks();
        // Up to 301 tries, 200 ms apart (about 60 s in all), before the port error is thrown.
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

    /** Keeps the controller so {@link #endProcess} destroys the screen (and its EventBus registration). */
    static <A extends Activity> A open(ActivityController<A> controller) {
        // The controller is registered before setup, so endProcess still destroys the screen if
        // setup throws.
        started.add(controller);
        return controller.setup().get();
    }

    /**
     * Robolectric's paused clock never ends the pull-to-refresh header's scroll (PtrFrameLayout
     * reposts its scroll step until the Scroller's time is up), so the tests give that scroll no
     * duration.
     */
    static <A extends Activity> A withoutPullAnimation(A activity) {
        PtrFrameLayout refresh = activity.findViewById(R.id.refreshView);
        refresh.setDurationToClose(0);
        refresh.setDurationToCloseHeader(0);
        return activity;
    }

    static void endProcess(ShopServer server) {
        for (ActivityController<?> controller : started) {
            try {
                // A controller the test already closed throws here, and the rest are still
                // destroyed.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the test
            }
        }
        started.clear();
        MyApplication.setLocation(null);
        System.clearProperty("amap.location");
        server.stop();
    }

    /** Signs the user in as the app does after login. */
    static void signIn(String uid) {
        User user = new User();
        user.setUid(uid);
        user.setCurrLoginUser(true);
        MyApplication.getInstance().setLoginUser(user);
    }

    /**
     * ButterKnife's debouncer takes clicks again once its reset, posted to the tapped view, has
     * run; a view outside a window (a list row rendered by the test) never runs it, so a tap
     * starts with clicks enabled as the next frame would leave them.
     */
    static void enableClicks() {
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the null target sets it for every listener at once.
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void tap(View view) {
        enableClicks();
        // performClick returns false when the view has no click listener, so a tap on an unwired
        // view fails here.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    static void waitFor(BooleanSupplier condition) {
        // 300 rounds of at least 50 ms each comes to roughly the 15 s the message names before the
        // last check.
        for (int i = 0; i < 300 && !holds(condition); i++) {
            idle(50);
        }
        // This last read is not guarded by holds, so an index error here surfaces as the test's
        // error.
        assertTrue("condition not met in 15 s", condition.getAsBoolean());
    }

    /** A list being reloaded has no rows for a moment: a condition that reads one is not met yet. */
    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (IndexOutOfBoundsException e) {
            return false;
        }
    }

    /** Lets answers that should not come have the time to come. */
    static void settle() {
        // Ten rounds of 50 ms give a late request or toast about half a second to show up.
        for (int i = 0; i < 10; i++) {
            idle(50);
        }
    }

    static void idle(long millis) {
        try {
            // Sleeping first gives work on other threads time to post to the main looper. Idling
            // then runs what was posted.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The rows the list shows for its merchants (header and footer rows left out), as "name distance". */
    static List<String> shownRows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a new row each time, so no row is reused
            // between reads.
            View row = list.getAdapter().getView(i, null, list);
            TextView name = row.findViewById(R.id.tvName);
            // Rows without tvName, or not backed by a Merchant, are the header and footer rows.
            if (name != null && list.getAdapter().getItem(i) instanceof Merchant) {
                View distance = row.findViewById(R.id.llDistance);
                // For example "茶香小馆 1.11km" with a location, or "茶香小馆" when the distance is
                // hidden.
                rows.add(name.getText() + (distance.getVisibility() == View.VISIBLE
                        ? " " + ((TextView) row.findViewById(R.id.tvDistance)).getText() : ""));
            }
        }
        return rows;
    }
}
