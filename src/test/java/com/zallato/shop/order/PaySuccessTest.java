/*
 * Opens the pay-success screen directly, with an order id extra and new-task and clear-task flags.
 * It checks the screen's two buttons: one starts the order detail for that id, the other starts
 * the desktop with jump 0. Each button also finishes the screen. No server is started, so nothing
 * here depends on network answers.
 */
package com.zallato.shop.order;

import android.content.Intent;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.DesktopActivity;
import com.zallato.shop.controller.activity.OrderDetailActivity;
import com.zallato.shop.controller.activity.PaySuccessActivity;
import com.zallato.shop.start.StartApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.closeAll;
import static com.zallato.shop.testing.Screens.nextStarted;
import static com.zallato.shop.testing.Screens.open;
import static com.zallato.shop.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** PaySuccessActivity, entered as PayActivity.goToPaySuccess does: to the order or to the home tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class PaySuccessTest {

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Builds a new screen on each call, because the first instance is finishing after its button
     * is tapped.
     */
    private static PaySuccessActivity screen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class);
        intent.putExtra(PaySuccessActivity.EXTRA_ORDER_ID, "202600000001");
        // The same flag pair the pay flow is described as using, so the screen is tested as it is
        // entered.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return open(PaySuccessActivity.class, intent);
    }

    @Test
    public void offersTheOrderOrTheHomeTab() {
        PaySuccessActivity screen = screen();
        assertEquals("订单支付成功", text(screen, R.id.topbar_title));
        click(screen.findViewById(R.id.btnCheckOrder));
        Intent detail = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("202600000001", detail.getStringExtra("extra_order_detail"));
        // The screen must finish itself after starting the detail, not stay under it.
        assertTrue(screen.isFinishing());

        PaySuccessActivity again = screen();
        click(again.findViewById(R.id.btnBackHome));
        Intent home = nextStarted();
        assertEquals(DesktopActivity.class.getName(), home.getComponent().getClassName());
        // A default of -1 makes a missing extra fail here, rather than passing as 0.
        assertEquals(0, home.getIntExtra("jump", -1));
        assertTrue(again.isFinishing());
    }
}
