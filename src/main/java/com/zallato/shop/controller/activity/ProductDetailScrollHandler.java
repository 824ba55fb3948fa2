/*
 * Moves the ticker's list view by its speed on each handled message, capped at 80 pixels between
 * resets.
 */
package com.zallato.shop.controller.activity;

import android.os.Handler;
import android.os.Message;

class ProductDetailScrollHandler extends Handler {
  final ProductDetailActivity.ScrollingList.ScrollTicker holder;

  ProductDetailScrollHandler(ProductDetailActivity.ScrollingList.ScrollTicker ticker) {
    this.holder = ticker;
  }

  // Advances the list a little per tick; the scrolled distance resets every 2000 steps
  @Override
  public void handleMessage(Message msg) {
    // scrollStep grows by 50 per message, so the reset comes every 40 messages. With a speed of
    // 20, for example, four messages scroll 80 pixels and the list then rests until the next
    // reset.
    this.holder.owner.scrollStep += 50;
    if (this.holder.owner.scrollStep % 2000 == 0) {
      this.holder.owner.scrollPos = 0;
    }
    if (this.holder.owner.scrollPos < 80) {
      this.holder.listView.smoothScrollBy(this.holder.speed, 0);
      this.holder.owner.scrollPos += this.holder.speed;
    }
  }
}
