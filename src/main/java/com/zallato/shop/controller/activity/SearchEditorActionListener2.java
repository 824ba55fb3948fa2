/*
 * Handles the keyboard action on the shop search bar. On IME action 4 or an Enter key press, it
 * takes the typed text as the keyword, empties the bar, hides the soft keyboard and posts
 * MallEventBusModel(1) on the default EventBus for subscribers.
 */
package com.zallato.shop.controller.activity;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zallato.shop.model.MallEventBusModel;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
    final SearchShopActivity activity;

    SearchEditorActionListener2(SearchShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == 4 || (keyEvent != null && keyEvent.getKeyCode() == 66)) {
            // Only the key-down (action 0) of an Enter press acts, so the matching key-up does not
            // fire a second time; a null event means the IME itself sent the action.
            if (keyEvent == null || keyEvent.getAction() == 0) {
                String content = this.activity.searchbar.getText().toString();
                try {
                    // Text that is only a newline URL-encodes to %0A and becomes an empty keyword.
                    if (URLEncoder.encode(content, "UTF-8").equals("%0A")) {
                        content = "";
                    }
                    this.activity.searchbar.setText(content);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                this.activity.searchbar.setText("");
                ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.searchbar.getWindowToken(), 0);
                this.activity.keyword = content;
                EventBus.getDefault().post(new MallEventBusModel(1));
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
