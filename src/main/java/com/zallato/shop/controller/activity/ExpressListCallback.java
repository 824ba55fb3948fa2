/*
 * Handles the courier list reply for the order commit screen. It closes the loading dialog, stores
 * the list, preselects the first courier, reloads the freight price and opens the courier picker
 * with the list.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.Express;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

import java.util.List;

class ExpressListCallback implements NetClient.ListCallback<Express> {

    final OrderCommitActivity activity;

    ExpressListCallback(OrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onList(List<Express> list, ApiResponse response) {
        activity.loadingDialog.dismiss();
        activity.expressList = list;
        // An empty list leaves any earlier selection in place, but the price is still reloaded and
        // the picker still shown.
        if (list.size() > 0) {
            activity.selectedExpress = list.get(0);
        }
        activity.loadExpressPrice();
        // show pop up
        activity.showExpressPopUp(list);
    }

    @Override
    public void onListError(ApiResponse response) {
        // On error only the dialog closes; the stored list and selected courier keep their old
        // values.
        activity.loadingDialog.dismiss();
    }

}
