/*
 * Long-click handler that shows a short toast with the application's toastMessage, built on the
 * application context rather than the clicked view's.
 */
package com.zallato.shop.util;

import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.MyApplication;

/**
 * 长按显示提示
 */
class ToastLongClickListener implements View.OnLongClickListener {

    final ExitDialog holder;

    ToastLongClickListener(ExitDialog holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        Toast toast = Toast.makeText(MyApplication.appContext, MyApplication.toastMessage, Toast.LENGTH_SHORT);
        // makeText returns a Toast, so this check always routes to VdsAgent.showToast.
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast((Toast) toast);
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
