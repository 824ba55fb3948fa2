/*
 * Tests registration and phone binding against a stub server started on port 8089 per test. Setup
 * opens the login screen, taps the top-bar text and builds the phone-and-code screen from the
 * intent that tap started. verifyPhone runs the code step and returns the intent for the
 * set-password screen, which each test builds next. The same pair of screens also binds a phone to
 * an already signed-in user when started with the intent flags shown in
 * signedInUserBindsPhoneWithPassword; there the success toast differs and DesktopActivity opens
 * afterwards. The failure cases check that no account or code is left behind and that nothing
 * further is started.
 */
package com.zallato.shop.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.DesktopActivity;
import com.zallato.shop.controller.activity.LoginActivity;
import com.zallato.shop.controller.activity.UserRegSetPasswordActivity;
import com.zallato.shop.controller.activity.UserRegisterActivity;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * UserRegisterActivity (phone and SMS code, opened by the login screen's "注册") and
 * UserRegSetPasswordActivity (the password of the new account).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class RegisterTest {

    private ShopServer server;
    private UserRegisterActivity register;

    @Before
    public void setUp() {
        server = ShopServer.start(8089);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        // The top-bar right text on the login screen opens registration; the class check fails
        // early if it opened anything else.
        click(login.findViewById(R.id.topbar_rightTv));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(UserRegisterActivity.class.getName(), next.getComponent().getClassName());
        register = Robolectric.buildActivity(UserRegisterActivity.class, next).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Asks for a code for phone, types it and goes on; returns the set-password screen's intent. */
    private Intent verifyPhone(String phone) throws Exception {
        ((EditText) register.findViewById(R.id.phone)).setText(phone);
        click(register.findViewById(R.id.btn_getmsgcode));
        waitForToast("已发送验证码");
        ((EditText) register.findViewById(R.id.msgcode)).setText(Accounts.of(server.state()).code(phone));
        click(register.findViewById(R.id.register_btn_next));
        // The phone screen finishes only after the server accepts the code; the intent it started
        // is read after that.
        waitFor(() -> register.isFinishing());
        return shadowOf(register).getNextStartedActivity();
    }

    @Test
    public void newPhoneRegistersWithPassword() throws Exception {
        Intent next = verifyPhone("13900000002");
        assertEquals(UserRegSetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The verified phone is passed to the set-password screen in the "phone" extra.
        assertEquals("13900000002", next.getStringExtra("phone"));

        UserRegSetPasswordActivity setPassword = Robolectric.buildActivity(UserRegSetPasswordActivity.class, next).setup().get();
        ((EditText) setPassword.findViewById(R.id.inputpwd)).setText("abc12345");
        ((EditText) setPassword.findViewById(R.id.checkpwd)).setText("abc12345");
        click(setPassword.findViewById(R.id.login_register));
        waitFor(() -> setPassword.isFinishing());

        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JsonObject account = Accounts.of(server.state()).byPhone("13900000002");
        assertEquals("abc12345", account.get("password").getAsString());
        // Registration also signs the app in as the new account.
        assertEquals(account.get("uid").getAsString(), MyApplication.getInstance().getLoginUser().getUid());
        // A single tap sends exactly one register request.
        assertEquals(1, server.requests(AccountApi.REGISTER).size());
    }

    @Test
    public void signedInUserBindsPhoneWithPassword() throws Exception {
        // Signs the app in as uid 10001 so the bind has an account to attach the phone to.
        signIn("10001", null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserRegisterActivity.class);
        // With this flag value the screen shows the bind-phone title; the flags must also come
        // through unchanged on the intent verifyPhone returns, and with them the set-password
        // screen binds instead of registering.
        intent.setFlags(3333);
        register = Robolectric.buildActivity(UserRegisterActivity.class, intent).setup().get();
        assertEquals("绑定手机号", ((TextView) register.findViewById(R.id.topbar_title)).getText().toString());

        Intent next = verifyPhone("13900000008");
        assertEquals(3333, next.getFlags());
        UserRegSetPasswordActivity setPassword = Robolectric.buildActivity(UserRegSetPasswordActivity.class, next).setup().get();
        ((EditText) setPassword.findViewById(R.id.inputpwd)).setText("abc12345");
        ((EditText) setPassword.findViewById(R.id.checkpwd)).setText("abc12345");
        click(setPassword.findViewById(R.id.login_register));
        waitFor(() -> setPassword.isFinishing());

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // In bind mode, success opens DesktopActivity instead of only closing the screen.
        assertEquals(DesktopActivity.class.getName(), shadowOf(setPassword).getNextStartedActivity().getComponent().getClassName());
        // The phone and password land on the signed-in account 10001, not on a new account.
        JsonObject account = Accounts.of(server.state()).byUid("10001");
        assertEquals("13900000008", account.get("phone").getAsString());
        assertEquals("abc12345", account.get("password").getAsString());
    }

    @Test
    public void registeredPhoneAndWrongCodeAreRefused() throws Exception {
        ((EditText) register.findViewById(R.id.phone)).setText("13800000001");
        // A phone that already has an account is refused by the server, and no code is stored for
        // it.
        click(register.findViewById(R.id.btn_getmsgcode));
        waitForToast("该手机号已注册");
        assertNull(Accounts.of(server.state()).code("13800000001"));

        ((EditText) register.findViewById(R.id.phone)).setText("13900000003");
        ((EditText) register.findViewById(R.id.msgcode)).setText("123456");
        // This phone never got a code, so the typed code is rejected by the server; the screen
        // stays open and starts nothing.
        click(register.findViewById(R.id.register_btn_next));
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void passwordRulesAreChecked() throws Exception {
        UserRegSetPasswordActivity setPassword = Robolectric.buildActivity(UserRegSetPasswordActivity.class,
                verifyPhone("13900000004")).setup().get();
        ((EditText) setPassword.findViewById(R.id.inputpwd)).setText("abcdefgh");
        click(setPassword.findViewById(R.id.login_register));
        assertEquals("必须输入6-16位数字与字母组合", ShadowToast.getTextOfLatestToast());
        ((EditText) setPassword.findViewById(R.id.inputpwd)).setText("abc12345");
        ((EditText) setPassword.findViewById(R.id.checkpwd)).setText("abc12346");
        click(setPassword.findViewById(R.id.login_register));
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // Both refusals happen on the screen: no register request is sent and no account exists
        // for the phone.
        assertTrue(server.requests(AccountApi.REGISTER).isEmpty());
        assertNull(Accounts.of(server.state()).byPhone("13900000004"));
    }
}
