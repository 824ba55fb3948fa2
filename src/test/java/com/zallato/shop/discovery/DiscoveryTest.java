/*
 * Drives DiscoveryActivity under Robolectric against a ShopServer that each test starts with
 * newProcess and stops with endProcess. Each test opens the tab and polls with waitFor until the
 * ListView shows the expected merchant rows. It then taps the shop-type strip, a sort popup row,
 * the retry button, the search button or a row's like button. Checks cover both the rows on screen
 * and the parameters of the requests the server recorded. Adapter position 0 is a header view
 * holding the sort and type controls, and merchant rows follow it, so shownRows keeps only the
 * Merchant items.
 */
package com.zallato.shop.discovery;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.DiscoveryActivity;
import com.zallato.shop.controller.activity.LoginActivity;
import com.zallato.shop.controller.activity.SearchShopActivity;
import com.zallato.shop.model.Merchant;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.DiscoveryApi;
import com.zallato.shop.stubserver.Request;
import com.zallato.shop.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.zallato.shop.discovery.DiscoveryTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The discovery tab: merchants of a shop type near the device, sorted through the sort popup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class DiscoveryTest {

    /**
     * Reassigned when failedTypeListShowsRetryThatReloads restarts the server, so end() stops
     * whichever instance is current.
     */
    private ShopServer server;

    @Before
    public void start() throws Exception {
        // newProcess clears the location and the amap.location property, so a test that sets no
        // property runs with no device location.
        server = newProcess();
    }

    @After
    public void end() {
        // Destroys every screen opened through open, then stops the server.
        endProcess(server);
    }

    /** The tab as DesktopActivity starts it. */
    private DiscoveryActivity openTab() {
        // open records the controller for teardown and runs setup before the pull-to-refresh close
        // durations are zeroed.
        return withoutPullAnimation(open(Robolectric.buildActivity(DiscoveryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiscoveryActivity.class))));
    }

    /** Taps the sort header and picks the popup's row (1 to 3); returns the three labels it offered. */
    private List<String> sortBy(View header, int row) {
        // Reads the application's latest PopupWindow, so it must come straight after the tap that
        // shows the popup.
        tap(header.findViewById(R.id.rlSort));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Labels are read before a row is picked because the popup's first slot changes: it offers
        // 离我最近 before distance is chosen and 智能排序 after.
        List<String> offered = Arrays.asList(
                ((TextView) popup.findViewById(R.id.tvShopSort1)).getText().toString(),
                ((TextView) popup.findViewById(R.id.tvShopSort2)).getText().toString(),
                ((TextView) popup.findViewById(R.id.tvShopSort3)).getText().toString());
        // row is 1-based: row 1 maps to index 0 (llSort1), and a row outside 1..3 throws
        // ArrayIndexOutOfBoundsException.
        int[] rows = {R.id.llSort1, R.id.llSort2, R.id.llSort3};
        tap(popup.findViewById(rows[row - 1]));
        return offered;
    }

    private Request lastListRequest() {
        List<Request> requests = server.requests("store/getShopList");
        // Newest list request; throws IndexOutOfBoundsException if the server recorded none.
        return requests.get(requests.size() - 1);
    }

    @Test
    public void merchantsOfTypeSortedByDistanceThenByLoves() {
        // Set before openTab so the first list request carries a latitude and rows show distances.
        System.setProperty("amap.location", HERE);
        DiscoveryActivity discovery = openTab();
        ListView list = discovery.findViewById(R.id.lvStore);
        // Before any type is chosen, all four merchants are listed.
        waitFor(() -> shownRows(list).size() == 4);
        View header = list.getAdapter().getView(0, null, list);
        assertEquals("智能排序", ((TextView) header.findViewById(R.id.tvShopSort)).getText().toString());

        // The type strip's first child holds one entry per type, and each entry's second child is
        // its label; tapping entry 1 makes later requests carry cate_id 1.
        ViewGroup types = (ViewGroup) ((ViewGroup) header.findViewById(R.id.svShopType)).getChildAt(0);
        assertEquals("美食", ((TextView) ((ViewGroup) types.getChildAt(1)).getChildAt(1)).getText().toString());
        tap(types.getChildAt(1));
        // Filtering keeps three merchants, listed farthest first in the server's default order:
        // 3.85km, 1.11km, 111m.
        waitFor(() -> shownRows(list).size() == 3);
        assertEquals(Arrays.asList("湖畔烧烤 3.85km", "茶香小馆 1.11km", "老街面馆 111m"), shownRows(list));

        assertEquals(Arrays.asList("离我最近", "人气最旺", "优惠最多"), sortBy(header, 1));
        // The count is 3 both before and after the reload, so the wait also checks the new first
        // row.
        waitFor(() -> shownRows(list).size() == 3 && shownRows(list).get(0).startsWith("老街面馆"));
        assertEquals(Arrays.asList("老街面馆 111m", "茶香小馆 1.11km", "湖畔烧烤 3.85km"), shownRows(list));
        assertEquals("离我最近", ((TextView) header.findViewById(R.id.tvShopSort)).getText().toString());
        Request request = lastListRequest();
        // orderBy is distanceDesc, yet the nearest merchant (111m) is listed first.
        assertEquals("distanceDesc", request.param("orderBy"));
        assertEquals("1", request.param("cate_id"));
        // HERE gives 30.5800, and the request carries it as 30.58.
        assertEquals("30.58", request.param("lat"));

        // Row 2 is 人气最旺, which sends orderBy "loves" and puts 茶香小馆 first.
        assertEquals(Arrays.asList("智能排序", "人气最旺", "优惠最多"), sortBy(header, 2));
        waitFor(() -> shownRows(list).size() == 3 && shownRows(list).get(0).startsWith("茶香小馆"));
        assertEquals(Arrays.asList("茶香小馆 1.11km", "湖畔烧烤 3.85km", "老街面馆 111m"), shownRows(list));
        assertEquals("loves", lastListRequest().param("orderBy"));
    }

    @Test
    public void withoutLocationTheNearestSortFallsBack() {
        // No amap.location is set, so the load shows the no-location toast and rows carry no
        // distance, since shownRows adds one only when llDistance is visible.
        DiscoveryActivity discovery = openTab();
        ListView list = discovery.findViewById(R.id.lvStore);
        waitFor(() -> shownRows(list).size() == 4);
        assertEquals("无法获取您的地理位置", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("星光影城", "湖畔烧烤", "茶香小馆", "老街面馆"), shownRows(list));
        assertNull(lastListRequest().param("lat"));

        // Cleared so the toast checked next can only come from the sort tap.
        ShadowToast.reset();
        View header = list.getAdapter().getView(0, null, list);
        // Choosing distance without a location keeps the default label and reloads with orderBy
        // "sort"; the wait for a second request makes sure that reload has finished.
        sortBy(header, 1);
        assertEquals("无法获取您的地理位置", ShadowToast.getTextOfLatestToast());
        assertEquals("智能排序", ((TextView) header.findViewById(R.id.tvShopSort)).getText().toString());
        waitFor(() -> server.requests("store/getShopList").size() == 2 && shownRows(list).size() == 4);
        assertEquals("sort", lastListRequest().param("orderBy"));
    }

    @Test
    public void failedTypeListShowsRetryThatReloads() {
        // With the server down, loading the type list fails, which shows network_timeout and hides
        // refreshView.
        server.stop();
        DiscoveryActivity discovery = openTab();
        View timeout = discovery.findViewById(R.id.network_timeout);
        waitFor(() -> timeout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, discovery.findViewById(R.id.refreshView).getVisibility());

        // Same port as newProcess; assigning the field lets end() stop this instance.
        server = ShopServer.start(8089);
        tap(discovery.findViewById(R.id.btn_refresh));
        ListView list = discovery.findViewById(R.id.lvStore);
        waitFor(() -> shownRows(list).size() == 4);
        assertEquals(View.GONE, timeout.getVisibility());
    }

    @Test
    public void searchButtonOpensShopSearch() {
        DiscoveryActivity discovery = openTab();
        tap(discovery.findViewById(R.id.topbar_rightbtn));
        Intent next = shadowOf(discovery).getNextStartedActivity();
        assertEquals(SearchShopActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A list row laid out as the list lays it out (the heart burst needs its size). */
    private static View laidOutRow(ListView list, int position) {
        // The row is measured at exactly 480 px wide with free height, then laid out at its
        // measured size, so its views have real dimensions even though it sits outside any window.
        View row = list.getAdapter().getView(position, null, list);
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
        return row;
    }

    @Test
    public void likeFromTheListRowCountsOnceAndSignedOutAsksForLogin() {
        DiscoveryActivity discovery = openTab();
        ListView list = discovery.findViewById(R.id.lvStore);
        waitFor(() -> shownRows(list).size() == 4);
        // Position 4 is the last merchant, bid 7002 (as the like request shows). Signed out, the
        // tap starts LoginActivity and sends no like.
        tap(laidOutRow(list, 4).findViewById(R.id.btnClickLike));
        assertEquals(LoginActivity.class.getName(), shadowOf(discovery).getNextStartedActivity().getComponent().getClassName());

        // Sets the login user directly in MyApplication without any login screen.
        signIn("10002");
        tap(laidOutRow(list, 4).findViewById(R.id.btnClickLike));
        // The adapter's Merchant turns is_click_like to 1 only after the server answers, so the
        // test polls.
        waitFor(() -> ((Merchant) list.getAdapter().getItem(4)).getIs_click_like() == 1);
        // A freshly built row reflects the new state: the sj_xin2 heart, and llHeadImg holding two
        // children.
        View row = laidOutRow(list, 4);
        assertEquals(R.drawable.sj_xin2, shadowOf(row.findViewById(R.id.btnClickLike).getBackground()).getCreatedFromResId());
        assertEquals(1, ((ViewGroup) row.findViewById(R.id.llHeadImg)).getChildCount() - 1);
        Request like = server.requests(DiscoveryApi.LIKE).get(0);
        assertEquals("10002", like.param("uid"));
        assertEquals("7002", like.param("bid"));
        // The server's stored loves for 7002 is 4 after this single like.
        assertEquals(4, DiscoveryApi.directory(server.state()).merchant("7002").get("loves").getAsInt());

        // A tap on a row already liked sends nothing: settle leaves time for any request, and the
        // LIKE count stays 1.
        tap(laidOutRow(list, 4).findViewById(R.id.btnClickLike));
        settle();
        assertEquals(1, server.requests(DiscoveryApi.LIKE).size());
    }
}
