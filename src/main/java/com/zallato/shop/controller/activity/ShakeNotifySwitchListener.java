/*
 * Handles the shake-notify switch. Turning it on plays a single test vibration and stores "1"
 * under ShakeNotify. Turning it off cancels any vibration, shows an off toast and stores "0". The
 * value is then committed through the activity's preferencesEditor.
 */
package com.zallato.shop.controller.activity;

import android.app.Service;
import android.os.Vibrator;
import android.widget.CompoundButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.util.ToastUtil;

class ShakeNotifySwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MySystemSettingsActivity activity;

    ShakeNotifySwitchListener(MySystemSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        // The Vibrator is fetched from the application context on every toggle rather than kept in
        // a field.
        Vibrator vibrator = (Vibrator) activity.getApplication().getSystemService(Service.VIBRATOR_SERVICE);
        if (isChecked) {
            // The pattern waits 300 ms and then vibrates for 1000 ms. A repeat index of -1 plays
            // it only once.
            vibrator.vibrate(new long[]{300, 1000}, -1);
            activity.preferencesEditor.putString("ShakeNotify", "1");
        } else {
            vibrator.cancel();
            ToastUtil.show(activity, "关闭");
            activity.preferencesEditor.putString("ShakeNotify", "0");
        }
        activity.preferencesEditor.commit();
    }
}
