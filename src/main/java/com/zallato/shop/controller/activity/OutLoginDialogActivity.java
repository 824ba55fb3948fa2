/*
 * Hosts a dialog titled and worded from the EXTRA_TITLE and EXTRA_TEXT_CONTEXT intent extras. It
 * has one confirm button handled by OutLoginConfirmListener and a dismiss listener,
 * OutLoginDismissListener.
 */
package com.zallato.shop.controller.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;

import com.zallato.shop.R;

public class OutLoginDialogActivity extends BaseActivity {
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_TEXT_CONTEXT = "extra_text_context";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.out_login_alert_activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // getStringExtra returns null for a missing extra, and that null is passed straight to the
        // builder.
        builder.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        builder.setMessage(getIntent().getStringExtra(EXTRA_TEXT_CONTEXT));
        // The back key can close the dialog too, and a cancelled dialog is dismissed, so the
        // dismiss listener set below runs either way.
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new OutLoginConfirmListener(this));
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(new OutLoginDismissListener(this));
        // TYPE_APPLICATION shows the dialog in this activity's own window, which needs no
        // system alert window permission.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        dialog.show();
    }
}
