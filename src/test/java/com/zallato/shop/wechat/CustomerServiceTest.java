/*
 * Covers the user tab's online-service button and the settings logout, both of which go through
 * the Unicorn customer-service classes and their LoginManager. Before each test, Unicorn's static
 * fields are reset through reflection so values set by an earlier test cannot leak in. The tests
 * then read those fields back with WeChat.field to see what the app handed over. The logout test
 * drives LoginManager's scheduled retries by advancing the main looper in ten-second steps while
 * the login task answers from another thread.
 */
package com.zallato.shop.wechat;

import android.content.Intent;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.login.LoginManager;
import com.qiyukf.unicorn.settings.SettingsStore;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.LoginActivity;
import com.zallato.shop.controller.activity.MySystemSettingsActivity;
import com.zallato.shop.controller.activity.UserActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.SettingsApi;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static com.zallato.shop.testing.Screens.enableClicks;
import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.testing.Screens.waitFor;
import static com.zallato.shop.wechat.WeChat.field;
import static com.zallato.shop.wechat.WeChat.setField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user tab's online service and the settings' logout, through the qiyukf stand-in and the in-source login classes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CustomerServiceTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // Re-enables the click debouncer, as WebTesting.startServer does, so performClick is not
        // swallowed.
        enableClicks();
        // Runs on 8089, the port the app's urls use in these tests.
        server = ShopServer.start(8089);
        // Clears the service user, the last title and the login manager, so each test starts with
        // none of them set.
        setField(Unicorn.class, null, "userInfo", null);
        setField(Unicorn.class, null, "lastServiceTitle", null);
        setField(Unicorn.class, null, "loginManager", null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void signInAlice() {
        signIn("10001", "13800000001", "alice");
        // The number is also stored under the pref key "pohone", spelled exactly as it is here.
        PrefsUtil.getDefaultEditor().putString("pohone", "13800000001").commit();
    }

    private static UserActivity userTab() {
        return Robolectric.buildActivity(UserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserActivity.class)).setup().get();
    }

    @Test
    public void onlineServiceHandsTheSignedInUserToTheSdk() throws Exception {
        signInAlice();
        UserActivity screen = userTab();
        // performClick runs the handler synchronously, so the static fields are already set when
        // it returns.
        screen.findViewById(R.id.btn_online_service).performClick();

        YSFUserInfo info = (YSFUserInfo) field(Unicorn.class, null, "userInfo");
        assertEquals("10001", info.userId);
        // data is a JSON array of key/value objects in a fixed order: real_name, then the user id,
        // then mobile_phone. The key of the middle entry is not checked.
        JsonArray data = JsonParser.parseString(info.data).getAsJsonArray();
        assertEquals("real_name", data.get(0).getAsJsonObject().get("key").getAsString());
        assertEquals("alice", data.get(0).getAsJsonObject().get("value").getAsString());
        assertEquals("10001", data.get(1).getAsJsonObject().get("value").getAsString());
        assertEquals("mobile_phone", data.get(2).getAsJsonObject().get("key").getAsString());
        assertEquals("13800000001", data.get(2).getAsJsonObject().get("value").getAsString());
        assertEquals("示例商城客服", field(Unicorn.class, null, "lastServiceTitle"));
        // The consult source's uri records the screen the chat was opened from.
        assertEquals("用户界面", field(ConsultSource.class, field(Unicorn.class, null, "lastConsultSource"), "uri"));

        // the foreign-user request reaches ForeignNameCallback with the no-server answer: nothing recorded
        LoginManager manager = (LoginManager) field(Unicorn.class, null, "loginManager");
        // The foreign-user request is still in flight right after the click; idling the main
        // looper delivers its answer and clears the flag.
        assertTrue(manager.requesting.get());
        ShadowLooper.idleMainLooper();
        assertFalse(manager.requesting.get());
        assertNull(SettingsStore.getString("YSF_FOREIGN_NAME"));
    }

    @Test
    public void signedOutTapAsksForLoginFirst() throws Exception {
        UserActivity screen = userTab();
        screen.findViewById(R.id.btn_online_service).performClick();
        // When signed out, the tap starts the login screen and hands nothing over.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(field(Unicorn.class, null, "userInfo"));
    }

    @Test
    public void logoutClearsTheServiceUserAndStartsTheDeviceLogin() throws Exception {
        signInAlice();
        userTab().findViewById(R.id.btn_online_service).performClick();
        // Settles the foreign-user request from the click before logout begins.
        ShadowLooper.idleMainLooper();
        LoginManager manager = (LoginManager) field(Unicorn.class, null, "loginManager");

        MySystemSettingsActivity settings = Robolectric.buildActivity(MySystemSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySystemSettingsActivity.class)).setup().get();
        settings.findViewById(R.id.btn_user_setting_quit).performClick();
        // The quit button shows a confirmation popup, and its confirm button performs the logout.
        PopupWindow confirm = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.util_exitdialog_confirm).performClick();
        // Logout calls the server asynchronously, so the test polls for the request before
        // checking the state.
        waitFor(() -> !server.requests(SettingsApi.LOGOUT).isEmpty());

        // Logout cleared both the service user and the manager's foreign name.
        assertNull(field(Unicorn.class, null, "userInfo"));
        assertNull(manager.foreignName);
        // LoginTask finds no server, so LoginManager schedules its retry in 10 s; the retry asks again
        assertEquals(1, field(LoginManager.class, manager, "retryCount"));
        // the retry is scheduled once the login task's answer is back; each step lets 10 s pass
        for (int i = 0; i < 100 && (int) field(LoginManager.class, manager, "retryCount") < 2; i++) {
            // The sleep gives the login task's thread time to answer, and the looper step then
            // runs any retry due within the next 10 s. The loop is capped at 100 passes, about 5 s
            // of sleeping in total.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        }
        // The count is exactly two because one retry ran and the loop stops as soon as it sees the
        // count reach 2.
        assertEquals(2, field(LoginManager.class, manager, "retryCount"));
    }
}
