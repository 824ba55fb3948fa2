/*
 * Tests the list of received goods waiting for a comment and the screen that writes one, against a
 * stub server that holds one received order per test. waitingList opens the list for that order's
 * id and polls until either the expected row count or the empty view shows. commentScreen taps row
 * 0's comment button and opens the recorded intent as a real activity. The first test submits a
 * comment, then checks the product shelf, the after-sales book and the product's comment page, and
 * checks that a reopened list is empty. The second test checks that empty text is refused in the
 * app and a repeat comment is refused by the server.
 */
package com.zallato.shop.aftersales;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.EvaluateListActivty;
import com.zallato.shop.controller.activity.OrderCommentActivity;
import com.zallato.shop.model.Order;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.AfterSalesApi;
import com.zallato.shop.stubserver.AfterSalesBook;
import com.zallato.shop.stubserver.ProductApi;
import com.zallato.shop.stubserver.ProductShelf;
import com.zallato.shop.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.zallato.shop.aftersales.AfterSales.receivedOrder;
import static com.zallato.shop.testing.Screens.row;
import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.closeAll;
import static com.zallato.shop.testing.Screens.enableClicks;
import static com.zallato.shop.testing.Screens.open;
import static com.zallato.shop.testing.Screens.text;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The received goods waiting for a comment (EvaluateListActivty) and writing one (OrderCommentActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CommentTest {

    private ShopServer server;
    /**
     * Set by setUp from receivedOrder and read by waitingList and the assertions.
     */
    private String orderId;

    @Before
    public void setUp() throws Exception {
        enableClicks();
        server = ShopServer.start(8089);
        AfterSales.signInAlice();
        orderId = receivedOrder(server);
    }

    @After
    public void tearDown() {
        closeAll();
        server.stop();
    }

    /** Opens the waiting list as OrderListAdapter does for a completed order. */
    private EvaluateListActivty waitingList(int rows) throws InterruptedException {
        // Only the order id is set on the Order, and it is passed under the "extra_order" key.
        Order order = new Order();
        order.setOrder_id(orderId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateListActivty.class);
        intent.putExtra("extra_order", order);
        EvaluateListActivty list = open(EvaluateListActivty.class, intent);
        // With rows > 0 the wait is on the adapter count; with 0 it waits for the empty view
        // instead, because a count of 0 could also hold before the reply has arrived.
        waitFor(() -> rows > 0 ? list.adapter.getCount() == rows
                : list.findViewById(R.id.order_null).getVisibility() == View.VISIBLE);
        return list;
    }

    /** Taps the row's comment button and opens the comment screen it starts. */
    private OrderCommentActivity commentScreen(EvaluateListActivty list) {
        ListView rows = (ListView) list.findViewById(R.id.lv_evaluatelist);
        // Always taps row 0, which is the only row the setup order produces.
        click(row(rows, 0).findViewById(R.id.btn_comment));
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderCommentActivity.class.getName(), started.getComponent().getClassName());
        // Opening the recorded intent gives the comment screen the same extras the list put in.
        return open(OrderCommentActivity.class, started);
    }

    @Test
    public void commentLeavesTheListAndShowsOnTheProduct() throws Exception {
        EvaluateListActivty list = waitingList(1);
        assertEquals("待评论", text(list, R.id.topbar_title));
        ListView rows = (ListView) list.findViewById(R.id.lv_evaluatelist);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("Green tea 250g", text(row(rows, 0), R.id.item_title));
        // The first recorded comment-order-list request must carry this order's id.
        assertEquals(orderId, server.requests(AfterSalesApi.COMMENT_ORDER_LIST).get(0).params().get("order_id"));

        OrderCommentActivity screen = commentScreen(list);
        assertEquals("Green tea 250g", text(screen, R.id.tvTitle));
        ((EditText) screen.findViewById(R.id.ed_text)).setText("Fresh and fragrant");
        click(screen.findViewById(R.id.btn_submit));
        // The screen finishing is the sign that the submit succeeded; the success toast is checked
        // after it.
        waitFor(screen::isFinishing);
        assertEquals("成功评价", ShadowToast.getTextOfLatestToast());

        List<JsonObject> comments = server.state().part(ProductShelf.class, ProductShelf::new).comments("5001");
        assertEquals("Fresh and fragrant", comments.get(0).get("content").getAsString());
        assertEquals("alice", comments.get(0).get("username").getAsString());
        // The after-sales book marks the order id with "-1" appended, so order "A" is checked as
        // "A-1".
        assertTrue(AfterSalesBook.of(server.state()).commented(orderId + "-1"));
        // the product page's comment list answers it first
        JsonObject page = server.router().find(ProductApi.PRODUCT_NEWS)
                .handle(java.util.Collections.singletonMap("product_id", "5001"), server.state());
        // The route's handler is called directly with product_id 5001, not over HTTP, and the
        // newest comment is read from page.list[0].
        assertEquals("Fresh and fragrant", page.getAsJsonObject("page").getAsJsonArray("list").get(0)
                .getAsJsonObject().get("content").getAsString());

        // back on the list: it reloads on resume, and the commented product is gone
        server.clearRequests();
        // Requests are cleared so the reopened list's wait sees only fresh traffic, then every
        // screen is closed before the list is opened again.
        closeAll();
        // Passing 0 makes waitingList wait for the empty view, which shows once the reloaded list
        // comes back without the commented product.
        EvaluateListActivty again = waitingList(0);
        assertEquals(0, ((ListView) again.findViewById(R.id.lv_evaluatelist)).getAdapter().getCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.order_null).getVisibility());
    }

    @Test
    public void emptyCommentIsRefusedAndASecondCommentTooByTheServer() throws Exception {
        EvaluateListActivty list = waitingList(1);
        OrderCommentActivity first = commentScreen(list);
        // Both screens are opened from the same row before anything is submitted, so the second
        // still offers the product after the first comment is stored.
        OrderCommentActivity second = commentScreen(list);

        click(first.findViewById(R.id.btn_submit));
        assertEquals("请输入您要发表的评论！", ShadowToast.getTextOfLatestToast());
        // Empty text is refused before any request is made, so the server has recorded no
        // add-comment call and the screen stays open.
        assertTrue(server.requests(AfterSalesApi.ADD_COMMENT).isEmpty());
        assertFalse(first.isFinishing());

        ((EditText) first.findViewById(R.id.ed_text)).setText("Good");
        click(first.findViewById(R.id.btn_submit));
        waitFor(first::isFinishing);

        // the same product from a screen opened before: the server has it commented already
        ((EditText) second.findViewById(R.id.ed_text)).setText("Good again");
        click(second.findViewById(R.id.btn_submit));
        // The wait needs both the second add-comment request (2 in total) and the server's refusal
        // toast, so it cannot pass on the first submit's toast.
        waitFor(() -> server.requests(AfterSalesApi.ADD_COMMENT).size() == 2 && "该商品已评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        // The filter matches both "Good" and "Good again", so a count of 1 proves the second
        // comment was not stored.
        assertEquals(1, server.state().part(ProductShelf.class, ProductShelf::new).comments("5001").stream()
                .filter(c -> c.get("uid").getAsString().equals("10001") && c.get("content").getAsString().startsWith("Good")).count());
    }
}
