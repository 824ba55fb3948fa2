/*
 * Drives the order confirmation screen under Robolectric against a local stub shop server. The
 * server is started on port 8089 before each test and stopped after it, and user 10001 is signed
 * in before every test. Each test builds the screen from cart lines through the Checkout helpers.
 * It then checks the shown totals, the address and courier pickers, and what reaches the server:
 * the stored order and the remaining cart after a submit, or no order at all when the address is
 * missing or refused. Server answers arrive asynchronously, so the tests poll request counts or
 * view text with waitFor instead of asserting at once.
 */
package com.zallato.shop.order;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.AddressManagerActivity;
import com.zallato.shop.controller.activity.OrderCommitActivity;
import com.zallato.shop.model.Address;
import com.zallato.shop.model.PayModel;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.AddressApi;
import com.zallato.shop.stubserver.CartBook;
import com.zallato.shop.stubserver.OrderApi;
import com.zallato.shop.stubserver.OrderBook;
import com.zallato.shop.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static com.zallato.shop.order.Checkout.address;
import static com.zallato.shop.order.Checkout.confirmScreen;
import static com.zallato.shop.order.Checkout.line;
import static com.zallato.shop.order.Checkout.pickAddress;
import static com.zallato.shop.order.Checkout.pickDelivery;
import static com.zallato.shop.order.Checkout.signInAlice;
import static com.zallato.shop.order.Checkout.submit;
import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.closeAll;
import static com.zallato.shop.testing.Screens.nextStarted;
import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.testing.Screens.text;
import static com.zallato.shop.testing.Screens.waitFor;
import static com.zallato.shop.testing.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** OrderCommitActivity: the cart lines handed over, the address, the delivery choice and the submit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class OrderCommitTest {

    /**
     * A fresh server per test; its state() is where the assertions read the stored orders and
     * carts.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        // The server is up before sign-in, and tearDown closes the screens before stopping it.
        server = ShopServer.start(8089);
        signInAlice();
    }

    @After
    public void tearDown() {
        closeAll();
        server.stop();
    }

    @Test
    public void checkoutTwoItemsWithAddressAndDelivery() throws Exception {
        // Totals traced: 2 × 39 + 1 × 129 = 207 coins and 2 + 1 = 3 pieces, which the asserts
        // below read back.
        OrderCommitActivity screen = confirmScreen(line("5001", "Green tea 250g", 39, 2, "包装：散装"),
                line("5002", "Steel kettle", 129, 1, "容量：1.5L"));
        assertEquals("订单确认", text(screen, R.id.topbar_title));
        assertEquals("207松鼠币", text(screen, R.id.txtsum_zallato));
        assertEquals("共3件", text(screen, R.id.txt_sumsount_muilt));
        assertEquals("x2", text(screen, R.id.goodsmodel_mulit_count1));
        // the screen's own address and courier lists are answered first, so the one freight answer
        // for the picked address is the last
        waitFor(() -> server.requests(AddressApi.ADDRESS_LIST).size() == 1 && server.requests(OrderApi.LOGISTIC_LIST).size() == 1);
        // After both list requests are counted, the sleep and the main-looper idle give their
        // answers time to run on the main thread before the address is picked.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();

        pickAddress(address(7));
        assertEquals("收货人：Alice", text(screen, R.id.buyer));
        assertEquals("收货地址：ZhejiangHangzhouXihu1 Test Road", text(screen, R.id.txt_address));
        // Tapping the address row starts the address manager with the currently picked address, id
        // 7, as a serializable extra.
        click(screen.findViewById(R.id.rlAddress));
        Intent manager = nextStarted();
        assertEquals(AddressManagerActivity.class.getName(), manager.getComponent().getClassName());
        assertEquals(7, ((Address) manager.getSerializableExtra("extra_current_address")).getId());
        // The freight for address 7 with the default courier comes back asynchronously as 12.00,
        // so the test waits for that text.
        waitFor(() -> "¥12.00".equals(text(screen, R.id.txt_freight)));
        assertEquals("SF Express", text(screen, R.id.txt_deliverymethod));

        // Changing the courier fetches the freight again, and the sum line then shows 8.00.
        pickDelivery(screen, "YTO Express");
        waitFor(() -> "运费  ¥8.00元".equals(text(screen, R.id.txt_Sumfreight)));
        assertEquals("YTO Express", text(screen, R.id.txt_deliverymethod));

        // submit returns the intent for the pay screen. Its PayModel carries the order id used to
        // look up what the server stored.
        Intent pay = submit(screen);
        PayModel model = (PayModel) pay.getSerializableExtra("extra_pay_model");
        JsonObject order = OrderBook.of(server.state()).order(model.getOrderId());
        assertEquals("10001", order.get("user_id").getAsString());
        assertEquals("7", order.get("address_id").getAsString());
        // The order keeps the courier's code, 207 points for the goods, and money 8, which is the
        // freight alone.
        assertEquals("YTO", order.get("logist_code").getAsString());
        assertEquals(207, order.get("points").getAsInt());
        assertEquals(8f, order.get("money").getAsFloat(), 0f);
        assertEquals(OrderBook.UNPAID, order.get("status").getAsInt());
        assertEquals(2, order.getAsJsonArray("productList").size());
        assertEquals(207, model.getCoin());
        assertEquals(8f, model.getRmbMonney(), 0f);
        assertEquals("YTO Express", model.getExpressName());
        // the two ordered items left alice's cart; her third one stays
        List<JsonObject> cart = CartBook.of(server.state()).items("10001");
        assertEquals(1, cart.size());
        // The leftover cart item has a different spec from both ordered lines.
        assertEquals("包装：礼盒", cart.get(0).get("spec").getAsString());
    }

    @Test
    public void theUsersDefaultAddressIsTaken() throws Exception {
        // Signs in user 10002 on top of the sign-in made in setUp, so this user's default address
        // is used.
        signIn("10002", null, null);
        OrderCommitActivity screen = confirmScreen(line("5001", "Green tea 250g", 39, 1, Checkout.SPEC_A));
        // No address is picked, so the buyer text appears only once the screen has loaded the
        // default address itself.
        waitFor(() -> "收货人：Bob".equals(text(screen, R.id.buyer)));
        assertEquals("收货地址：广东省广州市海珠区2 Test Road", text(screen, R.id.txt_address));
    }

    @Test
    public void withoutAddressDeliveryAndSubmitAreRefused() throws Exception {
        OrderCommitActivity screen = confirmScreen(line("5001", "Green tea 250g", 39, 1, Checkout.SPEC_A));
        assertEquals("Green tea 250g", text(screen, R.id.item_title));
        // Waits for the courier-list request so that the screen's startup requests have been made.
        // With no address, the set-address hint stays visible.
        waitFor(() -> !server.requests(OrderApi.LOGISTIC_LIST).isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_setaddress).getVisibility());

        // Each poll taps the delivery row again and reads the latest toast until it asks for an
        // address.
        waitFor(() -> {
            click(screen.findViewById(R.id.rlDeliveryMethod));
            return "请输入地址信息".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        });
        click(screen.findViewById(R.id.btnApplyOrder));
        waitForToast("请填写收货信息");
        // The pause gives a wrongly sent order request time to arrive before the test checks that
        // none was made.
        Thread.sleep(300);
        assertTrue(server.requests(OrderApi.ADD_ORDER).isEmpty());
        assertTrue(OrderBook.of(server.state()).orders("10001").isEmpty());
    }

    @Test
    public void serverRefusalIsShown() throws Exception {
        // an address the server does not take (id 0): its message is shown and no pay screen opens
        OrderCommitActivity screen = confirmScreen(line("5001", "Green tea 250g", 39, 1, Checkout.SPEC_A));
        // With address 0 and a single tea line, the freight shows free shipping. The server gets
        // exactly one add-order request, stores no order, and no pay screen is started.
        pickAddress(address(0));
        waitFor(() -> "包邮".equals(text(screen, R.id.txt_freight)));
        click(screen.findViewById(R.id.btnApplyOrder));
        waitForToast("请填写收货信息");
        waitFor(() -> server.requests(OrderApi.ADD_ORDER).size() == 1);
        List<JsonObject> orders = OrderBook.of(server.state()).orders("10001");
        assertTrue(orders.isEmpty());
        assertEquals(null, nextStarted());
    }
}
