/*
 * Connects the product detail layout's views to the matching fields of ProductDetailActivity and
 * attaches its click handlers. bind finds each view by resource id in source, casts it to the
 * field's type and stores it on target. It also attaches debounced listeners: the love,
 * add-to-cart and buy-now controls forward to onNeedLoginClick, and the back, top-bar right, cart
 * and back-to-top controls forward to onClick. unbind clears the same fields again, so the fields
 * hold views only between a bind call and the matching unbind.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

/**
 * The type parameter lets one binder serve ProductDetailActivity or any subclass, because every
 * assignment goes through the target's package-visible fields.
 */
public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes bind throw,
   * with the quoted text naming the field (and the handler, where there is one), instead of
   * leaving a null field. The single view variable is reused for each lookup in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCartCount, "field 'tvCartCount'");
    target.tvCartCount = finder.castView(view, R.id.tvCartCount, "field 'tvCartCount'");
    view = finder.findRequiredView(source, R.id.myScrollView, "field 'myScrollView'");
    target.myScrollView = finder.castView(view, R.id.myScrollView, "field 'myScrollView'");
    view = finder.findRequiredView(source, R.id.llHeadImg, "field 'llHeadImg'");
    target.llHeadImg = finder.castView(view, R.id.llHeadImg, "field 'llHeadImg'");
    view = finder.findRequiredView(source, R.id.tvDetailLoveCount, "field 'tvDetailLoveCount'");
    target.tvDetailLoveCount = finder.castView(view, R.id.tvDetailLoveCount, "field 'tvDetailLoveCount'");
    view = finder.findRequiredView(source, R.id.commentIcon, "field 'commentIcon'");
    target.commentIcon = finder.castView(view, R.id.commentIcon, "field 'commentIcon'");
    view = finder.findRequiredView(source, R.id.tvDetailCommentCount, "field 'tvDetailCommentCount'");
    target.tvDetailCommentCount = finder.castView(view, R.id.tvDetailCommentCount, "field 'tvDetailCommentCount'");
    view = finder.findRequiredView(source, R.id.detailLoveStatus, "field 'detailLoveStatus'");
    target.detailLoveStatus = finder.castView(view, R.id.detailLoveStatus, "field 'detailLoveStatus'");
    view = finder.findRequiredView(source, R.id.detailLoveTxt, "field 'detailLoveTxt'");
    target.detailLoveTxt = finder.castView(view, R.id.detailLoveTxt, "field 'detailLoveTxt'");
    view = finder.findRequiredView(source, R.id.pagerProductDetail, "field 'pagerProductDetail'");
    target.pagerProductDetail = finder.castView(view, R.id.pagerProductDetail, "field 'pagerProductDetail'");
    view = finder.findRequiredView(source, R.id.ciImg, "field 'ciImg'");
    target.ciImg = finder.castView(view, R.id.ciImg, "field 'ciImg'");
    // The description names the method as well, because this view also gets a click listener, so a
    // missing view is reported against both the field and onNeedLoginClick.
    view = finder.findRequiredView(source, R.id.btnDetailLove, "field 'btnDetailLove' and method 'onNeedLoginClick'");
    target.btnDetailLove = finder.castView(view, R.id.btnDetailLove, "field 'btnDetailLove'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onNeedLoginClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loveIcon, "field 'loveIcon'");
    target.loveIcon = finder.castView(view, R.id.loveIcon, "field 'loveIcon'");
    view = finder.findRequiredView(source, R.id.detailName, "field 'detailName'");
    target.detailName = finder.castView(view, R.id.detailName, "field 'detailName'");
    view = finder.findRequiredView(source, R.id.detailPrice, "field 'detailPrice'");
    target.detailPrice = finder.castView(view, R.id.detailPrice, "field 'detailPrice'");
    view = finder.findRequiredView(source, R.id.tvIntroduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tvIntroduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.flParent, "field 'flParent'");
    target.flParent = finder.castView(view, R.id.flParent, "field 'flParent'");
    // btnBack, topbarRightbtn, btn2Cart and btn2Top share the single onClick handler, which tells
    // them apart only by view id. An id bound here therefore needs a matching case there, or its
    // taps do nothing.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
    target.topbarTitle = finder.castView(view, R.id.topbar_title, "field 'topbarTitle'");
    view = finder.findRequiredView(source, R.id.topbar_rightbtn, "field 'topbarRightbtn' and method 'onClick'");
    target.topbarRightbtn = finder.castView(view, R.id.topbar_rightbtn, "field 'topbarRightbtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llContain, "field 'llContain'");
    target.llContain = finder.castView(view, R.id.llContain, "field 'llContain'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    // Add-to-cart and buy-now both route to onNeedLoginClick, which checks loaded data and login
    // state before it opens the attribute popup.
    view = finder.findRequiredView(source, R.id.btn_iteminfo_addcart, "field 'btnIteminfoAddcart' and method 'onNeedLoginClick'");
    target.btnIteminfoAddcart = finder.castView(view, R.id.btn_iteminfo_addcart, "field 'btnIteminfoAddcart'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onNeedLoginClick(p0);
      }
    });
    // Like the two controls before it, this button shares onNeedLoginClick; the id passed in is
    // what selects the buy-now branch.
    view = finder.findRequiredView(source, R.id.btn_iteminfo_buynow, "field 'btnIteminfoBuynow' and method 'onNeedLoginClick'");
    target.btnIteminfoBuynow = finder.castView(view, R.id.btn_iteminfo_buynow, "field 'btnIteminfoBuynow'");
    ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onNeedLoginClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn2Cart, "field 'btn2Cart' and method 'onClick'");
    target.btn2Cart = finder.castView(view, R.id.btn2Cart, "field 'btn2Cart'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // This is the last view bound, and it is the button that onClick hides again after scrolling
    // to the top.
    view = finder.findRequiredView(source, R.id.btn2Top, "field 'btn2Top' and method 'onClick'");
    target.btn2Top = finder.castView(view, R.id.btn2Top, "field 'btn2Top'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets to null every field that bind assigned, so the activity stops referencing the inflated
   * view tree. Nothing may read these fields after this call until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvCartCount = null;
    target.myScrollView = null;
    target.llHeadImg = null;
    target.tvDetailLoveCount = null;
    target.commentIcon = null;
    target.tvDetailCommentCount = null;
    target.detailLoveStatus = null;
    target.detailLoveTxt = null;
    target.pagerProductDetail = null;
    target.ciImg = null;
    target.btnDetailLove = null;
    target.loveIcon = null;
    target.detailName = null;
    target.detailPrice = null;
    target.tvIntroduce = null;
    target.flParent = null;
    target.btnBack = null;
    target.topbarTitle = null;
    target.topbarRightbtn = null;
    target.llContain = null;
    target.webview = null;
    target.btnIteminfoAddcart = null;
    target.btnIteminfoBuynow = null;
    target.btn2Cart = null;
    target.btn2Top = null;
  }
}
