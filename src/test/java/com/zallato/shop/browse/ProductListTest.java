/*
 * Tests the category product list, opened with either a category id or a keyword extra, against
 * the stub server. Each test checks both the names the screen lays out and the parameters of the
 * PRODUCTS requests the server recorded, the latest one coming from lastProductsRequest.
 * Re-tapping the price sort flips it between descending and ascending. Scrolling to the footer
 * fetches page 2. The layout button switches to one column, and a row tap starts the product
 * detail. Two more tests cover a keyword with no match and a failed first load followed by retry.
 */
package com.zallato.shop.browse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.MallListActivity;
import com.zallato.shop.controller.activity.ProductDetailActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.BrowseApi;
import com.zallato.shop.stubserver.Request;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The product list of a category (MallListActivity as the category tab opens it): sorting, paging, list/grid, opening a product, no result, a failed load. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ProductListTest {

    private ShopServer server;
    /**
     * Collects every controller built in a test so that stopServer can close them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = Screens.startServer();
    }

    @After
    public void stopServer() throws Exception {
        // Screens are closed while the server still runs, and the server is stopped after.
        BrowseScreens.close(screens);
        server.stop();
    }

    /**
     * Puts exactly one extra, either the category id or the keyword, which chooses what the screen
     * loads.
     */
    private MallListActivity open(String extra, String value) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallListActivity.class);
        intent.putExtra(extra, value);
        ActivityController<MallListActivity> screen = Robolectric.buildActivity(MallListActivity.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * Takes the most recently recorded products request. With none recorded, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private Request lastProductsRequest() {
        List<Request> requests = server.requests(BrowseApi.PRODUCTS);
        return requests.get(requests.size() - 1);
    }

    @Test
    public void priceSortGoesDownThenUp() throws Exception {
        MallListActivity list = open(MallListActivity.EXTRA_CATE_ID, "102");
        View screen = list.getWindow().getDecorView();
        // The first load must finish before sorting, so that each later request is a sort request.
        BrowseScreens.waitFor(() -> !BrowseScreens.shownNames(screen).isEmpty());

        // The first tap on the price sort sends priceDesc. A second tap on the same control flips
        // it to priceAsc.
        list.findViewById(R.id.llSortPrice).performClick();
        BrowseScreens.waitFor(() -> BrowseScreens.shownNames(screen).get(0).equals("Tea gift box"));
        // Only four names appear: shownNames reads just the rows currently laid out, not every
        // product loaded.
        assertEquals(Arrays.asList("Tea gift box", "Pu'er tea cake 357g", "White tea 100g", "Oolong tea 250g"),
                BrowseScreens.shownNames(screen));
        assertEquals("priceDesc", lastProductsRequest().param("orderBy"));

        list.findViewById(R.id.llSortPrice).performClick();
        BrowseScreens.waitFor(() -> BrowseScreens.shownNames(screen).get(0).equals("Jasmine tea 100g"));
        assertEquals(Arrays.asList("Jasmine tea 100g", "Green tea 250g", "Black tea 200g", "Oolong tea 250g"),
                BrowseScreens.shownNames(screen));
        assertEquals("priceAsc", lastProductsRequest().param("orderBy"));

        // The popularity sort sends loves as the orderBy value.
        list.findViewById(R.id.llSortPoplar).performClick();
        BrowseScreens.waitFor(() -> BrowseScreens.shownNames(screen).get(0).equals("Pu'er tea cake 357g"));
        assertEquals(Arrays.asList("Pu'er tea cake 357g", "Tea gift box", "Oolong tea 250g", "Jasmine tea 100g"),
                BrowseScreens.shownNames(screen));
        assertEquals("loves", lastProductsRequest().param("orderBy"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        MallListActivity list = open(MallListActivity.EXTRA_CATE_ID, "102");
        RecyclerView products = (RecyclerView) list.findViewById(R.id.recyclerView);
        // A count of 7 is 6 products plus the footer item.
        BrowseScreens.waitFor(() -> products.getAdapter().getItemCount() == 7); // 6 products and the footer

        // Scrolling to the footer fetches page 2. The count rising from 7 to 8 means that page
        // added one product.
        products.smoothScrollToPosition(products.getAdapter().getItemCount() - 1);
        BrowseScreens.waitFor(() -> products.getAdapter().getItemCount() == 8);

        assertEquals("2", lastProductsRequest().param("pageNumber"));
        assertEquals("102", lastProductsRequest().param("cate_id"));
        // Scrolling again brings the new last product into view, and the end-of-data view is
        // shown.
        products.smoothScrollToPosition(products.getAdapter().getItemCount() - 1);
        BrowseScreens.settle();
        List<String> shown = BrowseScreens.shownNames(list.getWindow().getDecorView());
        assertEquals("Tea gift box", shown.get(shown.size() - 1));
        assertEquals(View.VISIBLE, list.getWindow().getDecorView().findViewById(R.id.llNoData).getVisibility());
    }

    @Test
    public void listTypeSwitchAndOpeningAProduct() throws Exception {
        MallListActivity list = open(MallListActivity.EXTRA_CATE_ID, "102");
        RecyclerView products = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Waits until more than one child view is laid out, so that child 0 can be tapped as a
        // product row.
        BrowseScreens.waitFor(() -> products.getChildCount() > 1);

        // The toggle leaves a single span. In that mode shownNames reads tvNameSingle, because the
        // multi-column block is not visible.
        list.findViewById(R.id.btnChangeType).performClick();
        BrowseScreens.settle();
        assertEquals(1, ((StaggeredGridLayoutManager) products.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, products.getChildAt(0).findViewById(R.id.llSingleColumn).getVisibility());
        assertEquals("Green tea 250g", BrowseScreens.shownNames(list.getWindow().getDecorView()).get(0));

        // Tapping the first row, Green tea 250g, starts the product detail with product_id 5001.
        products.getChildAt(0).findViewById(R.id.flParent).performClick();
        Intent opened = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5001", opened.getStringExtra("product_id"));
    }

    @Test
    public void noMatchShowsNoResult() throws Exception {
        // A keyword search for which the server returns no products: the no-result view replaces
        // the refresh view.
        MallListActivity list = open(MallListActivity.EXTRA_KEYWORD, "umbrella");
        View noResult = list.findViewById(R.id.bg_noresult);
        BrowseScreens.waitFor(() -> noResult.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noResult.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.refreshView).getVisibility());
        assertEquals("umbrella", lastProductsRequest().param("keyword"));
    }

    @Test
    public void failedLoadShowsRetryWhichLoadsTheList() throws Exception {
        // Stopped before the screen opens, so the first load fails, the timeout view shows and the
        // list is hidden.
        server.stop();
        MallListActivity list = open(MallListActivity.EXTRA_CATE_ID, "102");
        View timeout = list.findViewById(R.id.network_timeout);
        BrowseScreens.waitFor(() -> timeout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, timeout.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.refreshView).getVisibility());

        // A fresh server answers the retry, and the list fills in.
        server = Screens.startServer();
        list.findViewById(R.id.btn_refresh).performClick();
        View screen = list.getWindow().getDecorView();
        BrowseScreens.waitFor(() -> !BrowseScreens.shownNames(screen).isEmpty());
        assertEquals(View.GONE, timeout.getVisibility());
        assertTrue(BrowseScreens.shownNames(screen).contains("Green tea 250g"));
    }
}
