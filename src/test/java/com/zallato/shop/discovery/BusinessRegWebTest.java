/*
 * Tests the merchant sign-up form: it is reached through a link handled by a CommonWebActivity
 * page, and its WebView file field is answered with an image. openFromLink hands a URL carrying
 * mh:jump=qukd to that page's WebViewClient, then opens the sign-up screen from the intent it
 * started. chooseFile calls the form's WebChromeClient the way a file input would. It returns a
 * holder that the callback fills, and passes back the started chooser intent through an array.
 * Each test then answers the request, with an image or with a cancel, and checks what reached the
 * callback.
 */
package com.zallato.shop.discovery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.activity.BusinessRegWebActivity;
import com.zallato.shop.controller.activity.CommonWebActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicReference;

import static com.zallato.shop.discovery.DiscoveryTesting.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The merchant sign-up form: opened from a web page's qukd link, its file field picks an image. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class BusinessRegWebTest {

    private ShopServer server;

    @Before
    public void start() throws Exception {
        // Each test runs between the newProcess and endProcess helpers.
        server = newProcess();
    }

    @After
    public void end() {
        endProcess(server);
    }

    /** Follows a "mh:jump=qukd" link in a CommonWebActivity page and opens the sign-up screen it starts. */
    private BusinessRegWebActivity openFromLink() {
        // The page is opened with a URL extra and a name extra, the way the all-shops entry
        // supplies them.
        CommonWebActivity web = open(Robolectric.buildActivity(CommonWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                        .putExtra("url", ApiUrls.ALL_OPEN_SHOP_URL).putExtra("bname", "全部商家")));
        WebView page = web.findViewById(R.id.webview);
        // The link is the page URL with ?mh:jump=qukd appended. The client's handling of it is
        // what starts the sign-up screen.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, ApiUrls.ALL_OPEN_SHOP_URL + "?mh:jump=qukd");
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(BusinessRegWebActivity.class.getName(), next.getComponent().getClassName());
        return open(Robolectric.buildActivity(BusinessRegWebActivity.class, next));
    }

    /** The form's file field asks for a file as the WebView does; returns the callback's answer holder. */
    private static AtomicReference<Uri[]> chooseFile(BusinessRegWebActivity form, Intent[] chooser) {
        WebView page = form.findViewById(R.id.wvBusinessReg);
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        // The holder starts as an empty array, not null, so the cancel test can tell a null answer
        // from no answer at all.
        AtomicReference<Uri[]> chosen = new AtomicReference<>(new Uri[0]);
        // chosen::set stands in for the WebView's file callback. The params argument is null.
        chrome.onShowFileChooser(page, chosen::set, null);
        // The chooser intent comes back through the one-element array, because the method's return
        // value is already the holder.
        chooser[0] = shadowOf(form).getNextStartedActivity();
        return chosen;
    }

    @Test
    public void signUpFormPicksAnImageForItsFileField() {
        BusinessRegWebActivity form = openFromLink();
        assertEquals("提交资料", ((TextView) form.findViewById(R.id.topbar_title)).getText().toString());
        WebView page = form.findViewById(R.id.wvBusinessReg);
        assertEquals(ApiUrls.BUSINESS_REGISTRATION_URL, shadowOf(page).getLastLoadedUrl());

        Intent[] chooser = new Intent[1];
        AtomicReference<Uri[]> chosen = chooseFile(form, chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent pick = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri image = Uri.parse("content://media/external/images/media/7");
        // The started-for-result record supplies the intent that receiveResult matches when the
        // picked image is delivered.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(image));
        // A single picked Uri reaches the field's callback as a one-element array.
        assertArrayEquals(new Uri[]{image}, chosen.get());
    }

    @Test
    public void cancelledPickAnswersTheFieldWithNothing() {
        BusinessRegWebActivity form = openFromLink();
        Intent[] chooser = new Intent[1];
        AtomicReference<Uri[]> chosen = chooseFile(form, chooser);
        // The same started chooser intent is answered with RESULT_CANCELED and no data. The
        // callback then gets null in place of the empty array it was seeded with.
        shadowOf(form).receiveResult(chooser[0], Activity.RESULT_CANCELED, null);
        assertNull(chosen.get());
    }
}
