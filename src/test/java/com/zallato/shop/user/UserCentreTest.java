/*
 * Tests the user tab, UserActivity, against a stub shop server that each test starts on port 8089
 * and stops afterwards. A test may sign a user in through the shared Screens helpers, then opens
 * the tab with the same intent the desktop uses and clicks its entries. Each click is checked by
 * reading the next started intent from Robolectric's queue, so a click's intent must be read
 * before the next click. The server's request log shows which calls the tab made, such as the
 * user-info lookup for the signed-in uid or none at all when signed out.
 */
package com.zallato.shop.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import com.zallato.shop.R;
import com.zallato.shop.config.StoragePaths;
import com.zallato.shop.controller.activity.AddressActivity;
import com.zallato.shop.controller.activity.CheckinWebviewActivity;
import com.zallato.shop.controller.activity.FavoriteActivity;
import com.zallato.shop.controller.activity.InputCodeWebviewActivity;
import com.zallato.shop.controller.activity.LoginActivity;
import com.zallato.shop.controller.activity.MessageActivity;
import com.zallato.shop.controller.activity.MyBrowseHistoryActivity;
import com.zallato.shop.controller.activity.MyIntegralActivity;
import com.zallato.shop.controller.activity.MyOpinionActivity;
import com.zallato.shop.controller.activity.MySystemSettingsActivity;
import com.zallato.shop.controller.activity.OrderListActivity;
import com.zallato.shop.controller.activity.ReturnProductListActivity;
import com.zallato.shop.controller.activity.ShareWebviewActivity;
import com.zallato.shop.controller.activity.UserActivity;
import com.zallato.shop.controller.activity.UserInfoActivty;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.stubserver.UserApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.testing.Screens.text;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** UserActivity, the user tab: the signed-in user's panel or the login entry, and its entries to the user screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class UserCentreTest {

    /**
     * Started fresh by setUp for every test; the signed-out test checks its log for requests that
     * must not happen.
     */
    private ShopServer server;
    /**
     * Stays null unless a test opened the tab, so tearDown knows whether there is an activity to
     * destroy.
     */
    private ActivityController<UserActivity> tab;

    @Before
    public void setUp() {
        server = ShopServer.start(8089);
    }

    @After
    public void tearDown() {
        // Walks the tab through pause, stop and destroy before the server stops, so its pending
        // loads end while the server can still answer.
        if (tab != null) {
            tab.pause().stop().destroy();
        }
        server.stop();
    }

    /** The user tab as DesktopActivity starts it. */
    private UserActivity openTab() {
        // setup() runs the activity through create, start and resume, so the tab has read the
        // sign-in state and sent its first request by the time it is returned.
        tab = Robolectric.buildActivity(UserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserActivity.class)).setup();
        return tab.get();
    }

    private static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns from the queue, so each call sees
        // only what was started since the last call; null means the click started nothing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void signedInUserSeesNameAndAvatar() throws Exception {
        // Mounted external storage and an existing app directory are set up first, as in the
        // avatar-upload test, for code that keeps files under StoragePaths.ZALLATO_ABS_DIR.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(StoragePaths.ZALLATO_ABS_DIR).mkdirs();
        signIn("10002", "13800000002", "bob");
        UserActivity screen = openTab();

        View panel = screen.findViewById(R.id.user_view_islogin);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.user_view_nologin).getVisibility());
        assertEquals("bob", text(screen, R.id.username));
        // the server's answer names the avatar; the header shows it blurred
        waitFor(() -> panel.getBackground() instanceof BitmapDrawable);
        assertEquals(200, ((BitmapDrawable) panel.getBackground()).getBitmap().getWidth()); // cut from the 200x200 avatar
        // The tab's user-info request carries the uid passed to signIn.
        assertEquals("10002", server.requests(UserApi.USER_INFO).get(0).param("uid"));
        // The avatar is requested exactly once, so the blurred header and the avatar image share
        // one download.
        assertEquals(1, server.requests("upload/avatar/10002.png").size());
    }

    @Test
    public void signedOutTabOffersLogin() throws Exception {
        UserActivity screen = openTab();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.user_view_nologin).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.user_view_islogin).getVisibility());
        click(screen.findViewById(R.id.btn_login_page));
        assertEquals(LoginActivity.class.getName(), next(screen));
        // entries of a signed-in user lead to the login screen
        for (int id : new int[]{R.id.btn_nouser_message, R.id.nouser_btn_zallato_money, R.id.btn_user_address,
                R.id.btn_indent}) {
            click(screen.findViewById(id));
            assertEquals(LoginActivity.class.getName(), next(screen));
        }
        // A signed-out tab never asks the server for user info.
        assertTrue(server.requests(UserApi.USER_INFO).isEmpty());
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        signIn("10001", "13800000001", "alice");
        UserActivity screen = openTab();
        // A LinkedHashMap clicks the entries in the order listed; two different setting buttons
        // both map to the settings screen.
        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.user_info_head, UserInfoActivty.class);
        entries.put(R.id.btn_user_setting, MySystemSettingsActivity.class);
        entries.put(R.id.btn_user_setting1, MySystemSettingsActivity.class);
        entries.put(R.id.user_btn_zallato_money, MyIntegralActivity.class);
        entries.put(R.id.btn_user_opinion, MyOpinionActivity.class);
        entries.put(R.id.btn_user_favorable, InputCodeWebviewActivity.class);
        entries.put(R.id.btn_user_message, MessageActivity.class);
        entries.put(R.id.btn_user_address, AddressActivity.class);
        entries.put(R.id.btn_user_collection, FavoriteActivity.class);
        entries.put(R.id.btn_user_footprint, MyBrowseHistoryActivity.class);
        entries.put(R.id.btn_user_signin, CheckinWebviewActivity.class);
        entries.put(R.id.btn_user_share, ShareWebviewActivity.class);
        entries.put(R.id.btn_order_salesreturn, ReturnProductListActivity.class);
        for (Map.Entry<Integer, Class<?>> entry : entries.entrySet()) {
            click(screen.findViewById(entry.getKey()));
            // The resource entry name is the failure message, so a wrong or missing intent names
            // the button that caused it.
            assertEquals(screen.getResources().getResourceEntryName(entry.getKey()),
                    entry.getValue().getName(), next(screen));
        }

        // the order entries open the order list on their tab
        int[] orders = {R.id.btn_indent, R.id.btn_order_payment, R.id.btn_order_confirm, R.id.btn_order_evaluate};
        // The loop index is the expected tab, so the buttons in the array must stay in tab order:
        // btn_indent opens tab 0 and btn_order_evaluate tab 3.
        for (int index = 0; index < orders.length; index++) {
            click(screen.findViewById(orders[index]));
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(OrderListActivity.class.getName(), intent.getComponent().getClassName());
            // A default of -1 makes an intent without EXTRA_INDEX fail, since no expected index is
            // negative.
            assertEquals(index, intent.getIntExtra("EXTRA_INDEX", -1));
        }

        // the hotline fills in the dialer; the online service opens the service SDK, not a screen of the app
        click(screen.findViewById(R.id.btn_user_service));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        click(screen.findViewById(R.id.btn_online_service));
        // Null here means no activity intent was queued by the online-service button.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
