/*
 * Reacts to the message shown after a failed favorites page load. Only a network error does
 * anything: it switches the activity to its timeout display.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.net2.ToastHelper;

class FavoriteRetryListener implements ToastHelper.ToastCallbacks {
  final FavoriteDataCallback callback;

  FavoriteRetryListener(FavoriteDataCallback callback) {
    this.callback = callback;
  }

  @Override public void onSuccess() {

  }

  @Override public void onNetworkError() {
    callback.activity.showNetworkTimeout();
  }

  @Override public void onDataError() {
  }
}
