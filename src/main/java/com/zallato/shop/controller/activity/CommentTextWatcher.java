/*
 * TextWatcher tied to an OrderCommentActivity. Its beforeTextChanged, onTextChanged and
 * afterTextChanged bodies are all empty, so edits to the watched field pass through with nothing
 * else happening.
 */
package com.zallato.shop.controller.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {
    final OrderCommentActivity activity;

    CommentTextWatcher(OrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
