/*
 * Logs keyboard visibility changes on the product search screen at debug level under the tag
 * "test"; it changes no state.
 */
package com.zallato.shop.controller.activity;

import android.util.Log;

import com.zallato.shop.util.KeyboardUtil;

class KeyboardVisibilityListener implements KeyboardUtil.KeyboardListener {
  private final SearchActivity activity;

  KeyboardVisibilityListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onKeyboardVisibilityChanged(boolean isShow, int keyboardHeight) {
    Log.d("test", "isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]");
  }
}
