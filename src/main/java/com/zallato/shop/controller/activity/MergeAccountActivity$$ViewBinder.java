package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.R;

/**
 * Binder for MergeAccountActivity. Every view is looked up with findRequiredView, so a layout
 * without any of these ids fails at bind time instead of leaving a null field.
 */
public class MergeAccountActivity$$ViewBinder<T extends MergeAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener drops clicks that arrive too close together. This keeps a double
    // tap on merge from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These fields are bound without listeners because only btnBack, btnCancel and btnMerge are
    // routed to onClick.
    target.topbarTitle = finder.castView(finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'"), R.id.topbar_title, "field 'topbarTitle'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'");
    target.imgAvatarQQ = finder.castView(finder.findRequiredView(source, R.id.imgAvatarQQ, "field 'imgAvatarQQ'"), R.id.imgAvatarQQ, "field 'imgAvatarQQ'");
    target.tvNameQQ = finder.castView(finder.findRequiredView(source, R.id.tvNameQQ, "field 'tvNameQQ'"), R.id.tvNameQQ, "field 'tvNameQQ'");
    target.llQQ = finder.castView(finder.findRequiredView(source, R.id.llQQ, "field 'llQQ'"), R.id.llQQ, "field 'llQQ'");
    target.imgAvatarWeiXin = finder.castView(finder.findRequiredView(source, R.id.imgAvatarWeiXin, "field 'imgAvatarWeiXin'"), R.id.imgAvatarWeiXin, "field 'imgAvatarWeiXin'");
    target.tvNameWeiXin = finder.castView(finder.findRequiredView(source, R.id.tvNameWeiXin, "field 'tvNameWeiXin'"), R.id.tvNameWeiXin, "field 'tvNameWeiXin'");
    target.llWeiXin = finder.castView(finder.findRequiredView(source, R.id.llWeiXin, "field 'llWeiXin'"), R.id.llWeiXin, "field 'llWeiXin'");
    target.imgAvatarSina = finder.castView(finder.findRequiredView(source, R.id.imgAvatarSina, "field 'imgAvatarSina'"), R.id.imgAvatarSina, "field 'imgAvatarSina'");
    target.tvNameSina = finder.castView(finder.findRequiredView(source, R.id.tvNameSina, "field 'tvNameSina'"), R.id.tvNameSina, "field 'tvNameSina'");
    target.llSina = finder.castView(finder.findRequiredView(source, R.id.llSina, "field 'llSina'"), R.id.llSina, "field 'llSina'");
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnMerge, "field 'btnMerge' and method 'onClick'");
    target.btnMerge = finder.castView(view, R.id.btnMerge, "field 'btnMerge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Unbind clears every field bound above. Code running after unbind, such as a late network
   * callback, must not touch these views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.topbarTitle = null;
    target.tvPhone = null;
    target.imgAvatarQQ = null;
    target.tvNameQQ = null;
    target.llQQ = null;
    target.imgAvatarWeiXin = null;
    target.tvNameWeiXin = null;
    target.llWeiXin = null;
    target.imgAvatarSina = null;
    target.tvNameSina = null;
    target.llSina = null;
    target.btnCancel = null;
    target.btnMerge = null;
  }
}
