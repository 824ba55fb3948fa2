/*
 * Handles the reply to a request that binds a user (userInfo) to the LoginManager. On result code
 * 200 it records userInfo.userId as the owner's foreignName and persists that name together with
 * userInfo.data. For any result code it clears the owner's requesting flag.
 */
package com.qiyukf.unicorn.login;

import android.text.TextUtils;

import com.qiyukf.nim.uikit.d_2;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.settings.SettingsStore;

public final class ForeignNameCallback extends RequestCallbackWrapper {
    final LoginManager owner;
    final YSFUserInfo userInfo;

    public ForeignNameCallback(LoginManager loginManager, YSFUserInfo ySFUserInfo) {
        this.owner = loginManager;
        this.userInfo = ySFUserInfo;
    }

    @Override
    public final void onResult(int i, Object obj, Throwable th) {
        if (i == 200) {
            // This runs only when no foreign name was known yet. The value stored under
            // "YSF_ID_MP/"+userId is replaced by d_2.b, and if an earlier value existed, its
            // messages are migrated to d_2.b.
            if (TextUtils.isEmpty(this.owner.foreignName)) {
                String string = SettingsStore.getString("YSF_ID_MP/" + this.userInfo.userId);
                SettingsStore.putString("YSF_ID_MP/" + this.userInfo.userId, d_2.b);
                if (!TextUtils.isEmpty(string)) {
                    NIMClient.getService(MsgService.class).migrateMessages(string, d_2.b, true);
                }
            }
            this.owner.foreignName = this.userInfo.userId;
            SettingsStore.putString("YSF_FOREIGN_NAME", this.owner.foreignName);
            SettingsStore.putString("YSF_CRM_DATA", this.userInfo.data);
        }
        // This runs for every result code, not only 200.
        this.owner.requesting.set(false);
    }
}
