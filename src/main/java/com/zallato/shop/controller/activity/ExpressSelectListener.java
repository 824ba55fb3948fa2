/*
 * Receives the courier picked in the pop-up window. It stores the courier as the activity's
 * selection and reloads the freight price for it.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.controller.popup.ExpressPopUpWindow;
import com.zallato.shop.model.Express;

class ExpressSelectListener implements ExpressPopUpWindow.OnSelectListener {

    final OrderCommitActivity activity;

    ExpressSelectListener(OrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(Express model) {
        activity.selectedExpress = model;
        activity.loadExpressPrice();
    }

}
