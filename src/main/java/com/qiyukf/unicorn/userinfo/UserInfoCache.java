/*
 * In-memory UserInfoProvider that gives the UI kit one CachedUserInfo per account. It creates the
 * entry with an empty name on first lookup and keeps it for the life of this object. Team icons
 * are not provided.
 */
package com.qiyukf.unicorn.userinfo;

import android.graphics.Bitmap;

import com.qiyukf.nim.uikit.d_2;
import com.qiyukf.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.HashMap;
import java.util.Map;

public final class UserInfoCache implements UserInfoProvider {

    private Map<String, CachedUserInfo> userInfos = new HashMap<>();

    @Override
    public final Bitmap getTeamIcon(String str) {
        return null;
    }

    @Override
    public final int getDefaultIconResId() {
        // Uses the icon from d_2.a's application info as the default icon resource.
        return d_2.a.getApplicationInfo().icon;
    }

    @Override
    public final UserInfo getUserInfo(String str) {
        CachedUserInfo cachedUserInfo = userInfos.get(str);
        if (cachedUserInfo == null) {
            // Both branches create the same entry, because str equals d_2.b in the first.
            if (str.equals(d_2.b)) {
                cachedUserInfo = new CachedUserInfo(d_2.b, "");
            } else {
                cachedUserInfo = new CachedUserInfo(str, "");
            }
            userInfos.put(str, cachedUserInfo);
        }
        return cachedUserInfo;
    }
}
