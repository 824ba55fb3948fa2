/*
 * Covers changing the password of a signed-in user and resetting a forgotten one with an SMS code,
 * each against a stub server started on port 8089 per test. password(phone) reads the stored
 * password from the server's state, so the checks see what the server keeps, which is the new
 * password as typed. changeScreen signs the app in and builds the change screen directly, while
 * retrieveScreen reaches the reset screen through the forget-password button of the account
 * sign-in screen. Each failure case checks that the stored password is unchanged and the screen
 * stays open.
 */
package com.zallato.shop.login;

import android.content.Intent;
import android.widget.EditText;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.LoginByAccountActivity;
import com.zallato.shop.controller.activity.UserChangePassWordActivty;
import com.zallato.shop.controller.activity.UserRetrievePassWordActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.AccountApi;
import com.zallato.shop.stubserver.Accounts;
import com.zallato.shop.stubserver.ShopServer;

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
import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.testing.Screens.waitFor;
import static com.zallato.shop.testing.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** UserChangePassWordActivty (old, new, new again) and UserRetrievePassWordActivity (SMS code, new password). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class PasswordTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopServer.start(8089);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Throws if no account with that phone exists, since byPhone's result is used without a null
     * check.
     */
    private String password(String phone) {
        return Accounts.of(server.state()).byPhone(phone).get("password").getAsString();
    }

    private UserChangePassWordActivty changeScreen() {
        // The screen needs a signed-in user; uid 10001 is the account with phone 13800000001,
        // whose password the tests read back.
        signIn("10001", "13800000001", null);
        return Robolectric.buildActivity(UserChangePassWordActivty.class,
                new Intent(RuntimeEnvironment.getApplication(), UserChangePassWordActivty.class)).setup().get();
    }

    /**
     * Only types and taps; checks made on the screen give a toast at once, while server answers
     * must be awaited by the caller.
     */
    private static void submit(UserChangePassWordActivty screen, String oldPwd, String newPwd, String again) {
        ((EditText) screen.findViewById(R.id.et_oldPwd)).setText(oldPwd);
        ((EditText) screen.findViewById(R.id.et_newPwd)).setText(newPwd);
        ((EditText) screen.findViewById(R.id.et_secondPwd)).setText(again);
        click(screen.findViewById(R.id.btn_submit));
    }

    @Test
    public void signedInUserChangesPassword() throws Exception {
        UserChangePassWordActivty screen = changeScreen();
        submit(screen, "alice123", "alice456", "alice456");
        waitFor(() -> screen.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("alice456", password("13800000001"));
    }

    @Test
    public void wrongOldPasswordIsRefusedThenRetried() throws Exception {
        UserChangePassWordActivty screen = changeScreen();
        // Different new and repeated passwords are refused on the screen before any request.
        submit(screen, "alice123", "alice456", "alice457");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // The wrong old password is only rejected by the server, so the test waits for its toast
        // and then finds the stored password unchanged.
        submit(screen, "wrong123", "alice456", "alice456");
        waitForToast("原密码错误");
        assertFalse(screen.isFinishing());
        assertEquals("alice123", password("13800000001"));

        // The same screen accepts a correct submit after a server refusal, so a failed try does
        // not leave it stuck.
        submit(screen, "alice123", "alice456", "alice456");
        waitFor(() -> screen.isFinishing());
        assertEquals("alice456", password("13800000001"));
    }

    private UserRetrievePassWordActivity retrieveScreen() {
        LoginByAccountActivity account = Robolectric.buildActivity(LoginByAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginByAccountActivity.class)).setup().get();
        // The reset screen is built from the intent the forget-password tap started, as a user
        // would reach it.
        click(account.findViewById(R.id.btnForgetPassword));
        return Robolectric.buildActivity(UserRetrievePassWordActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() throws Exception {
        UserRetrievePassWordActivity screen = retrieveScreen();
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000002");
        click(screen.findViewById(R.id.btn_getmsgcode));
        waitForToast("已发送验证码");
        ((EditText) screen.findViewById(R.id.et_code)).setText(Accounts.of(server.state()).code("13800000002"));
        ((EditText) screen.findViewById(R.id.et_newPwd)).setText("bobnew99");
        click(screen.findViewById(R.id.login_modification));
        waitFor(() -> screen.isFinishing());

        assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("bobnew99", password("13800000002"));
    }

    @Test
    public void retrieveRefusesBadInputAndWrongCode() throws Exception {
        UserRetrievePassWordActivity screen = retrieveScreen();
        ((EditText) screen.findViewById(R.id.et_phone)).setText("1380000000");
        click(screen.findViewById(R.id.login_modification));
        assertEquals("请输入您的手机号码", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) screen.findViewById(R.id.et_code)).setText("123456");
        ((EditText) screen.findViewById(R.id.et_newPwd)).setText("bobnew99");
        // Phone, a code never sent and a new password all reach the server, which rejects the
        // code.
        click(screen.findViewById(R.id.login_modification));
        waitForToast("验证码错误");
        assertFalse(screen.isFinishing());
        assertEquals("bob12345", password("13800000002"));
        // Exactly one reset request is recorded: the wrong code, since the malformed phone never
        // left the screen.
        assertEquals(1, server.requests(AccountApi.FIND_PASSWORD).size());
    }
}
