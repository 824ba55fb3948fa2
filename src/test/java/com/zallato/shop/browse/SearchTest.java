/*
 * Drives SearchActivity under Robolectric against a stub shop server that is started before each
 * test and stopped after it, together with every screen the test opened. Each test gets the search
 * screen from openSearch, which returns only once the hot-word label is visible. The test then
 * types into the search bar, clicks buttons or rows, or dispatches raw touches. It checks the
 * screens this leads to (the started intent's class and keyword extra), what the server recorded
 * (request parameters, search counts) and the search history read back through AdvertisementDao.
 */
package com.zallato.shop.browse;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.MallListActivity;
import com.zallato.shop.controller.activity.ProductDetailActivity;
import com.zallato.shop.controller.activity.SearchActivity;
import com.zallato.shop.db.AdvertisementDao;
import com.zallato.shop.model.SearchHistory;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The search screen as the home page's search bar opens it: hot words, suggestions, the search into the product list, the history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class SearchTest {

    /**
     * Created fresh for each test by startServer; the assertions read its recorded requests and
     * state.
     */
    private ShopServer server;
    /**
     * Every activity controller opened through open, so stopServer can close all of them,
     * including ones the test never finished.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = Screens.startServer();
    }

    @After
    public void stopServer() throws Exception {
        // Screens are closed first, while the server is still up, and only then is the server
        // stopped.
        BrowseScreens.close(screens);
        server.stop();
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and are
        // shown when this returns.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private SearchActivity openSearch() throws InterruptedException {
        SearchActivity search = open(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        // The hot-word label turning visible is the signal that the hot words have arrived; the
        // tests read them right after this returns.
        BrowseScreens.waitFor(() -> search.findViewById(R.id.tvHotWord).getVisibility() == View.VISIBLE);
        return search;
    }

    /**
     * Reads the hot words in display order: the panel holds horizontal rows of TextViews, so the
     * loop walks row by row and then left to right within each row.
     */
    private static List<String> hotWords(SearchActivity search) {
        List<String> words = new ArrayList<>();
        LinearLayout rows = (LinearLayout) search.findViewById(R.id.hotWordView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) rows.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                words.add(((TextView) row.getChildAt(j)).getText().toString());
            }
        }
        return words;
    }

    @Test
    public void searchShowsOnlyMatchesAndIsKeptInTheHistoryUntilCleared() throws Exception {
        SearchActivity search = openSearch();
        BrowseScreens.settle();
        assertEquals("tea", hotWords(search).get(0));
        // the words share rows as the panel's width allows, with no empty row first
        LinearLayout firstRow = (LinearLayout) ((LinearLayout) search.findViewById(R.id.hotWordView)).getChildAt(0);
        assertTrue(firstRow.getChildCount() > 1);
        // No search has been stored yet, so the history panel stays hidden.
        assertEquals(View.GONE, search.findViewById(R.id.llHistoryParent).getVisibility());

        EditText bar = (EditText) search.findViewById(R.id.searchbar);
        // Typing alone, without pressing search, sends a suggestion request; the shadow overlay
        // turning visible marks that the suggestions are shown.
        bar.setText("oolong");
        BrowseScreens.waitFor(() -> search.findViewById(R.id.shadow).getVisibility() == View.VISIBLE);
        // The latest SEARCH_WORDS request must carry the latest text in the bar.
        assertEquals("oolong", server.requests(BrowseApi.SEARCH_WORDS).get(server.requests(BrowseApi.SEARCH_WORDS).size() - 1).param("keyword"));

        bar.setText("tea");
        BrowseScreens.settle();
        // The search button does not search on this screen: it starts MallListActivity with the
        // bar's text as EXTRA_KEYWORD.
        search.findViewById(R.id.btn_user_search_order).performClick();
        Intent opened = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(MallListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("tea", opened.getStringExtra(MallListActivity.EXTRA_KEYWORD));

        // Robolectric only records the started intent, so the test launches that list screen
        // itself with the same intent.
        MallListActivity list = open(MallListActivity.class, opened);
        View screen = list.getWindow().getDecorView();
        BrowseScreens.waitFor(() -> !BrowseScreens.shownNames(screen).isEmpty());
        for (String name : BrowseScreens.shownNames(screen)) {
            // Every shown product name must contain the keyword, ignoring case, so "Green tea
            // 250g" passes for "tea".
            assertTrue(name, name.toLowerCase().contains("tea"));
        }
        assertEquals("tea", ((TextView) list.findViewById(R.id.tvSearch)).getText().toString());
        assertTrue(BrowseApi.catalog(server.state()).searchCount("tea") > 30); // seeded 30, counted up by the search

        // Finishing and reopening the screen makes the history come from what was stored, not from
        // the first screen's fields.
        search.finish();
        SearchActivity again = openSearch();
        ListView history = (ListView) again.findViewById(R.id.lvHistory);
        assertEquals(View.VISIBLE, again.findViewById(R.id.llHistoryParent).getVisibility());
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("tea", ((SearchHistory) history.getAdapter().getItem(0)).getText());

        again.findViewById(R.id.btnClearHistory).performClick();
        BrowseScreens.settle(); // the next tap is taken once this one is handled (debounced clicks)
        // The clear button only asks first; the confirmation is the latest dialog, and nothing is
        // cleared until btnYes is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.btnYes).performClick();
        BrowseScreens.settle();
        // Confirming empties the list, hides the history panel, shows the success toast and leaves
        // the stored history empty as well.
        assertEquals(0, history.getAdapter().getCount());
        assertEquals(View.GONE, again.findViewById(R.id.llHistoryParent).getVisibility());
        assertEquals("成功删除历史搜索", ShadowToast.getTextOfLatestToast());
        assertTrue(AdvertisementDao.getSearchHistory().isEmpty());
    }

    @Test
    public void sendKeySearchShowsItsResultsOnTheSearchScreen() throws Exception {
        SearchActivity search = openSearch();
        EditText bar = (EditText) search.findViewById(R.id.searchbar);
        bar.setText("tea");
        BrowseScreens.settle();
        // IME_ACTION_SEND from the keyboard searches in place: the results show in rlMallList on
        // this same screen, and no list activity is started.
        bar.onEditorAction(EditorInfo.IME_ACTION_SEND);

        View screen = search.getWindow().getDecorView();
        BrowseScreens.waitFor(() -> !BrowseScreens.shownNames(screen).isEmpty());
        assertTrue(search.findViewById(R.id.rlMallList).isShown());
        for (String name : BrowseScreens.shownNames(screen)) {
            assertTrue(name, name.toLowerCase().contains("tea"));
        }
        assertEquals("Green tea 250g", BrowseScreens.shownNames(screen).get(0));

        // a finger on the first result, through the window: nothing may cover the list
        View first = BrowseScreens.shownRows(screen).get(0);
        // getLocationInWindow gives the row's top-left corner in window coordinates; adding half
        // the width and half the height aims at its centre.
        int[] at = new int[2];
        first.getLocationInWindow(at);
        float x = at[0] + first.getWidth() / 2f;
        float y = at[1] + first.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap dispatched from the decor
        // view, so any view drawn over the list would take the touch instead of the row.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        BrowseScreens.settle();
        Intent opened = Shadows.shadowOf(search).getNextStartedActivity();
        assertNotNull("the touch reached no result", opened);
        assertEquals(ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped first result must open the detail screen for product 5001.
        assertEquals("5001", opened.getStringExtra("product_id"));
    }

    @Test
    public void aFailedNextPageOfResultsIsAskedForAgain() throws Exception {
        // The stub server fails the second page of the product list once, so the first request for
        // it gets an error and a later one can succeed.
        Screens.failPageTwoOnce(server, BrowseApi.PRODUCTS, 0);
        SearchActivity search = openSearch();
        EditText bar = (EditText) search.findViewById(R.id.searchbar);
        bar.setText("tea");
        BrowseScreens.settle();
        bar.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView results = (RecyclerView) search.findViewById(R.id.recyclerView);
        BrowseScreens.waitFor(() -> results.getAdapter().getItemCount() == 7); // 6 of the 9 teas and the footer

        // Scrolling to the footer at position 6 asks for page two, which fails and shows the busy
        // toast.
        results.smoothScrollToPosition(6);
        BrowseScreens.waitFor(() -> "网络繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // Scrolling back 40 px and then down to the footer again triggers a second load; this time
        // page two arrives, and 9 teas plus the footer make 10 items.
        results.scrollBy(0, -40);
        results.smoothScrollToPosition(6);
        BrowseScreens.waitFor(() -> results.getAdapter().getItemCount() == 10);
        List<Request> requests = server.requests(BrowseApi.PRODUCTS);
        // The last products request was for page 2, so the retry asked again for the page that
        // failed instead of skipping ahead.
        assertEquals("2", requests.get(requests.size() - 1).param("pageNumber"));
    }

    @Test
    public void emptyKeywordOpensTheWholeListAndWritesNoHistory() throws Exception {
        SearchActivity search = openSearch();
        // Searching with an empty bar still opens the list, with "" as the keyword, and writes
        // nothing to the history.
        search.findViewById(R.id.btn_user_search_order).performClick();
        Intent opened = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals("", opened.getStringExtra(MallListActivity.EXTRA_KEYWORD));
        assertTrue(AdvertisementDao.getSearchHistory().isEmpty());
        assertEquals(View.GONE, search.findViewById(R.id.llHistoryParent).getVisibility());

        MallListActivity list = open(MallListActivity.class, opened);
        BrowseScreens.waitFor(() -> !BrowseScreens.shownNames(list.getWindow().getDecorView()).isEmpty());
        Request request = server.requests(BrowseApi.PRODUCTS).get(0);
        // For an empty keyword the list's products request carries no keyword parameter at all,
        // and the unfiltered list starts with "Green tea 250g".
        assertNull(request.param("keyword"));
        assertEquals("Green tea 250g", BrowseScreens.shownNames(list.getWindow().getDecorView()).get(0));
        // If any suggestion requests were made, all of them had an empty keyword, so no
        // suggestions were asked for with text.
        assertTrue(server.requests(BrowseApi.SEARCH_WORDS).stream().allMatch(r -> r.param("keyword").isEmpty()));
    }

    @Test
    public void pickingAHotWordOrASuggestionSearchesIt() throws Exception {
        SearchActivity search = openSearch();
        LinearLayout rows = (LinearLayout) search.findViewById(R.id.hotWordView);
        TextView almonds = null;
        // Finds the "almonds" hot word by its text; if it is missing, almonds stays null and the
        // click below throws.
        for (int i = 0; i < rows.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) rows.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                if (((TextView) row.getChildAt(j)).getText().toString().equals("almonds")) {
                    almonds = (TextView) row.getChildAt(j);
                }
            }
        }
        almonds.performClick();
        // A hot word goes straight to the list with its own text as the keyword, and no suggestion
        // request is sent for it.
        assertEquals("almonds", Shadows.shadowOf(search).getNextStartedActivity().getStringExtra(MallListActivity.EXTRA_KEYWORD));
        assertFalse(server.requests(BrowseApi.SEARCH_WORDS).stream().anyMatch(r -> "almonds".equals(r.param("keyword"))));

        EditText bar = (EditText) search.findViewById(R.id.searchbar);
        bar.setText("kett");
        BrowseScreens.waitFor(() -> search.findViewById(R.id.shadow).getVisibility() == View.VISIBLE);
        Field field = SearchActivity.class.getDeclaredField("wordListPopWin"); // the suggestion list the screen shows
        field.setAccessible(true);
        PopupWindow popup = (PopupWindow) field.get(search);
        assertTrue(popup.isShowing());
        ListView suggestions = (ListView) popup.getContentView().findViewById(R.id.lvWord);
        assertEquals("kettle", suggestions.getAdapter().getItem(0));
        assertEquals(3, suggestions.getAdapter().getCount()); // kettle, Steel kettle, Tea kettle 1.5L
        // Picking the first suggestion closes the popup, starts the list with "kettle" and puts
        // "kettle" first in the stored history.
        suggestions.performItemClick(null, 0, 0);
        assertFalse(popup.isShowing());
        assertEquals("kettle", Shadows.shadowOf(search).getNextStartedActivity().getStringExtra(MallListActivity.EXTRA_KEYWORD));
        assertEquals("kettle", AdvertisementDao.getSearchHistory().get(0).getText());
    }
}
