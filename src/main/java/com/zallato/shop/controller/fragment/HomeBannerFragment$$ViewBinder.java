/*
 * Butter Knife binder for HomeBannerFragment: bind assigns the required banner image view and
 * routes its clicks through HomeBannerClickListener; unbind only clears the field, leaving that
 * listener attached.
 */
package com.zallato.shop.controller.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class HomeBannerFragment$$ViewBinder<T extends com.zallato.shop.controller.fragment.HomeBannerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdvBanner, "field 'sdvBanner' and method 'onClick'");
    target.sdvBanner = finder.castView(view, R.id.sdvBanner, "field 'sdvBanner'");
    view.setOnClickListener(new HomeBannerClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.sdvBanner = null;
  }
}
