/*
 * Click handler that shows the loading dialog and then runs the activity's postOrderAction. The
 * dialog is shown first so it is visible while the action runs.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class OrderDetailRefreshClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailRefreshClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.loadingDialog.show();
        activity.postOrderAction();
    }

}
