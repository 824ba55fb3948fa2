package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

/**
 * Binder for MessageActivity. The click rows are bound without fields, so unbind only clears the
 * four text views.
 */
public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.topbar_title = finder.castView(finder.findRequiredView(source, R.id.topbar_title, "field 'topbar_title'"), R.id.topbar_title, "field 'topbar_title'");
    target.tvNumNotification = finder.castView(finder.findRequiredView(source, R.id.tvNumNotification, "field 'tvNumNotification'"), R.id.tvNumNotification, "field 'tvNumNotification'");
    target.tvNumPay = finder.castView(finder.findRequiredView(source, R.id.tvNumPay, "field 'tvNumPay'"), R.id.tvNumPay, "field 'tvNumPay'");
    target.tvNumLogistics = finder.castView(finder.findRequiredView(source, R.id.tvNumLogistics, "field 'tvNumLogistics'"), R.id.tvNumLogistics, "field 'tvNumLogistics'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.close();
      }
    });
    // All three rows share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rlMessageNotification, "method 'openOrderLogisticsActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openOrderLogisticsActivity(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlMessagePay, "method 'openOrderLogisticsActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openOrderLogisticsActivity(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlMessageLogistics, "method 'openOrderLogisticsActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openOrderLogisticsActivity(v);
      }
    });
  }

  /**
   * Listeners are left in place. Only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.topbar_title = null;
    target.tvNumNotification = null;
    target.tvNumPay = null;
    target.tvNumLogistics = null;
  }
}
