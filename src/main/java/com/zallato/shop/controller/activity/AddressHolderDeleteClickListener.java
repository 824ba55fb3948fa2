/*
 * Debounced click handler for one address row. It hands the clicked view to that row's
 * AddressViewHolder.onClick, so each row's click goes to its own holder.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressHolderDeleteClickListener extends DebouncingOnClickListener {
    final AddressActivity$ReceiverAdapter$AddressViewHolder$$ViewBinder finder;
    /**
     * Holder of the row this listener was made for. A new listener is built per holder, so clicks
     * never cross rows.
     */
    final AddressActivity.ReceiverAdapter.AddressViewHolder target;

    AddressHolderDeleteClickListener(AddressActivity$ReceiverAdapter$AddressViewHolder$$ViewBinder finder, AddressActivity.ReceiverAdapter.AddressViewHolder target) {
        this.finder = finder;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.onClick(p0);
    }
}
