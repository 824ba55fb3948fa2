/*
 * Confirm handler for clearing the cache. It wipes the cached data for the app context, shows a
 * success toast, then rewrites the cache label with a freshly measured size.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.util.CacheSizeUtil;

class ClearCacheConfirmListener implements View.OnClickListener {

    final MySystemSettingsActivity activity;

    ClearCacheConfirmListener(MySystemSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        CacheSizeUtil.clearAllCache(MyApplication.appContext);
        Toast toast = Toast.makeText(activity.getApplication(), "清除成功！", Toast.LENGTH_SHORT);
        // Toast.makeText returns a Toast, so VdsAgent.showToast is the branch that displays it.
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast((Toast) toast);
        }
        // The size is measured after the clear, so the label shows what remains and not the old
        // figure.
        activity.cleanCache.setText(CacheSizeUtil.getCacheSize(activity));
    }
}
