/*
 * Robolectric tests for MySystemSettingsActivity with a stub server on port 8089. They cover the
 * message switch kept in the setting preferences, the two quiet-time pickers, cache clearing, the
 * mailed error report, the version row and logout. Cache clearing and logout go through a
 * ConfirmDialog popup that confirm() accepts. The error-log test writes ERR_LOG under the working
 * directory, and tearDown deletes it and then the empty directories above it.
 */
package com.zallato.shop.settings;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.MySystemSettingsActivity;
import com.zallato.shop.controller.activity.UserActivity;
import com.zallato.shop.controller.activity.ZallatoVersionsActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.SettingsApi;
import com.zallato.shop.stubserver.SettingsData;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.util.CacheSizeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.enableClicks;
import static com.zallato.shop.testing.Screens.latestPopup;
import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.testing.Screens.text;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MySystemSettingsActivity, opened from the user tab's settings button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class SystemSettingsTest {

    /** Where ErrReportPopWin reads the error log (relative: the app's data directory on a device). */
    private static final File ERR_LOG = new File("data/data/com.zallato.shop/errlog.txt");

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        enableClicks();
        server = ShopServer.start(8089);
    }

    @After
    public void tearDown() {
        server.stop();
        // The log is deleted first so its directories can be empty.
        ERR_LOG.delete();
        // delete() returns false for a directory that still holds files or no longer exists, which
        // ends the loop, so directories with other content stay.
        for (File dir = ERR_LOG.getParentFile(); dir != null && dir.delete(); dir = dir.getParentFile()) {
            // removes data/data/com.zallato.shop, data/data and data when empty
        }
    }

    private static MySystemSettingsActivity open() {
        return Robolectric.buildActivity(MySystemSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySystemSettingsActivity.class)).setup().get();
    }

    /** Clicks the confirm button of the ConfirmDialog the screen shows. */
    private static void confirm() {
        // The most recently shown popup; if it is not showing, the assertion fails the test here.
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.util_exitdialog_confirm));
    }

    @Test
    public void switchTurnedOffStaysOff() {
        signIn("10001", "13800000001", "alice");
        // Seeds the switch as on ("1") before the screen is built and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putString("AcceptMsg", "1").commit();
        MySystemSettingsActivity screen = open();
        ToggleButton message = (ToggleButton) screen.findViewById(R.id.mTogBtn_message);
        assertTrue(message.isChecked());

        // One click turns the switch off and shows the off toast.
        click(message);
        assertFalse(message.isChecked());
        assertEquals("关闭", ShadowToast.getTextOfLatestToast());

        // A new screen reads "0" back from the setting preferences, so the state outlives the
        // first screen.
        MySystemSettingsActivity reopened = open();
        assertFalse(((ToggleButton) reopened.findViewById(R.id.mTogBtn_message)).isChecked());
        assertEquals("0", reopened.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("AcceptMsg", null));
    }

    @Test
    public void quietTimeIsSetWithTheTwoPickers() {
        MySystemSettingsActivity screen = open();
        // One click shows two TimePickerDialogs. The last one shown is the start picker, and the
        // one before it is the end picker.
        click(screen.findViewById(R.id.user_setting_set_time));

        List<Dialog> shown = ShadowDialog.getShownDialogs();
        TimePickerDialog start = (TimePickerDialog) shown.get(shown.size() - 1);
        TimePickerDialog end = (TimePickerDialog) shown.get(shown.size() - 2);
        // 22:30 and 7:05 show as "22：30" and "7：5". Hour and minute are joined with a full-width
        // colon, and the minute is not zero-padded.
        start.updateTime(22, 30);
        start.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        end.updateTime(7, 5);
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals("22：30", text(screen, R.id.tv_time));
        assertEquals("7：5", text(screen, R.id.tv_time1));
    }

    @Test
    public void clearingTheCacheShowsZero() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Writes 4096 bytes into the cache directory so the shown size is not zero.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "page.cache"))) {
            out.write(new byte[4096]);
        }
        MySystemSettingsActivity screen = open();
        assertNotEquals("0.0Byte", text(screen, R.id.clean_cache));
        // The shown text is exactly what CacheSizeUtil reports for the app.
        assertEquals(CacheSizeUtil.getCacheSize(app), text(screen, R.id.clean_cache));

        click(screen.findViewById(R.id.user_setting_eliminate));
        // Clearing happens only after the confirm dialog is accepted.
        confirm();

        assertEquals("清除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0Byte", text(screen, R.id.clean_cache));
        // The cached file itself is gone, not only the label.
        assertFalse(new File(app.getCacheDir(), "page.cache").exists());
    }

    @Test
    public void errorReportIsMailedWithTheLog() throws Exception {
        // ERR_LOG is a relative path, so under Robolectric it lands in the working directory. Its
        // parent directories are created first.
        ERR_LOG.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(ERR_LOG)) {
            out.write("java.lang.NullPointerException at Cart".getBytes(StandardCharsets.UTF_8));
        }
        MySystemSettingsActivity screen = open();
        click(screen.findViewById(R.id.user_setting_senderr));

        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        // The popup shows the log text as it was read from the file.
        assertEquals("java.lang.NullPointerException at Cart",
                ((TextView) popup.getContentView().findViewById(R.id.exitpopwindow_txt)).getText().toString());
        click(popup.getContentView().findViewById(R.id.util_exitdialog_confirm));

        Intent mail = shadowOf(screen).getNextStartedActivity();
        // Confirming starts a SENDTO mail intent.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:feedback@mail.example"), mail.getData());
        // The mail body begins with the log followed by a line break.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("java.lang.NullPointerException at Cart\n"));
        // The popup closes once the mail is started.
        assertFalse(popup.isShowing());
    }

    @Test
    public void withoutAnErrorLogNoReportOpens() {
        MySystemSettingsActivity screen = open();
        click(screen.findViewById(R.id.user_setting_senderr));

        // With no log file there is only a toast: no popup opens and no activity starts.
        assertEquals("当前没有错误日志", ShadowToast.getTextOfLatestToast());
        assertNull(latestPopup());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void versionRowOpensTheVersionScreen() {
        MySystemSettingsActivity screen = open();
        click(screen.findViewById(R.id.user_setting_zallato));
        assertEquals(ZallatoVersionsActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutEndsTheSessionAndTheUserTabShowsLogin() throws Exception {
        signIn("10001", "13800000001", "alice");
        MySystemSettingsActivity screen = open();
        View quit = screen.findViewById(R.id.btn_user_setting_quit);
        // The quit button shows only while a user is signed in; the last line of the test shows it
        // hidden after logout.
        assertEquals(View.VISIBLE, quit.getVisibility());

        click(quit);
        confirm();
        // Logout is confirmed through the dialog, then polled for on the server.
        waitFor(() -> !server.requests(SettingsApi.LOGOUT).isEmpty());

        assertTrue(screen.isFinishing());
        assertFalse(MyApplication.isLogin());
        // The logout request carries uid 10001, and the server marks that session ended.
        assertEquals("10001", server.requests(SettingsApi.LOGOUT).get(0).param("uid"));
        assertTrue(SettingsData.of(server.state()).sessionEnded("10001"));

        // A freshly built user tab shows the login view and hides the signed-in one.
        UserActivity user = Robolectric.buildActivity(UserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserActivity.class)).setup().get();
        assertEquals(View.VISIBLE, user.findViewById(R.id.user_view_nologin).getVisibility());
        assertEquals(View.GONE, user.findViewById(R.id.user_view_islogin).getVisibility());

        // A new settings screen hides the quit button once no one is signed in.
        assertEquals(View.GONE, open().findViewById(R.id.btn_user_setting_quit).getVisibility());
    }
}
