/*
 * Exercises the generic web screen, which reads a url and a title (bname) from its intent, against
 * the stub server started before each test. open() builds the screen with those extras. The tests
 * then load the page through WebPages, tap its links, and read the shadow's next started activity
 * to see where the screen sent the user. Links using mh:jump= open app screens, and ordinary
 * addresses load inside the same WebView. A failed load leaves a timeout panel whose refresh
 * button checks the address before loading it again.
 */
package com.zallato.shop.web;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.activity.BusinessRegWebActivity;
import com.zallato.shop.controller.activity.CommonWebActivity;
import com.zallato.shop.controller.activity.DesktopActivity;
import com.zallato.shop.controller.activity.MerchantInfoActivity;
import com.zallato.shop.controller.activity.ProductDetailActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.testing.WebPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.zallato.shop.testing.Screens.tap;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The common web page, opened by its callers with a url and a title (bname). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CommonWebTest {

    /**
     * Reassigned when the refresh test restarts the server, so tearDown stops whichever instance
     * is current.
     */
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = WebTesting.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static CommonWebActivity open(String url, String bname) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class);
        // The screen reads both extras: bname becomes the top bar title and url is the address it
        // loads.
        intent.putExtra("bname", bname);
        intent.putExtra("url", url);
        return Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
    }

    @Test
    public void aRelativePageOfTheRegisterScreenOpensOnTheServer() {
        // as UserRegisterActivity opens the register terms
        CommonWebActivity page = open("h5/zctk.html", "注册条款");
        assertEquals("注册条款", ((TextView) page.findViewById(R.id.topbar_title)).getText().toString());
        WebView webView = page.findViewById(R.id.webview);
        // A url without a scheme is joined to ApiUrls.BASE_URL by plain concatenation, so
        // "h5/zctk.html" becomes BASE_URL + "h5/zctk.html". The request count below shows that
        // this address is served by the stub server.
        assertEquals(ApiUrls.BASE_URL + "h5/zctk.html", shadowOf(webView).getLastLoadedUrl());
        String html = WebPages.load(webView);
        assertTrue(html, html.contains("注册即表示您同意本条款"));
        // Exactly one request means the page was fetched once and not reloaded.
        assertEquals(1, server.requests("h5/zctk.html").size());
    }

    @Test
    public void theAppLinksOfAPageOpenTheirScreens() {
        // as the message list opens message 2 ("春季上新")
        CommonWebActivity page = open(server.baseUrl() + "activity/spring.html", "春季上新");
        WebView webView = page.findViewById(R.id.webview);
        String html = WebPages.load(webView);

        // Each tap uses a link picked out of the loaded HTML by its prefix, so the ids checked
        // below (5001, 3001) come from the page itself.
        assertTrue(WebPages.tap(webView, WebPages.link(html, "mh:jump=productInfo?")));
        Intent product = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // The screen takes product_id from the link's query and passes it on as an extra.
        assertEquals("5001", product.getStringExtra("product_id"));

        assertTrue(WebPages.tap(webView, WebPages.link(html, "mh:jump=shopInfo?")));
        Intent shop = shadowOf(page).getNextStartedActivity();
        assertEquals(MerchantInfoActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("3001", shop.getStringExtra("bid"));

        // This link has no query, so only the target screen is checked.
        assertTrue(WebPages.tap(webView, WebPages.link(html, "mh:jump=qukd")));
        assertEquals(BusinessRegWebActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        String agreement = server.baseUrl() + "h5/fwxy.html";
        assertTrue(WebPages.tap(webView, agreement));
        // An ordinary http link starts no activity: the WebView loads it itself and the screen
        // stays open.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(agreement, shadowOf(webView).getLastLoadedUrl());
        assertTrue(WebPages.load(webView).contains("本协议约定"));
        assertFalse(page.isFinishing());

        // Each pass opens a fresh screen because these two links finish the screen that handled
        // them. Tab 1 is taken with allCategory and tab 2 with allSeller, and the tab number comes
        // through as the jump extra.
        for (int tab = 1; tab <= 2; tab++) {
            CommonWebActivity sale = open(server.baseUrl() + "activity/spring.html", "春季上新");
            WebView saleView = sale.findViewById(R.id.webview);
            // The links are taken from the first page's HTML, which has the same content as each
            // newly opened page.
            assertTrue(WebPages.tap(saleView, WebPages.link(html, tab == 1 ? "mh:jump=allCategory" : "mh:jump=allSeller")));
            Intent desktop = shadowOf(sale).getNextStartedActivity();
            assertEquals(DesktopActivity.class.getName(), desktop.getComponent().getClassName());
            assertEquals(tab, desktop.getIntExtra("jump", 0));
            // The flags are compared exactly, so the desktop must start with NEW_TASK and
            // CLEAR_TASK and nothing else; together they make it the root of a cleared task.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, desktop.getFlags());
            assertTrue(sale.isFinishing());
        }
    }

    @Test
    public void refreshAfterAFailedLoadChecksTheAddressFirst() throws Exception {
        // A relative url, so the refresh check goes to BASE_URL + "h5/fwxy.html" on the stub
        // server.
        CommonWebActivity page = open("h5/fwxy.html", "服务协议");
        WebView webView = page.findViewById(R.id.webview);
        server.stop();
        assertNull(WebPages.load(webView));
        assertEquals(View.VISIBLE, page.findViewById(R.id.network_timeout).getVisibility());
        // On failure this screen hides the WebView itself, whereas the check-in screen hides
        // web_llayout.
        assertEquals(View.GONE, webView.getVisibility());

        // still unreachable: the panel stays and a toast says so
        tap(page.findViewById(R.id.btn_refresh));
        // The refresh check answers asynchronously, so the test polls for the toast instead of
        // reading it at once.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("网络超时", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.findViewById(R.id.network_timeout).getVisibility());

        // The server restarts on the same port and with the same state, so the next refresh check
        // can reach the page.
        server = ShopServer.start(8089, server.state());
        tap(page.findViewById(R.id.btn_refresh));
        // the check asks for the page, then the page is loaded and shown a second later
        waitFor(() -> !server.requests("h5/fwxy.html").isEmpty());
        assertEquals(View.GONE, page.findViewById(R.id.network_timeout).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        // Each poll advances the main looper by one second, which runs the delayed step that shows
        // the WebView after the check.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return webView.getVisibility() == View.VISIBLE;
        });
        assertTrue(WebPages.load(webView).contains("本协议约定"));
    }
}
