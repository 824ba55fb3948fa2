/*
 * Opens ProductDetailActivity for the tapped mall item and passes its product_id.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.view.View;

import com.zallato.shop.controller.adapter.MallListAdapter;
import com.zallato.shop.model.Mall;

class MallItemClickListener implements MallListAdapter.OnItemClickListener {
    final MallListActivity activity;

    MallItemClickListener(MallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions at or past the item count hold no Mall, so they are ignored; for example,
        // position 20 in a list of 20 items.
        if (position < activity.adapter.getItems().size()) {
            // Any in-flight page request is cancelled and isLoading is cleared before the list is
            // left.
            activity.request.cancel();
            activity.isLoading = false;
            Intent intent = new Intent();
            intent.putExtra("product_id", ((Mall) activity.adapter.getItems().get(position)).getProduct_id());
            intent.setClass(activity, ProductDetailActivity.class);
            activity.startActivity(intent);
        }
    }
}
