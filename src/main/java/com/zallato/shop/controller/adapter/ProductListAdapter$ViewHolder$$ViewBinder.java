/*
 * Connects a ProductListAdapter.ViewHolder to the views of one product row. bind looks up six
 * views by id in source, each required, casts each to its field's type and stores it on the
 * holder. It then attaches a click listener to the r_layout_goods view, and unbind clears the same
 * six fields. The holder's view fields stay null until bind has run.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class ProductListAdapter$ViewHolder$$ViewBinder<T extends ProductListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the error ButterKnife raises when the id is missing
    // from the row.
    view = finder.findRequiredView(source, R.id.item_thumb, "field 'itemThumb'");
    target.itemThumb = finder.castView(view, R.id.item_thumb, "field 'itemThumb'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_attr, "field 'itemAttr'");
    target.itemAttr = finder.castView(view, R.id.item_attr, "field 'itemAttr'");
    view = finder.findRequiredView(source, R.id.item_price, "field 'itemPrice'");
    target.itemPrice = finder.castView(view, R.id.item_price, "field 'itemPrice'");
    view = finder.findRequiredView(source, R.id.item_count, "field 'itemCount'");
    target.itemCount = finder.castView(view, R.id.item_count, "field 'itemCount'");
    // view still holds this row container after the cast, so the listener below goes on the same
    // view the rLayoutGoods field holds. ProductDetailClickListener is built with this binder and
    // the holder.
    view = finder.findRequiredView(source, R.id.r_layout_goods, "field 'rLayoutGoods' and method 'openProductDetailActivity'");
    target.rLayoutGoods = finder.castView(view, R.id.r_layout_goods, "field 'rLayoutGoods'");
    view.setOnClickListener(new ProductDetailClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.itemThumb = null;
    target.itemTitle = null;
    target.itemAttr = null;
    target.itemPrice = null;
    target.itemCount = null;
    // Dropping every reference lets the holder outlive its row views without keeping them
    // reachable.
    target.rLayoutGoods = null;
  }
}
