/*
 * Puts the time chosen in a TimePickerDialog into the settings screen's start time label.
 */
package com.zallato.shop.controller.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Writes the picked time to the start time label.
 */
class StartTimeListener implements TimePickerDialog.OnTimeSetListener {
    final MySystemSettingsActivity activity;

    StartTimeListener(MySystemSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // Hour and minute are joined with a full-width colon and no padding, so 14 and 0 give
        // 14：0.
        String time = hour + "：" + minute;
        activity.tvStartTime.setText(time);
    }
}
