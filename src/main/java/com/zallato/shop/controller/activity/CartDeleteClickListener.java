/*
 * Asks for confirmation before cart items are deleted. A tap opens a ConfirmDialog whose confirm
 * button is wired to CartDeleteConfirmListener.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.util.ConfirmDialog;

class CartDeleteClickListener implements View.OnClickListener {

    final CartActivity.CartListAdapter holder;

    CartDeleteClickListener(CartActivity.CartListAdapter holder) {
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Nothing is deleted here. Deletion happens only if the user confirms, and the dialog is
        // built on the cart activity's context.
        ConfirmDialog confirmDialog =
                new ConfirmDialog(holder.activity).setMessage("确认删除吗？").setOnConfirmListener(new CartDeleteConfirmListener(this));
        confirmDialog.show();

    }
}
