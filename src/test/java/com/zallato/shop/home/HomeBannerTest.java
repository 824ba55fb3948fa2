/*
 * Tests HomeTopFragment's banner pager and its shortcut buttons inside HomeActivity against the
 * stub server, whose HomeContent seeds the banners. startHome stores the controller and the
 * activity in fields that the helpers and tearDown share, so tapBanner only works after
 * startHomeWithBanners has run. Each banner or shortcut is judged by the intent HomeActivity
 * records as started; entries that need a user start LoginActivity until Screens.signIn has run.
 */
package com.zallato.shop.home;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.CartActivity;
import com.zallato.shop.controller.activity.CheckinWebviewActivity;
import com.zallato.shop.controller.activity.CommonWebActivity;
import com.zallato.shop.controller.activity.HomeActivity;
import com.zallato.shop.controller.activity.InputCodeWebviewActivity;
import com.zallato.shop.controller.activity.LoginActivity;
import com.zallato.shop.controller.activity.MerchantInfoActivity;
import com.zallato.shop.controller.activity.ProductDetailActivity;
import com.zallato.shop.controller.activity.ShareWebviewActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.HomeApi;
import com.zallato.shop.stubserver.HomeContent;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static com.zallato.shop.home.HomeTesting.idle;
import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.testing.Screens.tap;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The home banners and shortcuts (HomeTopFragment and its HomeBannerFragment pages). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class HomeBannerTest {

    /**
     * Stopped in tearDown; set anew by startServer before each test.
     */
    private ShopServer server;
    private ActivityController<HomeActivity> controller;
    /**
     * Set by startHome and read by tapBanner and the shortcut test.
     */
    private HomeActivity home;

    @Before
    public void startServer() {
        server = Screens.startServer();
    }

    @After
    public void stop() {
        // The controller is null when a test fails before startHome runs.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void bannersShowAndOpenTheirTargets() {
        ViewPager pager = startHomeWithBanners();
        // Four seeded banners give four pages and four index dots in galleryIndex.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((LinearLayout) home.findViewById(R.id.llayout_galleryIndex)).getChildCount());

        Intent product = tapBanner(pager, 0);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("5001", product.getStringExtra("product_id"));

        Intent shop = tapBanner(pager, 1);
        assertEquals(MerchantInfoActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("3001", shop.getStringExtra("bid"));

        Intent web = tapBanner(pager, 2);
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // A web banner opens CommonWebActivity with the page URL and the banner's name as title.
        assertEquals(server.baseUrl() + HomeApi.RUSH_BUY_PAGE + "?aid=7001", web.getStringExtra("url"));
        assertEquals("Flash sale", web.getStringExtra("bname"));
    }

    @Test
    public void memberBannerAsksForLoginThenOpensWithTheUserId() {
        ViewPager pager = startHomeWithBanners();
        // Banner 3 needs a signed-in user, so without one it opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), tapBanner(pager, 3).getComponent().getClassName());

        signIn("10001", null, null);
        Intent web = tapBanner(pager, 3);
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // After sign-in the same banner's URL gets the user id added as uid.
        assertEquals(server.baseUrl() + HomeApi.RUSH_BUY_PAGE + "?aid=7001&uid=10001", web.getStringExtra("url"));
    }

    @Test
    public void noBannersLeaveThePagerEmpty() {
        // The banner list is emptied on the server before the home screen starts.
        HomeContent.of(server.state()).setBanners(Collections.emptyList());
        startHome();
        // The pager is already empty before any reply, so the test waits for the request and then
        // 300 ms for its reply before counting pages.
        waitFor(() -> !server.requests(HomeApi.BANNER_LIST).isEmpty());
        idle(300);
        ViewPager pager = home.findViewById(R.id.act1st_viewpager);
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals(0, ((LinearLayout) home.findViewById(R.id.llayout_galleryIndex)).getChildCount());
    }

    @Test
    public void shortcutsNeedSignInThenOpenTheirPages() {
        startHome();
        // The four shortcuts, matched by index with the screens they open at 678.
        int[] shortcuts = {R.id.llShareGift, R.id.llPromoCode, R.id.llSignIn, R.id.llShopCar};
        for (int id : shortcuts) {
            tap(home.findViewById(id));
            // Each tap is checked before the next, so every queued intent belongs to its shortcut.
            assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        signIn("10001", null, null);
        Class<?>[] screens = {ShareWebviewActivity.class, InputCodeWebviewActivity.class, CheckinWebviewActivity.class, CartActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            tap(home.findViewById(shortcuts[i]));
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private void startHome() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    private ViewPager startHomeWithBanners() {
        startHome();
        ViewPager pager = home.findViewById(R.id.act1st_viewpager);
        // Waits until the banner reply has filled the adapter.
        waitFor(() -> pager.getAdapter().getCount() > 0);
        return pager;
    }

    /** Shows page i of the pager and taps its banner; returns the screen it started. */
    private Intent tapBanner(ViewPager pager, int i) {
        // Jumps to page i without animation; idle then runs the looper so the page is in place
        // before its banner view is looked up.
        pager.setCurrentItem(i, false);
        idle(0);
        View banner = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.sdvBanner);
        tap(banner);
        Intent started = shadowOf(home).getNextStartedActivity();
        // The failure message names the banner that started nothing.
        assertFalse("banner " + i + " started nothing", started == null);
        return started;
    }
}
