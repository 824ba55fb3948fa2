/*
 * Connects a ReturnProductListAdapter.ViewHolder to a return-list row. bind finds the thumbnail,
 * title and return button by id, each required, casts them into the holder's fields and puts a
 * click listener on the return button. unbind nulls the three fields again.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class ReturnProductListAdapter$ViewHolder$$ViewBinder<T extends ReturnProductListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_thumb, "field 'itemThumb'");
    target.itemThumb = finder.castView(view, R.id.item_thumb, "field 'itemThumb'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    // The listener is attached to the same btn_return view the field holds;
    // ReturnProductClickListener is built with this binder and the holder.
    view = finder.findRequiredView(source, R.id.btn_return, "field 'btnReturn' and method 'openReturnProductActivity'");
    target.btnReturn = finder.castView(view, R.id.btn_return, "field 'btnReturn'");
    view.setOnClickListener(new ReturnProductClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.itemThumb = null;
    target.itemTitle = null;
    target.btnReturn = null;
  }
}
