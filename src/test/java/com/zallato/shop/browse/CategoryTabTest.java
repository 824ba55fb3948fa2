/*
 * Tests the category tab against the stub server in two modes. One mode is an expandable category
 * tree, whose sub-category row starts the product list. The other is a served web page, whose
 * links are handled by the WebView client. Every screen built here is added to screens, so
 * stopServer can close them through BrowseScreens before the server stops. Each flow ends by
 * checking the intent that was started and the category id it carries. For the tree flow, the test
 * also builds the product list from that intent and checks the request it sends.
 */
package com.zallato.shop.browse;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.MallCategoryActivity;
import com.zallato.shop.controller.activity.MallListActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.BrowseApi;
import com.zallato.shop.stubserver.BrowseCatalog;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The category tab (DesktopActivity's tab 1): the category tree or the category web page, and a category opening its product list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CategoryTabTest {

    /**
     * Replaced in the retry test by a fresh server, so stopServer stops the current one.
     */
    private ShopServer server;
    /**
     * Collects every controller built in a test, including the product list opened from a
     * category.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = Screens.startServer();
    }

    @After
    public void stopServer() throws Exception {
        // Screens are closed first, while the server is still running.
        BrowseScreens.close(screens);
        server.stop();
    }

    /** The tab as DesktopActivity starts it. */
    private MallCategoryActivity open() {
        // An empty intent with no extras. setup() drives the activity through create, start and
        // resume.
        ActivityController<MallCategoryActivity> tab = Robolectric.buildActivity(MallCategoryActivity.class, new Intent()).setup();
        screens.add(tab);
        return tab.get();
    }

    @Test
    public void pickedSubCategoryShowsItsProducts() throws Exception {
        MallCategoryActivity tab = open();
        ExpandableListView tree = (ExpandableListView) tab.findViewById(R.id.lvCategory);
        // Waits until the adapter is set and exactly two rows are laid out: the top-level groups,
        // before any is expanded.
        BrowseScreens.waitFor(() -> tree.getExpandableListAdapter() != null && tree.getChildCount() == 2);
        assertEquals("分类", ((TextView) tab.findViewById(R.id.topbar_title)).getText().toString());

        // After the first group expands and the looper settles, child view 2 is asserted to be the
        // Tea sub-row.
        tree.getChildAt(0).findViewById(R.id.sdvImg).performClick(); // Food: opens its sub-categories
        BrowseScreens.settle();
        View tea = tree.getChildAt(2);
        assertEquals("Tea", ((TextView) tea.findViewById(R.id.tvCategorySub)).getText().toString());
        tea.findViewById(R.id.rlCategorySub).performClick();

        // The click only records the start. The test builds the list screen itself from that same
        // intent.
        Intent opened = Shadows.shadowOf(tab).getNextStartedActivity();
        assertEquals(MallListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("102", opened.getStringExtra(MallListActivity.EXTRA_CATE_ID));
        ActivityController<MallListActivity> listScreen = Robolectric.buildActivity(MallListActivity.class, opened).setup();
        screens.add(listScreen);
        MallListActivity list = listScreen.get();
        // The decor view is passed because shownNames searches for the RecyclerView from a root
        // view.
        View screen = list.getWindow().getDecorView();
        BrowseScreens.waitFor(() -> !BrowseScreens.shownNames(screen).isEmpty());
        assertEquals(Arrays.asList("Green tea 250g", "Oolong tea 250g", "Jasmine tea 100g", "Black tea 200g"),
                BrowseScreens.shownNames(screen));
        // The first PRODUCTS request is the list's initial load, and it carries the sub-category
        // id 102.
        assertEquals("102", server.requests(BrowseApi.PRODUCTS).get(0).param("cate_id"));
    }

    @Test
    public void webPageSwitchShowsThePageWhoseLinksOpenTheList() throws Exception {
        // The switch is set in the server's state before the tab opens, so the tab's first load
        // already sees page mode.
        BrowseApi.catalog(server.state()).setCategoryPageOn(true);
        MallCategoryActivity tab = open();
        WebView page = (WebView) tab.findViewById(R.id.wvCategory);
        BrowseScreens.waitFor(() -> Shadows.shadowOf(page).getLastLoadedUrl() != null);

        assertEquals(server.baseUrl() + BrowseCatalog.CATEGORY_PAGE_PATH, Shadows.shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.lvCategory).getVisibility());
        // In page mode the tab loads the page URL and never asks for the category tree.
        assertTrue(server.requests(BrowseApi.CATEGORY_LIST).isEmpty());

        // a link of the served page, as the page hands it to the WebView
        String link = "mh:jump=classificationb?cIdb =201";
        // Checks that the exact link, odd spacing included, occurs in the served page bytes
        // decoded as UTF-8.
        assertTrue(new String(server.state().file(BrowseCatalog.CATEGORY_PAGE_PATH).bytes(), "UTF-8").contains(link));
        // A return value of true means the client handled the link itself by starting the list,
        // with 201 as the category id.
        assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
        Intent opened = Shadows.shadowOf(tab).getNextStartedActivity();
        assertEquals(MallListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("201", opened.getStringExtra(MallListActivity.EXTRA_CATE_ID));
    }

    @Test
    public void unreachableServerShowsRetryWhichLoadsTheTree() throws Exception {
        // Stopped before the tab opens, so its first load fails and shows the timeout view.
        server.stop();
        MallCategoryActivity tab = open();
        View timeout = tab.findViewById(R.id.network_timeout);
        BrowseScreens.waitFor(() -> timeout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, timeout.getVisibility());

        // The restart uses a fresh default server, and the refresh tap reloads the two top-level
        // groups.
        server = Screens.startServer();
        tab.findViewById(R.id.btn_refresh).performClick();
        ExpandableListView tree = (ExpandableListView) tab.findViewById(R.id.lvCategory);
        BrowseScreens.waitFor(() -> tree.getExpandableListAdapter() != null && tree.getChildCount() == 2);
        assertEquals(View.GONE, timeout.getVisibility());
        assertEquals(2, tree.getExpandableListAdapter().getGroupCount());
    }
}
