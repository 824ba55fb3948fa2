/*
 * Checks the order logistics screen against a stub shop server started fresh on port 8089 for each
 * test, with the seed buyer signed in and everything closed and stopped afterwards. Both tests
 * reach the screen through fromDetail. fromDetail opens the order's detail, waits for its left
 * button, drains the intents already started and opens the one the click starts. The shipped order
 * must list three timeline entries newest first, show its carrier, number and state, and copy its
 * number to the clipboard. The paid order gets a toast and an empty list.
 */
package com.zallato.shop.orders;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.OrderDetailActivity;
import com.zallato.shop.controller.activity.OrderLogisticsActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.OrderApi;
import com.zallato.shop.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.zallato.shop.orders.Orders.PAID;
import static com.zallato.shop.orders.Orders.SHIPPED;
import static com.zallato.shop.orders.Orders.click;
import static com.zallato.shop.testing.Screens.closeAll;
import static com.zallato.shop.testing.Screens.nextStarted;
import static com.zallato.shop.testing.Screens.open;
import static com.zallato.shop.testing.Screens.text;
import static com.zallato.shop.testing.Screens.waitFor;
import static com.zallato.shop.testing.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** OrderLogisticsActivity: the shipping timeline of an order, newest first, and its tracking number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class OrderLogisticsTest {

    /**
     * Replaced in each setUp, so the requests read from it below are the ones made while this test
     * ran.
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

    /** Opens the logistics of the order from its detail screen's left button (statuses 1 and 2). */
    private static OrderLogisticsActivity fromDetail(String orderId) throws InterruptedException {
        Intent intent = Orders.intent(OrderDetailActivity.class);
        intent.putExtra("extra_order_detail", orderId);
        OrderDetailActivity detail = open(OrderDetailActivity.class, intent);
        // Polls until the left button reads 查看物流, the label expected for a paid or shipped order,
        // so the click below acts on a loaded detail.
        waitFor(() -> "查看物流".equals(text(detail.getWindow().getDecorView(), R.id.tvBottomLeft)));
        // Drains every intent queued so far, so the nextStarted at the end returns the one the
        // left button starts.
        while (nextStarted() != null) {
            // the screens started before
        }
        click(detail.findViewById(R.id.llBottomLeft));
        // The intent the click started is opened as a real activity; because the queue was just
        // drained, it is the logistics screen's.
        return open(OrderLogisticsActivity.class, nextStarted());
    }

    @Test
    public void showsTheTimelineOfAShippedOrderAndCopiesItsNumber() throws Exception {
        OrderLogisticsActivity screen = fromDetail(SHIPPED);
        View root = screen.getWindow().getDecorView();
        ListView timeline = (ListView) screen.findViewById(R.id.lv_order_logistics);
        // The adapter fills once the deliver-detail answer arrives; the shipped seed order has
        // three entries.
        waitFor(() -> timeline.getAdapter().getCount() == 3);
        // getView with no convertView builds a fresh row, so rows can be read without the list
        // being laid out; index 0 is the newest entry (08:05 on the 3rd) and index 2 the pickup,
        // the oldest.
        View newest = timeline.getAdapter().getView(0, null, timeline);
        assertEquals("【广州市】快件到达 广州海珠集散中心", text(newest, R.id.title));
        assertEquals("2024-03-03 08:05:00", text(newest, R.id.tv_time));
        assertEquals("【广州市】顺丰速运 已收取快件", text(timeline.getAdapter().getView(2, null, timeline), R.id.title));
        assertEquals("SF", text(root, R.id.logistics_express));
        assertEquals("SF1000000003", text(root, R.id.logistics_order_number));
        assertEquals("在途中", text(root, R.id.logistics_send));
        // The newest-first order is asked of the server: the first DELIVER_DETAIL call must carry
        // ord=desc.
        assertEquals("desc", server.requests(OrderApi.DELIVER_DETAIL).get(0).param("ord"));

        click(screen.findViewById(R.id.btn_copy));
        // The copy button opens a dialog, and its first item is the copy action that shows the
        // toast and fills the clipboard.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitForToast("复制成功！");
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1000000003", clipboard.getText().toString());
    }

    @Test
    public void anOrderNotShippedHasNoTimeline() throws Exception {
        // The paid order has not shipped, so the screen shows the not-found toast and its list
        // stays empty.
        OrderLogisticsActivity screen = fromDetail(PAID);
        waitForToast("查不到物流信息");
        assertEquals(0, ((ListView) screen.findViewById(R.id.lv_order_logistics)).getAdapter().getCount());
    }
}
