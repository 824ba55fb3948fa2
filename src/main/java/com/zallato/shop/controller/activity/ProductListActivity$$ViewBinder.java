/*
 * Binds the product list screen's views into the activity's fields and gives the back button a
 * click listener. bind looks up each required view by id, casts it to the field's type and stores
 * it on the target. unbind clears those same fields afterwards.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class ProductListActivity$$ViewBinder<T extends ProductListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is kept so it can be both cast into btnBack and given the listener; if the id
    // is absent from the layout, the finder fails with a message built from this description.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'close'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(new ProductListCloseClick(this, target));
    target.topbarTitle = finder.castView(finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'"), R.id.topbar_title, "field 'topbarTitle'");
    target.topbarRightbtn = finder.castView(finder.findRequiredView(source, R.id.topbar_rightbtn, "field 'topbarRightbtn'"), R.id.topbar_rightbtn, "field 'topbarRightbtn'");
    target.topbarRightTv = finder.castView(finder.findRequiredView(source, R.id.topbar_rightTv, "field 'topbarRightTv'"), R.id.topbar_rightTv, "field 'topbarRightTv'");
    target.payorderConfirmorderGoodslist = finder.castView(finder.findRequiredView(source, R.id.payorder_confirmorder_goodslist, "field 'payorderConfirmorderGoodslist'"), R.id.payorder_confirmorder_goodslist, "field 'payorderConfirmorderGoodslist'");
  }

  /**
   * Nulls the same five fields bind set, so the activity drops its view references; the listener
   * set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.topbarTitle = null;
    target.topbarRightbtn = null;
    target.topbarRightTv = null;
    target.payorderConfirmorderGoodslist = null;
  }
}
