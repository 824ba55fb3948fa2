/*
 * Runs CartActivity against the stub shop server. Before each test it signs in as user 10001, and
 * some tests switch to 10002. It checks list rows, totals, popups, dialogs and toasts, along with
 * what the server recorded and stored. Each test opens the cart through open, which sets
 * CartActivity as the target and waits until the list has rows, the timeout panel shows or the
 * empty panel shows. Taps go through Screens.click, and the local waitFor also idles the main
 * looper once more, so posted UI work has run before the assertions. CartBook reads and edits the
 * server-side cart directly, both to check results and to set up cases such as rows deleted
 * elsewhere.
 */
package com.zallato.shop.cart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.CartActivity;
import com.zallato.shop.controller.activity.OrderCommitActivity;
import com.zallato.shop.model.Cart;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.CartApi;
import com.zallato.shop.stubserver.CartBook;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.droppingConnections;
import static com.zallato.shop.testing.Screens.row;
import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.testing.Screens.startServer;
import static com.zallato.shop.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart screen against the stub server, signed in as alice (10001, 120 squirrel coins). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CartActivityTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Tests that need user 10002 call signIn again before opening the cart.
        signIn("10001", null, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheSignedInUsersCart() throws Exception {
        Activity cart = open(new Intent());

        ListView list = cart.findViewById(R.id.cart_list);
        // User 10001's cart has three rows: the 39-coin green tea first and the kettle third.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Green tea 250g", text(row(list, 0), R.id.item_title));
        assertEquals("包装：散装", text(row(list, 0), R.id.item_attr));
        assertEquals("39 松鼠币", text(row(list, 0), R.id.item_price));
        assertEquals("1", text(row(list, 0), R.id.item_count));
        assertEquals("Steel kettle", text(row(list, 2), R.id.item_title));
        // With nothing checked, the sum label shows a prompt instead of a total.
        assertEquals("请选择商品", text(cart, R.id.txt_sum));
        // The cart is fetched for the signed-in user's id.
        assertEquals("10001", server.requests(CartApi.GET_CART).get(0).param("user_id"));
    }

    @Test
    public void plusAndMinusChangeTheQuantity() throws Exception {
        Activity cart = open(new Intent());
        ListView list = cart.findViewById(R.id.cart_list);

        click(row(list, 0).findViewById(R.id.item_btn_add));
        waitFor(() -> text(row(list, 0), R.id.item_count).equals("2"));
        // Plus sends UPDATE_CART with the new quantity, 2, and the server's row for cart id 1 now
        // stores 2.
        assertEquals("2", server.requests(CartApi.UPDATE_CART).get(0).param("quantity"));
        assertEquals(2, cartRow(1).get("quantity").getAsInt());
        // Minus is enabled only while the quantity is above one, so it switches off again once the
        // count is back to 1.
        assertTrue(row(list, 0).findViewById(R.id.item_btn_sub).isEnabled());

        click(row(list, 0).findViewById(R.id.item_btn_sub));
        waitFor(() -> text(row(list, 0), R.id.item_count).equals("1"));
        assertEquals(1, cartRow(1).get("quantity").getAsInt());
        assertFalse(row(list, 0).findViewById(R.id.item_btn_sub).isEnabled());
    }

    @Test
    public void checkingItemsUpdatesTheTotals() throws Exception {
        Activity cart = open(new Intent());
        ListView list = cart.findViewById(R.id.cart_list);

        // Totals follow the checks: 39 for the tea, 78 once the 39-coin gift box is added, and 207
        // with the select-all box, which adds the 129 kettle (39 + 39 + 129).
        click(row(list, 0).findViewById(R.id.item_chkbox));
        assertEquals("合计：", text(cart, R.id.txt_sum));
        assertEquals("39 松鼠币", text(cart, R.id.zallato));
        click(row(list, 1).findViewById(R.id.item_chkbox));
        assertEquals("78 松鼠币", text(cart, R.id.zallato));

        click(cart.findViewById(R.id.chkbox));
        assertEquals("207 松鼠币", text(cart, R.id.zallato));
        assertTrue(((CheckBox) row(list, 2).findViewById(R.id.item_chkbox)).isChecked());
        // Unchecking select-all clears every row, hides the amount and brings the prompt back.
        click(cart.findViewById(R.id.chkbox));
        assertEquals("请选择商品", text(cart, R.id.txt_sum));
        assertEquals(View.GONE, cart.findViewById(R.id.zallato).getVisibility());
    }

    @Test
    public void deletesTheCheckedItemAfterConfirming() throws Exception {
        Activity cart = open(new Intent());
        ListView list = cart.findViewById(R.id.cart_list);

        // The top-right action switches to edit mode, where the delete button shows.
        click(cart.findViewById(R.id.topbar_rightTv));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.cart_btn_del).getVisibility());
        click(row(list, 2).findViewById(R.id.item_chkbox));
        // Delete asks through a popup window first; the request goes out only after its confirm
        // button.
        click(cart.findViewById(R.id.cart_btn_del));
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("是否确定删除商品", text(confirm.getContentView(), R.id.exitpopwindow_txt));
        click(confirm.getContentView().findViewById(R.id.util_exitdialog_confirm));

        waitFor(() -> list.getAdapter().getCount() == 2);
        // The third row had cart id 3; afterwards the server keeps two rows for 10001, and the
        // second list row is still the gift box.
        assertEquals("3", server.requests(CartApi.DELETE_CART).get(0).param("cart_id"));
        assertEquals(2, CartBook.of(server.state()).items("10001").size());
        assertNull(cartRow(3));
        assertEquals("包装：礼盒", text(row(list, 1), R.id.item_attr));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void checkOutOpensTheOrderScreenWithTheCheckedItems() throws Exception {
        Activity cart = open(new Intent());
        ListView list = cart.findViewById(R.id.cart_list);
        click(row(list, 0).findViewById(R.id.item_btn_add));
        waitFor(() -> text(row(list, 0), R.id.item_count).equals("2"));
        // Two teas plus one gift box: 2 × 39 + 39 = 117.
        click(row(list, 0).findViewById(R.id.item_chkbox));
        click(row(list, 1).findViewById(R.id.item_chkbox));
        assertEquals("117 松鼠币", text(cart, R.id.zallato));

        click(cart.findViewById(R.id.cart_btn_checkout));

        // The order screen receives the checked Cart items as a serializable list that keeps the
        // updated quantity and the spec.
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderCommitActivity.class.getName(), next.getComponent().getClassName());
        List<Cart> items = (List<Cart>) next.getSerializableExtra(OrderCommitActivity.EXTRA_CART_LIST);
        assertEquals(2, items.size());
        assertEquals(1, items.get(0).getCart_id());
        assertEquals(2, items.get(0).getQuantity());
        assertEquals("包装：礼盒", items.get(1).getSpec());
    }

    @Test
    public void clearsTheInvalidItems() throws Exception {
        signIn("10002", null, null);
        Activity cart = open(new Intent());
        ListView list = cart.findViewById(R.id.cart_list);
        // User 10002's cart shows four items: row 2 is the sold-out one, with its checkbox hidden,
        // and row 3 holds the clear action.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("该商品已售罄", text(row(list, 2), R.id.item_attr));
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.item_chkbox).getVisibility());

        clickText(row(list, 3), "清空失效商品");

        waitFor(() -> list.getAdapter().getCount() == 1);
        // Clearing sends DELETE_CART for cart id 5 only, and it leaves one list item and one
        // server row.
        assertEquals("5", server.requests(CartApi.DELETE_CART).get(0).param("cart_id"));
        assertEquals(1, CartBook.of(server.state()).items("10002").size());
    }

    // ---- rules and error paths ----

    @Test
    public void quantityBelowOneOrAboveStockIsRefused() throws Exception {
        Activity cart = open(new Intent());
        ListView list = cart.findViewById(R.id.cart_list);

        // Minus starts disabled at quantity 1, so clicking it sends nothing.
        View minus = row(list, 0).findViewById(R.id.item_btn_sub);
        assertFalse(minus.isEnabled());
        click(minus);

        // the gift box is seeded with stock 1
        click(row(list, 1).findViewById(R.id.item_btn_add));
        // Plus on the gift box, which has stock 1, is refused with the stock toast.
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // Only the refused gift-box request was sent, and neither list row nor the server's row
        // for cart id 2 changed.
        assertEquals(1, server.requests(CartApi.UPDATE_CART).size());
        assertEquals("1", text(row(list, 0), R.id.item_count));
        assertEquals("1", text(row(list, 1), R.id.item_count));
        assertEquals(1, cartRow(2).get("quantity").getAsInt());
    }

    @Test
    public void checkOutAndDeleteNeedCheckedItemsWithinTheBalance() throws Exception {
        Activity cart = open(new Intent());
        ListView list = cart.findViewById(R.id.cart_list);

        // Checkout and delete with nothing checked only show a toast; a count of 2 toasts shows
        // that each tap gave exactly one.
        click(cart.findViewById(R.id.cart_btn_checkout));
        assertEquals("还没选中商品", ShadowToast.getTextOfLatestToast());
        click(cart.findViewById(R.id.topbar_rightTv));
        click(cart.findViewById(R.id.cart_btn_del));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("还没选中商品", ShadowToast.getTextOfLatestToast());
        // Leaves edit mode again before the balance check.
        click(cart.findViewById(R.id.topbar_rightTv));

        // the kettle costs 129, alice has 120
        click(row(list, 2).findViewById(R.id.item_chkbox));
        click(cart.findViewById(R.id.cart_btn_checkout));
        // The balance is checked before leaving: 129 is more than 120, so a toast shows and no
        // activity is started.
        assertEquals("Sorry，您的余额不足以购买", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void buyNowArrivesWithTheBoughtItemChecked() throws Exception {
        // BuyNowCallback: the product and its spec; ProductDetailActivity's cart button: the product only
        Activity cart = open(new Intent().putExtra("spec", "包装：礼盒").putExtra("product_id", "5001"));
        ListView list = cart.findViewById(R.id.cart_list);
        // The row with the spec 包装：礼盒 arrives checked and the 散装 row does not, so the total is
        // that one row's 39.
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.item_chkbox)).isChecked());
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.item_chkbox)).isChecked());
        assertEquals("39 松鼠币", text(cart, R.id.zallato));

        // Passing only EXTRA_PRODUCT_ID, with no spec, leaves every row unchecked.
        Activity fromProduct = open(new Intent().putExtra(CartActivity.EXTRA_PRODUCT_ID, "5001"));
        assertEquals("请选择商品", text(fromProduct, R.id.txt_sum));
    }

    @Test
    public void failedLoadShowsTheTimeoutPanelAndRefreshLoadsOnce() throws Exception {
        // The stub server is stopped and droppingConnections holds a socket in its place, so the
        // first load fails and the timeout panel replaces the list along with the network toast.
        server.stop();
        Activity cart;
        try (ServerSocket dropping = droppingConnections()) {
            cart = open(new Intent());
            assertEquals(View.VISIBLE, cart.findViewById(R.id.network_timeout).getVisibility());
            assertEquals(View.GONE, cart.findViewById(R.id.cart_list).getVisibility());
            assertEquals("当前网络不可用，请检查网络环境", ShadowToast.getTextOfLatestToast());
        }

        // The try block has already closed that socket, so a new server can start; refresh then
        // loads the same three rows and hides the timeout panel.
        server = startServer();
        click(cart.findViewById(R.id.btn_refresh));
        ListView list = cart.findViewById(R.id.cart_list);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(View.GONE, cart.findViewById(R.id.network_timeout).getVisibility());
    }

    @Test
    public void emptyCartShowsTheEmptyPanel() throws Exception {
        // Removing cart ids 1, 2 and 3 on the server beforehand leaves user 10001 an empty cart,
        // so opening it shows the empty panel, hides the bottom bar and shows the empty-cart
        // toast.
        CartBook.of(server.state()).delete("10001", new HashSet<>(Arrays.asList(1, 2, 3)));
        Activity cart = open(new Intent());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.cart_null).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.cart_bottom_rlayout).getVisibility());
        assertEquals("您的购物车没有商品！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedDeleteOrClearClosesTheDialogAndKeepsTheRows() throws Exception {
        signIn("10002", null, null);
        Activity cart = open(new Intent());
        ListView list = cart.findViewById(R.id.cart_list);
        // both rows were removed on another device meanwhile
        CartBook.of(server.state()).delete("10002", new HashSet<>(Arrays.asList(4, 5)));

        click(cart.findViewById(R.id.topbar_rightTv));
        click(row(list, 0).findViewById(R.id.item_chkbox));
        click(cart.findViewById(R.id.cart_btn_del));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.util_exitdialog_confirm));
        // Deleting row 0 (cart id 4) now fails on the server: its error text becomes the toast,
        // the loading dialog is closed, and all four items stay because DeleteCallback removes
        // rows only on success.
        waitFor(() -> "购物车中没有该商品: 4".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(4, list.getAdapter().getCount());

        clickText(row(list, 3), "清空失效商品");
        // The clear for cart id 5 fails the same way and also keeps every row.
        waitFor(() -> "购物车中没有该商品: 5".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(4, list.getAdapter().getCount());
    }

    // ---- helpers ----

    private JsonObject cartRow(int cartId) {
        // Returns the server's stored row for a cart id, which is null once that row has been
        // deleted, as the delete test checks.
        return CartBook.of(server.state()).item(cartId);
    }

    /** Clicks the view under parent that shows this text. */
    static void clickText(View parent, String label) {
        ArrayList<View> found = new ArrayList<>();
        parent.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match is required, so the click cannot land on another view that shows the
        // same text.
        assertEquals(1, found.size());
        click(found.get(0));
    }

    /** Opens the cart as its callers do (HomeTopFragment: no extras) and waits for the list. */
    private Activity open(Intent intent) throws Exception {
        // The caller's extras are kept; only the target class is set here.
        intent.setClass(MyApplication.appContext, CartActivity.class);
        Activity cart = Robolectric.buildActivity(CartActivity.class, intent).setup().get();
        // Opening counts as done once the cart was fetched and the list has rows, or once the
        // timeout or empty panel shows. Since && binds tighter than ||, the request check guards
        // only the list case.
        waitFor(() -> !server.requests(CartApi.GET_CART).isEmpty()
                && ((ListView) cart.findViewById(R.id.cart_list)).getAdapter().getCount() > 0
                || cart.findViewById(R.id.network_timeout).getVisibility() == View.VISIBLE
                || cart.findViewById(R.id.cart_null).getVisibility() == View.VISIBLE);
        return cart;
    }

    /** Runs the main looper until the condition holds (at most 15 s), then once more. */
    static void waitFor(BooleanSupplier condition) {
        Screens.waitFor(condition);
        ShadowLooper.idleMainLooper();
    }
}
