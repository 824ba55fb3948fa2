/*
 * Tests the home tab against the stub server: a server starts before every test and each test
 * builds HomeActivity through startHome, which keeps its controller so tearDown can destroy the
 * screen before the server stops. WebPages.load returns the html of the page the web view loaded,
 * or null when nothing could be loaded, and WebPages.tap feeds a link to the web view; "mh:jump="
 * links are expected to start native screens. Badge tests sign a user in with Screens.signIn and
 * seed unread messages through the server's MessageBox; a pause and resume of the controller makes
 * the home tab ask for the unread count again.
 */
package com.zallato.shop.home;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.testing.WebPages;
import com.zallato.shop.controller.activity.HomeActivity;
import com.zallato.shop.controller.activity.LoginActivity;
import com.zallato.shop.controller.activity.MerchantInfoActivity;
import com.zallato.shop.controller.activity.MessageActivity;
import com.zallato.shop.controller.activity.ProductDetailActivity;
import com.zallato.shop.controller.activity.RushBuyWebActivity;
import com.zallato.shop.controller.activity.SearchActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.HomeApi;
import com.google.gson.JsonObject;
import com.zallato.shop.stubserver.MessageApi;
import com.zallato.shop.stubserver.MessageBox;
import com.zallato.shop.stubserver.Request;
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

import static com.zallato.shop.home.HomeTesting.idle;
import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.testing.Screens.tap;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: its web page and app links, the message badge, and the error panel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class HomeActivityTest {

    /**
     * Reassigned when a test restarts the server, so tearDown stops the live instance.
     */
    private ShopServer server;
    /**
     * Kept so tearDown can destroy the screen the test built.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void startServer() {
        server = Screens.startServer();
    }

    @After
    public void stop() {
        // The controller is null when a test fails before startHome runs.
        if (controller != null) {
            // The screen is destroyed first, while the server is still up.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void homePageLoadsAndItsLinksOpenTheirScreens() {
        HomeActivity home = startHome();
        WebView webView = home.findViewById(R.id.webview);

        String html = WebPages.load(webView);
        Request page = server.requests(HomeApi.HOME_PAGE).get(0);
        // The home page request carries fixed_hight 45 and control_hight 0.
        assertEquals("45", page.param("fixed_hight"));
        assertEquals("0", page.param("control_hight"));
        assertTrue(html, html.contains("Green tea 250g") && html.contains("Tea House") && html.contains("Tea flash sale"));

        // link picks the first link in the page that starts with the prefix; tapping it must start
        // the product screen with that product's id.
        assertTrue(WebPages.tap(webView, WebPages.link(html, "mh:jump=productInfo?")));
        Intent product = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("5001", product.getStringExtra("product_id"));

        assertTrue(WebPages.tap(webView, WebPages.link(html, "mh:jump=shopInfo?")));
        Intent shop = shadowOf(home).getNextStartedActivity();
        assertEquals(MerchantInfoActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("3001", shop.getStringExtra("bid"));

        assertTrue(WebPages.tap(webView, WebPages.link(html, "mh:jump=activityForRushBuyInfo?")));
        Intent rushBuy = shadowOf(home).getNextStartedActivity();
        assertEquals(RushBuyWebActivity.class.getName(), rushBuy.getComponent().getClassName());
        // The rush-buy URL is built on the server's base URL and page path, with the activity id
        // 7001 as its last parameter.
        assertTrue(rushBuy.getStringExtra("url").startsWith(server.baseUrl() + HomeApi.RUSH_BUY_PAGE + "?"));
        assertTrue(rushBuy.getStringExtra("url").endsWith("&aid=7001"));

        // Any other link is swallowed by the home page.
        assertTrue(WebPages.tap(webView, server.baseUrl() + "elsewhere"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void searchBarOpensSearch() {
        HomeActivity home = startHome();
        tap(home.findViewById(R.id.searchbar));
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badgeShowsTheUnreadCountOfTheSignedInUser() {
        // Only the user id is needed for the badge, so the phone and name are null.
        signIn("10001", null, null);
        HomeActivity home = startHome();
        TextView badge = home.findViewById(R.id.msgNoread_count);
        // The unread count arrives asynchronously, so the test waits until the badge appears.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // The server holds three unread messages for 10001, and the request names that user.
        assertEquals("3", badge.getText().toString());
        assertEquals("10001", server.requests(MessageApi.MESSAGE_STATE).get(0).param("user_id"));

        // Opening messages clears the badge; a new message shows on return.
        tap(home.findViewById(R.id.btn_message));
        assertEquals(MessageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The badge is hidden as soon as the messages screen is opened, before any reply from the
        // server.
        assertEquals(View.GONE, badge.getVisibility());
        // One more message for 10001 on the server should raise the unread count from 3 to 4.
        JsonObject delivered = new JsonObject();
        delivered.addProperty("uid", "10001");
        delivered.addProperty("msg_type", 3);
        delivered.addProperty("msg_title", "Delivered");
        delivered.addProperty("create_time", "2024-03-05 08:00:00");
        MessageBox.of(server.state()).add(delivered);
        // Resuming the home tab asks for the count again.
        controller.pause().resume();
        waitFor(() -> "4".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void badgeStaysHiddenWithoutUnreadMessagesOrSignIn() {
        HomeActivity home = startHome();
        TextView badge = home.findViewById(R.id.msgNoread_count);
        assertEquals(View.GONE, badge.getVisibility());
        // Without a signed-in user no unread count is requested at all.
        assertTrue(server.requests(MessageApi.MESSAGE_STATE).isEmpty());
        tap(home.findViewById(R.id.btn_message));
        // The message button asks for login when no one is signed in.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        signIn("10002", null, null);
        controller.pause().resume();
        waitFor(() -> !server.requests(MessageApi.MESSAGE_STATE).isEmpty());
        // The badge is already hidden before the reply arrives, so the 300 ms pause lets that
        // reply be handled before the check; otherwise the check could pass without the reply
        // having been applied.
        idle(300);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void unreachableServerShowsErrorPanelAndRefreshReloads() {
        HomeActivity home = startHome();
        WebView webView = home.findViewById(R.id.webview);
        // The server stops after the page opened, so the next load fails.
        server.stop();
        assertNull(WebPages.load(webView));
        assertEquals(View.VISIBLE, home.findViewById(R.id.network_timeout).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        // The container around the web view is hidden along with it.
        assertEquals(View.GONE, home.findViewById(R.id.llContain).getVisibility());

        // The field is replaced so tearDown stops the restarted server.
        server = Screens.startServer();
        tap(home.findViewById(R.id.btn_refresh));
        // Refresh swaps the panels right away, before the page has loaded again.
        assertEquals(View.GONE, home.findViewById(R.id.network_timeout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.llContain).getVisibility());
        assertNotNull(WebPages.load(webView));
        assertEquals(View.VISIBLE, webView.getVisibility());
        // The refresh made a new home page request to the restarted server.
        assertFalse(server.requests(HomeApi.HOME_PAGE).isEmpty());
    }

    private HomeActivity startHome() {
        // As the desktop's LocalActivityManager starts its tab 0.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        return controller.get();
    }
}
