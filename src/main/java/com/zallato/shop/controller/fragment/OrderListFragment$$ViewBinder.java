/*
 * Connects OrderListFragment to its inflated layout. bind looks up each required view by id, casts
 * it into the fragment's field, and attaches click listeners to the refresh and stroll buttons.
 * unbind clears the view fields so the fragment no longer holds them.
 */
package com.zallato.shop.controller.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field or method for the error raised when that id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.lv_user_order, "field 'lvUserOrder'");
    target.lvUserOrder = finder.castView(view, R.id.lv_user_order, "field 'lvUserOrder'");
    view = finder.findRequiredView(source, R.id.order_null, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.order_null, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.network_timeout, "field 'rlNoNetwork'");
    target.rlNoNetwork = finder.castView(view, R.id.network_timeout, "field 'rlNoNetwork'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "method 'refresh'");
    view.setOnClickListener(new OrderListRefreshClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_stroll, "method 'openMallListActivity'");
    view.setOnClickListener(new OrderListMallClickListener(this, target));
  }

  /**
   * Only the four view fields are cleared; the click listeners stay set on their views.
   */
  @Override public void unbind(T target) {
    target.lvUserOrder = null;
    target.rlNoData = null;
    target.rlNoNetwork = null;
    target.progressBar = null;
  }
}
