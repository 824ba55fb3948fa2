/*
 * Tests the message centre against a stub ShopServer. MessageActivity shows one unread badge per
 * message type, built from MESSAGE_STATE answers. Each of its rows starts MessageListActivity for
 * one msg_type, which loads MESSAGE_LIST pages and opens each message's target. openList starts a
 * list from an intent and waits until it either has rows or has hidden itself as empty. Requests
 * go over the network off the main thread, so the tests poll with waitFor and then check the
 * server's recorded requests, and its MessageBox state, to see what the app sent and what the
 * server now counts as read.
 */
package com.zallato.shop.messages;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.CheckinWebviewActivity;
import com.zallato.shop.controller.activity.CommonWebActivity;
import com.zallato.shop.controller.activity.MessageActivity;
import com.zallato.shop.controller.activity.MessageListActivity;
import com.zallato.shop.controller.activity.OrderLogisticsActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.MessageApi;
import com.zallato.shop.stubserver.MessageBox;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static com.zallato.shop.messages.MessageScreens.badge;
import static com.zallato.shop.messages.MessageScreens.next;
import static com.zallato.shop.testing.Screens.row;
import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.enableClicks;
import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.testing.Screens.text;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** MessageActivity's unread counts and MessageListActivity's messages of one type, opening their targets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MessageCentreTest {

    /**
     * A new server for each test, started in setUp and stopped in tearDown, so messages one test
     * adds never reach another.
     */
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

    /** The message centre as UserActivity.openMessageActivity starts it. */
    private ActivityController<MessageActivity> openCentre() {
        // setup() drives create, start and resume, so the centre sends its count request before
        // the test looks at it.
        return Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)).setup();
    }

    /** The list the centre's row asked for, started with the centre's intent. */
    private MessageListActivity openList(Intent intent) throws InterruptedException {
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
        // Stops waiting once rows have arrived or the list has been hidden; an empty answer hides
        // the list and shows bg_noresult instead.
        waitFor(() -> list.findViewById(R.id.lv_new_message).getVisibility() == View.GONE
                || ((ListView) list.findViewById(R.id.lv_new_message)).getCount() > 0);
        return list;
    }

    private static String rowTitle(ListView list, int position) {
        // Reads the tvTitle text of the row view at that position, which is how rows are told
        // apart here.
        return ((TextView) row(list, position).findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void readingNoticesLowersTheirCount() throws Exception {
        // User 10001's messages give two unread notices, one unread logistics message and one read
        // purchase message, as the badges below show.
        signIn("10001", "13800000001", "alice");
        ActivityController<MessageActivity> centre = openCentre();
        MessageActivity screen = centre.get();
        // Badges fill in only after the count answer arrives; until then the notice badge is
        // hidden and badge() returns null.
        waitFor(() -> badge(screen, R.id.tvNumNotification) != null);
        assertEquals("消息列表", text(screen, R.id.topbar_title));
        assertEquals("2", badge(screen, R.id.tvNumNotification));
        assertEquals("1", badge(screen, R.id.tvNumLogistics));
        assertNull(badge(screen, R.id.tvNumPay)); // alice's purchase message is read

        click(screen.findViewById(R.id.rlMessageNotification));
        // next() removes the started intent from the queue, so each later call to next() sees only
        // newer starts.
        Intent intent = next(screen);
        assertEquals(MessageListActivity.class.getName(), intent.getComponent().getClassName());
        MessageListActivity list = openList(intent);
        assertEquals("通知消息", text(list, R.id.topbar_title));
        ListView rows = (ListView) list.findViewById(R.id.lv_new_message);
        assertEquals(2, rows.getCount());
        assertEquals("春季上新", rowTitle(rows, 0)); // newest first
        assertEquals("签到送积分", rowTitle(rows, 1));
        // The first list request asks for msg_type 1, the notice type, for the signed-in user.
        assertEquals("1", server.requests(MessageApi.MESSAGE_LIST).get(0).param("msg_type"));
        assertEquals("10001", server.requests(MessageApi.MESSAGE_LIST).get(0).param("user_id"));

        // The newest notice carries a link, so tapping it opens the web screen with that URL and
        // the row's title.
        click(row(rows, 0));
        Intent web = next(list);
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/activity/spring.html", web.getStringExtra("url"));
        assertEquals("春季上新", web.getStringExtra("bname"));

        // back in the centre: the notices are read, the parcel is not
        centre.pause().resume();
        // Both conditions are needed: the notice badge is already hidden before the first answer,
        // so only its disappearance together with a visible logistics badge shows that the fresh
        // answer has been applied.
        waitFor(() -> badge(screen, R.id.tvNumNotification) == null && badge(screen, R.id.tvNumLogistics) != null);
        assertEquals("1", badge(screen, R.id.tvNumLogistics));
        // The server's own record agrees with the screen: loading the notice list has left none
        // unread.
        assertEquals(0, MessageBox.of(server.state()).unread("10001", MessageApi.TYPE_NOTICE));
        assertEquals(2, server.requests(MessageApi.MESSAGE_STATE).size());
    }

    @Test
    public void eachRowOpensItsTarget() throws Exception {
        signIn("10001", "13800000001", "alice");
        // No wait for the badges here; the row clicks do not depend on the counts.
        MessageActivity screen = openCentre().get();

        // jump_type 3: the order's logistics
        click(screen.findViewById(R.id.rlMessageLogistics));
        MessageListActivity logistics = openList(next(screen));
        assertEquals("物流消息", text(logistics, R.id.topbar_title));
        // The only logistics message opens the order's logistics screen for its order_id.
        click(row((ListView) logistics.findViewById(R.id.lv_new_message), 0));
        Intent target = next(logistics);
        assertEquals(OrderLogisticsActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("202402280001", target.getStringExtra("extra_order_id"));

        // jump_type 1: check-in
        click(screen.findViewById(R.id.rlMessageNotification));
        MessageListActivity notices = openList(next(screen));
        // Row 1 is the older notice; newest first puts the check-in notice second.
        click(row((ListView) notices.findViewById(R.id.lv_new_message), 1));
        assertEquals(CheckinWebviewActivity.class.getName(), next(notices).getComponent().getClassName());

        // a message without a link (jump_type 0) opens nothing
        click(screen.findViewById(R.id.rlMessagePay));
        MessageListActivity purchases = openList(next(screen));
        assertEquals("消费消息", text(purchases, R.id.topbar_title));
        click(row((ListView) purchases.findViewById(R.id.lv_new_message), 0));
        // Null because the tap started no activity.
        assertNull(next(purchases));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // The messages are added to the server before signing in, so the first page request
        // already sees all eight.
        MessageBox box = MessageBox.of(server.state());
        // Eight notices for user 10002, dated the 1st to the 8th, so newest first puts "通知 8" at
        // the top and "通知 1" last.
        for (int i = 1; i <= 8; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("uid", "10002");
            message.addProperty("msg_type", MessageApi.TYPE_NOTICE);
            message.addProperty("msg_title", "通知 " + i);
            message.addProperty("msg_text", "第 " + i + " 条");
            message.addProperty("create_time", "2024-03-0" + i + " 09:00:00");
            box.add(message);
        }
        signIn("10002", "13800000002", "bob");
        MessageListActivity list = openList(new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra(MessageListActivity.EXTRA_MSG_TYPE, 1));
        ListView rows = (ListView) list.findViewById(R.id.lv_new_message);
        // The first page holds six of the eight; the two on the unloaded page stay unread on the
        // server.
        assertEquals(6, rows.getCount());
        assertEquals(2, box.unread("10002", MessageApi.TYPE_NOTICE)); // only the page shown is read

        scrollToEnd(rows);
        // The second page adds the remaining two rows: 6 + 2 = 8, ending with the oldest notice.
        waitFor(() -> rows.getCount() == 8);
        assertEquals("通知 1", rowTitle(rows, 7));
        // The second list request is the one that asks for page 2.
        assertEquals("2", server.requests(MessageApi.MESSAGE_LIST).get(1).param("pageNumber"));
        assertEquals(0, box.unread("10002", MessageApi.TYPE_NOTICE));

        // All rows are loaded now, so a further scroll only shows the end-of-list toast and sends
        // no third request.
        scrollToEnd(rows);
        assertEquals("已经到底！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.requests(MessageApi.MESSAGE_LIST).size());
    }

    /** The list comes to rest with its last row on screen. */
    private static void scrollToEnd(ListView rows) throws Exception {
        // Moving the selection to the last row brings it into the list's visible range before the
        // scroll state is reported.
        rows.setSelection(rows.getCount() - 1);
        row(rows, rows.getCount() - 1);
        // ListView has no getter for its scroll listener, so the private field that the activity's
        // listener is stored in is read by reflection.
        Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
        field.setAccessible(true);
        ((AbsListView.OnScrollListener) field.get(rows)).onScrollStateChanged(rows,
                AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Lets the page request's answer, and any toast, reach the main thread.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void emptyListShowsNoResult() throws Exception {
        // User 10002 has no messages in the server's starting state; nothing is added in this
        // test.
        signIn("10002", "13800000002", "bob");
        MessageActivity screen = openCentre().get();
        // Waits for the count request itself, because a hidden badge looks the same before and
        // after the answer arrives.
        waitFor(() -> server.requests(MessageApi.MESSAGE_STATE).size() == 1);
        assertNull(badge(screen, R.id.tvNumNotification));

        click(screen.findViewById(R.id.rlMessageNotification));
        MessageListActivity list = openList(next(screen));
        // An empty answer shows the no-result view and hides the list, which is also what ends
        // openList's wait.
        assertEquals(View.VISIBLE, list.findViewById(R.id.bg_noresult).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.lv_new_message).getVisibility());
    }

    @Test
    public void signedOutOrOfflineLoadsNothing() throws Exception {
        // signed out: the counts are refused and stay hidden, the list asks nothing
        MessageActivity screen = openCentre().get();
        // The centre still asks for counts when nobody is signed in.
        waitFor(() -> server.requests(MessageApi.MESSAGE_STATE).size() == 1);
        // The count request is sent without user_id, so the server refuses it and the badges stay
        // hidden.
        assertNull(server.requests(MessageApi.MESSAGE_STATE).get(0).param("user_id"));
        assertNull(badge(screen, R.id.tvNumNotification));
        Intent intent = new Intent(screen, MessageListActivity.class).putExtra(MessageListActivity.EXTRA_MSG_TYPE, 1);
        // A list built while signed out must send no MESSAGE_LIST request.
        Robolectric.buildActivity(MessageListActivity.class, intent).setup();
        assertTrue(server.requests(MessageApi.MESSAGE_LIST).isEmpty());

        // a failed request: its message is shown
        signIn("10001", "13800000001", "alice");
        // With the server stopped, the next list request fails to connect.
        server.stop();
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
        // A failed request shows this network-error toast.
        waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the list has no rows.
        assertEquals(0, ((ListView) list.findViewById(R.id.lv_new_message)).getCount());
    }
}
