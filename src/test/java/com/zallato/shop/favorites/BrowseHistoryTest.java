/*
 * Tests MyBrowseHistoryActivity for user 10001, signed in through FavoritesScreens.signIn. setUp
 * records three product views on the server's shelf. Screens open through FavoritesScreens.open,
 * rows are read with Screens.row and tapped with click. Each test checks both the UI and the
 * server side: recorded requests, the shelf's history and the CartBook items. The failed-load test
 * stops the server, holds dropping connections while the screen opens, then starts a new server
 * and refreshes.
 */
package com.zallato.shop.favorites;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.MyBrowseHistoryActivity;
import com.zallato.shop.controller.activity.ProductDetailActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.CartApi;
import com.zallato.shop.stubserver.CartBook;
import com.zallato.shop.stubserver.FavoritesApi;
import com.zallato.shop.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;

import static com.zallato.shop.favorites.FavoritesScreens.next;
import static com.zallato.shop.favorites.FavoritesScreens.open;
import static com.zallato.shop.testing.Screens.row;
import static com.zallato.shop.favorites.FavoritesScreens.shelf;
import static com.zallato.shop.favorites.FavoritesScreens.signIn;
import static com.zallato.shop.favorites.FavoritesScreens.startServer;
import static com.zallato.shop.favorites.FavoritesScreens.waitFor;
import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.droppingConnections;
import static com.zallato.shop.testing.Screens.latestPopup;
import static com.zallato.shop.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我看过的 (MyBrowseHistoryActivity) against the stub server: alice (10001) viewed the tea, the kettle, then the cup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class BrowseHistoryTest {

    /**
     * Reassigned when the failed-load test starts a new server, so tearDown stops the current one.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        signIn();
        // Recorded in the order 5001, 5002, 5100; the list shows them in reverse, so the cup
        // (5100) is row 0 and the tea (5001) is row 2.
        shelf(server).viewed("10001", "5001");
        shelf(server).viewed("10001", "5002");
        shelf(server).viewed("10001", "5100");
    }

    @After
    public void tearDown() {
        // Only the server is stopped here.
        server.stop();
    }

    @Test
    public void listsTheViewedProductsLatestFirst() throws Exception {
        MyBrowseHistoryActivity screen = open(MyBrowseHistoryActivity.class, R.id.tracks_list);

        ListView list = screen.findViewById(R.id.tracks_list);
        assertEquals("我看过的", text(screen, R.id.topbar_title));
        assertEquals("清空", text(screen, R.id.topbar_rightTv));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Bamboo cup", text(row(list, 0), R.id.item_title));
        assertEquals("12 钻石币", text(row(list, 0), R.id.item_price));
        assertEquals("Steel kettle", text(row(list, 1), R.id.item_title));
        assertEquals("Green tea 250g", text(row(list, 2), R.id.item_title));
        assertEquals("39 松鼠币", text(row(list, 2), R.id.item_price));
        // The list request carries the signed-in uid.
        assertEquals("10001", server.requests(FavoritesApi.BROWSE_LIST).get(0).param("uid"));
    }

    @Test
    public void aRowOpensItsProduct() throws Exception {
        MyBrowseHistoryActivity screen = open(MyBrowseHistoryActivity.class, R.id.tracks_list);
        ListView list = screen.findViewById(R.id.tracks_list);

        // Row 1 is the kettle, so the product screen receives product_id 5002.
        click(row(list, 1).findViewById(R.id.item_layout));

        Intent intent = next(screen);
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5002", intent.getStringExtra("product_id"));
    }

    @Test
    public void theCartButtonAddsOnePieceToTheCart() throws Exception {
        MyBrowseHistoryActivity screen = open(MyBrowseHistoryActivity.class, R.id.tracks_list);
        ListView list = screen.findViewById(R.id.tracks_list);
        // Counted first, so the check holds whatever the cart already held.
        int before = CartBook.of(server.state()).items("10001").size();

        click(row(list, 0).findViewById(R.id.item_addcart));

        // The add is asynchronous, so the test polls the text of the custom toast through
        // toastText.
        waitFor(() -> "添加购物车成功！".equals(toastText(ShadowToast.getLatestToast())));
        assertEquals("5100", server.requests(CartApi.ADD_CART).get(0).param("product_id"));
        List<JsonObject> items = CartBook.of(server.state()).items("10001");
        assertEquals(before + 1, items.size());
        // The new cart entry is appended last, for 5100 with quantity 1.
        assertEquals("5100", items.get(items.size() - 1).get("product_id").getAsString());
        assertEquals(1, items.get(items.size() - 1).get("quantity").getAsInt());
    }

    @Test
    public void clearAllEmptiesTheHistoryAfterConfirming() throws Exception {
        MyBrowseHistoryActivity screen = open(MyBrowseHistoryActivity.class, R.id.tracks_list);
        ListView list = screen.findViewById(R.id.tracks_list);

        // The clear button opens a confirmation PopupWindow; nothing is sent until confirm is
        // tapped.
        click(screen.findViewById(R.id.topbar_rightTv));
        PopupWindow confirm = latestPopup();
        assertEquals("确认清空吗", text(confirm.getContentView(), R.id.exitpopwindow_txt));
        click(confirm.getContentView().findViewById(R.id.util_exitdialog_confirm));

        // Once the adapter is empty, the empty panel shows and the clear button is hidden.
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cart_null).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.topbar_rightTv).getVisibility());
        assertEquals("清空成功", toastText(ShadowToast.getLatestToast()));
        assertEquals("10001", server.requests(FavoritesApi.DEL_ALL_BROWSE).get(0).param("uid"));
        // The server's shelf history for 10001 is emptied as well.
        assertTrue(shelf(server).history("10001").isEmpty());

        // Reopening reloads from the server, which now returns nothing, so the empty panel shows
        // again.
        MyBrowseHistoryActivity reopened = open(MyBrowseHistoryActivity.class, R.id.tracks_list);
        assertEquals(0, ((ListView) reopened.findViewById(R.id.tracks_list)).getAdapter().getCount());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.cart_null).getVisibility());
    }

    // ---- rules and error paths ----

    @Test
    public void cancelKeepsTheHistoryAndARefusedAddShowsTheServersMessage() throws Exception {
        MyBrowseHistoryActivity screen = open(MyBrowseHistoryActivity.class, R.id.tracks_list);
        ListView list = screen.findViewById(R.id.tracks_list);

        click(screen.findViewById(R.id.topbar_rightTv));
        // Cancel sends no clear request and keeps all three rows.
        click(latestPopup().getContentView().findViewById(R.id.util_exitdialog_cancel));
        assertTrue(server.requests(FavoritesApi.DEL_ALL_BROWSE).isEmpty());
        assertEquals(3, list.getAdapter().getCount());

        // 5100 is set to zero stock, so the next add is refused.
        CartBook.of(server.state()).setStock("5100", "", 0);
        int before = CartBook.of(server.state()).items("10001").size();
        click(row(list, 0).findViewById(R.id.item_addcart));
        // The refusal shows the server's message, and the cart size stays unchanged.
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, CartBook.of(server.state()).items("10001").size());
    }

    @Test
    public void failedLoadShowsTheTimeoutPanelAndRefreshLoadsAgain() throws Exception {
        // With the server stopped and droppingConnections held open, the load fails and the
        // timeout panel is already showing when open returns.
        server.stop();
        MyBrowseHistoryActivity screen;
        try (ServerSocket dropping = droppingConnections()) {
            screen = open(MyBrowseHistoryActivity.class, R.id.tracks_list);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.network_timeout).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.tracks_list).getVisibility());
        }

        // The socket is closed when the try block ends, before the new server starts. Only 5002 is
        // recorded on the new server, and after the refresh the list holds that one row.
        server = startServer();
        shelf(server).viewed("10001", "5002");
        click(screen.findViewById(R.id.btn_refresh));
        ListView list = screen.findViewById(R.id.tracks_list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.network_timeout).getVisibility());
        assertEquals("Steel kettle", text(row(list, 0), R.id.item_title));
    }

    /** The text of a toast with the util_toast_mark view, or null for another toast. */
    private static String toastText(Toast toast) {
        // Returns null when there is no toast, when it has no custom view, or when that view has
        // no toast_txt.
        View text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_txt);
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
