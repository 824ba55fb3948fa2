/*
 * Places an order through the confirmation screen and reads the order's productList back from the
 * stub server. The list is converted with the app's Gson into OrderProduct objects and passed to
 * the product-list screen, which is checked for its title, total piece count and one row. Server
 * start, sign-in and cleanup follow the same per-test pattern as the other order tests.
 */
package com.zallato.shop.order;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.OrderCommitActivity;
import com.zallato.shop.controller.activity.ProductListActivity;
import com.zallato.shop.model.OrderProduct;
import com.zallato.shop.model.PayModel;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.OrderBook;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.util.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static com.zallato.shop.order.Checkout.address;
import static com.zallato.shop.order.Checkout.confirmScreen;
import static com.zallato.shop.order.Checkout.line;
import static com.zallato.shop.order.Checkout.pickAddress;
import static com.zallato.shop.order.Checkout.signInAlice;
import static com.zallato.shop.order.Checkout.submit;
import static com.zallato.shop.testing.Screens.closeAll;
import static com.zallato.shop.testing.Screens.open;
import static com.zallato.shop.testing.Screens.text;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;

/** ProductListActivity: the goods of a placed order (the order's productList as the server keeps it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ProductListTest {

    /**
     * A fresh server per test, read after the submit for the order's product list.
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
        server.stop();
    }

    @Test
    public void listsTheGoodsOfThePlacedOrder() throws Exception {
        // 2 + 1 = 3 pieces across two lines, with the kettle second.
        OrderCommitActivity confirm = confirmScreen(line("5001", "Green tea 250g", 39, 2, Checkout.SPEC_A),
                line("5002", "Steel kettle", 129, 1, "steel"));
        pickAddress(address(1));
        // Any freight text means the freight answer for address 1 has arrived, so the submit is
        // not made too early.
        waitFor(() -> text(confirm, R.id.txt_freight).length() > 0);
        PayModel model = (PayModel) submit(confirm).getSerializableExtra("extra_pay_model");
        // Uses the list as the server stored it, so the screen is fed the placed order's goods
        // rather than the original cart lines.
        String json = OrderBook.of(server.state()).order(model.getOrderId()).getAsJsonArray("productList").toString();
        // The anonymous TypeToken subclass keeps the generic ArrayList<OrderProduct> type at
        // runtime, so Gson builds OrderProduct items instead of maps.
        ArrayList<OrderProduct> products = GsonUtils.getGson().fromJson(json, new TypeToken<ArrayList<OrderProduct>>() { }.getType());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class);
        intent.putExtra(ProductListActivity.EXTRA_PRODUCT, products);
        ProductListActivity screen = open(ProductListActivity.class, intent);
        assertEquals("商品列表", text(screen, R.id.topbar_title));
        assertEquals("共3件", text(screen, R.id.topbar_rightTv));
        ListView list = (ListView) screen.findViewById(R.id.payorder_confirmorder_goodslist);
        // Asks the adapter for position 1 directly, with no layout pass; that row is the kettle,
        // at 129 coins and quantity 1.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Steel kettle", ((android.widget.TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals("129 松鼠币", ((android.widget.TextView) row.findViewById(R.id.item_price)).getText().toString());
        assertEquals("共 1 件", ((android.widget.TextView) row.findViewById(R.id.item_count)).getText().toString());
    }
}
