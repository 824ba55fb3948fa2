/*
 * Handles the fetched profile for the user screen by stamping it with the logged-in user's uid,
 * storing it through AdvertisementDao, then showing it; errors are ignored, so the screen stays as
 * it was.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.MyApplication;
import com.zallato.shop.db.AdvertisementDao;
import com.zallato.shop.model.User;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

class UserInfoCallback implements NetClient.ObjectCallback<User> {
  final UserActivity activity;

  UserInfoCallback(UserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onObject(User user, ApiResponse response) {
    user.setUid(MyApplication.getInstance().getLoginUser().getUid());
    AdvertisementDao.save(user);
    activity.showUser(user);
  }

  @Override
  public void onObjectError(ApiResponse response) {
  }
}
