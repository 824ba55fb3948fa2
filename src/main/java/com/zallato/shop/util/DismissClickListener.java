/*
 * Click handler for an ExitDialog button: it reports the click to the GrowingIO agent and then
 * only dismisses the dialog, with no further action.
 */
package com.zallato.shop.util;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DismissClickListener implements View.OnClickListener {

    final ExitDialog holder;

    DismissClickListener(ExitDialog holder) {
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.holder.dialog.dismiss();
    }
}
