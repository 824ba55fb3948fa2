/*
 * Yes/no dialog for clearing history: cancel only dismisses, while yes dismisses and then calls
 * the optional OnConfirmListener.
 */
package com.zallato.shop.controller.dialog;

import android.content.Context;

import butterknife.OnClick;

import com.zallato.shop.R;

public class ClearHistoryDialog extends BaseDialog {
    private OnConfirmListener listener;

    public interface  OnConfirmListener{
        void onConfirm();
    }

    public void setListener(OnConfirmListener listener){
        this.listener = listener;
    }

    public ClearHistoryDialog(Context context) {
        super(context);
    }

    @Override
    int getLayoutId() {
        return R.layout.clear_history_dialog;
    }

    @OnClick(R.id.btnCancel)
    void btnCancelOnclick(){
        dismiss();
    }

    @OnClick(R.id.btnYes)
    void btnYesOnclick(){
        // Dismissed first, so the listener runs with the dialog already closing; with no listener
        // set, yes acts like cancel.
        dismiss();
        if(listener!=null){
            listener.onConfirm();
        }
    }

}
