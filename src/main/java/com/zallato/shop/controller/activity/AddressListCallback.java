/*
 * Receives the delivery address list for the order commit screen and stores it on the activity. It
 * then redraws the address area and reloads the freight price. A failed request only shows a
 * "failed to get delivery address" toast and leaves the stored list and selection as they were.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.Address;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

class AddressListCallback implements NetClient.ListCallback<Address> {

    final OrderCommitActivity activity;

    AddressListCallback(OrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onList(List<Address> list, ApiResponse response) {
        activity.addressList = (ArrayList<Address>) list;
        // An address the user already chose is kept. Otherwise the first entry whose isdefault
        // equals 1 is selected, and if no entry matches, the selection stays null.
        if (activity.selectedAddress == null) {
            for (Address address : activity.addressList) {
                if (address.getIsdefault() == 1) {
                    activity.selectedAddress = address;
                    break;
                }
            }
        }
        activity.refreshAddressView();
        activity.loadExpressPrice();
    }

    @Override
    public void onListError(ApiResponse response) {
        ToastUtil2.show(activity.getApplicationContext(), "获取收货地址失败");
    }

}
