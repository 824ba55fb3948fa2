package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.R;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

/**
 * Handles the server reply to deleting the checked cart rows.
 */
class DeleteCallback implements NetClient.ResultCallback {

    final CartActivity activity;

    DeleteCallback(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse r) {
        activity.requestHandle = null;
        ToastHelper.showMessage(r);
        if (r.isSuccess()) {
            // Only rows still checked when the reply arrives are removed, so toggling checks while
            // the request is pending changes what gets dropped.
            // Only valid rows can be checked, so the valid count (where the invalid block starts)
            // drops by the number removed.
            activity.items.setNormalTotal(activity.items.getNormalTotal() - activity.items.countChecked());
            activity.items.removeChecked();
            activity.adapter.notifyDataSetChanged();
            // An empty cart hides the bottom bar and top-right action, shows the empty view and
            // disables the delete button.
            if (activity.items.size() == 0) {
                activity.cartBottomRlayout.setVisibility(View.GONE);
                activity.topbarRightTv.setVisibility(View.GONE);
                Toast toast = Toast.makeText(activity, "您的购物车没有商品！", Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast((Toast) toast);
                }

                activity.cartNull.setVisibility(View.VISIBLE);

                activity.cartBtnDel.setBackgroundResource(R.color.cannot_btn);
                activity.cartBtnDel.setEnabled(false);
            }
            activity.chkbox.setChecked(false);
            activity.refreshAfterChange();
        }
        // The dialog is dismissed on success and on failure.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}
