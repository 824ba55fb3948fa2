/*
 * Marks the home page load as finished: it tells the web load listener, if one is set, and hides
 * the loading dialog if it is showing.
 */
package com.zallato.shop.controller.activity;

class HomeRefreshRunnable implements Runnable {
  final HomeActivity activity;

  HomeRefreshRunnable(HomeActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    if (activity.webLoadListener != null) {
      activity.webLoadListener.onLoadFinish();
    }
    if (activity.loadingDialog.isShowing()) {
      activity.loadingDialog.hide();
    }
  }
}
