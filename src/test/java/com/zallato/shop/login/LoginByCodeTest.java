/*
 * Exercises SMS-code sign-in on the login screen against a stub server started on port 8089 for
 * each test. A test types a phone, taps get-code, reads the code the server stored for that phone
 * through Accounts.of(server.state()), types it and taps login. The checks cover the get-code
 * button's countdown, the signed-in user, the code being used up, a new phone getting an account,
 * refusals made on the screen or by the server, and a failed code request leaving the button
 * usable. tearDown guards against a null server because one test stops and clears it itself.
 */
package com.zallato.shop.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.LoginActivity;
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
import static com.zallato.shop.testing.Screens.waitFor;
import static com.zallato.shop.testing.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** LoginActivity: sign in with the phone and the SMS code the server sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class LoginByCodeTest {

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
        // failedCodeRequestCanBeRepeated stops the server and sets the field to null, so a second
        // stop is skipped here.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void phoneAndCodeSignIn() throws Exception {
        // The login screen shows a not-signed-in toast as soon as it is created, so it is the
        // latest toast before any tap.
        assertEquals("您还未登录，请登录", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000001");
        TextView getCode = login.findViewById(R.id.btnGetCode);
        click(getCode);
        waitForToast("已发送验证码");
        // Once the send succeeds the button is disabled and its text carries a countdown, which
        // reads 59 when the success toast has just arrived.
        assertFalse(getCode.isEnabled());
        assertEquals("获取验证码(59)", getCode.getText().toString());

        // The code is read from the server's state, so the test does not need to know how codes
        // are made.
        String code = Accounts.of(server.state()).code("13800000001");
        ((EditText) login.findViewById(R.id.etCode)).setText(code);
        click(login.findViewById(R.id.btn_login));
        waitFor(() -> login.isFinishing());

        assertEquals("10001", MyApplication.getInstance().getLoginUser().getUid());
        assertEquals("alice", MyApplication.getInstance().getLoginUser().getUsername());
        // The code the app sent as verifyCode must be exactly the one typed.
        assertEquals(code, server.requests(AccountApi.LOGIN_BY_CODE).get(0).param("verifyCode"));
        // After a successful sign-in the server no longer holds a code for the phone, so one code
        // works only once.
        assertNull("the code is used up", Accounts.of(server.state()).code("13800000001"));
    }

    @Test
    public void newPhoneGetsAnAccount() throws Exception {
        ((EditText) login.findViewById(R.id.etPhone)).setText("13900000001");
        click(login.findViewById(R.id.btnGetCode));
        waitForToast("已发送验证码");
        ((EditText) login.findViewById(R.id.etCode)).setText(Accounts.of(server.state()).code("13900000001"));
        click(login.findViewById(R.id.btn_login));
        waitFor(() -> login.isFinishing());

        // 13900000001 has no seeded account; the server creates one on sign-in, and the app must
        // hold the uid the server gave it.
        String uid = Accounts.of(server.state()).byPhone("13900000001").get("uid").getAsString();
        assertEquals(uid, MyApplication.getInstance().getLoginUser().getUid());
        assertEquals("13900000001", MyApplication.getInstance().getLoginUser().getPhone());
    }

    @Test
    public void malformedPhoneAndWrongCodeAreRefused() throws Exception {
        ((EditText) login.findViewById(R.id.etPhone)).setText("1380000");
        // A seven-digit phone is refused on the screen, and the empty-requests check shows no code
        // request was sent.
        click(login.findViewById(R.id.btnGetCode));
        assertEquals("手机号码格式错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(AccountApi.SEND_CODE).isEmpty());

        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.etCode)).setText("12345");
        // A five-digit code is refused on the screen without a request; the six-digit code below
        // does reach the server, which rejects it.
        click(login.findViewById(R.id.btn_login));
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.etCode)).setText("123456");
        click(login.findViewById(R.id.btn_login));
        waitForToast("验证码错误");
        assertFalse(MyApplication.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void failedCodeRequestCanBeRepeated() throws Exception {
        // Stopping the server makes the code request fail like a lost network; clearing the field
        // keeps tearDown from stopping it again.
        server.stop();
        server = null;
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000001");
        TextView getCode = login.findViewById(R.id.btnGetCode);
        click(getCode);
        waitForToast("当前网络不可用，请检查网络环境");
        // After the failure the button is enabled again and its text has no countdown, so the user
        // can ask once more.
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());
    }
}
