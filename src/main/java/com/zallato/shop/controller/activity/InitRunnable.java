/*
 * Calls SearchActivity.adjustHistoryHeight when the runnable is run.
 */
package com.zallato.shop.controller.activity;

class InitRunnable implements Runnable {
  private final SearchActivity activity;

  InitRunnable(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.adjustHistoryHeight();
  }
}
