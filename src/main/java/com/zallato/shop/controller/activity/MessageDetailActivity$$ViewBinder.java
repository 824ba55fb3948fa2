/*
 * Binds MessageDetailActivity's title and text views by id and sends clicks on the back button to
 * its close method. unbind clears only the two view fields and leaves the button's click listener
 * in place.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class MessageDetailActivity$$ViewBinder<T extends com.zallato.shop.controller.activity.MessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.topbar_title = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.topbar_title, "field 'topbar_title'"), R.id.topbar_title, "field 'topbar_title'");
    target.tv_txt = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.tv_txt, "field 'tv_txt'"), R.id.tv_txt, "field 'tv_txt'");
    // findRequiredView fails, citing the given description, when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'close'");
    // The debouncing listener drops clicks that come right after a handled one, so rapid taps call
    // close once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
         android.view.View p0
        ) {
          target.close();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.topbar_title = null;
    target.tv_txt = null;
  }
}
