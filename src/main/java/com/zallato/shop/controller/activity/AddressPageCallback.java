/*
 * Receives the address list for AddressActivity and updates the screen from it. On success it
 * clears the pending request, closes the loading dialog, appends the addresses and shows the empty
 * background only when the adapter holds no items. On failure it clears the request, closes the
 * dialog and passes the response to ToastHelper with a HomeRetryListener.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.zallato.shop.model.Address;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

import java.util.List;

class AddressPageCallback implements NetClient.ListCallback<Address> {
    final AddressActivity activity;

    AddressPageCallback(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onList(List<Address> list, ApiResponse response) {
        activity.request = null;
        activity.loadingDialog.dismiss();
        // The addresses are appended to what the adapter already holds, so the size check below
        // counts every item, not just this list.
        activity.adapter.getItems().addAll(list);
        activity.adapter.notifyDataSetChanged();

        if (activity.adapter.getItems().size() == 0) {
            activity.bgNoresult.setVisibility(View.VISIBLE);
        } else {
            activity.bgNoresult.setVisibility(View.GONE);
        }
    }

    @Override
    public void onListError(ApiResponse response) {
        activity.request = null;
        activity.loadingDialog.dismiss();
        ToastHelper.showMessageWithCallbacks(response, new HomeRetryListener(this));
    }
}
