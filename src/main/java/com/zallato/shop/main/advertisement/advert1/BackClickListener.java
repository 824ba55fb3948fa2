/*
 * Click handler that reports each click to the VdsAgent analytics hook, then finishes the Advert1
 * activity passed to its constructor.
 */
package com.zallato.shop.main.advertisement.advert1;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Top bar back button: closes the promotion page.
 */
class BackClickListener implements View.OnClickListener {

    final Advert1 activity;

    BackClickListener(Advert1 activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Finishing closes the page, so the click is reported before this call.
        activity.finish();
    }
}
