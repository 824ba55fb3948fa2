/*
 * Handles the data-flow switch on the settings screen: every toggle shows an on or off toast and
 * saves "1" or "0" under the DataFlow key through the activity's preferencesEditor.
 */
package com.zallato.shop.controller.activity;

import android.widget.CompoundButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.util.ToastUtil;

class DataFlowSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final MySystemSettingsActivity activity;

    DataFlowSwitchListener(MySystemSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The change is reported to the GrowingIO agent first, then the preference is written.
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        if (isChecked) {
            ToastUtil.show(activity, "开启");
            activity.preferencesEditor.putString("DataFlow", "1");
        } else {
            ToastUtil.show(activity, "关闭");
            activity.preferencesEditor.putString("DataFlow", "0");
        }
        // A single commit after the branch saves either value. Readers of DataFlow must compare
        // against the strings "1" and "0", not booleans.
        activity.preferencesEditor.commit();
    }
}
