package com.zallato.shop.orders;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zallato.shop.R;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.zallato.shop.testing.Screens.enableClicks;
import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.testing.Screens.tap;

/**
 * Signing bob in (seed orders 202403010001 unpaid, 0002 paid, 0003 shipped, 0004 received, 0005
 * done, 0006 expired), opening the order screens as the app does, reading their rows and clicking them.
 */
final class Orders {

    /**
     * Seed order ids of bob. Rows display them with the "订单号：" prefix.
     */
    static final String UNPAID = "202403010001";
    static final String PAID = "202403010002";
    static final String SHIPPED = "202403010003";
    static final String RECEIVED = "202403010004";
    static final String DONE = "202403010005";
    static final String EXPIRED = "202403010006";

    private Orders() {
    }

    /** Signs bob (uid 10002) in as the app does after login, with ButterKnife's clicks enabled. */
    static void signInBob() throws Exception {
        enableClicks();
        signIn("10002", "13800000002", null);
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The order numbers ("订单号：...") of the rows the list shows. */
    static List<String> rows(ListView list) {
        List<String> numbers = new ArrayList<>();
        // A hidden list, or one without an adapter, counts as no rows, so empty and error views
        // read as zero.
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) {
            return numbers;
        }
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView with a null convertView builds a fresh, unattached row each call. Clicks on
            // it need click() below.
            View row = adapter.getView(i, null, list);
            TextView number = (TextView) row.findViewById(R.id.tv_order_number);
            // Rows without a number view are skipped.
            if (number != null) {
                numbers.add(number.getText().toString());
            }
        }
        return numbers;
    }

    /** The row of the list showing that order. */
    static View row(ListView list, String orderId) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView number = (TextView) row.findViewById(R.id.tv_order_number);
            if (number != null && number.getText().toString().equals("订单号：" + orderId)) {
                return row;
            }
        }
        // A missing order fails the test here instead of returning null.
        throw new AssertionError("no row of order " + orderId);
    }

    /**
     * Clicks and idles; then enables ButterKnife's debouncer again (a row made by getView is not
     * attached, so the re-enabling it posts to the row never runs).
     */
    static void click(View view) {
        tap(view);
        enableClicks();
    }
}
