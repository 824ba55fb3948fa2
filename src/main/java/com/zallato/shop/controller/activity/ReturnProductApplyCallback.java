/*
 * Handles the server reply to a return application from ReturnProductActivity. It first dismisses
 * the loading dialog and re-enables the apply button, so a failed request leaves the form usable
 * again. On success it toasts, posts the activity's product on the default EventBus and finishes;
 * on failure it toasts the response tag.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;

import com.zallato.shop.MyApplication;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil2;

import de.greenrobot.event.EventBus;

class ReturnProductApplyCallback implements NetClient.ResultCallback {
  final ReturnProductActivity source;

  ReturnProductApplyCallback(ReturnProductActivity returnProductActivity) {
    source = returnProductActivity;
  }

  @Override
  public void onResult(ApiResponse result) {
    source.loadingDialog.dismiss();
    source.btn_apply_return.setEnabled(true);
    if (result.isSuccess()) {
      // The toast uses the application context, which outlives the activity finished just below.
      ToastUtil2.show((Context) MyApplication.appContext, (CharSequence) "发表成功");
      // The product object itself is posted, so subscribers receive it by its own type.
      EventBus.getDefault().post(source.product);
      source.finish();
    } else {
      ToastUtil2.show((Context) MyApplication.appContext, (CharSequence) result.getTag());
    }
  }
}
