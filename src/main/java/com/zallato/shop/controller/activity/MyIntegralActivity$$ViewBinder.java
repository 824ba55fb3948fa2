/*
 * Binds MyIntegralActivity's nine views. bind finds each by id in source and casts it into the
 * target field. The five clickable ones (back, squirrel-coin detail, diamond-coin detail,
 * convert-to-diamond and scan) each get their own listener built from this binder and the target.
 * These five are the same ids listed in the activity's @OnClick. unbind nulls all nine fields, so
 * the views are no longer reachable from the target afterwards.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class MyIntegralActivity$$ViewBinder<T extends MyIntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, so every one of these ids must be
    // in the bound layout. The description text is used only in that error.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The listener is attached to the same View stored in btnBack, so reassigning the field later
    // does not move the click handling.
    view.setOnClickListener(new IntegralClick1(this, target));
    target.topbarTitle = finder.castView(finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'"), R.id.topbar_title, "field 'topbarTitle'");
    target.hintUserZallatoMoney = finder.castView(finder.findRequiredView(source, R.id.hint_user_zallato_money, "field 'hintUserZallatoMoney'"), R.id.hint_user_zallato_money, "field 'hintUserZallatoMoney'");
    target.tvUserZallatoMoney = finder.castView(finder.findRequiredView(source, R.id.tv_user_zallato_money, "field 'tvUserZallatoMoney'"), R.id.tv_user_zallato_money, "field 'tvUserZallatoMoney'");
    view = finder.findRequiredView(source, R.id.btn_user_zallato_money, "field 'btnUserZallatoMoney' and method 'onClick'");
    target.btnUserZallatoMoney = finder.castView(view, R.id.btn_user_zallato_money, "field 'btnUserZallatoMoney'");
    view.setOnClickListener(new IntegralClick2(this, target));
    target.tvUserDiamondMoney = finder.castView(finder.findRequiredView(source, R.id.tv_user_diamond_money, "field 'tvUserDiamondMoney'"), R.id.tv_user_diamond_money, "field 'tvUserDiamondMoney'");
    view = finder.findRequiredView(source, R.id.btn_user_diamond_money, "field 'btnUserDiamondMoney' and method 'onClick'");
    target.btnUserDiamondMoney = finder.castView(view, R.id.btn_user_diamond_money, "field 'btnUserDiamondMoney'");
    view.setOnClickListener(new IntegralClick3(this, target));
    view = finder.findRequiredView(source, R.id.btn_update2diamond, "field 'btnUpdate2diamond' and method 'onClick'");
    target.btnUpdate2diamond = finder.castView(view, R.id.btn_update2diamond, "field 'btnUpdate2diamond'");
    // btnUpdate2diamond gets its listener even though the activity disables it in onCreate. A
    // disabled button simply does not deliver the click until it is enabled.
    view.setOnClickListener(new IntegralClick4(this, target));
    view = finder.findRequiredView(source, R.id.btn_zallato_scan, "field 'btnZallatoScan' and method 'onClick'");
    target.btnZallatoScan = finder.castView(view, R.id.btn_zallato_scan, "field 'btnZallatoScan'");
    view.setOnClickListener(new IntegralClick5(this, target));
  }

  /**
   * Clears the same nine fields bind set, leaving the activity with no view references.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.topbarTitle = null;
    target.hintUserZallatoMoney = null;
    target.tvUserZallatoMoney = null;
    target.btnUserZallatoMoney = null;
    target.tvUserDiamondMoney = null;
    target.btnUserDiamondMoney = null;
    target.btnUpdate2diamond = null;
    target.btnZallatoScan = null;
  }
}
