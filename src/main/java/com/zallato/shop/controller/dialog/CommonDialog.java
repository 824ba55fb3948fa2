/*
 * Reusable two-button message dialog. Callers set the message, the button texts and the two
 * listeners through setters that return this, so the calls chain before show. Either button
 * dismisses the dialog and then calls its listener, if one is set, with the clicked view and the
 * dialog.
 */
package com.zallato.shop.controller.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zallato.shop.R;
import com.zallato.shop.util.LoadingDialog;

/**
 * 通用对话框
 */
public class CommonDialog extends BaseDialog {

    @Bind(R.id.exitpopwindow_txt)
    TextView exitpopwindowTxt;

    @Bind(R.id.util_exitdialog_cancel)
    TextView util_exitdialog_cancel;

    @Bind(R.id.util_exitdialog_confirm)
    TextView util_exitdialog_confirm;

    private OnButtonClickListener confirmListener;
    private OnButtonClickListener cancelListener;

    LoadingDialog progressDialog;


    @Override
    int getLayoutId() {
        return R.layout.util_exitpopwindow;
    }


    public CommonDialog(Context context) {
        super(context);
        progressDialog = new LoadingDialog(context);
    }

    /**
     * Setters write straight into the bound views, so they take effect at once and work any time
     * after construction.
     */
    public CommonDialog setMessage(String message) {
        exitpopwindowTxt.setText(message);
        return this;
    }

    public CommonDialog setCancelText(String text) {
        util_exitdialog_cancel.setText(text);
        return this;
    }

    public CommonDialog setConfirmText(String text) {
        util_exitdialog_confirm.setText(text);
        return this;
    }

    public CommonDialog setConfirmListener(OnButtonClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public CommonDialog setCancelListener(OnButtonClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    @OnClick(R.id.util_exitdialog_confirm)
    void cancelOrder(View view) {
        // The listener is called after dismiss and receives this dialog; with no listener, the
        // button only closes it.
        dismiss();
        if (confirmListener != null)
            confirmListener.onClick(view,this);
    }

    @OnClick(R.id.util_exitdialog_cancel)
    void close(View view) {
        dismiss();
        // Same order as confirm: close first, then the optional cancel listener.
        if (cancelListener != null)
            cancelListener.onClick(view,this);
    }


    public interface OnButtonClickListener {
        void onClick(View v, CommonDialog dialog);
    }
}
