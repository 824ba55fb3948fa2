/*
 * Opens the my-orders screen on its evaluate tab against a local stub server that holds one
 * received order for the signed-in user. The test polls until the comment fragment's list is
 * visible, checks that list's single row, and then checks that the row's comment button starts the
 * comment screen with that product. Each test gets its own server: clicks are enabled, the server
 * is started, alice is signed in and her order is placed and set to received, in that order.
 * Teardown closes the screens before stopping the server.
 */
package com.zallato.shop.aftersales;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.OrderCommentActivity;
import com.zallato.shop.controller.activity.OrderListActivity;
import com.zallato.shop.controller.fragment.OrderCommentFragment;
import com.zallato.shop.model.CommentOrder;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.zallato.shop.aftersales.AfterSales.receivedOrder;
import static com.zallato.shop.testing.Screens.row;
import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.closeAll;
import static com.zallato.shop.testing.Screens.enableClicks;
import static com.zallato.shop.testing.Screens.open;
import static com.zallato.shop.testing.Screens.text;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My orders' "待评价" tab (OrderCommentFragment): the received goods waiting for a comment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CommentTabTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so no order or recorded request carries over
     * between tests.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        enableClicks();
        server = ShopServer.start(8089);
        AfterSales.signInAlice();
        // The order must exist and be set to received before the screen opens, since the tab loads
        // its list from the server when it starts.
        receivedOrder(server);
    }

    @After
    public void tearDown() {
        // Screens are closed first and the server is stopped after, so each test starts with no
        // open screens and an empty server.
        closeAll();
        server.stop();
    }

    @Test
    public void evaluateTabListsTheReceivedGoodsAndOpensTheCommentScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        intent.putExtra(OrderListActivity.EXTRA_INDEX_KEY, OrderListActivity.TAB_EVALUATE);
        OrderListActivity orders = open(OrderListActivity.class, intent);
        // A one-element array lets the lambda passed to waitFor record the fragment it finds,
        // because a lambda can only capture effectively final locals.
        OrderCommentFragment[] tab = new OrderCommentFragment[1];
        // The fragments are searched again on every poll, and any whose view is still null is
        // skipped; the wait ends only once the list view itself is visible.
        waitFor(() -> {
            for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof OrderCommentFragment && fragment.getView() != null) {
                    tab[0] = (OrderCommentFragment) fragment;
                }
            }
            return tab[0] != null && tab[0].getView().findViewById(R.id.lv_user_order).getVisibility() == View.VISIBLE;
        });
        ListView rows = (ListView) tab[0].getView().findViewById(R.id.lv_user_order);
        // The one order line (2 × product 5001, sku 250g) gives exactly one row, and its title
        // joins the product name with the sku.
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("Green tea 250g", text(row(rows, 0), R.id.item_title));

        click(row(rows, 0).findViewById(R.id.btn_comment));
        // Robolectric records the intent the click started without launching it, so the test can
        // inspect its target and extras directly.
        Intent started = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderCommentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Green tea 250g", ((CommentOrder) started.getSerializableExtra(OrderCommentActivity.EXTRA_COMMENT_PRODUCT)).getName());
    }
}
