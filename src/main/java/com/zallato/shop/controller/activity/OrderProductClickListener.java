/*
 * Click handler on the order detail screen that opens the product detail screen for the order's
 * first product.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.model.OrderProduct;

class OrderProductClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderProductClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        // This relies on orderDetail having been stored by OrderDetailCallback and holding at
        // least one product. The list element is cast to OrderProduct to read its pid.
        intent.putExtra("product_id", ((OrderProduct) activity.orderDetail.getProductList().get(0)).getPid());  //“从订单进入商品详情”
        activity.startActivity(intent);
    }

}
