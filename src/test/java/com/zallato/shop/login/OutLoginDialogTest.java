/*
 * Starts the signed-in-elsewhere notice screen with a new-task intent carrying a title and a
 * message, then checks that it shows an AlertDialog whose message text is the one passed in.
 * Tapping the positive button and running the main looper must start the login screen and finish
 * the notice screen. No server is started, since this path sends no request.
 */
package com.zallato.shop.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.zallato.shop.controller.activity.LoginActivity;
import com.zallato.shop.controller.activity.OutLoginDialogActivity;
import com.zallato.shop.start.StartApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** OutLoginDialogActivity: the "signed in elsewhere" notice (as JPushReceiver opens it) leads to the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class OutLoginDialogTest {

    @Test
    public void confirmOpensLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutLoginDialogActivity.class);
        // The screen reads the title and message from these two extra keys; only the message is
        // checked against the dialog.
        intent.putExtra("extra_title", "下线通知");
        intent.putExtra("extra_text_context", "您的账号已在其他设备登录");
        // The new-task flag is how a start from outside an activity must look, as from a broadcast
        // receiver.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        OutLoginDialogActivity activity = Robolectric.buildActivity(OutLoginDialogActivity.class, intent).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您的账号已在其他设备登录",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the button's click handler posted, so the login
        // intent exists before it is read.
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
