/*
 * Reports the outcome of a share from the merchant page as a toast on the application instance:
 * 分享成功 on success, 分享失败 on failure, 分享取消 on cancel.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.MyApplication;
import com.zallato.shop.util.ToastUtil;

class ShareCallback implements com.zallato.shop.util.ShareDialog.ShareCallback {
    final MerchantInfoActivity activity;

    ShareCallback(MerchantInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(com.umeng.socialize.b.c_2 shareBoard) {
        ToastUtil.show(MyApplication.instance, "分享成功");
    }

    @Override
    public void onFailure(com.umeng.socialize.b.c_2 shareBoard, Throwable throwable) {
        // The Throwable is neither shown nor logged; only the fixed failure message appears.
        ToastUtil.show(MyApplication.instance, "分享失败");
    }

    @Override
    public void onCancel2(com.umeng.socialize.b.c_2 shareBoard) {
        ToastUtil.show(MyApplication.instance, "分享取消");
    }
}
