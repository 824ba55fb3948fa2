/*
 * Looks up the pager and the page indicator in the guide layout and stores them on GuideActivity;
 * unbind sets both back to null.
 */
package com.zallato.shop.controller.activity;

import butterknife.ButterKnife;

import com.zallato.shop.R;

/**
 * Both views are required; an id missing from zallato_guide fails at bind time.
 */
public class GuideActivity$$ViewBinder<T extends com.zallato.shop.controller.activity.GuideActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names its field, for use in the error raised when an id is missing or
   * the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.guideViewpager = finder.castView(finder.findRequiredView(source, R.id.guideViewpager, "field 'guideViewpager'"), R.id.guideViewpager, "field 'guideViewpager'");
    target.indicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'");
  }

  /**
   * Clears only the fields; the views themselves are left unchanged.
   */
  @Override public void unbind(T target) {
    target.guideViewpager = null;
    target.indicator = null;
  }
}
