/*
 * Click handler on the order detail screen that opens the product list screen for the order's
 * products.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ProductListClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    ProductListClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent(activity, ProductListActivity.class);
        // The whole product list from the detail stored by OrderDetailCallback is sent under the
        // extra_product key.
        intent.putExtra("extra_product", activity.orderDetail.getProductList());
        activity.startActivity(intent);
    }

}
