/*
 * After the like request returns, updates the cached merchant locally: it is marked liked, its
 * loves count goes up by one, and the user's image goes first in its head images before the
 * adapter redraws.
 */
package com.zallato.shop.controller.adapter;

import com.zallato.shop.model.Merchant;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

class LikeMerchantCallback implements NetClient.ResultCallback {
  final UserInfoCallback parent;
  final String imgName;

  LikeMerchantCallback(UserInfoCallback parent, String imgName) {
    this.parent = parent;
    this.imgName = imgName;
  }

  @Override public void onResult(ApiResponse response) {
    parent.holder.getData().setIs_click_like(1);
    parent.holder.getData().setLoves(parent.holder.getData().getLoves() + 1);
    // Caps the list: with 8 images the last is dropped, so adding gives 8 again. With 5 it becomes
    // 6.
    if (((Merchant) parent.holder.getData()).getHead_imgs().size() >= 8) {
      ((Merchant) parent.holder.getData())
          .getHead_imgs()
          .remove(((Merchant) parent.holder.getData()).getHead_imgs().size() - 1);
    }
    ((Merchant) parent.holder.getData()).getHead_imgs().add(0, imgName);
    parent.holder.adapter.notifyDataSetChanged();
  }
}
