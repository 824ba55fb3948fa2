/*
 * Handles the server reply to an add-address request from AddressAddActivity. On success it shows
 * a fixed toast, posts a new AddressEventBus event on the default EventBus and finishes the
 * activity; on failure it shows the response tag.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;

import com.zallato.shop.model.AddressEventBus;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil2;

import de.greenrobot.event.EventBus;

class AddressAddCallback implements NetClient.ResultCallback {
  final AddressAddActivity source;

  AddressAddCallback(AddressAddActivity addressAddActivity) {
    source = addressAddActivity;
  }

  @Override
  public void onResult(ApiResponse result) {
    if (result.isSuccess()) {
      ToastUtil2.show((Context) source, (CharSequence) "添加地址成功");
      EventBus.getDefault().post(new AddressEventBus(null, 0));
      source.finish();
      return;
    }
    // On failure the activity stays open and only the response tag is shown.
    ToastUtil2.show((Context) source, (CharSequence) result.getTag());
  }
}
