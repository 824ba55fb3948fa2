/*
 * Puts the focus on the product search bar and toggles the soft keyboard.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
  private final SearchActivity activity;

  ShowKeyboardRunnable(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Focus goes to the search bar first so that the keyboard attaches to it.
    activity.searchbar.requestFocus();
    InputMethodManager imm = (InputMethodManager) activity.searchbar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // toggleSoftInput hides the keyboard if it is already showing, and shows it otherwise.
    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
  }
}
