/*
 * Supplies the account, name and avatar URL of one chat participant to the NIM UI kit. The avatar
 * depends on whether the account equals d_2.b. That account gets the customized right-hand avatar,
 * while any other account goes through a chain of fallbacks that ends in a bundled default
 * drawable.
 */
package com.qiyukf.unicorn.userinfo;

import android.text.TextUtils;

import com.qiyukf.nim.uikit.d_2;
import com.qiyukf.nimlib.sdk.uinfo.UserInfoProvider;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.Unicorn2;
import com.qiyukf.unicorn.settings.SettingsStore;

public final class CachedUserInfo implements UserInfoProvider.UserInfo {

    private String account;
    private String name;

    public CachedUserInfo(String str, String str2) {
        this.account = str;
        this.name = str2;
    }

    @Override
    public final String getAccount() {
        return this.account;
    }

    @Override
    public final String getAvatar() {
        String str;
        String str2;
        if (this.account.equals(d_2.b)) {
            str = null;
            if (Unicorn2.getOptions().uiCustomization != null) {
                str = Unicorn2.getOptions().uiCustomization.rightAvatar;
            }
            if (TextUtils.isEmpty(str)) {
                str2 = "unicorn://" + R.drawable.ysf_def_avatar_user;
            } else {
                str2 = str;
            }
        } else {
            // Fallback order for other accounts: the avatar stored for the account, then the last
            // staff member's avatar, then uiCustomization.leftAvatar, then the default staff
            // drawable.
            String str3 = this.account;
            str2 = SettingsStore.getAvatar(str3);
            // Fall back to the avatar of the last staff member, except for the robot
            if (TextUtils.isEmpty(str2) && !"QIYU_ROBOT".equals(str3)) {
                str2 = SettingsStore.getAvatar(SettingsStore.getString("YSF_LAST_STAFF_ID"));
            }
            if (TextUtils.isEmpty(str2) && Unicorn2.getOptions().uiCustomization != null) {
                str2 = Unicorn2.getOptions().uiCustomization.leftAvatar;
            }
            if (TextUtils.isEmpty(str2)) {
                str2 = "unicorn://" + R.drawable.ysf_def_avatar_staff;
            }
        }
        return str2;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
