/*
 * Debounced click handler for an address row's edit view. It passes the view on to the row's
 * AddressViewHolder.onClick, the same method the row's delete listener calls.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressHolderEditClickListener extends DebouncingOnClickListener {
    final AddressActivity$ReceiverAdapter$AddressViewHolder$$ViewBinder binder;
    final AddressActivity.ReceiverAdapter.AddressViewHolder holder;

    AddressHolderEditClickListener(AddressActivity$ReceiverAdapter$AddressViewHolder$$ViewBinder binder,
                                AddressActivity.ReceiverAdapter.AddressViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The holder receives the view itself, so the view is what lets it tell an edit tap from a
        // delete tap.
        holder.onClick(view);
    }
}
