package com.zallato.shop.points;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallato.shop.MyApplication;
import com.zallato.shop.controller.activity.MyIntegralActivity;
import com.zallato.shop.model.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the points tests: signing in, opening screens as the app does, waiting and reading views. */
final class Points {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Points() {
    }

    /** Signs alice (uid 10001: 120 coins, 0 diamonds) in, as the app does after login; clicks enabled. */
    static void signInAlice() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        User alice = new User();
        alice.setUid("10001");
        alice.setPhone("13800000001");
        MyApplication.getInstance().setLoginUser(alice);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Opens the balance screen as the user centre does and waits for the balances. */
    static MyIntegralActivity balanceScreen() throws InterruptedException {
        MyIntegralActivity screen = open(MyIntegralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyIntegralActivity.class));
        waitFor(() -> screen.findViewById(com.zallato.shop.R.id.btn_update2diamond).isEnabled());
        return screen;
    }

    static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The rows of a list as the user sees them: each row's view, built by the list's adapter. */
    static List<View> rows(ListView list) {
        Adapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean reached = condition.getAsBoolean();
        for (int i = 0; i < 300 && !reached; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            reached = condition.getAsBoolean();
        }
        assertTrue("condition not reached in 15 s; latest toast: " + ShadowToast.getTextOfLatestToast(), reached);
    }

    /** Lets answers that should not come have the time to come. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
