/*
 * Butter Knife binder for HomeTopFragment: bind assigns the pager and indicator container, then
 * gives each of four required clickable layouts its own listener class. The fragment declares one
 * onClick for these four ids, switching on the view id. unbind clears only the two fields; the
 * listeners stay on their views.
 */
package com.zallato.shop.controller.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class HomeTopFragment$$ViewBinder<T extends com.zallato.shop.controller.fragment.HomeTopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act1st_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.act1st_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.llayout_galleryIndex, "field 'llIndicator'");
    target.llIndicator = finder.castView(view, R.id.llayout_galleryIndex, "field 'llIndicator'");
    // These layouts have no fields; they are looked up only to attach listeners, yet a missing id
    // still fails binding.
    view = finder.findRequiredView(source, R.id.llShareGift, "method 'onClick'");
    view.setOnClickListener(new ShareGiftClickListener(this, target));
    view = finder.findRequiredView(source, R.id.llPromoCode, "method 'onClick'");
    view.setOnClickListener(new PromoCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.llSignIn, "method 'onClick'");
    view.setOnClickListener(new SignInClickListener(this, target));
    view = finder.findRequiredView(source, R.id.llShopCar, "method 'onClick'");
    view.setOnClickListener(new ShopCarClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.llIndicator = null;
  }
}
