package com.zallato.shop.main.user.Help;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * The small delete button beside the search box: empties the search input.
 */
class HelpSearchDeleteClickListener implements View.OnClickListener {

    final HelpSearch activity;

    HelpSearchDeleteClickListener(HelpSearch activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the tap to the GrowingIO agent; the page stays open and only the search text is
        // cleared.
        VdsAgent.onClick(this, v);
        activity.searchInput.setText("");
    }
}
