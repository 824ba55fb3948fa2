/*
 * Lowers one cart row's quantity by one when its minus button is tapped, after reporting the click
 * to VdsAgent.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CartDecreaseListener implements View.OnClickListener {

    final int position;

    final CartActivity.CartListAdapter holder;

    CartDecreaseListener(CartActivity.CartListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The floor is 1: quantity 2 becomes 1 through changeQuantity(-1, position), while a tap
        // at quantity 1 is reported but changes nothing.
        if (holder.activity.items.get(position).getQuantity() > 1) {
            holder.activity.changeQuantity(-1, position);
        }
    }
}
