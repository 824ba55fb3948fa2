/*
 * Opens PhotoViewActivity when a product-detail banner image is tapped. It passes every image path
 * from the holder, plus the pager's current page as the starting index.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

class ProductDetailBannerClickListener implements View.OnClickListener {
  final ProductDetailActivity.ImageHolder holder;

  ProductDetailBannerClickListener(ProductDetailActivity.ImageHolder holder) {
    this.holder = holder;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    Intent intent = new Intent(this.holder.activity, PhotoViewActivity.class);
    ArrayList<String> paths = new ArrayList<>();
    String[] arrayOfString = this.holder.datas;
    int j = arrayOfString.length;
    int i = 0;
    // Each entry of datas is copied into the list in order. Once i reaches the length, the extras
    // are set and the viewer opens, so an empty datas still opens it with no paths.
    while (true) {
      if (i >= j) {
        intent.putStringArrayListExtra("paths", paths);
        // The index comes from the pager, not from the clicked view. For example, a tap while page
        // 2 is showing sends index 2.
        intent.putExtra("index", this.holder.activity.pagerProductDetail.getCurrentItem());
        this.holder.activity.startActivity(intent);
        return;
      }
      paths.add(arrayOfString[i]);
      i += 1;
    }
  }
}
