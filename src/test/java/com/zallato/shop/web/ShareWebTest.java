/*
 * Checks the invite screen as user 10002. Opening it fetches share info from the settings API and
 * loads the invite page, and the page's share link sends that info, with the user's code, through
 * a chooser. open() waits for the share-info request and then idles briefly, because the answer
 * reaches the screen through the main looper after the request has been seen. Before opening, the
 * test has user 10001 use code ZL10002 directly on the server, so the page has one invitee to
 * list.
 */
package com.zallato.shop.web;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.activity.ShareWebviewActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.SettingsApi;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.stubserver.WebApi;
import com.zallato.shop.testing.WebPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.zallato.shop.testing.Screens.idle;
import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.testing.Screens.waitFor;
import static com.zallato.shop.web.WebTesting.webViewOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invite page ("分享有礼"), opened from the home shortcut or the user tab by a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ShareWebTest {

    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = WebTesting.startServer();
        // User 10002 owns ZL10002, the code that alice (10001) uses in the test.
        signIn("10002", null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ShareWebviewActivity open() throws InterruptedException {
        ShareWebviewActivity share = Robolectric.buildActivity(ShareWebviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareWebviewActivity.class)).setup().get();
        // This only shows that the request reached the server; the screen has not been updated yet
        // at this point.
        waitFor(() -> !server.requests(SettingsApi.SHARE_INFO).isEmpty());
        // the answer reaches the screen through OkHttp's thread and the main looper
        idle(300);
        return share;
    }

    @Test
    public void invitePageSharesTheUsersCodeWithTheShareInfo() throws Exception {
        // alice has used bob's code already
        WebPages.fetch(server.baseUrl() + WebApi.USE_CODE + "?user_id=10001&code=ZL10002");
        ShareWebviewActivity share = open();
        assertEquals("分享有礼", ((TextView) share.findViewById(R.id.topbar_title)).getText().toString());
        // The share info is requested with a fixed key in the param query value.
        assertEquals("WXFXYL", server.requests(SettingsApi.SHARE_INFO).get(0).param("param"));
        WebView webView = webViewOf(share);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(ApiUrls.SHARE_USER_URL + "?"));
        String html = WebPages.load(webView);
        assertEquals("10002", server.requests(WebApi.SHARE_PAGE).get(0).param("user_id"));
        // alice is listed because her use of ZL10002 made her one of 10002's invitees.
        assertTrue(html, html.contains("ZL10002") && html.contains("已邀请 1 位好友") && html.contains("alice"));

        assertTrue(WebPages.tap(webView, WebPages.link(html, "mh:jump=shareInfo?")));
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The download link has the user's code appended with no separator, as the expected
        // "dl.html" + "ZL10002" shows.
        assertEquals("Zallato shop", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Shop with Zallato: download the app.")
                && text.contains("http://download.example/dl.html" + "ZL10002")
                && text.contains(server.baseUrl() + "upload/share/zallato-shop.png"));

        // any other link opens in the page
        String other = server.baseUrl() + "h5/fwxy.html";
        // Any other link is loaded by the WebView itself and starts no screen.
        assertTrue(WebPages.tap(webView, other));
        assertNull(shadowOf(share).getNextStartedActivity());
        assertEquals(other, shadowOf(webView).getLastLoadedUrl());
    }
}
