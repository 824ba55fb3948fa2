package com.zallato.shop.controller.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.net2.NetClient;

import java.util.HashMap;

/**
 * Confirm button of the delete-address dialog: deletes the row's address; the reply clears the
 * pending request and reloads the list on success.
 */
class AddressDeleteConfirmListener implements View.OnClickListener {
    final AddressActivity.ReceiverAdapter.AddressViewHolder holder;

    AddressDeleteConfirmListener(AddressActivity.ReceiverAdapter.AddressViewHolder holder) {
        this.holder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", MyApplication.getInstance().getLoginUser().getUid());
        // String concatenation turns the id into text, since every value in the params map must be
        // a String.
        params.put("aid", "" + holder.getData().getId());
        // The handle is stored on the activity so the delete stays tracked as pending until its
        // reply arrives.
        holder.adapter.activity.request = NetClient.postResult(ApiUrls.DEL_ADDRESS_URL, params, new AddressReceiverSaveCallback(holder));
    }
}
