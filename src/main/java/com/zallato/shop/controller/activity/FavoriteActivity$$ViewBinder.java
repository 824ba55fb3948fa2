/*
 * Looks up each view that FavoriteActivity needs in the inflated layout, stores it in the matching
 * field, and sends clicks on four of those views to the activity's onClick. bind must run before
 * any of these fields is read: FavoriteActivity.onCreate uses topbarTitle right after
 * setContentView. unbind sets all eight fields back to null.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class FavoriteActivity$$ViewBinder<T extends com.zallato.shop.controller.activity.FavoriteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if its id is absent from the layout. The quoted description
   * names the field, and the method where there is one, so the failure can say which binding
   * broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The back, edit, stroll and refresh views all route to the same target.onClick, which tells
    // them apart by view id. DebouncingOnClickListener drops repeat clicks that arrive in quick
    // succession.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(
            p0            
          );
        }
      });
    // Views with no click handler are found and cast in a single expression, because no listener
    // needs the local view.
    target.topbarTitle = finder.castView(finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'"), R.id.topbar_title, "field 'topbarTitle'");
    view = finder.findRequiredView(source, R.id.topbar_rightTv, "field 'topbarRightTv' and method 'onClick'");
    target.topbarRightTv = finder.castView(view, R.id.topbar_rightTv, "field 'topbarRightTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(
            p0            
          );
        }
      });
    target.lvFavorite = finder.castView(finder.findRequiredView(source, R.id.collection_list, "field 'lvFavorite'"), R.id.collection_list, "field 'lvFavorite'");
    view = finder.findRequiredView(source, R.id.btn_stroll, "field 'btnStroll' and method 'onClick'");
    target.btnStroll = finder.castView(view, R.id.btn_stroll, "field 'btnStroll'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(
            p0            
          );
        }
      });
    target.cartNull = finder.castView(finder.findRequiredView(source, R.id.cart_null, "field 'cartNull'"), R.id.cart_null, "field 'cartNull'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(
            p0            
          );
        }
      });
    target.networkTimeout = finder.castView(finder.findRequiredView(source, R.id.network_timeout, "field 'networkTimeout'"), R.id.network_timeout, "field 'networkTimeout'");
  }

  /**
   * Clears only the fields; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.topbarTitle = null;
    target.topbarRightTv = null;
    target.lvFavorite = null;
    target.btnStroll = null;
    target.cartNull = null;
    target.btnRefresh = null;
    target.networkTimeout = null;
  }
}
