/*
 * Feeds WeChat-style responses to WXEntryActivity through WeChat.deliver and checks the toasts,
 * the activity finishing and the login button's enabled state. It also sends WeChat's refresh
 * broadcast and reads the SDK's log lines. Tests change static state (accessTokenUrlTemplate and
 * UMShareAPI's installed flag), so tearDown restores the template, resets UMShareAPI and stops the
 * server to keep one test's settings out of the next.
 */
package com.zallato.shop.wechat;

import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.LoginActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.zallato.shop.testing.Screens.enableClicks;
import static com.zallato.shop.testing.Screens.waitFor;
import static com.zallato.shop.wechat.WeChat.deliver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** WXEntryActivity handed the WeChat client's answers through the real opensdk, and AppRegister. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class WeChatEntryTest {

    private ShopServer server;
    /**
     * Read when the test instance is built, before any test body runs, so it holds the value
     * tearDown puts back.
     */
    private final String tokenUrl = WXEntryActivity.accessTokenUrlTemplate;

    @Before
    public void setUp() throws Exception {
        enableClicks();
        server = ShopServer.start(8089);
    }

    @After
    public void tearDown() {
        WXEntryActivity.accessTokenUrlTemplate = tokenUrl;
        UMShareAPI.reset();
        server.stop();
    }

    @Test
    public void shareResultsShowTheirMessage() {
        // Parallel arrays: index i pairs a code with its expected toast. For example, i = 1 pairs
        // ERR_USER_CANCEL with the cancel message.
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_SENT_FAILED};
        String[] messages = {"分享成功", "分享取消", "分享失败"};
        for (int i = 0; i < codes.length; i++) {
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = codes[i];
            // Each pass builds a fresh entry activity, and the latest toast is checked right away,
            // so each pass is judged only on its own toast.
            WXEntryActivity entry = deliver(resp);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        }
    }

    /** The login screen's WeChat button, then WeChat's answer: cancelled, or a code the sign-in server can't take. */
    @Test
    public void cancelledOrFailedSignInReachesTheLoginScreen() throws Exception {
        // Marks WeChat as installed for UMShareAPI before the login screen is built and clicked.
        UMShareAPI.setInstalled(SHARE_MEDIA.WEIXIN, true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        login.findViewById(R.id.login_wechat).performClick();
        ShadowLooper.idleMainLooper();
        // The button stays disabled while the sign-in waits for WeChat's answer.
        assertFalse(login.findViewById(R.id.login_wechat).isEnabled());

        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled answer must finish the entry, show the failure toast and enable the login
        // button again.
        WXEntryActivity entry = deliver(cancelled);
        ShadowLooper.idleMainLooper();
        assertTrue(entry.isFinishing());
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.login_wechat).isEnabled());

        // WeChat's sign-in server is not reachable here (a closed local port stands for it)
        WXEntryActivity.accessTokenUrlTemplate = "http://127.0.0.1:9/sns/oauth2/access_token?appid=APPID"
                + "&secret=SECRET&code=CODE&grant_type=authorization_code";
        // Clears the cancel step's toast, so the check at the end passes only on a toast from the
        // second delivery.
        ShadowToast.reset();
        SendAuth.Resp signedIn = new SendAuth.Resp();
        signedIn.errCode = BaseResp.ErrCode.ERR_OK;
        signedIn.code = "wx-code-1";
        // An ERR_OK answer with a code goes on to the token request, whose failure comes back
        // asynchronously, so both checks poll with waitFor instead of a single looper idle.
        WXEntryActivity second = deliver(signedIn);
        waitFor(second::isFinishing);
        waitFor(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void appRegisterRegistersOnWeChatsBroadcast() {
        // the sender, WeChat, holds the permission the receiver asks of it
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions("com.tencent.mm.plugin.permission.SEND");
        // Clears earlier log lines, so only lines written while handling this broadcast are
        // searched.
        ShadowLog.reset();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConstantsAPI.ACTION_REFRESH_WXAPP));
        ShadowLooper.idleMainLooper();
        // AppRegister's own API (no app id), whose registration the SDK refuses: WeChat is not installed here
        List<String> said = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            said.add(item.msg);
        }
        // The collected lines are the assertion message, so a failure shows everything the SDK
        // logged under that tag.
        assertTrue(said.toString(), said.contains("<init>, appId = null, checkSignature = true, launchMode = 2"));
        assertTrue(said.toString(), said.contains("register app failed for wechat app signature check failed"));
    }
}
