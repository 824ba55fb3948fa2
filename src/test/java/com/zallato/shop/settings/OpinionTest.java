/*
 * Robolectric tests for MyOpinionActivity against a stub ShopServer on port 8089. send() fills the
 * content and phone fields and clicks the feedback button, and the server's SettingsData shows
 * what was stored. The phone checks run on the device before any request is made. A request sent
 * for an unknown user stores nothing and leaves the screen open.
 */
package com.zallato.shop.settings;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.MyOpinionActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.SettingsApi;
import com.zallato.shop.stubserver.SettingsData;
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

import java.util.List;

import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.enableClicks;
import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** MyOpinionActivity (feedback), opened from the user tab by a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class OpinionTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        enableClicks();
        server = ShopServer.start(8089);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static MyOpinionActivity open() {
        // A plain intent pointed at the class is enough to open the screen.
        Intent intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), MyOpinionActivity.class);
        return Robolectric.buildActivity(MyOpinionActivity.class, intent).setup().get();
    }

    private static void send(MyOpinionActivity screen, String content, String phone) {
        ((EditText) screen.findViewById(R.id.et_content)).setText(content);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        click(screen.findViewById(R.id.btn_feedback));
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        signIn("10001", "13800000001", "alice");
        MyOpinionActivity screen = open();
        send(screen, "The cart page is slow", "13800000001");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.del_et).getVisibility());
        // The screen finishes itself after a successful answer, so the test waits for that before
        // checking the toast and the server.
        waitFor(screen::isFinishing);

        assertEquals("您的意见提交成功！", ShadowToast.getTextOfLatestToast());
        List<JsonObject> feedback = SettingsData.of(server.state()).feedback();
        // Exactly one feedback row, carrying the signed-in uid 10001 and the typed content and
        // phone.
        assertEquals(1, feedback.size());
        assertEquals("10001", feedback.get(0).get("uid").getAsString());
        assertEquals("The cart page is slow", feedback.get(0).get("content").getAsString());
        assertEquals("13800000001", feedback.get(0).get("phone").getAsString());
    }

    @Test
    public void missingOrWrongPhoneAndUnknownUserAreRefused() throws Exception {
        signIn("10001", "13800000001", "alice");
        MyOpinionActivity screen = open();
        send(screen, "The cart page is slow", "");
        // An empty phone and a seven-digit one each get their own toast, and neither reaches the
        // server.
        assertEquals("手机号码不能为空！", ShadowToast.getTextOfLatestToast());
        send(screen, "The cart page is slow", "1380000");
        assertEquals("手机号码格式错误，请重新输入！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(SettingsApi.ADD_FEEDBACK).isEmpty());

        // Signing in again as 99999 changes the uid the next request carries; the server stores
        // nothing for that user.
        signIn("99999", null, null);
        send(screen, "The cart page is slow", "13800000001");
        waitFor(() -> !server.requests(SettingsApi.ADD_FEEDBACK).isEmpty());
        // The request is logged before its answer is handled. The test pauses and idles the looper
        // so the answer reaches the screen before it checks that the screen stayed open.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        assertTrue(SettingsData.of(server.state()).feedback().isEmpty());
    }
}
