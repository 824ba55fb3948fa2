/*
 * Reacts to the message shown after a failed address page load. On a network error it shows the
 * timeout view and hides the receiver list.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.zallato.shop.net2.ToastHelper;

class HomeRetryListener implements ToastHelper.ToastCallbacks {
  final AddressPageCallback callback;

  HomeRetryListener(AddressPageCallback callback) {
    this.callback = callback;
  }

  @Override public void onSuccess() {

  }

  @Override public void onNetworkError() {
    callback.activity.networkTimeout.setVisibility(View.VISIBLE);
    callback.activity.lvUserReceiver.setVisibility(View.GONE);
  }

  @Override public void onDataError() {
  }
}
