/*
 * Plain, non-debounced click handler that reports the click to the GrowingIO agent and finishes
 * the order commit screen at once.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class OrderCommitCloseClickListener implements View.OnClickListener {

    final OrderCommitActivity activity;

    OrderCommitCloseClickListener(OrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.finish();
    }

}
