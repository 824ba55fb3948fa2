/*
 * Raises one cart row's quantity by one on tap, after reporting the click to VdsAgent.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CartIncreaseListener implements View.OnClickListener {

    final int position;

    final CartActivity.CartListAdapter holder;

    CartIncreaseListener(CartActivity.CartListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Unlike the decrease listener, no bound is checked here. The position indexes
        // activity.items, and +1 is passed to changeQuantity.
        holder.activity.changeQuantity(1, position);
    }
}
