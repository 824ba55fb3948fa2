/*
 * Receives each page of system messages for the message list. It clears the pending-request marker
 * so the scroll listener may request again, stores the page for that listener's last-page and
 * page-number checks, and appends the items to the adapter. When the adapter is still empty after
 * the append, the list is hidden and the no-result background is shown. On error it clears the
 * marker and shows the response tag as a toast.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;
import android.view.View;

import com.zallato.shop.model.PageModel;
import com.zallato.shop.model.SystemMessage;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil2;

class SystemMessageCallback implements NetClient.PageCallback<SystemMessage> {
    final MessageListActivity activity;

    SystemMessageCallback(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPage(PageModel<SystemMessage> systemMessagePage, ApiResponse response) {
        activity.request = null;
        activity.pageModel = systemMessagePage;
        activity.adapter.addItems(systemMessagePage.getList());
        activity.adapter.notifyDataSetChanged();
        if(activity.adapter.getItems().size()==0){
            activity.lv_new_message.setVisibility(View.GONE);
            activity.bgNoresult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageError(ApiResponse response) {
        activity.request = null;
        ToastUtil2.show((Context) activity, (CharSequence) response.getTag());
    }
}
