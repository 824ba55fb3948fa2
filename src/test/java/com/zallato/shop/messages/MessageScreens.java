package com.zallato.shop.messages;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zallato.shop.MyApplication;
import com.zallato.shop.model.User;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in, waiting for network answers and acting on views, for the messages area's tests. */
final class MessageScreens {

    private MessageScreens() {
    }

    /** Clicks work again after an earlier test's looper ended (ButterKnife's debouncer). */
    static void enableClicks() throws Exception {
        Field field = DebouncingOnClickListener.class.getDeclaredField("enabled");
        field.setAccessible(true);
        field.set(null, true);
    }

    /** Signs the seeded user in as the app does after login (the User the server answers). */
    static User signIn(String uid, String phone, String username) {
        User user = new User();
        user.setUid(uid);
        user.setPhone(phone);
        user.setUsername(username);
        MyApplication.getInstance().setLoginUser(user);
        return user;
    }

    /** Runs the main looper until the condition holds (at most 5 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("condition not reached in 5 s; latest toast: " + ShadowToast.getTextOfLatestToast(),
                condition.getAsBoolean());
    }

    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown badge's text, or null when the badge is hidden. */
    static String badge(Activity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /** The list's row at position, as laid out on screen. */
    static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
