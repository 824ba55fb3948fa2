package com.zallato.shop.util;

import android.app.Activity;
import android.view.View;

/**
 * A top bar back button: a click finishes the activity that shows it.
 */
public class BTN_BACK {

    /**
     * Package-visible for the listener classes.
     */
    final Activity activity;

    public BTN_BACK(Activity activity, View button) {
        this.activity = activity;
        // The listeners keep this object, so the activity stays reachable as long as the button
        // is.
        button.setOnClickListener(new BackButtonClickListener(this));
        button.setOnTouchListener(new BackButtonTouchListener(this));
    }
}
