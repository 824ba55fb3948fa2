/*
 * Wires MyBrowseHistoryActivity's views. bind looks up each view by id in source and casts it into
 * the matching target field. The four clickable views (back, the top-bar right text, stroll and
 * refresh) each get their own listener, built from this binder and the target. unbind clears all
 * eight fields, so the target no longer holds views. bind must run before the activity reads these
 * fields, and after unbind they read as null.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class MyBrowseHistoryActivity$$ViewBinder<T extends MyBrowseHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is missing, so a layout
    // lacking any of these ids stops binding. The description text only goes into that error
    // message.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The listener goes on the same View just cast into btnBack, so the field and the click target
    // are one object. The ids that get listeners here are exactly the four in the activity's
    // @OnClick list.
    view.setOnClickListener(new BrowseHistoryClickListener(this, target));
    target.topbarTitle = finder.castView(finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'"), R.id.topbar_title, "field 'topbarTitle'");
    view = finder.findRequiredView(source, R.id.topbar_rightTv, "field 'topbarRightTv' and method 'onClick'");
    target.topbarRightTv = finder.castView(view, R.id.topbar_rightTv, "field 'topbarRightTv'");
    view.setOnClickListener(new BrowseHistoryClickListener2(this, target));
    target.lvBrowseHistory = finder.castView(finder.findRequiredView(source, R.id.tracks_list, "field 'lvBrowseHistory'"), R.id.tracks_list, "field 'lvBrowseHistory'");
    view = finder.findRequiredView(source, R.id.btn_stroll, "field 'btnStroll' and method 'onClick'");
    target.btnStroll = finder.castView(view, R.id.btn_stroll, "field 'btnStroll'");
    view.setOnClickListener(new BrowseHistoryClickListener3(this, target));
    target.cartNull = finder.castView(finder.findRequiredView(source, R.id.cart_null, "field 'cartNull'"), R.id.cart_null, "field 'cartNull'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view.setOnClickListener(new BrowseHistoryClickListener4(this, target));
    target.networkTimeout = finder.castView(finder.findRequiredView(source, R.id.network_timeout, "field 'networkTimeout'"), R.id.network_timeout, "field 'networkTimeout'");
  }

  /**
   * Nulling the fields releases the views from the activity.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.topbarTitle = null;
    target.topbarRightTv = null;
    target.lvBrowseHistory = null;
    target.btnStroll = null;
    target.cartNull = null;
    target.btnRefresh = null;
    target.networkTimeout = null;
  }
}
