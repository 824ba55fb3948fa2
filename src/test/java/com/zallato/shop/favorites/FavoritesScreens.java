package com.zallato.shop.favorites;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.stubserver.ProductShelf;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.testing.Screens;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static com.zallato.shop.testing.Screens.enableClicks;
import static org.robolectric.Shadows.shadowOf;

/** Server with clicks enabled, sign-in, screens and rows for the favourites area's tests. */
final class FavoritesScreens {

    /**
     * Static helpers only.
     */
    private FavoritesScreens() {
    }

    /**
     * Starts the stub server on the app's port 8089 (waiting while another build's tests hold it)
     * and lets clicks through again after an earlier test's looper ended (ButterKnife's debouncer).
     */
    static ShopServer startServer() {
        enableClicks();
        return Screens.startServer();
    }

    /** Signs alice (10001) in as the app does after login. */
    static void signIn() {
        Screens.signIn("10001", "13800000001", "alice");
    }

    static ProductShelf shelf(ShopServer server) {
        // This goes through the given server's state on every call, so after a restart it reaches
        // the new server's shelf.
        return server.state().part(ProductShelf.class, ProductShelf::new);
    }

    /**
     * Opens the screen as UserActivity does (an intent without extras) and waits until its first
     * page is shown, or its empty or timeout panel.
     */
    static <T extends Activity> T open(Class<T> screen, int listId) throws InterruptedException {
        // setup() drives the activity through create, start and resume, as a real launch would.
        T activity = Robolectric.buildActivity(screen, new Intent(MyApplication.appContext, screen)).setup().get();
        ListView list = activity.findViewById(listId);
        // An empty or failed load never raises the count, so the wait must also accept either
        // panel, or it would run out.
        waitFor(() -> list.getAdapter().getCount() > 0
                || activity.findViewById(R.id.cart_null).getVisibility() == View.VISIBLE
                || activity.findViewById(R.id.network_timeout).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Runs the main looper until the condition holds (at most 15 s), then once more. */
    static void waitFor(BooleanSupplier condition) {
        Screens.waitFor(condition);
        // The extra idle runs work posted by the step that made the condition true.
        ShadowLooper.idleMainLooper();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
