/*
 * Exercises the pay screen against the stub server. Each test reaches the screen through
 * checkoutToPay, pays with coins or taps a cash channel, then checks the toast, the requests sent,
 * the order's status and the user's coin balance in the server state. PayTask and UPPayAssistEx
 * take their answers through static setters, so tearDown clears them. WeChat answers are posted on
 * the default EventBus. A payment counts only when the server reports the order paid and the
 * pay-success screen is started. A missing server payment or a coin shortfall leaves the order
 * unpaid and starts nothing.
 */
package com.zallato.shop.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.unionpay.UPPayAssistEx;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.PayActivity;
import com.zallato.shop.controller.activity.PaySuccessActivity;
import com.zallato.shop.model.PayModel;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.OrderApi;
import com.zallato.shop.stubserver.OrderBook;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.stubserver.ShopState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import de.greenrobot.event.EventBus;

import static com.zallato.shop.order.Checkout.SPEC_A;
import static com.zallato.shop.order.Checkout.SPEC_B;
import static com.zallato.shop.order.Checkout.checkoutToPay;
import static com.zallato.shop.order.Checkout.line;
import static com.zallato.shop.order.Checkout.signInAlice;
import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.closeAll;
import static com.zallato.shop.testing.Screens.nextStarted;
import static com.zallato.shop.testing.Screens.text;
import static com.zallato.shop.testing.Screens.waitFor;
import static com.zallato.shop.testing.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * PayActivity: coins (the shop's own logic), and WeChat, Alipay and UnionPay, whose stand-ins answer
 * unpaid unless the test sets another answer; the server keeps the order unpaid until it is paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class PayTest {

    /**
     * A fresh server per test, except where a test restarts it from its own seed.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopServer.start(8089);
        signInAlice();
    }

    @After
    public void tearDown() {
        closeAll();
        // The Alipay and UnionPay answers live in static state, so they are reset here; otherwise
        // a later test would get this test's answer.
        PayTask.setPayResult(null);
        UPPayAssistEx.reset();
        server.stop();
    }

    private OrderBook book() {
        return OrderBook.of(server.state());
    }

    /**
     * The order id comes from the PayModel extra the screen was opened with, which is the order
     * the checkout created.
     */
    private static String orderId(PayActivity screen) {
        return ((PayModel) screen.getIntent().getSerializableExtra(PayActivity.EXTRA_PAY_MODEL)).getOrderId();
    }

    /** Taps the confirm button of the ConfirmDialog on screen, checking its message. */
    private static void confirm(String message) {
        // Reads the application's latest popup window, which is the confirm dialog the pay button
        // just opened.
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.getContentView().findViewById(R.id.exitpopwindow_txt)).getText().toString());
        click(dialog.getContentView().findViewById(R.id.util_exitdialog_confirm));
    }

    /**
     * Reads the status stored by the server, to be compared with OrderBook.PAID or
     * OrderBook.UNPAID.
     */
    private int status(String orderId) {
        return book().order(orderId).get("status").getAsInt();
    }

    @Test
    public void payWithCoins() throws Exception {
        // two lines of a product that ships free: no cash to pay, only the coin button
        PayActivity screen = checkoutToPay(line("5001", "Green tea", 39, 1, SPEC_A), line("5001", "Green tea", 39, 1, SPEC_B));
        assertEquals("收银台", text(screen, R.id.topbar_title));
        assertEquals("78", text(screen, R.id.txt_zallato));
        assertEquals("包邮", text(screen, R.id.logist_price));
        assertEquals(View.GONE, screen.findViewById(R.id.l_payway).getVisibility());
        assertFalse(screen.findViewById(R.id.selectpayway_zhifubao).isShown());
        String orderId = orderId(screen);
        // The seeded balance is 120; after paying 78 it must be 120 − 78 = 42.
        assertEquals(120, book().coins(server.state(), "10001"));

        click(screen.findViewById(R.id.btn_payprice));
        confirm("是否确认支付78松鼠币");
        Intent[] started = new Intent[1];
        // The one-slot array lets the lambda keep the intent it polled, so the test can inspect it
        // after waitFor.
        waitFor(() -> (started[0] = nextStarted()) != null);
        assertEquals(PaySuccessActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(orderId, started[0].getStringExtra(PaySuccessActivity.EXTRA_ORDER_ID));
        assertEquals(42, book().coins(server.state(), "10001"));
        assertEquals(OrderBook.PAID, status(orderId));
    }

    @Test
    public void coinsShortAreRefusedOnce() throws Exception {
        // 2 × 39 + 2 × 39 = 156 coins, more than the 120 held, so the single pay-points request is
        // refused.
        PayActivity screen = checkoutToPay(line("5001", "Green tea", 39, 2, SPEC_A), line("5001", "Green tea", 39, 2, SPEC_B));
        click(screen.findViewById(R.id.btn_payprice));
        confirm("是否确认支付156松鼠币");
        waitForToast("松鼠币不足");
        // The pause and looper idle give a retried request time to show up before the test asserts
        // there was exactly one.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, server.requests(OrderApi.PAY_POINTS).size());
        assertEquals(120, book().coins(server.state(), "10001"));
        assertEquals(OrderBook.UNPAID, status(orderId(screen)));
        assertNull(nextStarted());
    }

    /** An order with freight (the kettle does not ship free): 12 yuan by SF plus 168 coins. */
    private static PayActivity cashOrder() throws InterruptedException {
        // Coins are 129 + 39 = 168, and the kettle brings a 12.00 freight, so the cash channels
        // show and the coin button is hidden.
        PayActivity screen = checkoutToPay(line("5002", "Steel kettle", 129, 1, "steel"), line("5001", "Green tea", 39, 1, SPEC_A));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.l_payway).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_payprice).getVisibility());
        assertTrue(screen.findViewById(R.id.selectpayway_zhifubao).isShown());
        assertEquals("12.00", text(screen, R.id.logist_price));
        return screen;
    }

    @Test
    public void alipayAnswersCancelledAndNothingIsPaid() throws Exception {
        PayActivity screen = cashOrder();
        String orderId = orderId(screen);
        click(screen.findViewById(R.id.selectpayway_zhifubao));
        // With no answer set, Alipay reports unpaid. The server has still recorded a trade number
        // for the order, and no coin request followed.
        waitForToast("支付失败");
        assertEquals(1, server.requests(OrderApi.ALIPAY).size());
        assertTrue(book().order(orderId).get("trade_no").getAsString().startsWith("ALI"));
        assertTrue(server.requests(OrderApi.PAY_POINTS).isEmpty());
        assertEquals(OrderBook.UNPAID, status(orderId));
        assertNull(nextStarted());
    }

    @Test
    public void alipaySuccessCountsOnlyOnceTheServerHasTheFreight() throws Exception {
        // alice needs more coins than the seed's 120 for the kettle order
        server.stop();
        JsonObject seed;
        try (Reader reader = new InputStreamReader(ShopState.class.getResourceAsStream(ShopState.DEFAULT_SEED), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        seed.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("onePoints", 300);
        server = ShopServer.start(8089, ShopState.fromSeed(seed));
        PayActivity screen = cashOrder();
        String orderId = orderId(screen);
        // Even with this answer from the Alipay call, the server still holds the order unpaid, so
        // the screen shows a toast instead of success.
        PayTask.setPayResult("resultStatus={9000};memo={};result={}");
        click(screen.findViewById(R.id.selectpayway_zhifubao));
        waitForToast("运费尚未支付");
        assertEquals(OrderBook.UNPAID, status(orderId));
        assertNull(nextStarted());

        // settleCash records the cash part on the server. The same tap then succeeds and leaves
        // 300 − 168 = 132 coins.
        book().settleCash(orderId);
        click(screen.findViewById(R.id.selectpayway_zhifubao));
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        assertEquals(PaySuccessActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(OrderBook.PAID, status(orderId));
        assertEquals(300 - 168, book().coins(server.state(), "10001"));
    }

    @Test
    public void unionPayCancelAndUnconfirmedSuccessLeaveTheOrderUnpaid() throws Exception {
        PayActivity screen = cashOrder();
        String orderId = orderId(screen);
        click(screen.findViewById(R.id.selectpayway_bankcard));
        // Waits until the screen has handed a trade number to UnionPay; it must be the trade_no
        // the server stored for the order.
        waitFor(() -> UPPayAssistEx.getLastTn() != null);
        assertEquals(book().order(orderId).get("trade_no").getAsString(), UPPayAssistEx.getLastTn());
        assertEquals("01", UPPayAssistEx.getLastMode());

        // The plug-in's result is delivered straight to onActivityResult with request code 10.
        // With no answer set, the screen reads it as a user cancel.
        shadowOf(screen).callOnActivityResult(10, Activity.RESULT_OK, UPPayAssistEx.resultIntent());
        assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());

        // the plug-in's success is checked with the server, which has no payment for the order
        UPPayAssistEx.setPayResult("success", "{\"sign\":\"s\",\"data\":\"d\"}");
        // A success result makes the screen send one UnionPay query; the server has no payment, so
        // the order stays unpaid.
        shadowOf(screen).callOnActivityResult(10, Activity.RESULT_OK, UPPayAssistEx.resultIntent());
        waitForToast("订单未支付");
        assertEquals(1, server.requests(OrderApi.UNION_PAY_QUERY).size());
        assertEquals(OrderBook.UNPAID, status(orderId));
        assertNull(nextStarted());
    }

    @Test
    public void weixinWithoutTheAppAndUnconfirmedResultLeaveTheOrderUnpaid() throws Exception {
        PayActivity screen = cashOrder();
        String orderId = orderId(screen);
        click(screen.findViewById(R.id.selectpayway_weixin));
        // With no WeChat app found, no WeChat pay request is sent to the server.
        waitForToast("尚未安装微信");
        assertTrue(server.requests(OrderApi.WX_PAY).isEmpty());

        // WeChat's answers reach the screen over EventBus: a cancel, then a success the server does not confirm
        PayResp cancelled = new PayResp();
        // An error code of -2 shows the failure toast. The code 0 that follows triggers exactly
        // one WeChat query, which does not confirm payment.
        cancelled.errCode = -2;
        EventBus.getDefault().post(cancelled);
        waitForToast("支付失败");
        PayResp ok = new PayResp();
        ok.errCode = 0;
        EventBus.getDefault().post(ok);
        waitFor(() -> server.requests(OrderApi.WX_PAY_QUERY).size() == 1);
        // The pause and idle let the query's answer be handled before the test asserts that
        // nothing was started.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(OrderBook.UNPAID, status(orderId));
        assertNull(nextStarted());
    }
}
