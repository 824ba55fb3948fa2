package com.zallato.shop.messages;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

/** Badges, list rows and started screens, for the messages area's tests (the common steps: testing.Screens). */
final class MessageScreens {

    private MessageScreens() {
    }

    /** The shown badge's text, or null when the badge is hidden. */
    static String badge(Activity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        // GONE and INVISIBLE both read as null.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    static Intent next(Activity activity) {
        // Consumes the recorded start, so a second call returns null unless another screen was
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }
}
