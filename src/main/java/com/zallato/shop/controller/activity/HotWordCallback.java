/*
 * Receives the hot-word list for the product search screen, hands it to the hot-word view and
 * attaches a click listener that runs a search for the tapped word.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.zallato.shop.model.HotWord;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

import java.util.List;

class HotWordCallback implements NetClient.ListCallback<HotWord> {
  /**
   * Package-visible so that HotWordClickListener can reach the activity through this callback.
   */
  final SearchActivity activity;

  HotWordCallback(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onList(List<HotWord> list, ApiResponse response) {
    // The label is only made visible here, never hidden, so an empty list leaves it as it was.
    if (list.size() > 0) activity.tvHotWord.setVisibility(View.VISIBLE);
    activity.hotWordView.setData(list);
    // Each response installs a new listener on the view.
    activity.hotWordView.setOnHotWordClickListener(new HotWordClickListener(this));
  }

  @Override
  public void onListError(ApiResponse error) {

  }
}
