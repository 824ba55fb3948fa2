/*
 * Opens the order detail screen for seeded orders of the user signed in through Orders. The order
 * ids come from the Orders status constants. Each test drives the screen's bottom buttons against
 * the stub server and checks the toast, the request the screen sent, and the order's status or
 * presence in the server state. Started screens are read from the queue that nextStarted drains.
 * One test also opens the order list screen to see a confirmed order move between tabs, and the
 * last test covers a stale second screen and an unknown order id.
 */
package com.zallato.shop.orders;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.EvaluateListActivty;
import com.zallato.shop.controller.activity.OrderDetailActivity;
import com.zallato.shop.controller.activity.OrderListActivity;
import com.zallato.shop.controller.activity.OrderLogisticsActivity;
import com.zallato.shop.controller.activity.PayActivity;
import com.zallato.shop.controller.activity.ReturnProductListActivity;
import com.zallato.shop.controller.fragment.OrderListFragment;
import com.zallato.shop.model.PayModel;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.AfterSalesApi;
import com.zallato.shop.stubserver.OrderApi;
import com.zallato.shop.stubserver.OrderBook;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.util.TabPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.zallato.shop.orders.Orders.DONE;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** OrderDetailActivity: an order's status and its actions (confirm receipt, cancel, delete, pay, copy its number). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class OrderDetailTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start(8089);
        // Replaces the default sign-in, so the seeded orders used below belong to the signed-in
        // user.
        Orders.signInBob();
    }

    @After
    public void tearDown() {
        closeAll();
        server.stop();
    }

    /** Opens the detail of the order as an order list row does. */
    private static OrderDetailActivity detail(String orderId) throws InterruptedException {
        // Builds the intent through Orders, in the way the list row does, and adds the order id
        // under the extra the screen reads.
        Intent intent = Orders.intent(OrderDetailActivity.class);
        intent.putExtra("extra_order_detail", orderId);
        OrderDetailActivity screen = open(OrderDetailActivity.class, intent);
        // The create-time text fills only once the detail answer has arrived, so it marks the
        // screen as loaded.
        waitFor(() -> text(screen, R.id.txt_create_time).length() > 0);
        // Drains every earlier start, so each later nextStarted call sees only the screens this
        // test causes.
        while (nextStarted() != null) {
            // the screens started before this one
        }
        return screen;
    }

    /** Taps the confirm button of the ConfirmDialog on screen, checking its message. */
    private static void confirm(String message) {
        // Reads the application's latest popup window, which is the ConfirmDialog opened by the
        // last tap.
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(dialog.isShowing());
        assertEquals(message, text(dialog.getContentView(), R.id.exitpopwindow_txt));
        click(dialog.getContentView().findViewById(R.id.util_exitdialog_confirm));
    }

    private int status(String orderId) {
        return OrderBook.of(server.state()).order(orderId).get("status").getAsInt();
    }

    @Test
    public void confirmingReceiptMovesAShippedOrderToComment() throws Exception {
        OrderDetailActivity screen = detail(SHIPPED);
        assertEquals("正在派件!", text(screen, R.id.txt_status));
        assertEquals("【广州市】快件到达 广州海珠集散中心", text(screen, R.id.txt_logist_content));
        assertEquals("收货人：Bob", text(screen, R.id.buyer));
        assertEquals("发货时间：2024-03-02 09:00:00", text(screen, R.id.txt_deliver_time));
        assertEquals("确认收货", text(screen, R.id.tvBottomRight));

        // Confirming a shipped order sends one status update with status 3, and the server then
        // stores RECEIVED.
        click(screen.findViewById(R.id.llBottomRight));
        confirm("确认收货吗？");
        waitForToast("确认收货成功");
        assertEquals("3", server.requests(OrderApi.UPDATE_ORDER_STATUS).get(0).param("status"));
        assertEquals(OrderBook.RECEIVED, status(SHIPPED));

        // back in my orders: it left the to-receive tab and offers a comment
        Intent started = nextStarted();
        assertEquals(OrderListActivity.class.getName(), started.getComponent().getClassName());
        OrderListActivity list = open(OrderListActivity.class, started);
        TabPagerAdapter tabs = (TabPagerAdapter) ((android.support.v4.view.ViewPager) list.findViewById(R.id.order_viewpager)).getAdapter();
        // tabList needs the fragment's root view, so that is checked first. The wait ends when tab
        // 2 holds one row and tab 0 holds six.
        waitFor(() -> ((OrderListFragment) tabs.getItem(2)).getRootView() != null
                && rows(tabList(tabs, 2)).size() == 1 && rows(tabList(tabs, 0)).size() == 6);
        assertEquals(Arrays.asList("订单号：" + PAID), rows(tabList(tabs, 2)));
        // In the all-orders tab, the confirmed order's row now shows the finished status and the
        // comment button.
        View row = row(tabList(tabs, 0), SHIPPED);
        assertEquals("交易完成", text(row, R.id.tv_order_status));
        assertEquals("立即评价", text(row, R.id.btn_order_payment));
    }

    /**
     * The fragment's root view must already exist, or this call throws.
     */
    private static ListView tabList(TabPagerAdapter tabs, int index) {
        return (ListView) ((OrderListFragment) tabs.getItem(index)).getRootView().findViewById(R.id.lv_user_order);
    }

    @Test
    public void cancellingAnUnpaidOrderDeletesIt() throws Exception {
        OrderDetailActivity screen = detail(UNPAID);
        assertEquals("等待付款...", text(screen, R.id.txt_status));
        assertEquals("支付时间：未付款", text(screen, R.id.txt_pay_time));
        assertEquals("取消订单", text(screen, R.id.tvBottomLeft));

        // Cancelling an unpaid order deletes it: the screen finishes, and the server no longer has
        // the order.
        click(screen.findViewById(R.id.llBottomLeft));
        confirm("确定取消订单么？\n放弃后将删除订单");
        waitForToast("删除成功");
        assertTrue(screen.isFinishing());
        assertNull(OrderBook.of(server.state()).order(UNPAID));
    }

    @Test
    public void deletingAFinishedOrder() throws Exception {
        OrderDetailActivity screen = detail(DONE);
        assertEquals("交易成功", text(screen, R.id.txt_status));
        assertEquals("删除订单", text(screen, R.id.bottomBtnTxt3));

        click(screen.findViewById(R.id.bottomBtn3));
        // Deleting goes through a platform AlertDialog rather than the ConfirmDialog, so its
        // positive button is tapped.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("删除成功");
        assertTrue(screen.isFinishing());
        assertEquals(DONE, server.requests(OrderApi.DELETE_ORDER).get(0).param("order_id"));
        assertNull(OrderBook.of(server.state()).order(DONE));
    }

    @Test
    public void payingAndCopyingTheOrderNumber() throws Exception {
        OrderDetailActivity screen = detail(UNPAID);
        assertEquals("立即付款", text(screen, R.id.tvBottomRight));
        // The pay button starts the pay screen with a PayModel for this order, worth 78 coins.
        click(screen.findViewById(R.id.llBottomRight));
        Intent started = nextStarted();
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        PayModel pay = (PayModel) started.getSerializableExtra("extra_pay_model");
        assertEquals(UNPAID, pay.getOrderId());
        assertEquals(78, pay.getCoin());

        // The copy button opens a list dialog; item 0 puts the order number on the clipboard.
        click(screen.findViewById(R.id.btn_copy));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitForToast("复制成功！");
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(UNPAID, clipboard.getText().toString());
    }

    @Test
    public void aReceivedOrderLeadsToCommentReturnAndLogistics() throws Exception {
        OrderDetailActivity screen = detail(RECEIVED);
        assertEquals("交易成功", text(screen, R.id.txt_status));
        assertEquals("前往评价", text(screen, R.id.bottomBtnTxt3));

        // The comment button starts the comment list, and opening that list sends one
        // comment-order request for this order.
        click(screen.findViewById(R.id.bottomBtn3));
        Intent comment = nextStarted();
        assertEquals(EvaluateListActivty.class.getName(), comment.getComponent().getClassName());
        open(EvaluateListActivty.class, comment);
        waitFor(() -> !server.requests(AfterSalesApi.COMMENT_ORDER_LIST).isEmpty());
        assertEquals(RECEIVED, server.requests(AfterSalesApi.COMMENT_ORDER_LIST).get(0).param("order_id"));

        // The other two bottom buttons start the return list and the logistics screen, each with
        // this order's id.
        click(screen.findViewById(R.id.bottomBtn1));
        Intent ret = nextStarted();
        assertEquals(ReturnProductListActivity.class.getName(), ret.getComponent().getClassName());
        assertEquals(RECEIVED, ret.getStringExtra("extra_order_id"));

        click(screen.findViewById(R.id.bottomBtn2));
        Intent logistics = nextStarted();
        assertEquals(OrderLogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals(RECEIVED, logistics.getStringExtra(OrderLogisticsActivity.EXTRA_ORDER_ID));
    }

    @Test
    public void refusedAndFailedRequestsKeepTheScreen() throws Exception {
        // a second, stale screen of the same shipped order cannot confirm it again
        OrderDetailActivity first = detail(SHIPPED);
        // The second screen loads the shipped order and its confirm button before the first screen
        // changes it.
        OrderDetailActivity stale = detail(SHIPPED);
        click(first.findViewById(R.id.llBottomRight));
        confirm("确认收货吗？");
        waitForToast("确认收货成功");
        // Drains the order list that the first screen's confirm started.
        while (nextStarted() != null) {
            // the list the first screen opened
        }
        // The server refuses the stale confirm, so the status stays RECEIVED and no list is
        // started.
        click(stale.findViewById(R.id.llBottomRight));
        confirm("确认收货吗？");
        waitForToast("订单状态不能变更");
        assertNull(nextStarted());
        assertEquals(OrderBook.RECEIVED, status(SHIPPED));

        // an order that is not there
        Intent intent = Orders.intent(OrderDetailActivity.class);
        // An id absent from the seed, so the detail request finds no order and the screen shows a
        // toast.
        intent.putExtra("extra_order_detail", "209900000000");
        open(OrderDetailActivity.class, intent);
        waitForToast("订单不存在");
    }
}
