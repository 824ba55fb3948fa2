/*
 * When a type in the strip is selected, stores that type's category id in cacheMcId and reloads
 * merchants from page 0.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.ShopType;
import com.zallato.shop.util.ShopTypeHorizonScroll;

import java.util.List;

class ShopTypeItemClickListener implements ShopTypeHorizonScroll.ItemSelectListener {
    final ShopTypeCallback outer;

    /**
     * Raw list in the same order as the strip positions; items are cast to ShopType when read.
     */
    final List items;

    ShopTypeItemClickListener(ShopTypeCallback outer, List items) {
        this.outer = outer;
        this.items = items;
    }

    @Override
    public void onItemSelected(int position) {
        outer.activity.cacheMcId = ((ShopType)items.get(position)).getCate_id();

        outer.activity.loadMerchants(0);
    }
}
