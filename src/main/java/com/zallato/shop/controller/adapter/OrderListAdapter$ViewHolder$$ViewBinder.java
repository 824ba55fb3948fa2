/*
 * Copies each view of an order row into the matching field of an OrderListAdapter.ViewHolder, and
 * attaches click handlers to the row and to its two buttons. bind() walks the layout ids in a
 * fixed order. It looks each id up in the source, casts the view to its field's type, and ties
 * three of those views to holder methods through debouncing listeners. unbind() sets the same
 * twenty fields back to null. So bind() must run before the holder touches any view, and no field
 * may be read after unbind().
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

/**
 * The binder writes the holder's fields directly from another class, so those fields must stay
 * non-private.
 */
public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// The single local is reused for every lookup, so each setOnClickListener call acts on the
		// view found just before it; moving a lookup between a find and its listener would attach
		// that listener to the wrong view.
		View view;
		// findRequiredView fails when the id is absent from the source, and the quoted text names
		// the field in that failure; castView likewise fails when the view does not match the
		// field's declared type.
		view = (View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
		target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
		view = (View) finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
		target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
		view = (View) finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
		target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
		view = (View) finder.findRequiredView(source, R.id.goodsmodel_mulit_img1, "field 'imgMulit1'");
		target.imgMulit1 = finder.castView(view, R.id.goodsmodel_mulit_img1, "field 'imgMulit1'");
		view = (View) finder.findRequiredView(source, R.id.goodsmodel_mulit_count1, "field 'goodsmodelMulitCount1'");
		target.goodsmodelMulitCount1 = finder.castView(view, R.id.goodsmodel_mulit_count1, "field 'goodsmodelMulitCount1'");
		view = (View) finder.findRequiredView(source, R.id.goodsmodel_mulit_img2, "field 'imgMulit2'");
		target.imgMulit2 = finder.castView(view, R.id.goodsmodel_mulit_img2, "field 'imgMulit2'");
		view = (View) finder.findRequiredView(source, R.id.goodsmodel_mulit_count2, "field 'goodsmodelMulitCount2'");
		target.goodsmodelMulitCount2 = finder.castView(view, R.id.goodsmodel_mulit_count2, "field 'goodsmodelMulitCount2'");
		view = (View) finder.findRequiredView(source, R.id.multi_arrow, "field 'multiArrow'");
		target.multiArrow = finder.castView(view, R.id.multi_arrow, "field 'multiArrow'");
		view = (View) finder.findRequiredView(source, R.id.payorder_btn_goodlist, "field 'rlMulit'");
		target.rlMulit = finder.castView(view, R.id.payorder_btn_goodlist, "field 'rlMulit'");
		view = (View) finder.findRequiredView(source, R.id.item_price, "field 'itemPrice'");
		target.itemPrice = finder.castView(view, R.id.item_price, "field 'itemPrice'");
		view = (View) finder.findRequiredView(source, R.id.txt_sumsount_muilt, "field 'txtSumCountMuilt'");
		target.txtSumCountMuilt = finder.castView(view, R.id.txt_sumsount_muilt, "field 'txtSumCountMuilt'");
		view = (View) finder.findRequiredView(source, R.id.txt_sumsount_single, "field 'txtSumCountSingle'");
		target.txtSumCountSingle = finder.castView(view, R.id.txt_sumsount_single, "field 'txtSumCountSingle'");
		view = (View) finder.findRequiredView(source, R.id.item_thumb, "field 'imgSingle'");
		target.imgSingle = finder.castView(view, R.id.item_thumb, "field 'imgSingle'");
		view = (View) finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
		target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
		view = (View) finder.findRequiredView(source, R.id.item_attr, "field 'itemAttr'");
		target.itemAttr = finder.castView(view, R.id.item_attr, "field 'itemAttr'");
		view = (View) finder.findRequiredView(source, R.id.r_layout_goods, "field 'rlSingle'");
		target.rlSingle = finder.castView(view, R.id.r_layout_goods, "field 'rlSingle'");
		// This view is both stored and clickable, so its description names the field and the
		// method, and a missing view reports both uses.
		view = (View) finder.findRequiredView(source, R.id.layout_order_rlayout, "field 'layoutOrderRlayout' and method 'opentOrderDetailActivity'");
		target.layoutOrderRlayout = finder.castView(view, R.id.layout_order_rlayout, "field 'layoutOrderRlayout'");
		// DebouncingOnClickListener drops a second click that arrives before it re-enables itself
		// after the first one, so a quick double tap runs the holder method once.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(View p0) {
					// target is final so the anonymous listener can capture it; the holder method
					// reads its order through getData() at tap time, so it acts on the order bound
					// last rather than the one shown when this listener was attached.
					target.opentOrderDetailActivity();
				}
			});
		view = (View) finder.findRequiredView(source, R.id.tv_order_integral, "field 'tvOrderIntegral'");
		target.tvOrderIntegral = finder.castView(view, R.id.tv_order_integral, "field 'tvOrderIntegral'");
		view = (View) finder.findRequiredView(source, R.id.btn_order_payment, "field 'btnOrderPayment' and method 'rigthBtnOnClick'");
		target.btnOrderPayment = finder.castView(view, R.id.btn_order_payment, "field 'btnOrderPayment'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(View p0) {
					target.rigthBtnOnClick();
				}
			});
		view = (View) finder.findRequiredView(source, R.id.btn_order_abandon, "field 'btnOrderAbandon' and method 'leftBtnOnClick'");
		target.btnOrderAbandon = finder.castView(view, R.id.btn_order_abandon, "field 'btnOrderAbandon'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(View p0) {
					target.leftBtnOnClick();
				}
			});
	}

	/**
	 * Only the fields are cleared; the three click listeners stay attached to their views and keep
	 * their reference to the holder.
	 */
	@Override
	public void unbind(T target) {
		target.tvOrderNumber = null;
		target.tvOrderTime = null;
		target.tvOrderStatus = null;
		target.imgMulit1 = null;
		target.goodsmodelMulitCount1 = null;
		target.imgMulit2 = null;
		target.goodsmodelMulitCount2 = null;
		target.multiArrow = null;
		target.rlMulit = null;
		target.itemPrice = null;
		target.txtSumCountMuilt = null;
		target.txtSumCountSingle = null;
		target.imgSingle = null;
		target.itemTitle = null;
		target.itemAttr = null;
		target.rlSingle = null;
		target.layoutOrderRlayout = null;
		target.tvOrderIntegral = null;
		target.btnOrderPayment = null;
		target.btnOrderAbandon = null;
	}
}
