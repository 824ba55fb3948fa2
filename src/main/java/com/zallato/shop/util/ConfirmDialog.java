/*
 * Builds a confirm popup from util_exitpopwindow, filled through chained setters and then shown
 * centered over the activity's decor view. The activity, popupWindow and listener fields are
 * package-private. This lets PopupClickListener and PopupDismissListener2, which receive this
 * dialog, reach the popup and the stored confirm listener.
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
 * Centered confirm popup with a message, a cancel and a confirm button. The confirm listener runs
 * before the popup closes (see PopupClickListener); cancel only closes it. The activity is dimmed
 * while the popup shows.
 */
public class ConfirmDialog {

    final Activity activity;
    final PopupWindow popupWindow;
    /**
     * Stays null until setOnConfirmListener is called; the confirm button never holds it directly.
     */
    View.OnClickListener listener;

    private final TextView messageText;
    private final TextView cancelButton;
    private final TextView confirmButton;

    public ConfirmDialog(Activity activity) {
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.util_exitpopwindow, null);
        messageText = (TextView) contentView.findViewById(R.id.exitpopwindow_txt);
        cancelButton = (TextView) contentView.findViewById(R.id.util_exitdialog_cancel);
        confirmButton = (TextView) contentView.findViewById(R.id.util_exitdialog_confirm);

        // Passing true makes the popup focusable, so it receives key events such as back.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets an outside touch and the back key close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupDismissListener2(this));

        // The confirm button gets PopupClickListener, which is given this dialog, rather than the
        // caller's listener.
        confirmButton.setOnClickListener(new PopupClickListener(this));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to VdsAgent before the popup is dismissed.
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Each setter returns this, e.g. new
     * ConfirmDialog(a).setMessage(m).setOnConfirmListener(l).show().
     */
    public ConfirmDialog setMessage(String message) {
        messageText.setText(message);
        return this;
    }

    public ConfirmDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public ConfirmDialog setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    /**
     * Only stores the listener in the field; the button keeps its PopupClickListener.
     */
    public ConfirmDialog setOnConfirmListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        // An alpha of 0.6 on the activity's window attributes dims the whole activity behind the
        // popup, and setAttributes is needed for the change to take effect.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = .6f;
        activity.getWindow().setAttributes(lp);
        VdsAgent.showAtLocation(popupWindow, activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
