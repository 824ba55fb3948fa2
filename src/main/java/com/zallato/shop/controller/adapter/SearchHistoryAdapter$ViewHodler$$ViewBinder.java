/*
 * Connects a SearchHistoryAdapter.ViewHodler to its row: bind finds the required tvHistory view
 * and casts it into the holder's tvHistory field, and unbind clears that field again.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class SearchHistoryAdapter$ViewHodler$$ViewBinder<T extends SearchHistoryAdapter.ViewHodler> implements ButterKnife.ViewBinder<T> {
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
