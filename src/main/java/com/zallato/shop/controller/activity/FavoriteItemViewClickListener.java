/*
 * Forwards a debounced click on a favorite list row to that row's view holder, passing the clicked
 * view unchanged so the holder's onClick can tell which control was tapped.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavoriteItemViewClickListener extends DebouncingOnClickListener {
  final FavoriteActivity$FavoriteAdapter$FavoriteViewHolder$$ViewBinder
      viewBinder;
  final FavoriteActivity.FavoriteAdapter.FavoriteViewHolder holder;

  FavoriteItemViewClickListener(
    FavoriteActivity$FavoriteAdapter$FavoriteViewHolder$$ViewBinder viewBinder,
      FavoriteActivity.FavoriteAdapter.FavoriteViewHolder holder) {
    this.viewBinder = viewBinder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick(view);
  }
}
