/*
 * Robolectric tests of the screen-ad dialog on the desktop, driven by a stub server whose state
 * holds the current ad and counts, per ad id, the show and click reports the app sends. Each test
 * resets the app's static desktop and ad dialog before starting the server, so nothing from an
 * earlier test is reused. The cases are the ad after the splash, a daily ad skipped on a second
 * fetch with a new ad shown at once, and no ad followed by a one-time ad that shows only once.
 */
package com.zallato.shop.shell;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.CommonWebActivity;
import com.zallato.shop.controller.activity.DesktopActivity;
import com.zallato.shop.controller.activity.ProductDetailActivity;
import com.zallato.shop.controller.dialog.AdvertisementDialog;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.ShopApi;
import com.zallato.shop.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.zallato.shop.testing.Screens.settle;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The screen ad: fetched when the splash has faded, shown by its popup frequency, its show and click recorded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class AdvertisementTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // Must run before any activity is built, so the static desktop and dialog are unset and
        // clicks are taken.
        Shell.newProcess();
        server = ShopServer.start(8089);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void afterTheSplashTheAdShowsAndItsClickOpensTheProduct() throws Exception {
        // laterStart marks the guide as seen, so the launcher opens the desktop with its splash.
        DesktopActivity desktop = Shell.laterStart();
        // The home page reports its end of loading after 6 s at the latest; the splash then fades for 1.6 s.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        // adShows(1) is the number of show reports for ad id 1; waitFor keeps running the main
        // looper for up to 15 s.
        waitFor(() -> server.state().adShows(1) == 1);
        assertEquals(View.GONE, desktop.findViewById(R.id.ivHomeLoad).getVisibility());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof AdvertisementDialog && ad.isShowing());
        // The ad image was requested exactly once from the stub server.
        assertEquals(1, server.requests("upload/adv/screen_adv_1.png").size());

        // The default ad is a product ad: its click opens ProductDetailActivity with the product
        // id the stored ad record carries, and it also closes the dialog.
        ad.findViewById(R.id.imgScreenAdv).performClick();
        waitFor(() -> server.state().adClicks(1) == 1);
        assertFalse(ad.isShowing());
        Intent product = Shadows.shadowOf(desktop).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("5001", product.getStringExtra("product_id"));
    }

    @Test
    public void aDailyAdShowsOnceADayAndANewAdShowsAtOnce() throws Exception {
        DesktopActivity desktop = Shell.laterStart();
        // In this test the home tab button is what prompts the ad fetch, so there is no need to
        // idle through the splash.
        desktop.findViewById(R.id.btnHome).performClick();
        waitFor(() -> server.state().adShows(1) == 1);
        Dialog ad = ShadowDialog.getLatestDialog();
        ad.findViewById(R.id.btnClose).performClick();
        assertFalse(ad.isShowing());

        // Runs posted work, including the debouncer's re-enabling task, so the next click is
        // taken.
        ShadowLooper.idleMainLooper();
        desktop.findViewById(R.id.btnHome).performClick();
        // Waits until the second ad request has reached the server. settle then gives a late
        // dialog half a second to appear. The dialog stays hidden and the show count for ad 1
        // stays 1, because a daily ad shows once a day.
        waitFor(() -> server.requests(ShopApi.SCREEN_ADV).size() == 2);
        settle();
        assertFalse(ad.isShowing());
        assertEquals(1, server.state().adShows(1));

        // A new web ad with id 2. It shows on the next fetch even on the same day, and
        // ad.isShowing() turning true shows that the same dialog object is reused.
        JsonObject web = server.state().screenAdv();
        web.addProperty("id", 2);
        web.addProperty("type", AdvertisementDialog.ACTION_WEB);
        web.addProperty("url", "http://127.0.0.1:8089/page/tea-week.html");
        server.state().setScreenAdv(web);
        desktop.findViewById(R.id.btnHome).performClick();
        waitFor(() -> server.state().adShows(2) == 1);
        assertTrue(ad.isShowing());
        // Lets the debouncer re-enable before the image click.
        ShadowLooper.idleMainLooper();
        ad.findViewById(R.id.imgScreenAdv).performClick();
        waitFor(() -> server.state().adClicks(2) == 1);
        // A web ad opens CommonWebActivity with the ad's url and, as "bname", the title kept in
        // the stored record.
        Intent page = Shadows.shadowOf(desktop).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/page/tea-week.html", page.getStringExtra("url"));
        assertEquals("Tea week", page.getStringExtra("bname"));
    }

    @Test
    public void withoutAnAdNothingShowsAndALaterAdStillDoes() throws Exception {
        // With no ad in the server state, the fetch answers without an ad and no dialog is ever
        // created, so the latest dialog stays null.
        server.state().setScreenAdv(null);
        DesktopActivity desktop = Shell.laterStart();
        desktop.findViewById(R.id.btnHome).performClick();
        waitFor(() -> server.requests(ShopApi.SCREEN_ADV).size() == 1);
        settle();
        assertNull(ShadowDialog.getLatestDialog());

        // Built from scratch: a merchant ad with id 3 and once-only frequency, reusing ad 1's
        // image path.
        JsonObject merchant = new JsonObject();
        merchant.addProperty("id", 3);
        merchant.addProperty("title", "Tea house");
        merchant.addProperty("img_url", "upload/adv/screen_adv_1.png");
        merchant.addProperty("url", "88");
        merchant.addProperty("type", AdvertisementDialog.ACTION_MERCHANT);
        merchant.addProperty("popup_frequency", AdvertisementDialog.FREQUENCY_ONCE);
        server.state().setScreenAdv(merchant);
        // Lets the debouncer re-enable so the home click is taken.
        ShadowLooper.idleMainLooper();
        desktop.findViewById(R.id.btnHome).performClick();
        waitFor(() -> server.state().adShows(3) == 1);
        // Closed without a click, so only its show is recorded.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();

        // A one-time ad already shown never shows again.
        ShadowLooper.idleMainLooper();
        desktop.findViewById(R.id.btnHome).performClick();
        // The third fetch still returns ad 3. After settle the dialog stays hidden and ad 3's show
        // count stays 1.
        waitFor(() -> server.requests(ShopApi.SCREEN_ADV).size() == 3);
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, server.state().adShows(3));
    }
}
