package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msgNoread_count, "field 'msgNoreadCount'");
    target.msgNoreadCount = finder.castView(view, R.id.msgNoread_count, "field 'msgNoreadCount'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.llContain, "field 'llContain'");
    target.llContain = finder.castView(view, R.id.llContain, "field 'llContain'");
    view = finder.findRequiredView(source, R.id.myScrollView, "field 'myScrollView'");
    target.myScrollView = finder.castView(view, R.id.myScrollView, "field 'myScrollView'");
    view = finder.findRequiredView(source, R.id.txt_city, "field 'txtCity'");
    target.txtCity = finder.castView(view, R.id.txt_city, "field 'txtCity'");
    // The description text names both the field and the click method; it is only used in error
    // messages.
    view = finder.findRequiredView(source, R.id.home_topbar_btncity, "field 'homeTopbarBtncity' and method 'goCityListActivity'");
    target.homeTopbarBtncity = finder.castView(view, R.id.home_topbar_btncity, "field 'homeTopbarBtncity'");
    // Click listeners are added only for the views that have @OnClick methods in HomeActivity.
    view.setOnClickListener(new HomeCityClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'goMessageActivity'");
    target.btnMessage = finder.castView(view, R.id.btn_message, "field 'btnMessage'");
    view.setOnClickListener(new HomeMessageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.home_icon_search, "field 'homeIconSearch'");
    target.homeIconSearch = finder.castView(view, R.id.home_icon_search, "field 'homeIconSearch'");
    view = finder.findRequiredView(source, R.id.searchbar, "field 'searchbar' and method 'goSearchActivity'");
    target.searchbar = finder.castView(view, R.id.searchbar, "field 'searchbar'");
    view.setOnClickListener(new HomeSearchClickListener(this, target));
    view = finder.findRequiredView(source, R.id.homeTopbarRLayout, "field 'homeTopbarRLayout'");
    target.homeTopbarRLayout = finder.castView(view, R.id.homeTopbarRLayout, "field 'homeTopbarRLayout'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.btn2Top, "field 'btn2Top' and method 'move2Top'");
    target.btn2Top = finder.castView(view, R.id.btn2Top, "field 'btn2Top'");
    view.setOnClickListener(new HomeMoveToTopClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'reloadAllData'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view.setOnClickListener(new HomeReloadClickListener(this, target));
    view = finder.findRequiredView(source, R.id.network_timeout, "field 'networkTimeout'");
    target.networkTimeout = finder.castView(view, R.id.network_timeout, "field 'networkTimeout'");
  }

  /**
   * Clears every bound field; the activity must not touch its views after unbind.
   */
  @Override public void unbind(T target) {
    target.msgNoreadCount = null;
    target.webView = null;
    target.llContain = null;
    target.myScrollView = null;
    target.txtCity = null;
    target.homeTopbarBtncity = null;
    target.btnMessage = null;
    target.homeIconSearch = null;
    target.searchbar = null;
    target.homeTopbarRLayout = null;
    target.img = null;
    target.btn2Top = null;
    target.btnRefresh = null;
    target.networkTimeout = null;
  }
}
