/*
 * Connects ReturnProductListActivity's annotated fields and click handlers to the views of its
 * inflated layout. bind finds each view by id, casts it to the field's declared type and stores it
 * on the target. Three views also get listeners that hold the target and route clicks to close,
 * openDesktopActivity and refresh. unbind later clears the same fields.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;
import com.zallato.shop.widget.LoadMoreListView;
import com.zallato.shop.widget.ZallaToRefreshLayout;

public class ReturnProductListActivity$$ViewBinder<T extends ReturnProductListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error ButterKnife raises when the id is missing from
    // the layout, so a renamed or removed view fails at bind time rather than later as a null
    // field.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'close'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // One lookup of the back button serves both the field and its click listener.
    view.setOnClickListener(new ReturnProductListCloseClick(this, target));
    target.topbarTitle = finder.castView(finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'"), R.id.topbar_title, "field 'topbarTitle'");
    target.topbarRightbtn = finder.castView(finder.findRequiredView(source, R.id.topbar_rightbtn, "field 'topbarRightbtn'"), R.id.topbar_rightbtn, "field 'topbarRightbtn'");
    target.topbarRightTv = finder.castView(finder.findRequiredView(source, R.id.topbar_rightTv, "field 'topbarRightTv'"), R.id.topbar_rightTv, "field 'topbarRightTv'");
    target.topbarLayout = finder.castView(finder.findRequiredView(source, R.id.topbar_layout, "field 'topbarLayout'"), R.id.topbar_layout, "field 'topbarLayout'");
    target.lvReturnlist = finder.castView(finder.findRequiredView(source, R.id.lv_returnlist, "field 'lvReturnlist'"), R.id.lv_returnlist, "field 'lvReturnlist'");
    // Like the back button, btn_stroll is looked up once for both its field and its listener.
    view = finder.findRequiredView(source, R.id.btn_stroll, "field 'btnStroll' and method 'openDesktopActivity'");
    target.btnStroll = finder.castView(view, R.id.btn_stroll, "field 'btnStroll'");
    view.setOnClickListener(new ReturnProductListDesktopClick(this, target));
    target.orderNull = finder.castView(finder.findRequiredView(source, R.id.order_null, "field 'orderNull'"), R.id.order_null, "field 'orderNull'");
    target.networkTimeout = finder.castView(finder.findRequiredView(source, R.id.network_timeout, "field 'networkTimeout'"), R.id.network_timeout, "field 'networkTimeout'");
    target.refreshView = finder.castView(finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView, "field 'refreshView'");
    ((View) finder.findRequiredView(source, R.id.btn_refresh, "method 'refresh'")).setOnClickListener(new ReturnProductListRefreshClick(this, target));
  }

  /**
   * Nulls every field assigned in bind. btn_refresh has no field, so nothing is cleared for it,
   * and the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.topbarTitle = null;
    target.topbarRightbtn = null;
    target.topbarRightTv = null;
    target.topbarLayout = null;
    target.lvReturnlist = null;
    target.btnStroll = null;
    target.orderNull = null;
    target.networkTimeout = null;
    target.refreshView = null;
  }
}
