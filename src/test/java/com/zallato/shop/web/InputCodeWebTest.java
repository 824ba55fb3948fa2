/*
 * Drives the coupon-code screen as user 10001 against the stub server. Tests submit the page's
 * code-form through WebPages and read back the alert the screen raises for the page's script
 * alert. send() returns each submit's JsResult through a one-element array, so a test can see
 * whether the page is still held; the result is set only when the alert's positive button is
 * pressed. The server's rewards state records which code each user used and who invited whom, and
 * the tests check it alongside the alert messages. The share and tel links hand off to other apps,
 * while any other link is ignored.
 */
package com.zallato.shop.web;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.activity.InputCodeWebviewActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.web.WebTesting.webViewOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coupon-code page, opened from the home shortcut by a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class InputCodeWebTest {

    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = WebTesting.startServer();
        // In these tests user 10001 owns code ZL10001, and ZL10002 belongs to user 10002.
        signIn("10001", null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private InputCodeWebviewActivity open() {
        return Robolectric.buildActivity(InputCodeWebviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InputCodeWebviewActivity.class)).setup().get();
    }

    /** Types code into the page's form and sends it; returns the alert the page shows. */
    private AlertDialog send(WebView webView, String html, String code, JsResult[] result) throws Exception {
        // The one-element array carries the JsResult back to the caller, who confirms it later or
        // checks that it is still pending.
        result[0] = WebPages.submit(webView, html, "code-form", Collections.singletonMap("code", code));
        // Runs the posted work so the alert is on screen before it is read.
        ShadowLooper.idleMainLooper();
        // This returns the latest alert overall, which after several sends is the one raised by
        // this submit.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void aFriendsCodeIsUsedOnceAndTheAlertReleasesThePage() throws Exception {
        InputCodeWebviewActivity page = open();
        assertEquals("优惠码", ((TextView) page.findViewById(R.id.topbar_title)).getText().toString());
        WebView webView = webViewOf(page);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(ApiUrls.USE_SHARE_USER_URL + "?"));
        String html = WebPages.load(webView);
        assertEquals("10001", server.requests(WebApi.CODE_PAGE).get(0).param("user_id"));

        JsResult[] result = new JsResult[1];
        AlertDialog alert = send(webView, html, "ZL10002", result);
        assertEquals("兑换成功", message(alert));
        // The alert cannot be cancelled, so the page can only be released through its button.
        assertFalse(shadowOf(alert).isCancelable());
        // getResult stays false until the button is pressed, which means the page's script is
        // still waiting.
        assertFalse(result[0].getResult());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Pressing the positive button confirms the JsResult, so the page continues, and it also
        // closes the alert.
        assertTrue(result[0].getResult());
        assertFalse(alert.isShowing());
        assertEquals("ZL10002", WebRewards.of(server.state()).usedCode("10001"));

        html = WebPages.load(webView);
        // Once a code has been used, the page shows that code and no longer contains the form.
        assertTrue(html, html.contains("已使用优惠码 ZL10002") && !html.contains("code-form"));
    }

    @Test
    public void emptyOwnUnknownAndSecondCodesAreRefused() throws Exception {
        WebView webView = webViewOf(open());
        String html = WebPages.load(webView);
        JsResult[] result = new JsResult[1];
        // A single space counts as an empty code.
        assertEquals("优惠码不能为空", message(send(webView, html, " ", result)));
        assertEquals("不能使用自己的优惠码", message(send(webView, html, "ZL10001", result)));
        assertEquals("优惠码无效", message(send(webView, html, "ZL99999", result)));
        // None of the three refused codes was recorded.
        assertNull(WebRewards.of(server.state()).usedCode("10001"));
        send(webView, html, "ZL10002", result);
        // Only the first use of ZL10002 counts: the repeat is refused with the code named in the
        // message, and user 10002 still has one invitee.
        assertEquals("您已使用过优惠码 ZL10002", message(send(webView, html, "ZL10002", result)));
        assertEquals(1, WebRewards.of(server.state()).invitees("10002").size());
    }

    @Test
    public void shareAndPhoneLinksOpenTheShareSheetAndTheDialler() {
        InputCodeWebviewActivity page = open();
        WebView webView = webViewOf(page);
        String html = WebPages.load(webView);

        // The share link opens a chooser that wraps a send intent, and its text ends with the
        // user's own code.
        assertTrue(WebPages.tap(webView, WebPages.link(html, "mh:jump=shareInfo?")));
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(ApiUrls.NEW_SHARE_URL) && text.endsWith("优惠码ZL10001"));

        // The tel link opens the dialler with the service number; it does not place a call.
        assertTrue(WebPages.tap(webView, WebPages.link(html, "tel:")));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:" + WebApi.SERVICE_PHONE), dial.getData());

        // any other link stays where it is
        assertTrue(WebPages.tap(webView, server.baseUrl() + "h5/fwxy.html"));
        // No screen starts and the page does not navigate, so the last loaded url is still the
        // code page.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(ApiUrls.USE_SHARE_USER_URL));
    }
}
