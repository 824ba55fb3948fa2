/*
 * Reports each tap of the back button to the GrowingIO agent, then closes the help search screen.
 */
package com.zallato.shop.main.user.Help;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Top bar back button: closes the help search page.
 */
class HelpSearchBackClickListener implements View.OnClickListener {

    final HelpSearch activity;

    HelpSearchBackClickListener(HelpSearch activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // This runs before finish(), so the click is reported while the screen is still open.
        VdsAgent.onClick(this, v);
        activity.finish();
    }
}
