package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

/**
 * Binder for MessageListActivity. All views are required, so missing ids fail at bind time.
 */
public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.bgNoresult = finder.castView(finder.findRequiredView(source, R.id.bg_noresult, "field 'bgNoresult'"), R.id.bg_noresult, "field 'bgNoresult'");
    target.lv_new_message = finder.castView(finder.findRequiredView(source, R.id.lv_new_message, "field 'lv_new_message'"), R.id.lv_new_message, "field 'lv_new_message'");
    target.topbar_title = finder.castView(finder.findRequiredView(source, R.id.topbar_title, "field 'topbar_title'"), R.id.topbar_title, "field 'topbar_title'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.close();
      }
    });
  }

  /**
   * bgNoresult is cleared along with the list and title, so no-result handling must not run after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.bgNoresult = null;
    target.lv_new_message = null;
    target.topbar_title = null;
  }
}
