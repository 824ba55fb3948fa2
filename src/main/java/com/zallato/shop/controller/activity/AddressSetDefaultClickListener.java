/*
 * Click handler on an address row that asks the server to make that row's address the default. The
 * reply goes to AddressSetDefaultCallback, which clears the stored request and reloads the list on
 * success.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.net2.NetClient;

import java.util.HashMap;
import java.util.Map;

class AddressSetDefaultClickListener implements View.OnClickListener {

    final AddressActivity.ReceiverAdapter.AddressViewHolder holder;

    AddressSetDefaultClickListener(AddressActivity.ReceiverAdapter.AddressViewHolder holder) {
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        //设置默认地址
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", MyApplication.getInstance().getLoginUser().getUid());
        params.put("aid", holder.getData().getId() + "");
        // The returned request is kept on the address activity until the callback sets it back to
        // null.
        holder.adapter.activity.request = NetClient.postResult(ApiUrls.UPDATE_DEFAULT_ADDRESS_URL, params, new AddressSetDefaultCallback(this));
    }

}
