/*
 * Delayed task that loads merchant page 0 only when MyApplication still reports no location, and
 * does nothing when a location is known.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.MyApplication;

class ShopTypeFallbackRunnable implements Runnable {
    final ShopTypeCallback shopTypeCallback;

    ShopTypeFallbackRunnable(ShopTypeCallback shopTypeCallback) {
        this.shopTypeCallback = shopTypeCallback;
    }

    @Override
    public void run() {
        if (MyApplication.getLocation() == null) {
            shopTypeCallback.activity.loadMerchants(0);
        }
    }
}
