/*
 * Opens the product detail screen for a tapped row of the product result list, and ignores taps on
 * the footer row.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.view.View;

import com.zallato.shop.controller.adapter.MallListAdapter;
import com.zallato.shop.model.Mall;

class MallItemClickListener2 implements MallListAdapter.OnItemClickListener {
  private final SearchActivity activity;

  MallItemClickListener2(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position) {
    // The footer sits at the index equal to the item count, for example 20 with 20 items, so that
    // index fails the check and opens nothing.
    if (position < activity.mallAdapter.getItems().size()) {
      // The pending page request is cancelled and loading is cleared, so the scroll listener can
      // ask for pages again after the user returns.
      activity.mallRequest.cancel();
      activity.loading = false;
      Intent i = new Intent();
      i.putExtra("product_id", ((Mall) activity.mallAdapter.getItems().get(position)).getProduct_id());
      i.setClass(activity, ProductDetailActivity.class);
      activity.startActivity(i);
    }
  }
}
