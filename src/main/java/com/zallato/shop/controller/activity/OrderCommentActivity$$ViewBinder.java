/*
 * Binds OrderCommentActivity's six view fields from its layout and wires two clicks. btn_back's
 * description names method back and btn_submit's names submit, and each gets a listener built from
 * this binder and the activity. unbind nulls the same six fields that bind sets.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class OrderCommentActivity$$ViewBinder<T extends OrderCommentActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder,
      final T activity, Object source) {
    View view;
    // findRequiredView throws with this description if btn_back is missing, so every id listed
    // here must stay in the layout.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'back'");
    activity.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(new OrderCommentBackClickListener(this, activity));
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
    activity.topbarTitle = finder.castView(view, R.id.topbar_title, "field 'topbarTitle'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    activity.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_name, "field 'imgName'");
    activity.imgName = finder.castView(view, R.id.img_name, "field 'imgName'");
    // The id is ed_text while the field is etText; this pairing is defined only here.
    view = finder.findRequiredView(source, R.id.ed_text, "field 'etText'");
    activity.etText = finder.castView(view, R.id.ed_text, "field 'etText'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    activity.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new OrderCommentSubmitClickListener(this, activity));
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.topbarTitle = null;
    target.tvTitle = null;
    target.imgName = null;
    target.etText = null;
    target.btnSubmit = null;
  }
}
