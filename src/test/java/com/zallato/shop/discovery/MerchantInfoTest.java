/*
 * Tests MerchantInfoActivity, opened with a "bid" extra, against a fresh ShopServer for each test.
 * The page loads details and like state from SHOP_INFO. A tap on the like button sends LIKE, and
 * the liked state is checked again on a reopened page. Signed-out taps redirect to login, the
 * phone row dials, and both a merchant with no phone and an unknown merchant are covered. Helpers
 * read view text and the resource a view's background was created from, and server state is
 * checked through DiscoveryApi.directory.
 */
package com.zallato.shop.discovery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.DiscoveryActivity;
import com.zallato.shop.controller.activity.LoginActivity;
import com.zallato.shop.controller.activity.MerchantInfoActivity;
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

import static com.zallato.shop.discovery.DiscoveryTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant page: its details, the like that stays, the phone row, and a page that fails to load. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MerchantInfoTest {

    private ShopServer server;

    @Before
    public void start() throws Exception {
        server = newProcess();
    }

    @After
    public void end() {
        endProcess(server);
    }

    /** The page as ShopAdapter's image tap opens it. */
    private MerchantInfoActivity openMerchant(String bid) {
        // Carries only the bid extra, as ShopAdapter's image tap does.
        return open(Robolectric.buildActivity(MerchantInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantInfoActivity.class).putExtra("bid", bid)));
    }

    private static String text(MerchantInfoActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static int likeArt(MerchantInfoActivity page) {
        // Resource id the button's background drawable was created from: sj_xin before a like and
        // sj_xin2 after, as the assertions show.
        return shadowOf(page.findViewById(R.id.btnClickLike).getBackground()).getCreatedFromResId();
    }

    @Test
    public void merchantFromListIsLikedAndStaysLiked() {
        // Location and sign-in are set before any screen opens, so both the list and the SHOP_INFO
        // request carry a latitude.
        System.setProperty("amap.location", HERE);
        signIn("10001");
        DiscoveryActivity discovery = withoutPullAnimation(open(Robolectric.buildActivity(DiscoveryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiscoveryActivity.class))));
        ListView list = discovery.findViewById(R.id.lvStore);
        waitFor(() -> shownRows(list).size() == 4);
        // With a location, adapter position 3 is 茶香小馆, bid 7001.
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("茶香小馆", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        // Robolectric records the started intent rather than launching it, so the test replays it
        // into a new controller.
        tap(row.findViewById(R.id.sdvImg));
        Intent next = shadowOf(discovery).getNextStartedActivity();
        assertEquals(MerchantInfoActivity.class.getName(), next.getComponent().getClassName());

        MerchantInfoActivity page = open(Robolectric.buildActivity(MerchantInfoActivity.class, next));
        waitFor(() -> text(page, R.id.tvName).equals("茶香小馆"));
        assertEquals("江汉路 18 号", text(page, R.id.tvAddress));
        // Same 1.11km that the list row showed for this merchant.
        assertEquals("1.11km", text(page, R.id.tvDistance));
        assertEquals("027-88880001", text(page, R.id.tvPhone));
        assertEquals("免费WiFi", ((TextView) ((LinearLayout) page.findViewById(R.id.llTag)).getChildAt(0)).getText().toString());
        assertEquals(R.drawable.sj_xin, likeArt(page));
        LinearLayout heads = page.findViewById(R.id.llHeadImg);
        // The last child of llHeadImg shows the loves count: 12 here and 13 after the like.
        assertEquals("12", ((TextView) heads.getChildAt(heads.getChildCount() - 1)).getText().toString());
        // The page sends the device latitude, 30.5800 sent as 30.58.
        assertEquals("30.58", server.requests(DiscoveryApi.SHOP_INFO).get(0).param("lat"));

        tap(page.findViewById(R.id.btnClickLike));
        // The heart art switches only after the LIKE answer arrives, so the test polls.
        waitFor(() -> likeArt(page) == R.drawable.sj_xin2);
        Request like = server.requests(DiscoveryApi.LIKE).get(0);
        assertEquals(Arrays.asList("10001", "7001"), Arrays.asList(like.param("uid"), like.param("bid")));
        assertEquals("13", ((TextView) heads.getChildAt(heads.getChildCount() - 1)).getText().toString());
        // The server's directory records the like for user 10001 and merchant 7001.
        assertTrue(DiscoveryApi.directory(server.state()).likes("10001", "7001"));

        // A new page reads the liked state from the server, showing sj_xin2, and its tap sends no
        // second LIKE.
        MerchantInfoActivity again = openMerchant("7001");
        waitFor(() -> text(again, R.id.tvName).equals("茶香小馆"));
        assertEquals(R.drawable.sj_xin2, likeArt(again));
        tap(again.findViewById(R.id.btnClickLike));
        settle();
        assertEquals(1, server.requests(DiscoveryApi.LIKE).size());
    }

    @Test
    public void signedOutLikeAsksForLoginAndPhoneRowDials() {
        MerchantInfoActivity page = openMerchant("7001");
        waitFor(() -> text(page, R.id.tvName).equals("茶香小馆"));
        // With no location, the distance view is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.tvDistance).getVisibility());

        tap(page.findViewById(R.id.btnClickLike));
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // settle gives any like request time to reach the server before the check that none
        // arrived.
        settle();
        assertTrue(server.requests(DiscoveryApi.LIKE).isEmpty());

        // The phone row starts ACTION_DIAL with a tel: URI of the number shown.
        tap(page.findViewById(R.id.rlPhone));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:027-88880001"), dial.getData());
    }

    @Test
    public void merchantWithoutPhoneHidesPhoneRowAndUnknownMerchantFails() {
        // Merchant 7002 has no phone, so its phone row is hidden.
        MerchantInfoActivity noodles = openMerchant("7002");
        waitFor(() -> text(noodles, R.id.tvName).equals("老街面馆"));
        assertEquals(View.GONE, noodles.findViewById(R.id.rlPhone).getVisibility());

        // Bid 9999 fails to load: the failure toast arrives asynchronously, and the main scroll
        // stays hidden.
        MerchantInfoActivity unknown = openMerchant("9999");
        waitFor(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, unknown.findViewById(R.id.mainscroll).getVisibility());
    }
}
