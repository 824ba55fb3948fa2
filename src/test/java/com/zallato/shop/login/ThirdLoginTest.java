/*
 * Tests third-party sign-in from the login screen against a stub server on port 8089, with
 * UMShareAPI told which platform user to return through setSignedInUser. Tapping a platform button
 * makes the app post a third-party login request; an unbound Sina user is sent to
 * ThirdBindPhoneActivity carrying a ThirdUserInfo. Binding a new phone creates and signs in an
 * account, while binding a phone that already has an account opens MergeAccountActivity, whose
 * merge adds the Sina link to that account. A QQ user already linked to an account signs in at
 * once. tearDown resets UMShareAPI so a user set in one test cannot answer in the next.
 */
package com.zallato.shop.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.LoginActivity;
import com.zallato.shop.controller.activity.MergeAccountActivity;
import com.zallato.shop.controller.activity.ThirdBindPhoneActivity;
import com.zallato.shop.model.ThirdUserInfo;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.AccountApi;
import com.zallato.shop.stubserver.Accounts;
import com.zallato.shop.stubserver.ShopServer;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.waitFor;
import static com.zallato.shop.testing.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Third-party login (the Umeng sign-in stand-in answers with the platform user a test sets),
 * ThirdBindPhoneActivity (bind a phone with its SMS code) and MergeAccountActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ThirdLoginTest {

    private ShopServer server;
    private LoginActivity login;

    @Before
    public void setUp() {
        server = ShopServer.start(8089);
        login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        // Reset before stopping the server so no platform user set here carries into the next
        // test.
        UMShareAPI.reset();
        server.stop();
    }

    /**
     * Builds the fields the Sina sign-in returns: uid, screen_name, an avatar URL on the stub
     * server and gender "1".
     */
    private static void setSinaUser(String uid, String name) {
        Map<String, String> sina = new HashMap<>();
        sina.put("uid", uid);
        sina.put("screen_name", name);
        sina.put("profile_image_url", "http://127.0.0.1:8089/head/" + uid + ".png");
        sina.put("gender", "1");
        UMShareAPI.setSignedInUser(SHARE_MEDIA.SINA, sina);
    }

    /** Signs in on Sina from the login screen; returns the bind-phone screen it opens. */
    private ThirdBindPhoneActivity sinaSignInNeedsPhone() throws Exception {
        click(login.findViewById(R.id.login_sina));
        // The bind screen is started only after the server answers, so the test waits for the
        // request and then peeks until an intent exists; getNextStartedActivity then takes it.
        waitFor(() -> !server.requests(AccountApi.THIRD_LOGIN).isEmpty());
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ThirdBindPhoneActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ThirdBindPhoneActivity.class, next).setup().get();
    }

    /**
     * Sends a code for the phone, types the code from the server's state and taps bind; callers do
     * their own waiting.
     */
    private void bindPhone(ThirdBindPhoneActivity bind, String phone) throws Exception {
        ((EditText) bind.findViewById(R.id.phone)).setText(phone);
        click(bind.findViewById(R.id.btnGetCode));
        waitForToast("已发送验证码");
        ((EditText) bind.findViewById(R.id.etCode)).setText(Accounts.of(server.state()).code(phone));
        click(bind.findViewById(R.id.login_register));
    }

    @Test
    public void sinaUserBindsNewPhoneAndIsSignedIn() throws Exception {
        setSinaUser("sina-1", "Sina One");
        ThirdBindPhoneActivity bind = sinaSignInNeedsPhone();
        assertEquals("手机绑定", ((TextView) bind.findViewById(R.id.topbar_title)).getText().toString());
        // The bind screen gets the Sina uid and type 3 in the EXTRA_THIRDINFO extra; the same 3 is
        // stored below as third_user_type.
        ThirdUserInfo info = (ThirdUserInfo) bind.getIntent().getSerializableExtra("EXTRA_THIRDINFO");
        assertEquals("sina-1", info.getUid());
        assertEquals(3, info.getType());

        bindPhone(bind, "13900000005");
        waitFor(() -> bind.isFinishing());
        // Like password sign-in, a successful bind closes the login screen under it too.
        assertTrue("FinishModel closes the login screen too", login.isFinishing());
        assertEquals("验证码通过", ShadowToast.getTextOfLatestToast());

        // The server made a new account for the phone, named from the Sina screen_name, with the
        // Sina link as its first thirdList entry.
        JsonObject account = Accounts.of(server.state()).byPhone("13900000005");
        assertEquals(account.get("uid").getAsString(), MyApplication.getInstance().getLoginUser().getUid());
        assertEquals("Sina One", account.get("username").getAsString());
        JsonObject third = account.getAsJsonArray("thirdList").get(0).getAsJsonObject();
        assertEquals("sina-1", third.get("third_uid").getAsString());
        assertEquals("3", third.get("third_user_type").getAsString());
    }

    @Test
    public void secondPlatformUserMergesIntoExistingAccount() throws Exception {
        setSinaUser("sina-2", "Sina Two");
        ThirdBindPhoneActivity bind = sinaSignInNeedsPhone();
        // 13800000002 belongs to account 10002, which is already linked to a QQ user, so binding
        // it leads to the merge screen instead of a sign-in.
        bindPhone(bind, "13800000002");
        waitFor(() -> bind.isFinishing());

        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(MergeAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sina-2", next.getStringExtra("thirdID"));
        MergeAccountActivity merge = Robolectric.buildActivity(MergeAccountActivity.class, next).setup().get();
        // The merge screen shows the account's QQ link with its name, hides the Sina row and shows
        // the phone; the app is still signed out.
        assertEquals(View.VISIBLE, merge.findViewById(R.id.llQQ).getVisibility());
        assertEquals("Bob on QQ", ((TextView) merge.findViewById(R.id.tvNameQQ)).getText().toString());
        assertEquals(View.GONE, merge.findViewById(R.id.llSina).getVisibility());
        assertTrue(((TextView) merge.findViewById(R.id.tvPhone)).getText().toString().contains("13800000002"));
        assertFalse(MyApplication.isLogin());

        // Merging signs in as 10002 and appends the Sina link after the QQ one, giving two entries
        // with sina-2 at index 1.
        click(merge.findViewById(R.id.btnMerge));
        waitFor(() -> merge.isFinishing());
        assertEquals("账号合并成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10002", MyApplication.getInstance().getLoginUser().getUid());
        JsonArray thirds = Accounts.of(server.state()).byUid("10002").getAsJsonArray("thirdList");
        assertEquals(2, thirds.size());
        assertEquals("sina-2", thirds.get(1).getAsJsonObject().get("third_uid").getAsString());
    }

    @Test
    public void boundQqUserSignsInDirectly() throws Exception {
        // The QQ user is keyed by openid, not uid; QQ is also marked installed, which the Sina
        // tests never set.
        Map<String, String> qq = new HashMap<>();
        qq.put("openid", "qq-bob");
        qq.put("screen_name", "Bob on QQ");
        qq.put("profile_image_url", "");
        qq.put("gender", "男");
        UMShareAPI.setSignedInUser(SHARE_MEDIA.QQ, qq);
        UMShareAPI.setInstalled(SHARE_MEDIA.QQ, true);
        click(login.findViewById(R.id.login_qq));
        waitFor(() -> login.isFinishing());

        assertEquals("10002", MyApplication.getInstance().getLoginUser().getUid());
        // The app sends type "1" for QQ.
        assertEquals("1", server.requests(AccountApi.THIRD_LOGIN).get(0).param("type"));
        // A linked user goes straight in: the login screen finishes and no bind screen is started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void cancelledSignInAndWrongCodeAreRefused() throws Exception {
        // No Sina user is set, so the sign-in fails; the re-enabled button marks the end, after
        // which an authorization-failed toast shows and no request was sent.
        click(login.findViewById(R.id.login_sina));
        waitFor(() -> login.findViewById(R.id.login_sina).isEnabled());
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(AccountApi.THIRD_LOGIN).isEmpty());

        setSinaUser("sina-3", "Sina Three");
        ThirdBindPhoneActivity bind = sinaSignInNeedsPhone();
        ((EditText) bind.findViewById(R.id.phone)).setText("13900000006");
        ((EditText) bind.findViewById(R.id.etCode)).setText("123456");
        // The code was never sent for this phone, so the server rejects it; the screen stays and
        // no account is created.
        click(bind.findViewById(R.id.login_register));
        waitForToast("验证码错误");
        assertFalse(bind.isFinishing());
        assertNull(Accounts.of(server.state()).byPhone("13900000006"));
    }
}
