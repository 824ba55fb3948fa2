package com.zallato.shop.testing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallato.shop.MyApplication;
import com.zallato.shop.model.User;
import com.zallato.shop.stubserver.Answers;
import com.zallato.shop.stubserver.Router;
import com.zallato.shop.stubserver.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The steps every area's Robolectric tests take: open and close screens, wait while the main looper
 * runs (network answers come back on OkHttp threads and are posted to it), click, read what a view
 * shows, sign a user in, start the stub server.
 */
public final class Screens {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Screens() {
    }

    /** Builds the screen from the intent as the app starts it, up to resumed; closeAll ends it. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Destroys the screens open built (those not destroyed yet), so that they leave EventBus before the next test. */
    public static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        OPENED.clear();
    }

    /**
     * Runs the main looper until the condition holds (at most 15 s). The condition is asked once a
     * step, so it may take what it checks (e.g. the next started intent).
     */
    public static void waitFor(BooleanSupplier condition) {
        boolean reached = condition.getAsBoolean();
        for (int i = 0; i < 300 && !reached; i++) {
            sleep(50);
            ShadowLooper.idleMainLooper();
            reached = condition.getAsBoolean();
        }
        assertTrue("condition not reached in 15 s; latest toast: " + ShadowToast.getTextOfLatestToast(), reached);
    }

    /** Waits until the latest toast is text. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets the main looper run for about millis, in steps of 50 ms. */
    public static void idle(long millis) {
        for (long waited = 0; waited < millis; waited += 50) {
            sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lets answers that should not come have the time to come (half a second). */
    public static void settle() {
        idle(500);
    }

    /**
     * ButterKnife's click debouncer (one static flag, set again by a task posted to the main looper)
     * stays off when a test's looper ended before that task ran: clicks work again.
     */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user's click; then the main looper runs what it posted (the debouncer takes clicks again only after that). */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** As click, and the view must have had a listener that took the click. */
    public static void tap(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** The text the TextView shows. */
    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** The row the list shows at position, laid out as on screen once the main looper has run. */
    public static View row(ListView list, int position) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The popup window shown last. */
    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The next activity the app started (from any of its screens), or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Signs the user in as the app does after login (the User the server answers; phone and
     * username may be null).
     */
    public static User signIn(String uid, String phone, String username) {
        User user = new User();
        user.setUid(uid);
        user.setPhone(phone);
        user.setUsername(username);
        MyApplication.getInstance().setLoginUser(user);
        return user;
    }

    /** Starts the stub server on the app's port 8089, waiting (up to 10 min) while another test run holds it. */
    public static ShopServer startServer() {
        for (int i = 0; ; i++) {
            try {
                return ShopServer.start(8089);
            } catch (UncheckedIOException e) {
                if (i == 3000) {
                    throw e;
                }
                sleep(200);
            }
        }
    }

    /** Holds the app's port with a socket that drops each connection: every request fails as a network error. */
    public static ServerSocket droppingConnections() throws IOException {
        ServerSocket socket = new ServerSocket(8089, 50, InetAddress.getByName("127.0.0.1"));
        Thread dropper = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    socket.accept().close();
                } catch (IOException e) {
                    return;
                }
            }
        });
        dropper.setDaemon(true);
        dropper.start();
        return socket;
    }

    /** Puts handler in the place of the server's own for path (the router takes no second one). */
    @SuppressWarnings("unchecked")
    public static void reroute(ShopServer server, String path, Router.Handler handler) throws ReflectiveOperationException {
        Field routes = Router.class.getDeclaredField("routes");
        routes.setAccessible(true);
        ((Map<String, Router.Handler>) routes.get(server.router())).put(path, handler);
    }

    /**
     * The server answers path in pages of pageSize (0: the size asked), and the first request for
     * page 2 with the failure "网络繁忙".
     */
    public static void failPageTwoOnce(ShopServer server, String path, int pageSize) throws ReflectiveOperationException {
        Router.Handler own = server.router().find(path);
        boolean[] failed = {false};
        reroute(server, path, (params, state) -> {
            if ("2".equals(params.get("pageNumber")) && !failed[0]) {
                failed[0] = true;
                return Answers.fail("网络繁忙");
            }
            Map<String, String> asked = new HashMap<>(params);
            if (pageSize > 0) {
                asked.put("pageSize", "" + pageSize);
            }
            return own.handle(asked, state);
        });
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
