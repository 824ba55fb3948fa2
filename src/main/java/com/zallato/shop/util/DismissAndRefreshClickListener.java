/*
 * Click handler for an ExitDialog button: it reports the click to the GrowingIO agent, dismisses
 * the dialog and then calls the application's exit().
 */
package com.zallato.shop.util;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;

class DismissAndRefreshClickListener implements View.OnClickListener {

    final ExitDialog holder;

    DismissAndRefreshClickListener(ExitDialog holder) {
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.holder.dialog.dismiss();
        MyApplication.getInstance().exit();
    }
}
