/*
 * Opens the product detail screen for a tapped cart row, then closes the cart screen.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CartItemDetailListener implements View.OnClickListener {

    final int position;

    final CartActivity.CartListAdapter holder;

    CartItemDetailListener(CartActivity.CartListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View arg0) {
        VdsAgent.onClick(this, arg0);
        Intent intentClose = new Intent();

        // A broadcast with this action goes out before navigation, so any receiver registered for
        // it can close its screen first.
        intentClose.setAction("Str_CloseItemInfoReceiver");

        holder.activity.sendBroadcast(intentClose);
        Intent intentProduct = new Intent();
        // The id is read from the row at this position in activity.items and passed under the key
        // product_id.
        intentProduct.putExtra("product_id", holder.activity.items.get(position).getProduct_id());
        intentProduct.setClass(holder.activity, ProductDetailActivity.class);
        holder.activity.startActivity(intentProduct);
        // The cart activity finishes after starting the detail screen, so it is no longer on the
        // back stack.
        holder.activity.finish();
    }
}
