/*
 * Connects ReturnProductActivity's @Bind fields and click handlers to the inflated layout,
 * following ButterKnife's ViewBinder contract. bind looks up each id in source through the Finder,
 * casts the view to the field's declared type and stores it on the target. For the ten clickable
 * ids it also attaches a listener that forwards the click to an activity method. unbind clears the
 * same twenty fields. The activity's onCreate reads these fields right after setContentView, so
 * binding must already be done by then.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

public class ReturnProductActivity$$ViewBinder<T extends ReturnProductActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each entry follows the same pair of calls. findRequiredView throws if the id is absent from
   * source, and the quoted description names the field in that error. castView fails if the view
   * is not of the field's type. The shared local view is reused so that each listener is set on
   * the view that was just found.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_user_commodity, "field 'img_user_commodity'");
    target.img_user_commodity = finder.castView(view, R.id.img_user_commodity, "field 'img_user_commodity'");
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbar_title'");
    target.topbar_title = finder.castView(view, R.id.topbar_title, "field 'topbar_title'");
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.llParent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.tv_user_title, "field 'tv_user_title'");
    target.tv_user_title = finder.castView(view, R.id.tv_user_title, "field 'tv_user_title'");
    view = finder.findRequiredView(source, R.id.tv_user_pksu, "field 'tv_user_pksu'");
    target.tv_user_pksu = finder.castView(view, R.id.tv_user_pksu, "field 'tv_user_pksu'");
    view = finder.findRequiredView(source, R.id.tv_user_integral1, "field 'tv_user_integral1'");
    target.tv_user_integral1 = finder.castView(view, R.id.tv_user_integral1, "field 'tv_user_integral1'");
    view = finder.findRequiredView(source, R.id.tv_user_itemcount, "field 'tv_user_itemcount'");
    target.tv_user_itemcount = finder.castView(view, R.id.tv_user_itemcount, "field 'tv_user_itemcount'");
    view = finder.findRequiredView(source, R.id.return_et_content, "field 'return_et_content'");
    target.return_et_content = finder.castView(view, R.id.return_et_content, "field 'return_et_content'");
    view = finder.findRequiredView(source, R.id.item_attr1, "field 'item_attr1'");
    target.item_attr1 = finder.castView(view, R.id.item_attr1, "field 'item_attr1'");
    view = finder.findRequiredView(source, R.id.item_count1, "field 'item_count1'");
    target.item_count1 = finder.castView(view, R.id.item_count1, "field 'item_count1'");
    // The three logistics options share one handler. changeReturnLogistics tells them apart by the
    // clicked view's id, so each listener passes through the view it received.
    view = finder.findRequiredView(source, R.id.returnde_received, "field 'returnde_received' and method 'changeReturnLogistics'");
    target.returnde_received = finder.castView(view, R.id.returnde_received, "field 'returnde_received'");
    // DebouncingOnClickListener ignores clicks that follow the first one until the main thread
    // re-enables it, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changeReturnLogistics(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.returnde_delivered, "field 'returnde_delivered' and method 'changeReturnLogistics'");
    target.returnde_delivered = finder.castView(view, R.id.returnde_delivered, "field 'returnde_delivered'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changeReturnLogistics(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.returnde_notdelivered, "field 'returnde_notdelivered' and method 'changeReturnLogistics'");
    target.returnde_notdelivered = finder.castView(view, R.id.returnde_notdelivered, "field 'returnde_notdelivered'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changeReturnLogistics(p0);
      }
    });
    // The return, exchange and service group works the same way, sharing changeReturnType and its
    // id switch.
    view = finder.findRequiredView(source, R.id.returnde_return, "field 'returnde_return' and method 'changeReturnType'");
    target.returnde_return = finder.castView(view, R.id.returnde_return, "field 'returnde_return'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changeReturnType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.returnde_change, "field 'returnde_change' and method 'changeReturnType'");
    target.returnde_change = finder.castView(view, R.id.returnde_change, "field 'returnde_change'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changeReturnType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.returnde_service, "field 'returnde_service' and method 'changeReturnType'");
    target.returnde_service = finder.castView(view, R.id.returnde_service, "field 'returnde_service'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changeReturnType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addimg_llayout, "field 'addimg_llayout'");
    target.addimg_llayout = finder.castView(view, R.id.addimg_llayout, "field 'addimg_llayout'");
    // The add and subtract handlers receive the clicked view, but neither reads it; both work only
    // on the displayed count text.
    view = finder.findRequiredView(source, R.id.item_btn_add1, "field 'item_btn_add1' and method 'addReturnNum'");
    target.item_btn_add1 = finder.castView(view, R.id.item_btn_add1, "field 'item_btn_add1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addReturnNum(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_btn_sub1, "field 'item_btn_sub1' and method 'subReturnNum'");
    target.item_btn_sub1 = finder.castView(view, R.id.item_btn_sub1, "field 'item_btn_sub1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.subReturnNum(p0);
      }
    });
    // The apply handler takes no argument, so the clicked view is dropped here.
    view = finder.findRequiredView(source, R.id.btn_apply_return, "field 'btn_apply_return' and method 'subitm'");
    target.btn_apply_return = finder.castView(view, R.id.btn_apply_return, "field 'btn_apply_return'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.subitm();
      }
    });
    // btn_back gets a listener but no field, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.close();
      }
    });
  }

  /**
   * Only fields are nulled here. The listeners set in bind stay on their views and still hold a
   * reference to the target.
   */
  @Override public void unbind(T target) {
    target.img_user_commodity =  null;
    target.topbar_title =  null;
    target.llParent =  null;
    target.tv_user_title =  null;
    target.tv_user_pksu =  null;
    target.tv_user_integral1 =  null;
    target.tv_user_itemcount =  null;
    target.return_et_content =  null;
    target.item_attr1 =  null;
    target.item_count1 =  null;
    target.returnde_received =  null;
    target.returnde_delivered =  null;
    target.returnde_notdelivered =  null;
    target.returnde_return =  null;
    target.returnde_change =  null;
    target.returnde_service =  null;
    target.addimg_llayout =  null;
    target.item_btn_add1 =  null;
    target.item_btn_sub1 =  null;
    target.btn_apply_return =  null;
  }
}
