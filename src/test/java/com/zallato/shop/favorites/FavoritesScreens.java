package com.zallato.shop.favorites;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.model.User;
import com.zallato.shop.stubserver.ProductShelf;
import com.zallato.shop.stubserver.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Server, sign-in, screens and views for the favourites area's tests. */
final class FavoritesScreens {

    private FavoritesScreens() {
    }

    /**
     * Starts the stub server on the app's port 8089 (waiting while another build's tests hold it)
     * and lets clicks through again after an earlier test's looper ended (ButterKnife's debouncer).
     */
    static ShopServer startServer() throws Exception {
        Field field = DebouncingOnClickListener.class.getDeclaredField("enabled");
        field.setAccessible(true);
        field.set(null, true);
        for (int i = 0; ; i++) {
            try {
                return ShopServer.start(8089);
            } catch (UncheckedIOException e) {
                if (i == 3000) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    /** Holds the app's port with a socket that drops each connection: every request fails as a network error. */
    static ServerSocket droppingConnections() throws IOException {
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

    /** Signs alice (10001) in as the app does after login. */
    static void signIn() {
        User user = new User();
        user.setUid("10001");
        user.setPhone("13800000001");
        user.setUsername("alice");
        MyApplication.getInstance().setLoginUser(user);
    }

    static ProductShelf shelf(ShopServer server) {
        return server.state().part(ProductShelf.class, ProductShelf::new);
    }

    /**
     * Opens the screen as UserActivity does (an intent without extras) and waits until its first
     * page is shown, or its empty or timeout panel.
     */
    static <T extends Activity> T open(Class<T> screen, int listId) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, new Intent(MyApplication.appContext, screen)).setup().get();
        ListView list = activity.findViewById(listId);
        waitFor(() -> list.getAdapter().getCount() > 0
                || activity.findViewById(R.id.cart_null).getVisibility() == View.VISIBLE
                || activity.findViewById(R.id.network_timeout).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Runs the main looper until the condition holds (at most 5 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not met in 5 s; latest toast: " + ShadowToast.getTextOfLatestToast(),
                condition.getAsBoolean());
    }

    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The row the list shows at position, laid out as on screen. */
    static View row(ListView list, int position) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The confirm popup shown last (util.ConfirmDialog). */
    static PopupWindow confirmPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
