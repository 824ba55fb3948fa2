/*
 * Butter Knife click binding for a favorite row holder in the browse history list. The debouncing
 * base class drops rapid repeat taps, then calls doClick, which passes the tapped view on to the
 * holder's own onClick.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavoriteHolderClick1 extends DebouncingOnClickListener {
  final MyBrowseHistoryActivity$BrowseHistoryAdapter$FavoriteViewHolder$$ViewBinder binder;
  final MyBrowseHistoryActivity.BrowseHistoryAdapter.FavoriteViewHolder holder;

  FavoriteHolderClick1(MyBrowseHistoryActivity$BrowseHistoryAdapter$FavoriteViewHolder$$ViewBinder binder,
      MyBrowseHistoryActivity.BrowseHistoryAdapter.FavoriteViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick(view);
  }
}
