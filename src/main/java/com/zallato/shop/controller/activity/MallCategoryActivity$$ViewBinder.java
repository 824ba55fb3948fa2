/*
 * Connects the category screen's views to a MallCategoryActivity. bind finds each required view by
 * id in source and casts it into its target field. It attaches debouncing click listeners only to
 * the refresh button, which calls onClickReFresh, and to the top-bar right button, which calls
 * onClickRightBtn. unbind sets all seven bound fields back to null.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.zallato.shop.R;

public class MallCategoryActivity$$ViewBinder<T extends com.zallato.shop.controller.activity.MallCategoryActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with this description, so each of these views
        // has to be present in the content view set before binding.
        view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
          target.topbarTitle = finder.castView(view, R.id.topbar_title, "field 'topbarTitle'");
          view = finder.findRequiredView(source, R.id.lvCategory, "field 'lvCategory'");
          target.lvCategory = finder.castView(view, R.id.lvCategory, "field 'lvCategory'");
          view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClickReFresh'");
          target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
             view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                 @Override
                 public void doClick(View v) {
                    target.onClickReFresh();
                       }
                 });
          // The back button is bound without a listener, and the activity hides it right after
          // binding.
          view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
          target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
          view = finder.findRequiredView(source, R.id.topbar_rightbtn, "field 'topbarRightBtn' and method 'onClickRightBtn'");
          target.topbarRightBtn = finder.castView(view, R.id.topbar_rightbtn, "field 'topbarRightBtn'");
             view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                 @Override
                 public void doClick(View v) {
                    target.onClickRightBtn();
                       }
                 });
          // The timeout panel and the web view are plain field bindings; the activity toggles the
          // panel's visibility and loads pages into the web view.
          view = finder.findRequiredView(source, R.id.network_timeout, "field 'networkTimeout'");
          target.networkTimeout = finder.castView(view, R.id.network_timeout, "field 'networkTimeout'");
          view = finder.findRequiredView(source, R.id.wvCategory, "field 'wvCategory'");
          target.wvCategory = finder.castView(view, R.id.wvCategory, "field 'wvCategory'");
         }

    @Override
    public void unbind(T target) {
        target.topbarTitle = null;
        target.lvCategory = null;
        target.btnRefresh = null;
        target.btnBack = null;
        target.topbarRightBtn = null;
        target.networkTimeout = null;
        target.wvCategory = null;
      }
}
