/*
 * Fills CartActivity's shared item list from a loaded cart page and updates the cart views to
 * match. Carts with status 1 are held back and appended as a separate group after the others. A
 * cart is pre-checked when it matches the activity's productId and spec. The select-all box and
 * summary are then synced. On failure the pending request is cleared and ToastHelper routes the
 * result to CartPageToastCallbacks.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.model.Cart;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

import java.util.ArrayList;

class CartPageCallback implements NetClient.PageCallback<Cart> {
    final CartActivity activity;

    CartPageCallback(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPage(PageModel<Cart> page, ApiResponse response) {
        // Cleared first, so the activity sees no request in flight once any reply has arrived.
        activity.requestHandle = null;

        ArrayList<Cart> disabledCarts = new ArrayList<>();
        for (Cart cart : page.getList()) {
            // Both productId and spec must be non-empty and must both match. A matching product
            // with a different spec stays unchecked.
            if (!activity.productId.equals("")
                    && activity.productId.equals(cart.getProduct_id())
                    && !activity.spec.equals("")
                    && activity.spec.equals(cart.getSpec())) {
                cart.setIsCheck(true);
            }

            // A quantity of 1 or less cannot go lower, so the minus control is turned off.
            if (cart.getQuantity() <= 1) {
                cart.setIsCanSub(false);
            }

            // Status-1 carts lose both plus and minus and are not added yet, so they end up after
            // every other item.
            if (cart.getStatus() == 1) {
                cart.setIsCanAdd(false);
                cart.setIsCanSub(false);

                disabledCarts.add(cart);
            } else {
                activity.items.add(cart);
            }
        }

        // The normal total is the list size after the loop, so it includes anything already in the
        // list. Example: an empty list with 3 normal and 2 status-1 carts gives 3 and 2.
        activity.items.setNormalTotal(activity.items.size());
        activity.items.setPromoTotal(disabledCarts.size());

        // 状态为1的商品单独成组，前后各加一个空 Cart
        if (disabledCarts.size() > 0) {
            // Example: 2 status-1 carts grow the list by 4, an empty Cart, the two carts, then
            // another empty Cart.
            activity.items.add(new Cart());

            for (Cart disabledCart : disabledCarts) {
                activity.items.add(disabledCart);
            }

            activity.items.add(new Cart());
        }

        activity.networkTimeout.setVisibility(View.GONE);
        activity.cartBottomRlayout.setVisibility(View.VISIBLE);
        activity.cartList.setVisibility(View.VISIBLE);
        activity.topbarRightTv.setVisibility(View.VISIBLE);
        activity.adapter.notifyDataSetChanged();

        // The empty separator Carts count toward size, so zero means nothing was added at all.
        if (activity.items.size() == 0) {
            Toast toast = Toast.makeText(activity, "您的购物车没有商品！", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast((Toast) toast);
            }
            activity.cartNull.setVisibility(View.VISIBLE);
            activity.cartBottomRlayout.setVisibility(View.GONE);
            activity.topbarRightTv.setVisibility(View.GONE);
            activity.chkbox.setChecked(false);
        } else {
            activity.cartNull.setVisibility(View.GONE);
            activity.cartBottomRlayout.setVisibility(View.VISIBLE);
            activity.topbarRightTv.setVisibility(View.VISIBLE);

            // The box is ticked only when countChecked equals the full list size.
            if (activity.items.countChecked() == activity.items.size()) {
                activity.chkbox.setChecked(true);
            } else {
                activity.chkbox.setChecked(false);
            }

            activity.updateSummary();
        }

        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onPageError(ApiResponse response) {
        // Cleared as in onPage. The toast callbacks then either reload the cart or show the
        // network error.
        activity.requestHandle = null;
        ToastHelper.showMessageWithCallbacks(response, new CartPageToastCallbacks(this));
    }
}
