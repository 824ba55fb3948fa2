/*
 * Connects OrderCommitActivity's layout to its view fields and click handlers, and clears those
 * fields again on unbind. bind looks up each required view id in source through the Finder, casts
 * it to the field's declared type and stores it on the target. Four more ids only get click
 * listeners, each built from this binder and the target. bind must run before the activity touches
 * any of these fields, and unbind should come only once they are no longer used.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class OrderCommitActivity$$ViewBinder<T extends OrderCommitActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when the id is not found in source, and the quoted text names the
     * field or method in that error. castView then casts to the field's type, so a layout widget
     * of another type fails here rather than later inside the activity.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; only the cast results are kept on the target.
        View view;
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.txt_deliverymethod, "field 'tvLogistName'");
        target.tvLogistName = finder.castView(view, R.id.txt_deliverymethod, "field 'tvLogistName'");
        view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbar_title'");
        target.topbar_title = finder.castView(view, R.id.topbar_title, "field 'topbar_title'");
        view = finder.findRequiredView(source, R.id.zallato, "field 'zallato'");
        target.zallato = finder.castView(view, R.id.zallato, "field 'zallato'");
        view = finder.findRequiredView(source, R.id.txt_zallato, "field 'txt_zallato'");
        target.txt_zallato = finder.castView(view, R.id.txt_zallato, "field 'txt_zallato'");
        view = finder.findRequiredView(source, R.id.txtsum_zallato, "field 'txtsum_zallato'");
        target.txtsum_zallato = finder.castView(view, R.id.txtsum_zallato, "field 'txtsum_zallato'");
        view = finder.findRequiredView(source, R.id.txt_freight, "field 'txt_freight'");
        target.txt_freight = finder.castView(view, R.id.txt_freight, "field 'txt_freight'");
        view = finder.findRequiredView(source, R.id.txt_Sumfreight, "field 'txt_Sumfreight'");
        target.txt_Sumfreight = finder.castView(view, R.id.txt_Sumfreight, "field 'txt_Sumfreight'");
        view = finder.findRequiredView(source, R.id.order_goodsmodel, "field 'order_goodsmodel'");
        target.order_goodsmodel = finder.castView(view, R.id.order_goodsmodel, "field 'order_goodsmodel'");
        view = finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault'");
        target.tvDefault = finder.castView(view, R.id.tv_default, "field 'tvDefault'");
        view = finder.findRequiredView(source, R.id.tv_setaddress, "field 'tvSetaddress'");
        target.tvSetaddress = finder.castView(view, R.id.tv_setaddress, "field 'tvSetaddress'");
        view = finder.findRequiredView(source, R.id.ver_llayout, "field 'verLlayout'");
        target.verLlayout = finder.castView(view, R.id.ver_llayout, "field 'verLlayout'");
        view = finder.findRequiredView(source, R.id.buyer, "field 'buyer'");
        target.buyer = finder.castView(view, R.id.buyer, "field 'buyer'");
        view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'");
        target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        // The click views are looked up but not stored. Each listener object holds both this
        // binder and the target, so the listener classes decide what a tap runs.
        view = finder.findRequiredView(source, R.id.btnApplyOrder, "method 'commitOrder'");
        view.setOnClickListener(new CommitOrderClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
        view.setOnClickListener(new OrderCommitBackClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rlDeliveryMethod, "method 'showMethodPopWindow'");
        view.setOnClickListener(new ShippingMethodClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rlAddress, "method 'openAddressManagerActivity'");
        view.setOnClickListener(new AddressManagerClickListener(this, target));
    }

    /**
     * Only the fifteen view fields are cleared. The listeners set in bind stay attached to their
     * views and still reference the target.
     */
    @Override public void unbind(T target) {
        target.etContent = null;
        target.tvLogistName = null;
        target.topbar_title = null;
        target.zallato = null;
        target.txt_zallato = null;
        target.txtsum_zallato = null;
        target.txt_freight = null;
        target.txt_Sumfreight = null;
        target.order_goodsmodel = null;
        target.tvDefault = null;
        target.tvSetaddress = null;
        target.verLlayout = null;
        target.buyer = null;
        target.txt_address = null;
        target.phone = null;
    }
}
