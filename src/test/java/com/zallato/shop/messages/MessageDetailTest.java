/*
 * Opens MessageDetailActivity with a SystemMessage that holds only an id and a title, as a list
 * row passes it, and checks that the screen fetches the body with a READ_MESSAGE request. That
 * request sends msg_id and uid; for the message's owner the body is shown and the server then
 * counts the message as read. When another user opens the same message, the server refuses: the
 * text stays empty and the owner's unread count does not change.
 */
package com.zallato.shop.messages;

import android.content.Intent;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.MessageDetailActivity;
import com.zallato.shop.model.SystemMessage;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.MessageApi;
import com.zallato.shop.stubserver.MessageBox;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.util.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static com.zallato.shop.testing.Screens.enableClicks;
import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.testing.Screens.text;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;

/** MessageDetailActivity: one message's detail, read through d.a_2, which marks the message read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MessageDetailTest {

    /**
     * A new server for each test, so marking a message read in one test does not carry over to the
     * other.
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

    /** The detail screen with a message as the list's server answers it. */
    private MessageDetailActivity open(int msgId) {
        // The model is built from JSON, so it takes the field names the server uses; msgId is
        // spliced in as a JSON number.
        SystemMessage message = GsonUtils.fromJson("{\"msg_id\":" + msgId + ",\"msg_title\":\"您的包裹已发出\"}",
                SystemMessage.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class);
        intent.putExtra(MessageDetailActivity.EXTRA_MESSAGE, message);
        return Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsDetailAndMarksRead() throws Exception {
        signIn("10001", "13800000001", "alice");
        MessageDetailActivity screen = open(4);
        // The body arrives asynchronously; the text view stays empty until then.
        waitFor(() -> !text(screen, R.id.tv_txt).isEmpty());
        assertEquals("详情", text(screen, R.id.topbar_title));
        assertEquals("订单 202402280001 已交快递发出，请留意查收。", text(screen, R.id.tv_txt));
        // The detail request names the message by msg_id.
        assertEquals("4", server.requests(MessageApi.READ_MESSAGE).get(0).param("msg_id"));
        // The user goes as uid here, while the list and count requests send user_id.
        assertEquals("10001", server.requests(MessageApi.READ_MESSAGE).get(0).param("uid"));
        // Message 4 was the only unread logistics message of user 10001, so reading it brings that
        // count to 0.
        assertEquals(0, MessageBox.of(server.state()).unread("10001", MessageApi.TYPE_LOGISTICS));
    }

    @Test
    public void anotherUsersMessageShowsNothing() throws Exception {
        signIn("10002", "13800000002", "bob");
        MessageDetailActivity screen = open(4);
        // Only shows that the request reached the server; the refusal leaves nothing on screen to
        // poll for.
        waitFor(() -> server.requests(MessageApi.READ_MESSAGE).size() == 1);
        // The pause gives the refusal time to travel back before the main looper is idled to
        // deliver it.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(); // the refusal reached the screen
        assertEquals("", text(screen, R.id.tv_txt));
        // The refused read leaves the owner's message unread.
        assertEquals(1, MessageBox.of(server.state()).unread("10001", MessageApi.TYPE_LOGISTICS));
    }
}
