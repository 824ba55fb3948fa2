/*
 * Sends the app's push receiver the broadcasts the JPush service would send, then checks which
 * screen opens. push() wraps a push model in the server's answer envelope, broadcasts it as a
 * custom message and idles the main looper so the receiver runs first. tapLatest() checks the
 * newest notification's title and text, fires its content intent and returns the activity that
 * starts. Each tested jump_type is matched to its screen and extras, and jump_type 4 is tried both
 * signed in and signed out. Registration and notification-received broadcasts must leave no
 * notification and start nothing.
 */
package com.zallato.shop.messages;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zallato.shop.MyApplication;
import com.zallato.shop.controller.activity.CheckinWebviewActivity;
import com.zallato.shop.controller.activity.CommonWebActivity;
import com.zallato.shop.controller.activity.IntegralDetailActivity;
import com.zallato.shop.controller.activity.LoginActivity;
import com.zallato.shop.controller.activity.MainActivity;
import com.zallato.shop.controller.activity.OrderLogisticsActivity;
import com.zallato.shop.controller.activity.OutLoginDialogActivity;
import com.zallato.shop.start.StartApplication;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static com.zallato.shop.testing.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JPushReceiver: a custom push message, delivered as the JPush service broadcasts it, leads to its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class JPushReceiverTest {

    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        // The application Robolectric built from StartApplication, as @Config names it; broadcasts
        // and started activities are read through its shadow.
        app = RuntimeEnvironment.getApplication();
        // Robolectric's shadow of this manager records each posted notification, so the tests can
        // count them and take the newest.
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Broadcasts a custom message whose entity is the push model. */
    private void push(String entity) {
        // ACTION_MESSAGE_RECEIVED is JPush's action for custom messages, which carry no
        // notification of their own, so any notification seen later was posted by the app.
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        // JPush broadcasts carry the app's package name as a category, and an intent filter that
        // requires that category would not match without it.
        intent.addCategory(app.getPackageName());
        // The entity is spliced in raw, so it must be JSON object text rather than a quoted
        // string; push("{\"jump_type\":1}") sends
        // {"tag":"success","result":1,"entity":{"jump_type":1}}.
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, "{\"tag\":\"success\",\"result\":1,\"entity\":" + entity + "}");
        // An empty JSON object, so code that reads the extras JSON gets parsable text rather than
        // null.
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{}");
        app.sendBroadcast(intent);
        // The broadcast is only queued on the main looper; idling runs onReceive, and anything it
        // posts, before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the latest notification: the screen it opens. */
    private Intent tapLatest(String title, String text) throws Exception {
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // The last entry in the shadow's list is taken as the newest; with no notification posted,
        // get(-1) throws IndexOutOfBoundsException.
        Notification latest = shown.get(shown.size() - 1);
        // Checking the title and text first makes a tap on the wrong notification fail here, not
        // at the screen check.
        assertEquals(title, shadowOf(latest).getContentTitle().toString());
        assertEquals(text, shadowOf(latest).getContentText().toString());
        // Sending the PendingIntent makes Robolectric record the wrapped activity start, which
        // becomes readable after the idle.
        latest.contentIntent.send();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the entry it returns, so each tap reads only its own
        // start; it returns null when nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachJumpTypeOpensItsScreen() throws Exception {
        push("{\"jump_type\":1,\"msg_title\":\"签到提醒\",\"msg_text\":\"今天还没签到\"}");
        // jump_type 1 needs only the type; no extra is checked on the check-in screen.
        assertEquals(CheckinWebviewActivity.class.getName(),
                tapLatest("签到提醒", "今天还没签到").getComponent().getClassName());

        // jump_type 2 carries jump_url, which must reach the web screen as "url", with the message
        // title as "bname".
        push("{\"jump_type\":2,\"msg_title\":\"春季上新\",\"msg_text\":\"满99减10\",\"jump_url\":\"http://127.0.0.1:8089/a.html\"}");
        Intent web = tapLatest("春季上新", "满99减10");
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/a.html", web.getStringExtra("url"));
        assertEquals("春季上新", web.getStringExtra("bname"));

        // jump_type 3 passes order_id as "extra_order_id" and img_url as "img_name".
        push("{\"jump_type\":3,\"msg_title\":\"已发货\",\"msg_text\":\"包裹已发出\",\"order_id\":\"202402280001\",\"img_url\":\"p.png\"}");
        Intent logistics = tapLatest("已发货", "包裹已发出");
        assertEquals(OrderLogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals("202402280001", logistics.getStringExtra("extra_order_id"));
        assertEquals("p.png", logistics.getStringExtra("img_name"));

        push("{\"jump_type\":5,\"msg_title\":\"积分到账\",\"msg_text\":\"获得20积分\"}");
        assertEquals(IntegralDetailActivity.class.getName(),
                tapLatest("积分到账", "获得20积分").getComponent().getClassName());

        // A jump_type that none of the other cases uses, here 9, still leads to MainActivity.
        push("{\"jump_type\":9,\"msg_title\":\"新版本\",\"msg_text\":\"快来看看\"}");
        assertEquals(MainActivity.class.getName(), tapLatest("新版本", "快来看看").getComponent().getClassName());
        // Five pushes leave five notifications, so each push must be posted under its own id;
        // reusing an id would replace the earlier notification and lower this count.
        assertEquals(5, shadowOf(notifications).size());
    }

    @Test
    public void signedInElsewhereEndsTheLogin() throws Exception {
        // A session must exist first, because the jump_type 4 message is handled differently when
        // someone is signed in.
        signIn("10001", "13800000001", "alice");
        push("{\"jump_type\":4,\"msg_title\":\"下线通知\",\"msg_text\":\"您的账号已在其他设备登录\"}");
        // While signed in, the receiver starts the dialog directly, so it is read from the
        // started-activity queue without tapping anything.
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(OutLoginDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("您的账号已在其他设备登录", dialog.getStringExtra("extra_text_context"));
        // The receiver itself ends the login, which is what sends the next push down the
        // signed-out branch.
        assertFalse(MyApplication.isLogin());
        // The signed-in branch posts no notification at all.
        assertEquals(0, shadowOf(notifications).size());

        // signed out already: a notification to the login screen instead of the dialog
        push("{\"jump_type\":4,\"msg_title\":\"下线通知\",\"msg_text\":\"您的账号已在其他设备登录\"}");
        Intent login = tapLatest("下线通知", "您的账号已在其他设备登录");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is asked to go back to the desk activity afterwards; the extra's key is
        // used exactly as spelled.
        assertTrue(login.getBooleanExtra("extra_back_deskactvity", false));
    }

    @Test
    public void otherBroadcastsOnlyLog() {
        // Sets the id that getRegistrationID returns; it is set back to null at the end so later
        // tests do not see it.
        JPushInterface.setRegistrationID("1a0018970a9f");
        Intent registration = new Intent(JPushInterface.ACTION_REGISTRATION_ID);
        registration.putExtra(JPushInterface.EXTRA_REGISTRATION_ID, JPushInterface.getRegistrationID(app));
        app.sendBroadcast(registration);
        Intent received = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        // Notification id 7 is arbitrary; the receiver only logs this broadcast.
        received.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        app.sendBroadcast(received);
        // A single idle delivers both queued broadcasts.
        ShadowLooper.idleMainLooper();
        assertEquals(0, shadowOf(notifications).size());
        // Null means neither broadcast started any activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        JPushInterface.setRegistrationID(null);
    }
}
