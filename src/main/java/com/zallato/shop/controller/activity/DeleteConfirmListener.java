/*
 * Confirm handler for the cart's delete dialog. It records the click with VdsAgent, then runs
 * CartActivity.deleteChecked for the rows the user has checked.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DeleteConfirmListener implements View.OnClickListener {
    final CartActivity activity;

    DeleteConfirmListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.deleteChecked();
    }
}
