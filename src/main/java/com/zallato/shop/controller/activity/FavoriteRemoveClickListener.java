/*
 * Sends a request to delete one favorite when its remove control is tapped. The activity's
 * pendingRequest slot allows only one request at a time, and FavoriteRemoveCallback empties that
 * slot when the reply arrives.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.net2.NetClient;

import java.util.HashMap;
import java.util.Map;

class FavoriteRemoveClickListener implements View.OnClickListener {
  final FavoriteActivity.FavoriteAdapter.FavoriteViewHolder holder;

  FavoriteRemoveClickListener(FavoriteActivity.FavoriteAdapter.FavoriteViewHolder holder) {
    this.holder = holder;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    HashMap<String, String> postParams = new HashMap<>();
    postParams.put("uid", MyApplication.getInstance().getLoginUser().getUid());
    // The favorite id is turned into text by concatenation, because the parameter map holds only
    // strings.
    postParams.put("fids", "" + holder.getData().getFid());
    // While another request is still outstanding, a tap only shows a short connecting toast and
    // sends nothing.
    if (holder.adapter.activity.pendingRequest != null) {
      VdsAgent.showToast(Toast.makeText(holder.adapter.activity.getApplicationContext(), "连接中...", Toast.LENGTH_SHORT));
    } else {
      holder.adapter.activity.pendingRequest =
          NetClient.postResult(ApiUrls.DEL_FAVORITE_URL, postParams, new FavoriteRemoveCallback(this));
    }
  }
}
