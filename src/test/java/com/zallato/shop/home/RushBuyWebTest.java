/*
 * Tests RushBuyWebActivity opened the way the home page opens it: openFromHomePage builds
 * HomeActivity, taps its rush-buy link, starts the screen with the recorded intent and destroys
 * the home. The web view is looked up again through webViewOf each time it is used.
 * HomeContent.endRushBuy changes server state between loads, and a server stop and restart covers
 * the timeout panel; tearDown stops whichever server the field holds.
 */
package com.zallato.shop.home;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.testing.WebPages;
import com.zallato.shop.controller.activity.HomeActivity;
import com.zallato.shop.controller.activity.ProductDetailActivity;
import com.zallato.shop.controller.activity.RushBuyWebActivity;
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
import org.robolectric.shadows.ShadowToast;

import static com.zallato.shop.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rush-buy page, opened from the home page's link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class RushBuyWebTest {

    /**
     * Reassigned when a test restarts the server.
     */
    private ShopServer server;

    @Before
    public void startServer() {
        server = Screens.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void rushBuyPageShowsItsProductsAndOpensThem() {
        RushBuyWebActivity rushBuy = openFromHomePage();
        assertEquals("限时抢购", ((TextView) rushBuy.findViewById(R.id.topbar_title)).getText().toString());
        WebView webView = webViewOf(rushBuy);
        String html = WebPages.load(webView);
        // The page request carries the activity id 7001 taken from the home page's link.
        assertEquals("7001", server.requests(HomeApi.RUSH_BUY_PAGE).get(0).param("aid"));
        assertTrue(html, html.contains("Tea flash sale") && html.contains("Green tea 250g ¥29") && html.contains("Steel kettle ¥99"));

        assertTrue(WebPages.tap(webView, WebPages.link(html, "mh:jump=productInfo?")));
        Intent product = shadowOf(rushBuy).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("5001", product.getStringExtra("product_id"));

        // Other links load in the same page, with a toast naming them.
        String other = server.baseUrl() + HomeApi.RUSH_BUY_PAGE + "?aid=7002";
        assertTrue(WebPages.tap(webView, other));
        assertEquals("跳转的url:" + other, ShadowToast.getTextOfLatestToast());
        // The link is loaded in the same web view rather than in a new screen.
        assertEquals(other, shadowOf(webView).getLastLoadedUrl());
        assertTrue(WebPages.load(webView).contains("活动已结束"));
        assertNull(shadowOf(rushBuy).getNextStartedActivity());
    }

    @Test
    public void endedRushBuyLeavesTheHomePageAndItsPageSaysSo() {
        RushBuyWebActivity rushBuy = openFromHomePage();
        // The activity is ended after the screen opened; reloading its page now shows the ended
        // notice.
        HomeContent.of(server.state()).endRushBuy("7001");
        assertTrue(WebPages.load(webViewOf(rushBuy)).contains("活动已结束"));

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        String page = WebPages.load(home.get().findViewById(R.id.webview));
        // A home page loaded after the activity ended no longer links to it.
        assertFalse(page, page.contains("mh:jump=activityForRushBuyInfo"));
        home.pause().stop().destroy();
    }

    @Test
    public void unreachableServerShowsTimeoutAndRefreshReloads() {
        RushBuyWebActivity rushBuy = openFromHomePage();
        server.stop();
        // The stopped server makes the reload fail, and the screen shows its timeout panel.
        assertNull(WebPages.load(webViewOf(rushBuy)));
        assertEquals(View.VISIBLE, rushBuy.findViewById(R.id.network_timeout).getVisibility());
        assertEquals(View.GONE, rushBuy.findViewById(R.id.web_llayout).getVisibility());

        // The field is replaced so tearDown stops the restarted server.
        server = Screens.startServer();
        tap(rushBuy.findViewById(R.id.btn_refresh));
        assertEquals(View.GONE, rushBuy.findViewById(R.id.network_timeout).getVisibility());
        // After refresh the page loads again from the restarted server.
        assertNotNull(WebPages.load(webViewOf(rushBuy)));
        assertEquals(View.VISIBLE, rushBuy.findViewById(R.id.web_llayout).getVisibility());
    }

    /** Taps the rush-buy link of the home page and starts the screen it asks for. */
    private RushBuyWebActivity openFromHomePage() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        WebView homeView = home.get().findViewById(R.id.webview);
        // The tap's result is not checked here; the intent read next fails the test if nothing was
        // started.
        WebPages.tap(homeView, WebPages.link(WebPages.load(homeView), "mh:jump=activityForRushBuyInfo?"));
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        RushBuyWebActivity rushBuy = Robolectric.buildActivity(RushBuyWebActivity.class, open).setup().get();
        // The home screen is destroyed once the rush-buy screen is up, so each test only keeps the
        // rush-buy screen.
        home.pause().stop().destroy();
        return rushBuy;
    }

    private static WebView webViewOf(RushBuyWebActivity rushBuy) {
        // Expects the WebView to be the first child of web_llayout.
        return (WebView) ((LinearLayout) rushBuy.findViewById(R.id.web_llayout)).getChildAt(0);
    }
}
