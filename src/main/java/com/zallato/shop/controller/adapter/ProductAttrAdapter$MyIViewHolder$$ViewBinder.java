/*
 * Looks up an attribute row's image and like button, stores the image in the holder and gives both
 * views listeners built from this binder and the holder; unbind() clears only the image field.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class ProductAttrAdapter$MyIViewHolder$$ViewBinder<T extends ProductAttrAdapter.MyIViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.sdvImg, "field 'sdvImg' and method 'onClick'");
		target.sdvImg = finder.castView(view, R.id.sdvImg, "field 'sdvImg'");
		view.setOnClickListener(new ProductAttrClickListener(this, target));
		// The like button has no field and is looked up only to attach its listener, yet a missing
		// btnClickLike still fails the bind.
		view = (View) finder.findRequiredView(source, R.id.btnClickLike, "method 'onClick'");
		view.setOnClickListener(new ProductAttrItemClickListener(this, target));
	}

	@Override
	public void unbind(T target) {
		target.sdvImg = null;
	}
}
