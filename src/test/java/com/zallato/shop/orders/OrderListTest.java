/*
 * Robolectric tests that drive the order list screen against a stub ShopServer on the app's port
 * 8089. setUp starts a fresh server and signs a user in before any screen opens. Each test opens
 * OrderListActivity on a chosen tab through an intent, then runs the main looper until the pages'
 * lists hold the expected rows. Helpers reach each tab's ListView through the ViewPager adapter's
 * fragment. Assertions check what the rows show, the requests the server recorded and the orders
 * left in its state.
 */
package com.zallato.shop.orders;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.OrderListActivity;
import com.zallato.shop.controller.activity.PayActivity;
import com.zallato.shop.controller.fragment.OrderListFragment;
import com.zallato.shop.model.PayModel;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.OrderApi;
import com.zallato.shop.stubserver.OrderBook;
import com.zallato.shop.stubserver.Request;
import com.zallato.shop.stubserver.Router;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.testing.Screens;
import com.zallato.shop.util.TabPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zallato.shop.orders.Orders.DONE;
import static com.zallato.shop.orders.Orders.EXPIRED;
import static com.zallato.shop.orders.Orders.PAID;
import static com.zallato.shop.orders.Orders.RECEIVED;
import static com.zallato.shop.orders.Orders.SHIPPED;
import static com.zallato.shop.orders.Orders.UNPAID;
import static com.zallato.shop.orders.Orders.click;
import static com.zallato.shop.orders.Orders.row;
import static com.zallato.shop.orders.Orders.rows;
import static com.zallato.shop.testing.Screens.closeAll;
import static com.zallato.shop.testing.Screens.nextStarted;
import static com.zallato.shop.testing.Screens.open;
import static com.zallato.shop.testing.Screens.text;
import static com.zallato.shop.testing.Screens.waitFor;
import static com.zallato.shop.testing.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** OrderListActivity: the tabs (all / to pay / to receive), a row's actions and a failed load. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class OrderListTest {

    /**
     * Set to null by the test that stops the server itself, so that tearDown does not stop it a
     * second time.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start(8089);
        Orders.signInBob();
    }

    @After
    public void tearDown() {
        // Screens go first, so that they are destroyed and leave EventBus before the server they
        // talk to stops.
        closeAll();
        if (server != null) {
            server.stop();
        }
    }

    /** Opens my orders on a tab, as UserActivity's order buttons do. */
    private static OrderListActivity openTab(int index) {
        Intent intent = Orders.intent(OrderListActivity.class);
        // The extra picks the page the pager opens on; TAB_PAYMENT, for example, lands on item 1.
        intent.putExtra("EXTRA_INDEX", index);
        return open(OrderListActivity.class, intent);
    }

    private static View page(OrderListActivity screen, int index) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.order_viewpager);
        // The fragment's root view is null until the fragment has been created, so an empty View
        // stands in for it; findViewById on that View then gives null and waiting conditions stay
        // false instead of failing.
        View root = ((OrderListFragment) ((TabPagerAdapter) pager.getAdapter()).getItem(index)).getRootView();
        return root == null ? new View(screen) : root;
    }

    private static List<String> tab(OrderListActivity screen, int index) {
        View page = page(screen, index);
        // A page without its list yet counts as no rows, so a condition such as size() == 6 keeps
        // polling.
        return page.findViewById(R.id.lv_user_order) == null ? new ArrayList<String>() : rows((ListView) page.findViewById(R.id.lv_user_order));
    }

    private static List<String> numbers(String... ids) {
        List<String> list = new ArrayList<>();
        for (String id : ids) {
            // Builds the expected row texts by putting the same label before each id;
            // numbers(UNPAID) gives a one-element list.
            list.add("订单号：" + id);
        }
        return list;
    }

    private List<String> statusesAsked() {
        List<String> statuses = new ArrayList<>();
        // Takes the status parameter of every order list request the server saw, in the order they
        // came.
        for (Request request : server.requests(OrderApi.ORDER_LIST)) {
            statuses.add(request.param("status"));
        }
        return statuses;
    }

    @Test
    public void eachTabListsOnlyItsOrders() throws Exception {
        OrderListActivity screen = openTab(OrderListActivity.TAB_PAYMENT);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.order_viewpager);
        // Opening on TAB_PAYMENT selects page 1 and colours that title with the highlight colour.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(screen.getResources().getColor(R.color.main2Orange),
                ((TextView) screen.findViewById(R.id.order_title_payment)).getCurrentTextColor());

        // Each page loads on its own request, so the test waits until all three have their counts:
        // 6, 1 and 2.
        waitFor(() -> tab(screen, 0).size() == 6 && tab(screen, 1).size() == 1 && tab(screen, 2).size() == 2);
        assertEquals(numbers(UNPAID, PAID, SHIPPED, RECEIVED, DONE, EXPIRED), tab(screen, 0));
        assertEquals(numbers(UNPAID), tab(screen, 1));
        assertEquals(numbers(PAID, SHIPPED), tab(screen, 2));
        List<String> statuses = statusesAsked();
        // The three pages' answers come back on other threads in no fixed order, so the statuses
        // are sorted first; exactly three entries also shows each tab asked only once.
        java.util.Collections.sort(statuses);
        assertEquals(Arrays.asList("-1", "0", "1"), statuses);

        ListView all = (ListView) page(screen, 0).findViewById(R.id.lv_user_order);
        View shipped = row(all, SHIPPED);
        assertEquals("待确认", text(shipped, R.id.tv_order_status));
        assertEquals("查看物流", text(shipped, R.id.btn_order_abandon));
        assertEquals("交易完成", text(row(all, RECEIVED), R.id.tv_order_status));
        assertEquals("立即评价", text(row(all, RECEIVED), R.id.btn_order_payment));
        assertEquals("已失效", text(row(all, EXPIRED), R.id.tv_order_status));

        // The confirm title switches the pager to page 2 and moves the highlight to it.
        click(screen.findViewById(R.id.btn_order_confirm));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(screen.getResources().getColor(R.color.main2Orange),
                ((TextView) screen.findViewById(R.id.order_title_confirm)).getCurrentTextColor());
    }

    @Test
    public void cancellingAnUnpaidOrderTakesItOffTheToPayTab() throws Exception {
        OrderListActivity screen = openTab(OrderListActivity.TAB_PAYMENT);
        // The all tab must also be loaded, or its drop from 6 to 5 after the delete could not be
        // told apart from a late load.
        waitFor(() -> tab(screen, 1).size() == 1 && tab(screen, 0).size() == 6);
        View row = row((ListView) page(screen, 1).findViewById(R.id.lv_user_order), UNPAID);
        assertEquals("待付款", text(row, R.id.tv_order_status));
        assertEquals("取消订单", text(row, R.id.btn_order_abandon));

        // The abandon button only opens a confirmation dialog; the delete is sent after its
        // confirm button is clicked.
        click(row.findViewById(R.id.btn_order_abandon));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除订单吗？", text(dialog.findViewById(android.R.id.content), R.id.exitpopwindow_txt));
        click(dialog.findViewById(R.id.util_exitdialog_confirm));

        waitForToast("删除成功");
        // The to-pay page shows its empty view once its only order is gone, and the all tab loses
        // the same order.
        waitFor(() -> page(screen, 1).findViewById(R.id.order_null).getVisibility() == View.VISIBLE
                && tab(screen, 0).size() == 5);
        assertEquals(0, tab(screen, 1).size());
        // Both the request the server received and the server's own order book must reflect the
        // delete.
        assertEquals(UNPAID, server.requests(OrderApi.DELETE_ORDER).get(0).param("order_id"));
        assertNull(OrderBook.of(server.state()).order(UNPAID));
    }

    @Test
    public void confirmingReceiptInARowMovesItOffTheToReceiveTab() throws Exception {
        OrderListActivity screen = openTab(OrderListActivity.TAB_CONFIRM);
        waitFor(() -> tab(screen, 2).size() == 2);
        View row = row((ListView) page(screen, 2).findViewById(R.id.lv_user_order), SHIPPED);
        assertEquals("确认收货", text(row, R.id.btn_order_payment));

        click(row.findViewById(R.id.btn_order_payment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否确认收货？", text(dialog.findViewById(android.R.id.content), R.id.exitpopwindow_txt));
        click(dialog.findViewById(R.id.util_exitdialog_confirm));

        waitForToast("成功收货");
        waitFor(() -> tab(screen, 2).size() == 1);
        assertEquals(numbers(PAID), tab(screen, 2));
        // Confirming receipt changes the order's status in the server state, not only its place on
        // screen.
        assertEquals(OrderBook.RECEIVED, OrderBook.of(server.state()).order(SHIPPED).get("status").getAsInt());
    }

    @Test
    public void payingFromARowOpensThePayScreen() throws Exception {
        OrderListActivity screen = openTab(OrderListActivity.TAB_PAYMENT);
        waitFor(() -> tab(screen, 1).size() == 1);
        View row = row((ListView) page(screen, 1).findViewById(R.id.lv_user_order), UNPAID);
        assertEquals("78 松鼠币(运费：12.0元)", text(row, R.id.tv_order_integral));
        assertEquals("立即付款", text(row, R.id.btn_order_payment));
        // Drains the intents started while the screen opened, so that the next one taken is the
        // one the click starts.
        while (nextStarted() != null) {
            // the screens started before this click
        }

        click(row.findViewById(R.id.btn_order_payment));
        Intent started = nextStarted();
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        PayModel pay = (PayModel) started.getSerializableExtra("extra_pay_model");
        // The pay screen gets the row's order id and the 78 coins shown in the row.
        assertEquals(UNPAID, pay.getOrderId());
        assertEquals(78, pay.getCoin());
    }

    @Test
    public void laterPagesLoadAtTheEndAndAFailedOneIsAskedForAgain() throws Exception {
        // With pages of 2, the six orders take pages 1 to 3, and the first request for page 2
        // fails.
        Screens.failPageTwoOnce(server, OrderApi.ORDER_LIST, 2);
        OrderListActivity screen = openTab(OrderListActivity.TAB_ALL);
        waitFor(() -> tab(screen, 0).size() == 2);
        ListView all = (ListView) page(screen, 0).findViewById(R.id.lv_user_order);
        // Selecting the last row scrolls the list to its end, which asks for the next page.
        all.setSelection(all.getCount() - 1);
        waitForToast("网络繁忙");
        // The failed page adds no rows, so only page 1's two remain.
        assertEquals(2, tab(screen, 0).size());

        // Scrolling to the end again asks for page 2 once more; the pages then go 1, 2, 2, 3.
        all.setSelection(all.getCount() - 1);
        waitFor(() -> tab(screen, 0).size() == 6);
        assertEquals(numbers(UNPAID, PAID, SHIPPED, RECEIVED, DONE, EXPIRED), tab(screen, 0));
        List<String> pages = new ArrayList<>();
        for (Request request : server.requests(OrderApi.ORDER_LIST)) {
            if ("-1".equals(request.param("status"))) {
                pages.add(request.param("pageNumber"));
            }
        }
        assertEquals(Arrays.asList("1", "2", "2", "3"), pages);
    }

    @Test
    public void anOrderWithoutProductsIsListed() throws Exception {
        // The server's own handler is kept before reroute replaces it in the router's map, and the
        // wrapper calls it first, then empties the product list of the first order in the answer.
        Router.Handler orders = server.router().find(OrderApi.ORDER_LIST);
        Screens.reroute(server, OrderApi.ORDER_LIST, (params, state) -> {
            JsonObject answer = orders.handle(params, state);
            answer.getAsJsonObject("page").getAsJsonArray("list").get(0).getAsJsonObject().add("productList", new JsonArray());
            return answer;
        });
        OrderListActivity screen = openTab(OrderListActivity.TAB_ALL);
        waitFor(() -> tab(screen, 0).size() == 6);
        assertEquals(numbers(UNPAID, PAID, SHIPPED, RECEIVED, DONE, EXPIRED), tab(screen, 0));
    }

    @Test
    public void aFailedLoadShowsTheNoNetworkView() throws Exception {
        // With nothing listening on the port, every request fails as a network error.
        server.stop();
        server = null;
        OrderListActivity screen = openTab(OrderListActivity.TAB_ALL);
        waitFor(() -> page(screen, 0).findViewById(R.id.network_timeout) != null
                && page(screen, 0).findViewById(R.id.network_timeout).getVisibility() == View.VISIBLE);
        // The failed load leaves the all tab with no rows.
        assertEquals(0, tab(screen, 0).size());
    }
}
