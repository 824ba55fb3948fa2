/*
 * Loads a product detail screen against a local shop server and taps the top bar's right button
 * while no activity can take the share intent. It then checks the toast text and that the stock
 * request was made only once. The server is started on a fixed port before each test and stopped
 * after it.
 */
package com.zallato.shop.wechat;

import android.content.Intent;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.ProductDetailActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.ProductApi;
import com.zallato.shop.stubserver.ShopServer;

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

import static com.zallato.shop.testing.Screens.enableClicks;
import static com.zallato.shop.testing.Screens.settle;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** ProductDetailShareListener when no app can take the share: the failure message, and no stock reload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ShareResultTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        enableClicks();
        // JUnit runs tearDown after every test, including failed ones, so this server is always
        // stopped.
        server = ShopServer.start(8089);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void shareNoAppCanTakeFailsWithoutReloadingStock() throws Exception {
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                        .putExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, "5001")).setup().get();
        // Waits for both the stock and share-info requests of the screen's load, so the count
        // checked at the end starts from exactly what loading produced.
        waitFor(() -> !server.requests(ProductApi.PRODUCT_STORE).isEmpty());
        waitFor(() -> !server.requests(com.zallato.shop.stubserver.SettingsApi.SHARE_INFO).isEmpty());
        settle();

        // With checkActivities(true), Robolectric's startActivity throws ActivityNotFoundException
        // when no activity resolves the intent, which is the case of no app able to take the
        // share.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        detail.findViewById(R.id.topbar_rightbtn).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // The sleep and main-looper idle give any delayed or posted reload a chance to run. A
        // count still at one then shows that the failed share caused no second stock request.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, server.requests(ProductApi.PRODUCT_STORE).size());
    }
}
