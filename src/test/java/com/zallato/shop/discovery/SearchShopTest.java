/*
 * Runs SearchShopActivity against a stub server that DiscoveryTesting's newProcess starts and
 * endProcess stops for each test. It checks keyword suggestions, the merchant list and its paging,
 * and the history shared across screens. openSearch builds the screen as the discovery screen's
 * search button starts it and passes it through withoutPullAnimation. Tests then type into the
 * bar, tap buttons or rows, and wait on list rows, toasts or visibility. History is read straight
 * from the history list's adapter, so rows off screen count too.
 */
package com.zallato.shop.discovery;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.SearchShopActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.DiscoveryApi;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.zallato.shop.discovery.DiscoveryTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop search: keyword suggestions, the merchants found, and the local search history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class SearchShopTest {

    private ShopServer server;

    @Before
    public void start() throws Exception {
        server = newProcess();
    }

    @After
    public void end() {
        endProcess(server);
    }

    /** The search as DiscoveryActivity's search button starts it. */
    private SearchShopActivity openSearch() {
        // Each call builds a new screen, so a second call shows the history as a fresh screen
        // loads it.
        return withoutPullAnimation(open(Robolectric.buildActivity(SearchShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchShopActivity.class))));
    }

    private static List<String> history(SearchShopActivity search) {
        ListView lvHistory = search.findViewById(R.id.lvHistory);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < lvHistory.getAdapter().getCount(); i++) {
            // getView with a null convert view inflates each row on its own, so every row is read
            // whether or not it is laid out.
            View row = lvHistory.getAdapter().getView(i, null, lvHistory);
            texts.add(((TextView) row.findViewById(R.id.tvHistory)).getText().toString());
        }
        return texts;
    }

    @Test
    public void suggestionFindsMerchantAndStaysInHistory() {
        SearchShopActivity search = openSearch();
        assertEquals(View.GONE, search.findViewById(R.id.llHistoryParent).getVisibility());
        ((EditText) search.findViewById(R.id.searchbar)).setText("茶");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("茶", server.requests("store/getKeywords").get(0).param("keyword"));
        PopupWindow words = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lvWord = words.getContentView().findViewById(R.id.lvWord);
        waitFor(() -> lvWord.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, search.findViewById(R.id.shadow).getVisibility());

        // Picking the single suggestion writes the merchant name into the bar, searches
        // store/getShopList by that name, shows the one result and records the name in the
        // history.
        lvWord.performItemClick(lvWord.getAdapter().getView(0, null, lvWord), 0, 0);
        assertEquals("茶香小馆", ((EditText) search.findViewById(R.id.searchbar)).getText().toString());
        ListView list = search.findViewById(R.id.lvStore);
        waitFor(() -> shownRows(list).equals(Collections.singletonList("茶香小馆")));
        assertEquals(View.VISIBLE, search.findViewById(R.id.rlMallList).getVisibility());
        List<Request> lists = server.requests("store/getShopList");
        assertEquals("茶香小馆", lists.get(lists.size() - 1).param("name"));
        assertEquals(Collections.singletonList("茶香小馆"), history(search));

        SearchShopActivity again = openSearch();
        assertEquals(View.VISIBLE, again.findViewById(R.id.llHistoryParent).getVisibility());
        assertEquals(Collections.singletonList("茶香小馆"), history(again));
    }

    @Test
    public void historyKeepsKeywordsOnceAndClears() {
        SearchShopActivity search = openSearch();
        EditText bar = search.findViewById(R.id.searchbar);
        bar.setText("面");
        tap(search.findViewById(R.id.btn_user_search_order));
        ListView list = search.findViewById(R.id.lvStore);
        waitFor(() -> shownRows(list).equals(Collections.singletonList("老街面馆")));
        // Four searches, one of them with an empty bar: the empty one stores nothing, and the
        // repeated 面 is kept once, so the list reads 影城 then 面.
        bar.setText("");
        tap(search.findViewById(R.id.btn_user_search_order));
        bar.setText("影城");
        tap(search.findViewById(R.id.btn_user_search_order));
        bar.setText("面");
        tap(search.findViewById(R.id.btn_user_search_order));
        assertEquals(Arrays.asList("影城", "面"), history(search));

        ListView lvHistory = search.findViewById(R.id.lvHistory);
        // Clicking history row 1 puts 面 back in the bar and searches it again, and the history
        // order stays the same even when a new screen reads it.
        lvHistory.performItemClick(lvHistory.getAdapter().getView(1, null, lvHistory), 1, 1);
        assertEquals("面", bar.getText().toString());
        waitFor(() -> shownRows(list).equals(Collections.singletonList("老街面馆")));
        assertEquals(Arrays.asList("影城", "面"), history(openSearch()));

        // Clearing goes through a confirm dialog, shows a toast and hides the panel, and a new
        // screen then finds the history empty.
        tap(search.findViewById(R.id.btnClearHistory));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.btnYes));
        assertEquals("成功删除历史搜索", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.llHistoryParent).getVisibility());
        assertTrue(history(openSearch()).isEmpty());
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        // Page two of SHOP_LIST fails once; the search with an empty bar shows two merchants on
        // the first page.
        Screens.failPageTwoOnce(server, DiscoveryApi.SHOP_LIST, 2);
        SearchShopActivity search = openSearch();
        tap(search.findViewById(R.id.btn_user_search_order));
        ListView list = search.findViewById(R.id.lvStore);
        waitFor(() -> shownRows(list).size() == 2);

        // The first scroll to the end hits the failure and the busy toast; the second loads page
        // two, bringing four rows, and the last request asks for page 2 again.
        scrollToEnd(list);
        waitFor(() -> "网络繁忙".equals(ShadowToast.getTextOfLatestToast()));
        scrollToEnd(list);
        waitFor(() -> shownRows(list).size() == 4);
        List<Request> lists = server.requests(DiscoveryApi.SHOP_LIST);
        assertEquals("2", lists.get(lists.size() - 1).param("pageNumber"));
    }

    /** The list comes to rest with its last row on screen. */
    private static void scrollToEnd(ListView list) {
        // setSelection brings the last row into view without a scroll-state change, so the idle
        // state is sent to the list's scroll listener by hand, and the paging in this test
        // responds to that.
        list.setSelection(list.getCount() - 1);
        idle(0);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void keywordMatchingNoMerchantShowsNoResult() {
        SearchShopActivity search = openSearch();
        ((EditText) search.findViewById(R.id.searchbar)).setText("书店");
        tap(search.findViewById(R.id.btn_user_search_order));
        // No merchant matches 书店: the no-result background shows, the refresh view hides and the
        // list is empty.
        waitFor(() -> search.findViewById(R.id.bg_noresult).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.refreshView).getVisibility());
        assertTrue(shownRows(search.findViewById(R.id.lvStore)).isEmpty());
    }
}
