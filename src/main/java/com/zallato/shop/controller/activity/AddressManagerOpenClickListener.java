/*
 * A debounced click listener that the view binder attaches for AddressManagerActivity. It keeps
 * the binder and the target activity, and each click that gets past the debounce calls
 * openManagerActivity() on the activity.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Click listener bound by AddressManagerActivity$$ViewBinder
class AddressManagerOpenClickListener extends DebouncingOnClickListener {
    final AddressManagerActivity$$ViewBinder binder;
    final AddressManagerActivity target;

    AddressManagerOpenClickListener(AddressManagerActivity$$ViewBinder binder, AddressManagerActivity addressManagerActivity) {
        this.binder = binder;
        this.target = addressManagerActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.openManagerActivity();
    }
}
