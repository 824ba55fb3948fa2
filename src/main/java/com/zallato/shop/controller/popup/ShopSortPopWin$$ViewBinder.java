/*
 * Wires ShopSortPopWin to its inflated layout. It looks up the three sort labels by id and assigns
 * them to the popup's fields, and makes each of the three row containers forward taps to the
 * popup's onClick, which tells the rows apart by view id. unbind drops the label references but
 * leaves the click listeners on the views.
 */
package com.zallato.shop.controller.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

public class ShopSortPopWin$$ViewBinder<T extends ShopSortPopWin> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so layout and
    // binder must change together.
    view = finder.findRequiredView(source, R.id.tvShopSort1, "field 'tvShopSort1'");
    target.tvShopSort1 = finder.castView(view, R.id.tvShopSort1, "field 'tvShopSort1'");
    view = finder.findRequiredView(source, R.id.tvShopSort2, "field 'tvShopSort2'");
    target.tvShopSort2 = finder.castView(view, R.id.tvShopSort2, "field 'tvShopSort2'");
    view = finder.findRequiredView(source, R.id.tvShopSort3, "field 'tvShopSort3'");
    target.tvShopSort3 = finder.castView(view, R.id.tvShopSort3, "field 'tvShopSort3'");
    view = finder.findRequiredView(source, R.id.llSort1, "method 'onClick'");
    // Debounced, so a burst of repeat taps reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llSort2, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llSort3, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvShopSort1 = null;
    target.tvShopSort2 = null;
    target.tvShopSort3 = null;
  }
}
