/*
 * Reports the outcome of a ShareDialog share with a short toast for cancel, failure or success.
 * Only a successful share then asks the activity to load the product stock through
 * loadProductStock.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.MyApplication;
import com.zallato.shop.util.ShareDialog;
import com.zallato.shop.util.ToastUtil;

class ProductDetailShareListener implements ShareDialog.ShareCallback {
  final ProductDetailActivity activity;

  ProductDetailShareListener(ProductDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel2(com.umeng.socialize.b.c_2 platform) {
    ToastUtil.show(MyApplication.appContext, "分享取消");
  }

  @Override
  public void onFailure(com.umeng.socialize.b.c_2 platform, Throwable throwable) {
    ToastUtil.show(MyApplication.appContext, "分享失败");
  }

  @Override
  public void onSuccess(com.umeng.socialize.b.c_2 platform) {
    ToastUtil.show(MyApplication.appContext, "分享成功");
    this.activity.loadProductStock();
  }
}
