/*
 * Drives the phone-and-password sign-in screen under Robolectric against a stub shop server that
 * is started on port 8089 before each test and stopped after it. Setup opens the login screen,
 * taps its account-login button and builds the account screen from the intent that tap started, so
 * every test begins with both screens alive. Tests fill the phone and password fields through
 * signIn, then check the application's signed-in user, the latest toast and the requests the
 * server recorded for the password-login endpoint.
 */
package com.zallato.shop.login;

import android.content.Intent;
import android.widget.EditText;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.LoginActivity;
import com.zallato.shop.controller.activity.LoginByAccountActivity;
import com.zallato.shop.controller.activity.UserActivity;
import com.zallato.shop.net.Md5Util;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.AccountApi;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.waitFor;
import static com.zallato.shop.testing.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LoginByAccountActivity, opened from the login screen: phone and password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class LoginByAccountTest {

    private ShopServer server;
    private LoginActivity login;
    private LoginByAccountActivity account;

    @Before
    public void setUp() {
        // A new server per test gives each test the same seeded accounts; tearDown stops it so the
        // next test can start one on the same port.
        server = ShopServer.start(8089);
        login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        click(login.findViewById(R.id.btnLoginByAccount));
        // Reusing the intent the login screen started, rather than building a fresh one, keeps any
        // extras it set; the assertion fails early if the button opened another screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginByAccountActivity.class.getName(), next.getComponent().getClassName());
        account = Robolectric.buildActivity(LoginByAccountActivity.class, next).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only types and taps; it does not wait, so callers follow it with waitFor or waitForToast, or
     * read the toast at once when the check is local to the screen.
     */
    private void signIn(String phone, String password) {
        ((EditText) account.findViewById(R.id.etxtAccount)).setText(phone);
        ((EditText) account.findViewById(R.id.etxtPwd)).setText(password);
        click(account.findViewById(R.id.btnLogin));
    }

    @Test
    public void passwordSignInClosesBothLoginScreens() throws Exception {
        signIn("13800000001", "alice123");
        // Sign-in finishes after the server answers, so the test waits until the account screen is
        // finishing before it reads any result.
        waitFor(() -> account.isFinishing());

        assertTrue("FinishModel closes the login screen below", login.isFinishing());
        assertEquals("10001", MyApplication.getInstance().getLoginUser().getUid());
        // The recorded password parameter must equal Md5Util.md5 of the typed text, so the app
        // sends the hash, never the plain password.
        assertEquals(Md5Util.md5("alice123"), server.requests(AccountApi.LOGIN_BY_PASSWORD).get(0).param("password"));
    }

    @Test
    public void signedInUserSeesHisAvatarOnTheMyTab() throws Exception {
        signIn("13800000002", "bob12345");
        waitFor(() -> account.isFinishing());

        // After signing in as uid 10002, opening the user screen must make the app fetch that
        // uid's avatar from the server; the wait passes once such a request is recorded.
        Screens.open(UserActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserActivity.class));
        waitFor(() -> !server.requests("upload/avatar/10002.png").isEmpty());
        Screens.closeAll();
    }

    @Test
    public void wrongInputIsRefused() throws Exception {
        // A phone starting with 2 is refused on the screen, as is an empty password; the
        // empty-requests check confirms neither try reached the server.
        signIn("23800000001", "alice123");
        assertEquals("手机号码格式错误，请重新输入！", ShadowToast.getTextOfLatestToast());
        signIn("13800000001", "");
        assertEquals("登录密码不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(AccountApi.LOGIN_BY_PASSWORD).isEmpty());

        // A well-formed phone with the wrong password does reach the server; its error toast
        // arrives later, and the user stays signed out on an open screen.
        signIn("13800000001", "alice999");
        waitForToast("密码错误");
        assertFalse(MyApplication.isLogin());
        assertFalse(account.isFinishing());
    }
}
