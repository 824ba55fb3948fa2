/*
 * Click handler that runs CartActivity.clearInvalid through the adapter's activity reference. The
 * request and the list update both happen in that method and its callback.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * The footer's clear button: deletes every invalid cart item.
 */
class CartClearClickListener implements View.OnClickListener {

    /**
     * This holds the cart list adapter, not a row holder, and is used only to reach its activity.
     */
    final CartActivity.CartListAdapter holder;

    CartClearClickListener(CartActivity.CartListAdapter holder) {
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        holder.activity.clearInvalid();
    }
}
