/*
 * Connects a MessageListAdapter ViewHolder to its item layout: four text and image fields are
 * looked up by id and cast, and the item_particulars view, which has no field, only gets a
 * debouncing click listener that calls rlClick.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

public class MessageListAdapter$ViewHolder$$ViewBinder<T extends MessageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvDateTime, "field 'tvDateTime'");
    target.tvDateTime = finder.castView(view, R.id.tvDateTime, "field 'tvDateTime'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.imgMsgIco, "field 'imgMsgIco'");
    target.imgMsgIco = finder.castView(view, R.id.imgMsgIco, "field 'imgMsgIco'");
    view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tvMessage, "field 'tvMessage'");
    // Only the click is wired here; the view is not stored, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.item_particulars, "method 'rlClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rlClick();
      }
    });
  }

  /**
   * Clears the four stored fields; the click listener set on item_particulars is left in place.
   */
  @Override public void unbind(T target) {
    target.tvDateTime = null;
    target.tvTitle = null;
    target.imgMsgIco = null;
    target.tvMessage = null;
  }
}
