package com.zallato.shop.wechat;

import android.content.Intent;
import android.net.Uri;

import com.microquation.linkedme.android.a_2;
import com.microquation.linkedme.android.c.b_2;
import com.zallato.shop.controller.activity.MyOpinionActivity;
import com.zallato.shop.controller.activity.UserActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.zallato.shop.testing.Screens.enableClicks;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * BaseActivity's LinkedME session: a screen started by a link opens the session with its link and
 * closes it on stop; the tab screens keep out of it. LinkedMeCallback, the session's callback, does
 * nothing, so a link opens no screen of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class DeepLinkTest {

    /**
     * Both tests use the same link, so only the target screen differs between them.
     */
    private static final Uri LINK = Uri.parse("https://lkme.cc/AbCd?product_id=1");

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        enableClicks();
        server = ShopServer.start(8089);
        a_2.b().a((b_2) null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void linkedScreenOpensAndClosesTheSession() {
        Intent link = new Intent(Intent.ACTION_VIEW, LINK, RuntimeEnvironment.getApplication(), MyOpinionActivity.class);
        // setup() brings the screen to resumed before the check.
        ActivityController<MyOpinionActivity> screen = Robolectric.buildActivity(MyOpinionActivity.class, link).setup();
        assertTrue(a_2.b().k());

        // a second link arriving while the screen is up reaches the session callback
        screen.newIntent(new Intent(Intent.ACTION_VIEW, LINK));
        // Null means the second link started no screen, since the session callback does nothing.
        assertNull(shadowOf(screen.get()).getNextStartedActivity());

        // The session closes on stop. pause() runs first, as in Android's lifecycle order.
        screen.pause().stop();
        assertFalse(a_2.b().k());
    }

    @Test
    public void tabScreensStartNoSession() {
        Intent link = new Intent(Intent.ACTION_VIEW, LINK, RuntimeEnvironment.getApplication(), UserActivity.class);
        Robolectric.buildActivity(UserActivity.class, link).setup();
        assertFalse(a_2.b().k());
    }
}
