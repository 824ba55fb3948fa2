/*
 * Connects each of the cart screen's nineteen view fields to its layout view, and gives seven
 * clickable views a click listener. bind looks up each view by its id, casts it to the field's
 * type and stores it on the target activity. For clickable ids it then attaches a listener built
 * from this binder and the target. unbind clears the same nineteen fields, so the activity stops
 * holding views once it is unbound. The ids and field names match the @Bind and @OnClick
 * annotations in CartActivity.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

/**
 * T is bound to CartActivity, so bind and unbind can write the activity's package-private view
 * fields directly.
 */
public class CartActivity$$ViewBinder<T extends CartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached to the view found just
    // before it, so the order of the pairs matters.
    View view;
    // findRequiredView fails when the id is missing from the source. The quoted description is
    // used only in the error text, so a renamed field or method should be changed here as well.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The click listener is attached to the raw view after the cast, and it holds both this binder
    // and the target.
    view.setOnClickListener(
      new BackClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
    target.topbarTitle = finder.castView(view, R.id.topbar_title, "field 'topbarTitle'");
    // The top-right text view is both stored and clickable. Its listener is what lets the activity
    // switch edit mode.
    view = finder.findRequiredView(source, R.id.topbar_rightTv, "field 'topbarRightTv' and method 'onClick'");
    target.topbarRightTv = finder.castView(view, R.id.topbar_rightTv, "field 'topbarRightTv'");
    view.setOnClickListener(
      new EditClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.cart_list, "field 'cartList'");
    target.cartList = finder.castView(view, R.id.cart_list, "field 'cartList'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view.setOnClickListener(
      new RefreshClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.network_timeout, "field 'networkTimeout'");
    target.networkTimeout = finder.castView(view, R.id.network_timeout, "field 'networkTimeout'");
    // The select-all checkbox gets a click listener as well as its field, so taps reach the
    // activity and not only the default toggle.
    view = finder.findRequiredView(source, R.id.chkbox, "field 'chkbox' and method 'onClick'");
    target.chkbox = finder.castView(view, R.id.chkbox, "field 'chkbox'");
    view.setOnClickListener(
      new SelectAllClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.txt_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.txt_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.edit_sumicount, "field 'editSumicount'");
    target.editSumicount = finder.castView(view, R.id.edit_sumicount, "field 'editSumicount'");
    view = finder.findRequiredView(source, R.id.txt_sum, "field 'tvSum'");
    target.tvSum = finder.castView(view, R.id.txt_sum, "field 'tvSum'");
    view = finder.findRequiredView(source, R.id.zallato, "field 'tvZallato'");
    target.tvZallato = finder.castView(view, R.id.zallato, "field 'tvZallato'");
    view = finder.findRequiredView(source, R.id.diamond, "field 'tvDiamond'");
    target.tvDiamond = finder.castView(view, R.id.diamond, "field 'tvDiamond'");
    view = finder.findRequiredView(source, R.id.cart_sumbar, "field 'cartSumbar'");
    target.cartSumbar = finder.castView(view, R.id.cart_sumbar, "field 'cartSumbar'");
    view = finder.findRequiredView(source, R.id.tvCartCheckout, "field 'tvCartCheckout'");
    target.tvCartCheckout = finder.castView(view, R.id.tvCartCheckout, "field 'tvCartCheckout'");
    view = finder.findRequiredView(source, R.id.cart_btn_checkout, "field 'cartBtnCheckout' and method 'onClick'");
    target.cartBtnCheckout = finder.castView(view, R.id.cart_btn_checkout, "field 'cartBtnCheckout'");
    view.setOnClickListener(
      new CheckoutClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.cart_btn_del, "field 'cartBtnDel' and method 'onClick'");
    target.cartBtnDel = finder.castView(view, R.id.cart_btn_del, "field 'cartBtnDel'");
    view.setOnClickListener(
      new DeleteClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.cart_bottom_rlayout, "field 'cartBottomRlayout'");
    target.cartBottomRlayout = finder.castView(view, R.id.cart_bottom_rlayout, "field 'cartBottomRlayout'");
    view = finder.findRequiredView(source, R.id.btn_stroll, "field 'btnStroll' and method 'onClick'");
    target.btnStroll = finder.castView(view, R.id.btn_stroll, "field 'btnStroll'");
    view.setOnClickListener(
      new StrollClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.cart_null, "field 'cartNull'");
    target.cartNull = finder.castView(view, R.id.cart_null, "field 'cartNull'");
  }

  /**
   * Nulls exactly the nineteen fields that bind set. Listeners stay on the views, but the activity
   * no longer points at them.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.topbarTitle = null;
    target.topbarRightTv = null;
    target.cartList = null;
    target.btnRefresh = null;
    target.networkTimeout = null;
    target.chkbox = null;
    target.tvAll = null;
    target.editSumicount = null;
    target.tvSum = null;
    target.tvZallato = null;
    target.tvDiamond = null;
    target.cartSumbar = null;
    target.tvCartCheckout = null;
    target.cartBtnCheckout = null;
    target.cartBtnDel = null;
    target.cartBottomRlayout = null;
    target.btnStroll = null;
    target.cartNull = null;
  }
}
