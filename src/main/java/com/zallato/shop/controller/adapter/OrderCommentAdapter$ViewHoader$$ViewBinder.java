/*
 * Connects an OrderCommentAdapter ViewHoader to its item layout: the thumbnail and title views are
 * looked up by id into fields, and the btn_comment view only gets a debouncing click listener that
 * calls openCommentActivity; unbind clears the two fields.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

public class OrderCommentAdapter$ViewHoader$$ViewBinder<T extends OrderCommentAdapter.ViewHoader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_thumb, "field 'itemThumb'");
    target.itemThumb = finder.castView(view, R.id.item_thumb, "field 'itemThumb'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    // btn_comment is not stored, so unbind leaves its listener in place.
    view = finder.findRequiredView(source, R.id.btn_comment, "method 'openCommentActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openCommentActivity();
      }
    });
  }

  @Override public void unbind(T target) {
    target.itemThumb = null;
    target.itemTitle = null;
  }
}
