/*
 * Starts a product search when the keyboard's send action or the Enter key is used. It stores the
 * typed text as the keyword, clears and hides the input, shows the result list and posts a
 * MallEventBusModel event.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zallato.shop.model.MallEventBusModel;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
  private final SearchActivity activity;

  SearchEditorActionListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // The send action comes without a key event, while a hardware Enter key comes with one.
    if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
      // IME actions arrive without a key event
      if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
        String strEmoji = activity.searchbar.getText().toString();
        try {
          // If the text encodes to exactly %0A, it is a single newline and is treated as an empty
          // keyword.
          if (URLEncoder.encode(strEmoji, "UTF-8").equals("%0A")) {
            strEmoji = "";
          }
          activity.searchbar.setText(strEmoji);
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
        // Clearing the text fires SearchTextWatcher; with empty text it hides the result list and
        // shows the hot words.
        activity.searchbar.setText("");
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.searchbar.getWindowToken(), 0);
        activity.keyword = strEmoji;
        // The visibilities are set after the text is cleared so that they override what
        // SearchTextWatcher just did.
        activity.rlMallList.setVisibility(View.VISIBLE);
        activity.llHotword.setVisibility(View.GONE);
        // EventBus delivers the event to any registered subscriber.
        EventBus.getDefault().post(new MallEventBusModel(1));
      }
    }
    // Returning false leaves the action to the default handling as well.
    return false;
  }
}
