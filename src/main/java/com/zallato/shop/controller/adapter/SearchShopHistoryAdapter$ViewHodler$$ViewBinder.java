/*
 * Connects a SearchShopHistoryAdapter.ViewHodler to its row: bind finds the required tvHistory
 * view and casts it into the holder's field, and unbind sets that field back to null.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class SearchShopHistoryAdapter$ViewHodler$$ViewBinder<T extends SearchShopHistoryAdapter.ViewHodler> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvHistory, "field 'tvHistory'");
    target.tvHistory = finder.castView(view, R.id.tvHistory, "field 'tvHistory'");
  }

  @Override public void unbind(T target) {
    target.tvHistory = null;
  }
}
