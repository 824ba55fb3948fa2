/*
 * Butter Knife binder for OrderCommentFragment: bind assigns the list, the stroll button, the
 * empty and offline layouts and the progress bar, and attaches OrderCommentMallClickListener to
 * the stroll button and OrderCommentRefreshClickListener to the refresh button. The refresh button
 * is looked up only for its listener and has no field. unbind nulls the five fields and leaves
 * both listeners on their views.
 */
package com.zallato.shop.controller.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class OrderCommentFragment$$ViewBinder<T extends OrderCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails binding with its description if the id is missing from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.lv_user_order, "field 'lvEvaluate'");
    target.lvEvaluate = finder.castView(view, R.id.lv_user_order, "field 'lvEvaluate'");
    view = finder.findRequiredView(source, R.id.btn_stroll, "field 'btnStroll' and method 'openMallListActivity'");
    target.btnStroll = finder.castView(view, R.id.btn_stroll, "field 'btnStroll'");
    view.setOnClickListener(new OrderCommentMallClickListener(this, target));
    view = finder.findRequiredView(source, R.id.order_null, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.order_null, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.network_timeout, "field 'rlNoNetwork'");
    target.rlNoNetwork = finder.castView(view, R.id.network_timeout, "field 'rlNoNetwork'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "method 'refresh'");
    view.setOnClickListener(new OrderCommentRefreshClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.lvEvaluate = null;
    target.btnStroll = null;
    target.rlNoData = null;
    target.rlNoNetwork = null;
    target.progressBar = null;
  }
}
