/*
 * Sets the settings screen's end time label to the time chosen in a TimePickerDialog.
 */
package com.zallato.shop.controller.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Same as StartTimeListener, but writes to the end time label.
 */
class EndTimeListener implements TimePickerDialog.OnTimeSetListener {

    final MySystemSettingsActivity activity;

    EndTimeListener(MySystemSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // The parts are joined with a full-width colon and no zero padding, so 9 and 5 give 9：5.
        String time = hour + "：" + minute;
        activity.tvEndTime.setText(time);
    }
}
