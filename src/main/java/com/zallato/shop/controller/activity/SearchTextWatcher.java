/*
 * Reacts to edits in the product search bar: it shows the clear button while there is text, asks
 * for completion words, and shows the hot-word panel when the text becomes empty.
 */
package com.zallato.shop.controller.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
  private final SearchActivity activity;

  SearchTextWatcher(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // Any non-empty text shows the clear button, and empty text hides it.
    if (charSequence.length() > 0) {
      activity.delEt.setVisibility(View.VISIBLE);
    } else {
      activity.delEt.setVisibility(View.GONE);

    }

    // fromHistory is a one-shot flag: a change made by code that sets it skips one completion
    // request, and the flag is reset here.
    if (activity.fromHistory) {
      activity.fromHistory = false;
    } else {
      // 请求补全词
      activity.requestKeyword(charSequence.toString());
      // 当输入为0时，出现热门搜索和搜索历史，隐藏商品列表。
      if (charSequence.length() == 0) {
        activity.llHotword.setVisibility(View.VISIBLE);
        activity.rlMallList.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
