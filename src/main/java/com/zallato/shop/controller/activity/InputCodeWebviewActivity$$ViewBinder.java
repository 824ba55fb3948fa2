package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

/**
 * Binds the InputCodeWebviewActivity views. The WebView is left out because the activity creates
 * it in code.
 */
public class InputCodeWebviewActivity$$ViewBinder<T extends InputCodeWebviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // Back and refresh both end in the activity's one onClick, which picks the action by view id.
    view.setOnClickListener(new InputCodeButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
    target.topbarTitle = finder.castView(view, R.id.topbar_title, "field 'topbarTitle'");
    view = finder.findRequiredView(source, R.id.web_llayout, "field 'webLlayout'");
    target.webLlayout = finder.castView(view, R.id.web_llayout, "field 'webLlayout'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view.setOnClickListener(new InputCodeTextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.network_timeout, "field 'networkTimeout'");
    target.networkTimeout = finder.castView(view, R.id.network_timeout, "field 'networkTimeout'");
  }

  /**
   * Clears only the bound fields; the webView field created in code stays set.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.topbarTitle = null;
    target.webLlayout = null;
    target.btnRefresh = null;
    target.networkTimeout = null;
  }
}
