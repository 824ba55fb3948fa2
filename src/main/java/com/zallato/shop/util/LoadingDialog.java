package com.zallato.shop.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinning "loading" dialog shown while a request runs. It stays open on outside touches and may
 * be dismissed repeatedly.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setMessage("加载中...");
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setIndeterminate(true);
        // Outside touches do not close it; back still can, because cancelable is left at its
        // default.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Dismisses only a showing dialog, so callbacks may dismiss it whether or not it was shown.
     */
    @Override
    public void dismiss() {
        // Skips dialogs that are not showing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
