/*
 * Starts an order search when the search field reports the keyboard's send action or an Enter key
 * event.
 */
package com.zallato.shop.controller.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class OrderSearchEditorActionListener implements TextView.OnEditorActionListener {
  final OrderSearchActivity activity;

  OrderSearchEditorActionListener(OrderSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView arg0, int arg1, KeyEvent event) {
    if (arg1 == EditorInfo.IME_ACTION_SEND || (event != null
        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
      // Enter produces both down and up events. Acting only on down, or on a null event from the
      // IME action, runs the search once, and returning true consumes it.
      if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
        activity.performSearch();
        return true;
      }
    }
    return false;
  }
}
