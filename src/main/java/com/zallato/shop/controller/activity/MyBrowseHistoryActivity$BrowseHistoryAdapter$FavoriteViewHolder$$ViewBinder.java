/*
 * Binds one browse-history row. bind casts seven views from the row's source into the holder's
 * fields. The two clickable ones, the add-to-cart button and the whole row layout, each get a
 * separate listener built from this binder and the holder. unbind nulls the same seven fields.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.R;

public class MyBrowseHistoryActivity$BrowseHistoryAdapter$FavoriteViewHolder$$ViewBinder<T extends MyBrowseHistoryActivity.BrowseHistoryAdapter.FavoriteViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is absent from the row layout, so every id here must exist in
    // the item layout the adapter inflates.
    target.itemThumb = finder.castView(finder.findRequiredView(source, R.id.item_thumb, "field 'itemThumb'"), R.id.item_thumb, "field 'itemThumb'");
    target.itemTitle = finder.castView(finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'"), R.id.item_title, "field 'itemTitle'");
    target.buyCount = finder.castView(finder.findRequiredView(source, R.id.buy_count, "field 'buyCount'"), R.id.buy_count, "field 'buyCount'");
    target.isFreeShipment = finder.castView(finder.findRequiredView(source, R.id.is_free_shipment, "field 'isFreeShipment'"), R.id.is_free_shipment, "field 'isFreeShipment'");
    target.itemPrice = finder.castView(finder.findRequiredView(source, R.id.item_price, "field 'itemPrice'"), R.id.item_price, "field 'itemPrice'");
    // Add-to-cart and the row layout are the only ids in the holder's @OnClick list, and the only
    // two given listeners here. The other five views are display-only.
    view = finder.findRequiredView(source, R.id.item_addcart, "field 'itemAddcart' and method 'onClick'");
    target.itemAddcart = finder.castView(view, R.id.item_addcart, "field 'itemAddcart'");
    view.setOnClickListener(new FavoriteHolderClick1(this, target));
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'onClick'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    view.setOnClickListener(new FavoriteHolderClick2(this, target));
  }

  /**
   * Clearing the fields releases the row's views from the holder; reading them after this gives
   * null.
   */
  @Override public void unbind(T target) {
    target.itemThumb = null;
    target.itemTitle = null;
    target.buyCount = null;
    target.isFreeShipment = null;
    target.itemPrice = null;
    target.itemAddcart = null;
    target.itemLayout = null;
  }
}
