/*
 * Runs the cart deletion once the user confirms the dialog. It reaches the activity through the
 * parent click listener's holder and calls deleteChecked, which acts on the checked items.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CartDeleteConfirmListener implements View.OnClickListener {

    final CartDeleteClickListener parent;

    CartDeleteConfirmListener(CartDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        parent.holder.activity.deleteChecked();
    }

}
