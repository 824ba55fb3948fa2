/*
 * Connects PayActivity's annotated fields and click handlers to the views of an inflated layout.
 * bind looks up each id in source through the finder, stores eight views into the activity's
 * fields and attaches five click listeners that call the activity's handler methods. unbind clears
 * the same eight fields. bind must run after the layout exists, because every lookup is required.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description when the id is absent from
   * source. castView fails the same way when the view does not match the field's declared type. A
   * layout missing any of these ids therefore stops binding at that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logist_name, "field 'logist_name'");
    target.logist_name = finder.castView(view, R.id.logist_name, "field 'logist_name'");
    view = finder.findRequiredView(source, R.id.logist_price, "field 'logist_price'");
    target.logist_price = finder.castView(view, R.id.logist_price, "field 'logist_price'");
    view = finder.findRequiredView(source, R.id.tv_yuan, "field 'tv_yuan'");
    target.tv_yuan = finder.castView(view, R.id.tv_yuan, "field 'tv_yuan'");
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbar_title'");
    target.topbar_title = finder.castView(view, R.id.topbar_title, "field 'topbar_title'");
    view = finder.findRequiredView(source, R.id.txt_zallato, "field 'txt_zallato'");
    target.txt_zallato = finder.castView(view, R.id.txt_zallato, "field 'txt_zallato'");
    view = finder.findRequiredView(source, R.id.txt_diamond, "field 'txt_diamond'");
    target.txt_diamond = finder.castView(view, R.id.txt_diamond, "field 'txt_diamond'");
    // The pay-price view is both a field and a click target, so one lookup serves both, and its
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.btn_payprice, "field 'btn_payprice' and method 'payCoinOnClick'");
    target.btn_payprice = finder.castView(view, R.id.btn_payprice, "field 'btn_payprice'");
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap calls the handler once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.payCoinOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.l_payway, "field 'l_payway'");
    target.l_payway = finder.castView(view, R.id.l_payway, "field 'l_payway'");
    // The back button and the three payment-way views below are bound only for clicks. No activity
    // field holds them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.selectpayway_weixin, "method 'weixinPay'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.weixinPay();
        }
      });
    view = finder.findRequiredView(source, R.id.selectpayway_zhifubao, "method 'alipay'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.alipay();
        }
      });
    view = finder.findRequiredView(source, R.id.selectpayway_bankcard, "method 'unionpay'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.unionpay();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still capture target.
   */
  @Override public void unbind(T target) {
    target.logist_name = null;
    target.logist_price = null;
    target.tv_yuan = null;
    target.topbar_title = null;
    target.txt_zallato = null;
    target.txt_diamond = null;
    target.btn_payprice = null;
    target.l_payway = null;
  }
}
