/*
 * Exercises the liked-products screen against the stub shop server: each test starts the server,
 * signs user 10001 in and seeds two likes, then opens FavoriteActivity through
 * FavoritesScreens.open, which returns once the first page, the empty panel or the timeout panel
 * is showing. Assertions check the views, the requests the server recorded under FavoritesApi
 * names, and the shelf state the server keeps. Tests that change server state mid-test (an unlike,
 * a stop and restart) do it after the screen has loaded, so the order of those steps is what
 * creates each case.
 */
package com.zallato.shop.favorites;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.FavoriteActivity;
import com.zallato.shop.controller.activity.ProductDetailActivity;
import com.zallato.shop.start.StartApplication;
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

/** 我赞过的 (FavoriteActivity) against the stub server: alice (10001) liked the tea, then the cup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class FavoriteTest {

    /**
     * Reassigned when a test restarts the server, so tearDown always stops the instance that is
     * currently running.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // The server must exist before its shelf can be seeded; FavoritesScreens.startServer also
        // re-enables clicks left blocked by an earlier test.
        server = startServer();
        signIn();
        // The order of these two likes sets the expected rows: 5100 is liked last, so it is row 0
        // in a latest-first list and 5001 is row 1.
        shelf(server).like("10001", "5001");
        shelf(server).like("10001", "5100");
    }

    @After
    public void tearDown() {
        // Stops whichever server the field holds at the end of the test.
        server.stop();
    }

    @Test
    public void listsTheLikedProductsLatestFirst() throws Exception {
        // open only returns after the first page has loaded, so the rows below can be read without
        // waiting again.
        FavoriteActivity screen = open(FavoriteActivity.class, R.id.collection_list);

        ListView list = screen.findViewById(R.id.collection_list);
        assertEquals("我赞过的", text(screen, R.id.topbar_title));
        assertEquals("编辑", text(screen, R.id.topbar_rightTv));
        // Two rows, one for each like made in setUp.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Bamboo cup", text(row(list, 0), R.id.item_title));
        assertEquals("12 钻石币", text(row(list, 0), R.id.item_price));
        assertEquals("Green tea 250g", text(row(list, 1), R.id.item_title));
        assertEquals("39 松鼠币", text(row(list, 1), R.id.item_price));
        // Outside edit mode the per-row delete button is hidden.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_del).getVisibility());
        // The first list request carries the signed-in user's id and starts at page 1.
        assertEquals("10001", server.requests(FavoritesApi.FAVORITE_LIST).get(0).param("uid"));
        assertEquals("1", server.requests(FavoritesApi.FAVORITE_LIST).get(0).param("pageNumber"));
    }

    @Test
    public void editModeRemovesTheChosenFavouriteAfterConfirming() throws Exception {
        FavoriteActivity screen = open(FavoriteActivity.class, R.id.collection_list);
        ListView list = screen.findViewById(R.id.collection_list);

        // Tapping the top bar's right text switches the screen into edit mode, which relabels it
        // and shows every row's delete button.
        click(screen.findViewById(R.id.topbar_rightTv));
        assertEquals("完成", text(screen, R.id.topbar_rightTv));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.item_del).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.item_del).getVisibility());

        // Row 0 is the cup (5100), so the delete request below must name 5100, not 5001.
        click(row(list, 0).findViewById(R.id.item_del));
        PopupWindow confirm = latestPopup();
        assertEquals("确认删除吗？", text(confirm.getContentView(), R.id.exitpopwindow_txt));
        click(confirm.getContentView().findViewById(R.id.util_exitdialog_confirm));

        // The deletion goes through the server and is handled asynchronously, so the test waits
        // until the adapter has dropped to one row.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Green tea 250g", text(row(list, 0), R.id.item_title));
        assertEquals("5100", server.requests(FavoritesApi.DEL_FAVORITE).get(0).param("fids"));
        // The server's shelf keeps only the tea, so the removal was made on the server and not
        // only in the list.
        assertEquals(List.of("5001"), shelf(server).liked("10001"));

        // Reopening the screen loads the list from the server again, which proves the deletion
        // outlives the first screen.
        FavoriteActivity reopened = open(FavoriteActivity.class, R.id.collection_list);
        ListView again = reopened.findViewById(R.id.collection_list);
        assertEquals(1, again.getAdapter().getCount());
        assertEquals("Green tea 250g", text(row(again, 0), R.id.item_title));
    }

    @Test
    public void aRowOpensItsProduct() throws Exception {
        FavoriteActivity screen = open(FavoriteActivity.class, R.id.collection_list);
        ListView list = screen.findViewById(R.id.collection_list);

        // Row 1 is the tea (5001); tapping the row body, not its delete button, opens its product
        // page.
        click(row(list, 1).findViewById(R.id.item_layout));

        // Reads the intent Robolectric recorded for the activity the row started.
        Intent intent = next(screen);
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5001", intent.getStringExtra("product_id"));
    }

    // ---- rules and error paths ----

    @Test
    public void cancelOrAFavouriteGoneOnTheServerLeavesTheRow() throws Exception {
        FavoriteActivity screen = open(FavoriteActivity.class, R.id.collection_list);
        ListView list = screen.findViewById(R.id.collection_list);
        // Enters edit mode so the delete buttons can be tapped.
        click(screen.findViewById(R.id.topbar_rightTv));

        click(row(list, 0).findViewById(R.id.item_del));
        // Cancelling the confirmation sends no delete request at all.
        click(latestPopup().getContentView().findViewById(R.id.util_exitdialog_cancel));
        assertTrue(server.requests(FavoritesApi.DEL_FAVORITE).isEmpty());

        // unliked on the product page meanwhile
        shelf(server).unlike("10001", "5100");
        click(row(list, 0).findViewById(R.id.item_del));
        click(latestPopup().getContentView().findViewById(R.id.util_exitdialog_confirm));
        // The failed deletion is reported by a toast, and the list keeps both rows instead of
        // removing one.
        waitFor(() -> "该收藏不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void noFavouritesShowTheEmptyPanelWithoutEdit() throws Exception {
        // Both likes are cleared before the screen opens, so its first load comes back empty.
        shelf(server).unlike("10001", "5001");
        shelf(server).unlike("10001", "5100");

        FavoriteActivity screen = open(FavoriteActivity.class, R.id.collection_list);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.cart_null).getVisibility());
        // With nothing to edit, the top bar's edit text is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.topbar_rightTv).getVisibility());
    }

    @Test
    public void failedLoadShowsTheTimeoutPanelAndRefreshLoadsAgain() throws Exception {
        // The running server is stopped, and while the ServerSocket from droppingConnections stays
        // open the first load fails and shows the timeout panel; the try block closes that socket
        // before a server starts again.
        server.stop();
        FavoriteActivity screen;
        try (ServerSocket dropping = droppingConnections()) {
            screen = open(FavoriteActivity.class, R.id.collection_list);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.network_timeout).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.collection_list).getVisibility());
        }

        // The field is replaced so tearDown stops this new server; the refreshed list is expected
        // to hold only the kettle (5002) liked here.
        server = startServer();
        shelf(server).like("10001", "5002");
        // The refresh button starts a new load on the same screen, which hides the timeout panel
        // once the list arrives.
        click(screen.findViewById(R.id.btn_refresh));
        ListView list = screen.findViewById(R.id.collection_list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.network_timeout).getVisibility());
        assertEquals("Steel kettle", text(row(list, 0), R.id.item_title));
    }
}
