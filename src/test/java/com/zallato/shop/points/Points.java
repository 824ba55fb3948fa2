package com.zallato.shop.points;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.zallato.shop.controller.activity.MyIntegralActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.zallato.shop.testing.Screens.enableClicks;
import static com.zallato.shop.testing.Screens.open;
import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.testing.Screens.waitFor;

/** Shared steps of the points tests: signing in, opening screens as the app does, reading list rows. */
final class Points {

    /**
     * Only static helpers; never instantiated.
     */
    private Points() {
    }

    /** Signs alice (uid 10001: 120 coins, 0 diamonds) in, as the app does after login; clicks enabled. */
    static void signInAlice() throws Exception {
        enableClicks();
        signIn("10001", "13800000001", null);
    }

    /** Opens the balance screen as the user centre does and waits for the balances. */
    static MyIntegralActivity balanceScreen() throws InterruptedException {
        MyIntegralActivity screen = open(MyIntegralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyIntegralActivity.class));
        // The transfer button's enabled state is the sign the balances have arrived; callers read
        // the balance texts right after.
        waitFor(() -> screen.findViewById(com.zallato.shop.R.id.btn_update2diamond).isEnabled());
        return screen;
    }

    /** The rows of a list as the user sees them: each row's view, built by the list's adapter. */
    static List<View> rows(ListView list) {
        Adapter adapter = list.getAdapter();
        // A list with headers or footers wraps its adapter, and the wrapper's count and positions
        // include them; unwrapping leaves only the data rows.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null recycled view makes the adapter build each row fresh, whether or not it is
            // laid out on screen.
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }
}
