/*
 * Click handler for one cart item row on the order commit screen. It opens the product detail
 * screen for that item.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.model.Cart;

class CartProductClickListener implements View.OnClickListener {

    final OrderCommitActivity activity;
    final Cart cart;

    CartProductClickListener(OrderCommitActivity activity, Cart cart) {
        this.activity = activity;
        this.cart = cart;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The cart is captured when the listener is built, so each row needs its own instance. Its
        // product id is sent under the product_id extra key.
        Intent intent2 = new Intent(activity, ProductDetailActivity.class);
        intent2.putExtra("product_id", cart.getProduct_id());
        activity.startActivity(intent2);
    }

}
