/*
 * Reacts to each edit of the search text. It shows the clear button only while there is text and
 * reruns searchMerchants with the new text, unless the change came from picking a keyword.
 */
package com.zallato.shop.controller.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher2 implements TextWatcher {
    final SearchShopActivity activity;

    SearchTextWatcher2(SearchShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            this.activity.delEt.setVisibility(8);
        } else {
            this.activity.delEt.setVisibility(0);
        }
        // keywordSelected suppresses exactly one search and is reset here, so the next edit
        // searches again.
        if (this.activity.keywordSelected) {
            this.activity.keywordSelected = false;
            return;
        }
        this.activity.searchMerchants(s.toString());
        // Empty text brings back the hot-word panel and hides the mall list.
        if (s.length() == 0) {
            this.activity.llHotword.setVisibility(0);
            this.activity.rlMallList.setVisibility(8);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
