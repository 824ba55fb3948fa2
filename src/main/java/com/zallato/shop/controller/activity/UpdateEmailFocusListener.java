/*
 * Clears the email field each time it gains focus, so the user types a fresh address; losing focus
 * leaves the text as it is.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

class UpdateEmailFocusListener implements View.OnFocusChangeListener {
    final UpdateEmailActivity activity;

    UpdateEmailFocusListener(UpdateEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.userEmail.setText("");
        }
    }
}
