/*
 * Debounced feedback-button handler that forwards the view to MyOpinionActivity.onClick. That is
 * the same method the back, del-et and name-delete listeners call.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyOpinionFeedbackClickListener extends DebouncingOnClickListener {
  final MyOpinionActivity$$ViewBinder binder;
  final MyOpinionActivity activity;

  MyOpinionFeedbackClickListener(MyOpinionActivity$$ViewBinder binder, MyOpinionActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
