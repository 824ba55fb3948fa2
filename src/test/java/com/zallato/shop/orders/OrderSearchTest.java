/*
 * Checks order search against a stub server started fresh on port 8089 for each test, with the
 * seed buyer signed in. openSearch reaches the search screen from the order list's top-bar button,
 * and search types a word and presses the search button. found reads the order numbers from the
 * results fragment's list and gives an empty list until that list exists and is shown. One test
 * searches by a product word and then by a full order number, and checks the keywords sent. The
 * other checks an empty word and a word with no match.
 */
package com.zallato.shop.orders;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.OrderListActivity;
import com.zallato.shop.controller.activity.OrderSearchActivity;
import com.zallato.shop.controller.fragment.OrderListFragment;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.OrderApi;
import com.zallato.shop.stubserver.Request;
import com.zallato.shop.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static com.zallato.shop.orders.Orders.DONE;
import static com.zallato.shop.orders.Orders.PAID;
import static com.zallato.shop.orders.Orders.RECEIVED;
import static com.zallato.shop.orders.Orders.SHIPPED;
import static com.zallato.shop.orders.Orders.click;
import static com.zallato.shop.orders.Orders.rows;
import static com.zallato.shop.testing.Screens.closeAll;
import static com.zallato.shop.testing.Screens.nextStarted;
import static com.zallato.shop.testing.Screens.open;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** OrderSearchActivity: orders found by a word of a product's name or the order number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class OrderSearchTest {

    /**
     * Replaced in each setUp, so the ORDER_SEARCH requests read below start with this test's first
     * search.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start(8089);
        Orders.signInBob();
    }

    @After
    public void tearDown() {
        closeAll();
        server.stop();
    }

    /** Opens the search the way my orders' search button does. */
    private static OrderSearchActivity openSearch() {
        OrderListActivity list = open(OrderListActivity.class, Orders.intent(OrderListActivity.class));
        click(list.findViewById(R.id.topbar_rightbtn));
        Intent started;
        // The list screen may start other intents as it loads, so intents are taken until one
        // names OrderSearchActivity.
        do {
            started = nextStarted();
        } while (!started.getComponent().getClassName().equals(OrderSearchActivity.class.getName()));
        return open(OrderSearchActivity.class, started);
    }

    private static void search(OrderSearchActivity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.order_search_searchbar)).setText(keyword);
        // The keyword is set first; the button press is what the tests rely on to send the search.
        click(screen.findViewById(R.id.btn_user_search_order));
    }

    private static View results(OrderSearchActivity screen) {
        OrderListFragment fragment = (OrderListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // A new, detached View is returned while the fragment or its root is missing, so
        // findViewById on it gives null and found yields an empty list while waitFor polls.
        return fragment == null || fragment.getRootView() == null ? new View(screen) : fragment.getRootView();
    }

    private static List<String> found(OrderSearchActivity screen) {
        ListView list = (ListView) results(screen).findViewById(R.id.lv_user_order);
        // Orders.rows also returns nothing for a hidden list or one with no adapter, so both "not
        // loaded" and "no match" read as size 0.
        return list == null ? Arrays.<String>asList() : rows(list);
    }

    @Test
    public void findsOrdersByProductNameAndNumber() throws Exception {
        OrderSearchActivity screen = openSearch();
        search(screen, "kettle");
        // kettle matches three seed orders, listed in the order PAID, SHIPPED, RECEIVED.
        waitFor(() -> found(screen).size() == 3);
        assertEquals(Arrays.asList("订单号：" + PAID, "订单号：" + SHIPPED, "订单号：" + RECEIVED), found(screen));

        // A full order number works as a keyword too; DONE's number finds only that order.
        search(screen, DONE);
        waitFor(() -> found(screen).size() == 1);
        assertEquals(Arrays.asList("订单号：" + DONE), found(screen));
        // Requests are recorded in call order, so index 0 is the kettle search and index 1 the
        // number search.
        List<Request> asked = server.requests(OrderApi.ORDER_SEARCH);
        assertEquals("kettle", asked.get(0).param("keyword"));
        assertEquals(DONE, asked.get(1).param("keyword"));
    }

    @Test
    public void anEmptyWordListsAllAndNoMatchShowsTheEmptyView() throws Exception {
        OrderSearchActivity screen = openSearch();
        search(screen, "");
        // An empty word lists all six seed orders, and its request leaves out the keyword
        // parameter rather than sending it empty.
        waitFor(() -> found(screen).size() == 6);
        assertFalse(server.requests(OrderApi.ORDER_SEARCH).get(0).params().containsKey("keyword"));

        search(screen, "no such thing");
        // Waits for the order_null view instead of a zero count, because zero rows also holds
        // before any results arrive.
        waitFor(() -> results(screen).findViewById(R.id.order_null).getVisibility() == View.VISIBLE);
        assertEquals(0, found(screen).size());
    }
}
