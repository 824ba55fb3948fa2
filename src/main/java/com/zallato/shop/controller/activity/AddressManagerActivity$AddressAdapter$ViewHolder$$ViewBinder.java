/*
 * Connects the text views and row layout of one address list row to its ViewHolder and sends row
 * clicks to selectAddress. It binds against the row view passed as source, and unbind clears the
 * five fields.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

public class AddressManagerActivity$AddressAdapter$ViewHolder$$ViewBinder<T extends AddressManagerActivity.AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    target.txt_address = finder.castView(finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'"), R.id.txt_address, "field 'txt_address'");
    target.icon_default = finder.castView(finder.findRequiredView(source, R.id.icon_default, "field 'icon_default'"), R.id.icon_default, "field 'icon_default'");
    // The whole row is the click target, so tapping anywhere on it picks that row's address.
    view = finder.findRequiredView(source, R.id.rlayout, "field 'rlayout' and method 'selectAddress'");
    target.rlayout = finder.castView(view, R.id.rlayout, "field 'rlayout'");
    // Repeat taps in quick succession are dropped by the debouncing listener before selectAddress
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectAddress();
      }
    });
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.phone = null;
    target.txt_address = null;
    target.icon_default = null;
    target.rlayout = null;
  }
}
