/*
 * Forwards a debounced click on an address row to that row's view holder, whose onClick receives
 * the tapped view and decides from it what the click does.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressHolderClickListener extends DebouncingOnClickListener{
    final AddressActivity$ReceiverAdapter$AddressViewHolder$$ViewBinder binder;
    final AddressActivity.ReceiverAdapter.AddressViewHolder holder;

    AddressHolderClickListener(AddressActivity$ReceiverAdapter$AddressViewHolder$$ViewBinder binder, AddressActivity.ReceiverAdapter.AddressViewHolder holder){
        this.binder=binder;
        this.holder=holder;
    }
public void doClick(View view){
    this.holder.onClick(view);
}
}
