/*
 * Click handler that reports the click to the GrowingIO agent and asks the order detail activity
 * to update the order status. The status value passed is always 3.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class OrderDetailTabClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailTabClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.updateOrderStatus(3);
    }

}
