/*
 * Handles the reply to an address list request for AddressManagerActivity. On success it dismisses
 * the progress dialog, puts the returned addresses in the adapter, redraws the list and updates
 * the empty view. On error it dismisses the dialog and shows a failure toast.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.Address;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil2;

import java.util.List;

class AddressListCallback2 implements NetClient.ListCallback<Address> {
    final AddressManagerActivity activity;

    AddressListCallback2(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onList(List<Address> list, ApiResponse apiResponse) {
        activity.progressDialog.dismiss();
        // The old items are cleared first, so the new list replaces what was shown instead of
        // being added after it.
        activity.addressAdapter.getItems().clear();
        activity.addressAdapter.addItems(list);
        activity.addressAdapter.notifyDataSetChanged();
        activity.updateEmptyView();
    }

    @Override
    public void onListError(ApiResponse apiResponse) {
        activity.progressDialog.dismiss();
        ToastUtil2.show(activity.getApplicationContext(), (CharSequence) "获取收货地址失败");
    }
}
