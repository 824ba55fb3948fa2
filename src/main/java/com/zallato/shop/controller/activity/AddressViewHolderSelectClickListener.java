/*
 * A debounced click listener for one row holder of the address list adapter. A click that gets
 * past the debounce calls selectAddress() on that same holder, so each row's listener acts only on
 * its own row.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Click listener bound by AddressManagerActivity$AddressAdapter$ViewHolder$$ViewBinder
class AddressViewHolderSelectClickListener extends DebouncingOnClickListener {
    final AddressManagerActivity$AddressAdapter$ViewHolder$$ViewBinder binder;
    final AddressManagerActivity.AddressAdapter.ViewHolder target;

    AddressViewHolderSelectClickListener(AddressManagerActivity$AddressAdapter$ViewHolder$$ViewBinder binder, AddressManagerActivity.AddressAdapter.ViewHolder viewHolder) {
        this.binder = binder;
        this.target = viewHolder;
    }

    @Override
    public void doClick(View view) {
        this.target.selectAddress();
    }
}
