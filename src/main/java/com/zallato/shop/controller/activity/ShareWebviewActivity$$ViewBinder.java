/*
 * Binds the share page screen's back button, title, retry button, web container and timeout panel
 * into ShareWebviewActivity through ButterKnife. Each lookup is required and fails when its view
 * is absent. The back and retry buttons each get their own click listener, built with the binder
 * and the target. unbind sets the five fields back to null, and the listeners stay attached.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class ShareWebviewActivity$$ViewBinder<T extends ShareWebviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(new ShareWebviewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
    target.topbarTitle = (TextView) finder.castView(view, R.id.topbar_title, "field 'topbarTitle'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = (TextView) finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view.setOnClickListener(new ShareWebviewClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.web_llayout, "field 'webLlayout'");
    target.webLlayout = (LinearLayout) finder.castView(view, R.id.web_llayout, "field 'webLlayout'");
    view = finder.findRequiredView(source, R.id.network_timeout, "field 'networkTimeout'");
    target.networkTimeout = (RelativeLayout) finder.castView(view, R.id.network_timeout, "field 'networkTimeout'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.topbarTitle = null;
    target.btnRefresh = null;
    target.webLlayout = null;
    target.networkTimeout = null;
  }
}
