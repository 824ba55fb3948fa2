/*
 * Handles the reply to the clear-all browse history request sent by
 * BrowseHistoryClearClickListener. It clears the activity's pending request and hands the response
 * to ToastHelper. On success it empties the adapter, shows the empty view, hides the top-bar right
 * text and shows a centered custom toast with a delete icon.
 */
package com.zallato.shop.controller.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

class BrowseHistoryClearCallback implements NetClient.ResultCallback {
    final BrowseHistoryClearClickListener parent;

    BrowseHistoryClearCallback(
        BrowseHistoryClearClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(ApiResponse resp) {
        parent.activity.request = null;
        ToastHelper.showMessage(resp);
        if (resp.isSuccess()) {
            parent.activity.adapter.getItems().clear();
            parent.activity.adapter.notifyDataSetChanged();
            parent.activity.cartNull.setVisibility(View.VISIBLE);
            parent.activity.topbarRightTv.setVisibility(View.GONE);
            // The empty text is never seen: the toast's view is replaced below by util_toast_mark,
            // whose icon and text are set before show.
            final Toast toast = Toast.makeText(parent.activity, "", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            final View layout = LayoutInflater.from(parent.activity).inflate(R.layout.util_toast_mark, null);
            ImageView toastIcon = (ImageView) layout.findViewById(R.id.toast_icon);
            TextView toastTxt = (TextView) layout.findViewById(R.id.toast_txt);

            toastIcon.setBackgroundResource(R.mipmap.my_footprint_icon_delete);
            toastTxt.setText("清空成功");
            toast.setView(layout);
            toast.show();
        }
    }
}
