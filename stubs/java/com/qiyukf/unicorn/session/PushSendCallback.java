/*
 * Stand-in for the qiyukf SDK's callback of the push-token notification. Written from the
 * project's call sites; NOT the vendor's code.
 */
package com.qiyukf.unicorn.session;

import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.unicorn.settings.SettingsStore;

/**
 * On success (code 200) marks the push token as registered (YSF_TOKEN_REGISTERED = true), so
 * LoginStatusObserver does not send it again; on failure the flag is left as it was.
 */
public final class PushSendCallback extends RequestCallbackWrapper<Void> {
    @Override
    public void onResult(int code, Void result, Throwable exception) {
        if (code == 200) {
            SettingsStore.putString("YSF_TOKEN_REGISTERED", "true");
        }
    }
}
