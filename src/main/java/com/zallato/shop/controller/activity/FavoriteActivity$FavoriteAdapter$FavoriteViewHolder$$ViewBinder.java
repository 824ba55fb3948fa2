/*
 * Binds the eight views of one favorites list row into a FavoriteViewHolder and sends clicks on
 * the row body and its delete view to the holder's onClick. The holder can use its fields only
 * after bind has run; unbind sets them back to null.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class FavoriteActivity$FavoriteAdapter$FavoriteViewHolder$$ViewBinder<T extends com.zallato.shop.controller.activity.FavoriteActivity.FavoriteAdapter.FavoriteViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to the holder. Every lookup is required, so the row layout must
   * contain all eight ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView turns the found view into the field's declared type, such as SimpleDraweeView for
    // itemThumb, and reports a mismatch using the description string.
    target.itemThumb = finder.castView(finder.findRequiredView(source, R.id.item_thumb, "field 'itemThumb'"), R.id.item_thumb, "field 'itemThumb'");
    target.itemTitle = finder.castView(finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'"), R.id.item_title, "field 'itemTitle'");
    target.buyCount = finder.castView(finder.findRequiredView(source, R.id.buy_count, "field 'buyCount'"), R.id.buy_count, "field 'buyCount'");
    target.isFreeShipment = finder.castView(finder.findRequiredView(source, R.id.is_free_shipment, "field 'isFreeShipment'"), R.id.is_free_shipment, "field 'isFreeShipment'");
    target.itemPrice = finder.castView(finder.findRequiredView(source, R.id.item_price, "field 'itemPrice'"), R.id.item_price, "field 'itemPrice'");
    view = finder.findRequiredView(source, R.id.item_del, "field 'itemDel' and method 'onClick'");
    target.itemDel = finder.castView(view, R.id.item_del, "field 'itemDel'");
    // itemDel and itemLayout share the holder's onClick, which switches on the view id to delete
    // the entry or open the product.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(
            p0            
          );
        }
      });
    target.itemRating = finder.castView(finder.findRequiredView(source, R.id.item_rating, "field 'itemRating'"), R.id.item_rating, "field 'itemRating'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'onClick'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(
            p0            
          );
        }
      });
  }

  /**
   * Only the fields are nulled; the views keep their listeners.
   */
  @Override public void unbind(T target) {
    target.itemThumb = null;
    target.itemTitle = null;
    target.buyCount = null;
    target.isFreeShipment = null;
    target.itemPrice = null;
    target.itemDel = null;
    target.itemRating = null;
    target.itemLayout = null;
  }
}
