/*
 * Builds the exit popup from the same layout ConfirmDialog uses, with fixed texts. Its three views
 * are wired to helper listeners that each get this dialog and reach back through the
 * package-private activity and dialog fields. show dims the activity and centers the popup on the
 * decor view.
 */
package com.zallato.shop.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.R;

/**
 * "Exit the app?" popup. Cancel closes it, confirm closes it and exits the app through
 * MyApplication, and a long press on the message shows MyApplication.toastMessage. The activity is
 * dimmed while it shows.
 */
public class ExitDialog {

    final Activity activity;
    final PopupWindow dialog;

    public ExitDialog(Activity activity) {
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.util_exitpopwindow, null);
        TextView messageText = (TextView) contentView.findViewById(R.id.exitpopwindow_txt);
        TextView cancelButton = (TextView) contentView.findViewById(R.id.util_exitdialog_cancel);
        TextView confirmButton = (TextView) contentView.findViewById(R.id.util_exitdialog_confirm);
        // The fixed texts ask whether to exit, with "Cancel" and "Exit" on the buttons.
        messageText.setText("确定退出吗？");
        cancelButton.setText("取消");
        confirmButton.setText("退出");

        dialog = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Color 0 is fully transparent; the drawable is there so an outside touch or the back key
        // can close the popup.
        dialog.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setOutsideTouchable(true);
        // WindowAlphaDismissListener gets this dialog, so it can reach the activity whose window
        // show dimmed.
        dialog.setOnDismissListener(new WindowAlphaDismissListener(this));

        cancelButton.setOnClickListener(new DismissClickListener(this));
        // Confirm uses a listener that both dismisses and acts further, unlike cancel, which only
        // dismisses.
        confirmButton.setOnClickListener(new DismissAndRefreshClickListener(this));
        // A long press on the message, not a click, triggers the toast listener.
        messageText.setOnLongClickListener(new ToastLongClickListener(this));
    }

    public void show() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // show lowers the window alpha to 0.6 before the popup appears; setAttributes applies it.
        lp.alpha = .6f;
        activity.getWindow().setAttributes(lp);
        VdsAgent.showAtLocation(dialog, activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
