package com.zallato.shop.controller.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Same as the first reminder listener, but writes to the second time label.
 */
class ReminderTimeListener2 implements TimePickerDialog.OnTimeSetListener {

    final MySystemSettingsActivity activity;

    ReminderTimeListener2(MySystemSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // No zero padding, so 9:05 shows as "9：5".
        String time = hour + "：" + minute;
        activity.tvTime1.setText(time);
    }
}
