/*
 * Butter Knife binder for GuideFragment: bind looks up the two required views in source, assigns
 * them to the fragment's fields and hooks the open button to GuideStartClickListener; unbind nulls
 * the fields but leaves the listener on the view.
 */
package com.zallato.shop.controller.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class GuideFragment$$ViewBinder<T extends com.zallato.shop.controller.fragment.GuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlParent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rlParent, "field 'rlParent'");
    // findRequiredView fails binding with this description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.btnGuideOpen, "field 'btnGuideOpen' and method 'startDesktopActivity'");
    target.btnGuideOpen = finder.castView(view, R.id.btnGuideOpen, "field 'btnGuideOpen'");
    view.setOnClickListener(new GuideStartClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.rlParent = null;
    target.btnGuideOpen = null;
  }
}
