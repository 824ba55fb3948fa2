/*
 * Connects OrderDetailActivity's fields and click handlers to the views in its layout. bind looks
 * up each view by id in the source through the Finder, casts it to the field's type and stores it
 * on the target. Where a handler method is named, bind also attaches a debouncing click listener
 * that calls that method on the target. unbind clears the stored view fields. Because the fields
 * and handlers are reached directly, they must stay non-private and keep the names and types used
 * here.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

/**
 * T is bounded by OrderDetailActivity, so this binder also serves subclasses of it. It writes the
 * activity's package-private fields and calls its handler methods directly, which works because
 * both classes are in the same package.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.zallato.shop.controller.activity.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how source is searched for ids, and source is the object whose hierarchy
   * holds the views. The single view local is reused for every lookup, and each lookup is
   * independent of the others.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the description string goes into the
    // error message. castView throws when the view is not the field's type. A layout that renames,
    // drops or retypes one of these views therefore fails during bind rather than later, when the
    // field is first used.
    view = finder.findRequiredView(source, R.id.txtLackTime, "field 'txtLackTime'");
    target.txtLackTime = finder.castView(view, R.id.txtLackTime, "field 'txtLackTime'");
    view = finder.findRequiredView(source, R.id.tvNote, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tvNote, "field 'tvNote'");
    // llBottomRight is both a stored field and a click target, so the description names both the
    // field and the method for the error message.
    view = finder.findRequiredView(source, R.id.llBottomRight, "field 'llBottomRight' and method 'llBottomRightOnClick'");
    target.llBottomRight = finder.castView(view, R.id.llBottomRight, "field 'llBottomRight'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.llBottomRightOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_logist_content, "field 'txt_logist_content'");
    target.txt_logist_content = finder.castView(view, R.id.txt_logist_content, "field 'txt_logist_content'");
    view = finder.findRequiredView(source, R.id.txt_logist_time, "field 'txt_logist_time'");
    target.txt_logist_time = finder.castView(view, R.id.txt_logist_time, "field 'txt_logist_time'");
    view = finder.findRequiredView(source, R.id.img_status, "field 'img_status'");
    target.img_status = finder.castView(view, R.id.img_status, "field 'img_status'");
    view = finder.findRequiredView(source, R.id.txt_status, "field 'txt_status'");
    target.txt_status = finder.castView(view, R.id.txt_status, "field 'txt_status'");
    view = finder.findRequiredView(source, R.id.buyer, "field 'buyer'");
    target.buyer = finder.castView(view, R.id.buyer, "field 'buyer'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'");
    target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
    view = finder.findRequiredView(source, R.id.r_layout_goods, "field 'r_layout_goods'");
    target.r_layout_goods = finder.castView(view, R.id.r_layout_goods, "field 'r_layout_goods'");
    view = finder.findRequiredView(source, R.id.logistics_layout, "field 'logistics_layout'");
    target.logistics_layout = finder.castView(view, R.id.logistics_layout, "field 'logistics_layout'");
    view = finder.findRequiredView(source, R.id.rsongshu, "field 'rsongshu'");
    target.rsongshu = finder.castView(view, R.id.rsongshu, "field 'rsongshu'");
    view = finder.findRequiredView(source, R.id.rmoney, "field 'rmoney'");
    target.rmoney = finder.castView(view, R.id.rmoney, "field 'rmoney'");
    view = finder.findRequiredView(source, R.id.txt_zallato, "field 'txt_zallato'");
    target.txt_zallato = finder.castView(view, R.id.txt_zallato, "field 'txt_zallato'");
    view = finder.findRequiredView(source, R.id.txt_money, "field 'txt_money'");
    target.txt_money = finder.castView(view, R.id.txt_money, "field 'txt_money'");
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbar_title'");
    target.topbar_title = finder.castView(view, R.id.topbar_title, "field 'topbar_title'");
    view = finder.findRequiredView(source, R.id.txt_orderid, "field 'txt_orderid'");
    target.txt_orderid = finder.castView(view, R.id.txt_orderid, "field 'txt_orderid'");
    view = finder.findRequiredView(source, R.id.txt_create_time, "field 'txt_create_time'");
    target.txt_create_time = finder.castView(view, R.id.txt_create_time, "field 'txt_create_time'");
    view = finder.findRequiredView(source, R.id.txt_pay_time, "field 'txt_pay_time'");
    target.txt_pay_time = finder.castView(view, R.id.txt_pay_time, "field 'txt_pay_time'");
    view = finder.findRequiredView(source, R.id.txt_deliver_time, "field 'txt_deliver_time'");
    target.txt_deliver_time = finder.castView(view, R.id.txt_deliver_time, "field 'txt_deliver_time'");
    view = finder.findRequiredView(source, R.id.tv_setaddress, "field 'tv_setaddress'");
    target.tv_setaddress = finder.castView(view, R.id.tv_setaddress, "field 'tv_setaddress'");
    view = finder.findRequiredView(source, R.id.bottombtn_layout, "field 'bottombtn_layout'");
    target.bottombtn_layout = finder.castView(view, R.id.bottombtn_layout, "field 'bottombtn_layout'");
    view = finder.findRequiredView(source, R.id.flSingleBottom, "field 'flSingleBottom'");
    target.flSingleBottom = finder.castView(view, R.id.flSingleBottom, "field 'flSingleBottom'");
    view = finder.findRequiredView(source, R.id.flMultiBottom, "field 'flMultiBottom'");
    target.flMultiBottom = finder.castView(view, R.id.flMultiBottom, "field 'flMultiBottom'");
    view = finder.findRequiredView(source, R.id.ivBottomLeft, "field 'ivBottomLeft'");
    target.ivBottomLeft = finder.castView(view, R.id.ivBottomLeft, "field 'ivBottomLeft'");
    view = finder.findRequiredView(source, R.id.tvBottomLeft, "field 'tvBottomLeft'");
    target.tvBottomLeft = finder.castView(view, R.id.tvBottomLeft, "field 'tvBottomLeft'");
    view = finder.findRequiredView(source, R.id.ivBottomRight, "field 'ivBottomRight'");
    target.ivBottomRight = finder.castView(view, R.id.ivBottomRight, "field 'ivBottomRight'");
    view = finder.findRequiredView(source, R.id.tvBottomRight, "field 'tvBottomRight'");
    target.tvBottomRight = finder.castView(view, R.id.tvBottomRight, "field 'tvBottomRight'");
    // bottomBtn1, bottomBtn2 and bottomBtn3 are each stored and wired to their own handler:
    // openReturnGoodListActivity, openLogisticsActivity and llBottom3OnClick.
    view = finder.findRequiredView(source, R.id.bottomBtn1, "field 'bottomBtn1' and method 'openReturnGoodListActivity'");
    target.bottomBtn1 = finder.castView(view, R.id.bottomBtn1, "field 'bottomBtn1'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openReturnGoodListActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.bottomBtn2, "field 'bottomBtn2' and method 'openLogisticsActivity'");
    target.bottomBtn2 = finder.castView(view, R.id.bottomBtn2, "field 'bottomBtn2'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openLogisticsActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.bottomBtn3, "field 'bottomBtn3' and method 'llBottom3OnClick'");
    target.bottomBtn3 = finder.castView(view, R.id.bottomBtn3, "field 'bottomBtn3'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.llBottom3OnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bottomBtnTxt3, "field 'bottomBtnTxt3'");
    target.bottomBtnTxt3 = finder.castView(view, R.id.bottomBtnTxt3, "field 'bottomBtnTxt3'");
    view = finder.findRequiredView(source, R.id.bottomBtnImg3, "field 'bottomBtnImg3'");
    target.bottomBtnImg3 = finder.castView(view, R.id.bottomBtnImg3, "field 'bottomBtnImg3'");
    view = finder.findRequiredView(source, R.id.ver_llayout, "field 'ver_llayout'");
    target.ver_llayout = finder.castView(view, R.id.ver_llayout, "field 'ver_llayout'");
    // btn_back, btn_copy and llBottomLeft are looked up only to attach listeners, and no field is
    // stored for them. For that reason unbind has nothing to clear for these three views.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_copy, "method 'copy'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.copy();
        }
      });
    view = finder.findRequiredView(source, R.id.llBottomLeft, "method 'llBottomLeftOnClick'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.llBottomLeftOnClick();
        }
      });
  }

  /**
   * Sets to null each field that bind assigned, so the target no longer holds the views. Click
   * listeners are not removed, and each one still captures the target in its anonymous class.
   */
  @Override public void unbind(T target) {
    target.txtLackTime = null;
    target.tvNote = null;
    target.llBottomRight = null;
    target.txt_logist_content = null;
    target.txt_logist_time = null;
    target.img_status = null;
    target.txt_status = null;
    target.buyer = null;
    target.phone = null;
    target.txt_address = null;
    target.r_layout_goods = null;
    target.logistics_layout = null;
    target.rsongshu = null;
    target.rmoney = null;
    target.txt_zallato = null;
    target.txt_money = null;
    target.topbar_title = null;
    target.txt_orderid = null;
    target.txt_create_time = null;
    target.txt_pay_time = null;
    target.txt_deliver_time = null;
    target.tv_setaddress = null;
    target.bottombtn_layout = null;
    target.flSingleBottom = null;
    target.flMultiBottom = null;
    target.ivBottomLeft = null;
    target.tvBottomLeft = null;
    target.ivBottomRight = null;
    target.tvBottomRight = null;
    target.bottomBtn1 = null;
    target.bottomBtn2 = null;
    target.bottomBtn3 = null;
    target.bottomBtnTxt3 = null;
    target.bottomBtnImg3 = null;
    target.ver_llayout = null;
  }
}
