/*
 * Drives the check-in screen in Robolectric against the stub server on port 8089, signed in as
 * user 10001 before each test. Each test builds the screen with open(), takes the last WebView in
 * web_llayout, loads its page from the server, and checks both the rendered HTML and the rewards
 * state the server keeps. The server's state is therefore the record of what the page did. The
 * failure test stops the server partway through and restarts it with the same state object, so the
 * check-in count carries across the outage.
 */
package com.zallato.shop.web;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.activity.CheckinWebviewActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.stubserver.WebApi;
import com.zallato.shop.stubserver.WebRewards;
import com.zallato.shop.testing.WebPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Collections;

import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.testing.Screens.tap;
import static com.zallato.shop.web.WebTesting.webViewOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily check-in page, opened as the home shortcut and the check-in message open it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CheckinWebTest {

    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = WebTesting.startServer();
        // The page request carries this id, which the tests check as the user_id parameter and as
        // the key of the check-in record.
        signIn("10001", null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private CheckinWebviewActivity open() {
        // setup() runs the activity through create, start and resume, so its WebView already
        // exists in web_llayout when this returns.
        return Robolectric.buildActivity(CheckinWebviewActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CheckinWebviewActivity.class)).setup().get();
    }

    @Test
    public void openingThePageChecksTheUserInOnceADay() {
        CheckinWebviewActivity checkin = open();
        assertEquals("签到", ((TextView) checkin.findViewById(R.id.topbar_title)).getText().toString());
        WebView webView = webViewOf(checkin);
        // Only the prefix is compared because the screen builds the query itself; the user_id
        // inside it is checked on the server side instead.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(ApiUrls.SIGN_IN_USER_URL + "?"));
        String html = WebPages.load(webView);
        // get(0) is the first request to the check-in page since this server instance started.
        assertEquals("10001", server.requests(WebApi.CHECKIN_PAGE).get(0).param("user_id"));
        assertTrue(html, html.contains("签到成功") && html.contains("已连续签到 1 天"));
        // A single entry dated LocalDate.now() shows that the page both recorded the check-in and
        // displayed the first day of the streak.
        assertEquals(Collections.singletonList(LocalDate.now()), WebRewards.of(server.state()).checkins("10001"));
        // a long press on the page is consumed (no text selection menu)
        assertTrue(shadowOf(webView).getOnLongClickListener().onLongClick(webView));

        // A second screen opened on the same day must add nothing: the page reports the earlier
        // check-in, the streak stays at 1, and the record still holds one entry.
        html = WebPages.load(webViewOf(open()));
        assertTrue(html, html.contains("今天已签到") && html.contains("已连续签到 1 天"));
        assertEquals(1, WebRewards.of(server.state()).checkins("10001").size());
    }

    @Test
    public void failedLoadShowsTheTimeoutPanelAndRefreshLoadsANewPage() {
        CheckinWebviewActivity checkin = open();
        // Stopping the server before the load makes the page request fail, so the screen takes its
        // error path.
        server.stop();
        assertNull(WebPages.load(webViewOf(checkin)));
        assertEquals(View.VISIBLE, checkin.findViewById(R.id.network_timeout).getVisibility());
        assertEquals(View.GONE, checkin.findViewById(R.id.web_llayout).getVisibility());
        // No request reached the server, so nothing was recorded.
        assertTrue(WebRewards.of(server.state()).checkins("10001").isEmpty());

        // The new server runs on the same port with the earlier state, so the final count includes
        // only check-ins made after the refresh.
        server = ShopServer.start(8089, server.state());
        WebView failed = webViewOf(checkin);
        // The refresh shows a loading dialog and puts a new WebView in place instead of reloading
        // the failed one.
        tap(checkin.findViewById(R.id.btn_refresh));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, checkin.findViewById(R.id.network_timeout).getVisibility());
        assertEquals(View.VISIBLE, checkin.findViewById(R.id.web_llayout).getVisibility());
        WebView fresh = webViewOf(checkin);
        // webViewOf takes the last child, so a different instance here means the refresh appended
        // a new view.
        assertNotSame(failed, fresh);
        assertTrue(WebPages.load(fresh).contains("签到成功"));
        // The dialog is dismissed once the new page has finished loading.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, WebRewards.of(server.state()).checkins("10001").size());
    }
}
