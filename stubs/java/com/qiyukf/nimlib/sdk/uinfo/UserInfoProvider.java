/*
 * Stand-in for the qiyukf SDK's user-info provider interface. Written from the app's call sites;
 * NOT the vendor's code.
 */
package com.qiyukf.nimlib.sdk.uinfo;

import android.graphics.Bitmap;

public interface UserInfoProvider {
    UserInfo getUserInfo(String account);

    int getDefaultIconResId();

    Bitmap getTeamIcon(String teamId);

    interface UserInfo {
        String getAccount();

        String getName();

        String getAvatar();
    }
}
