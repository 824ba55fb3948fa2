/*
 * Stand-in for the Umeng social SDK's UMShareAPI, written from the app's calls; not the vendor's
 * code. Third-party sign-in is a service that is not rebuilt, and no platform client is
 * installed: isInstall answers false, and doOauthVerify / getPlatformInfo answer through the
 * listener the app hands in with onCancel. The answer is posted to the main looper, so it
 * arrives after the call returns, as the real sign-in's answer does.
 *
 * A test may set, through its own call, a platform's signed-in user (setSignedInUser) and
 * whether its client is installed (setInstalled); reset() clears both. With a user set,
 * doOauthVerify and getPlatformInfo for that platform answer onComplete with a copy of the map.
 * The app's listeners read these keys: QQ "openid", "screen_name", "profile_image_url",
 * "gender" ("男" for male); WEIXIN "openid", "nickname", "headimgurl", "sex" ("1" for male);
 * SINA "uid", "screen_name", "profile_image_url", "gender" ("1" for male).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class UMShareAPI {

    /** The action value passed to the listener for a sign-in. */
    private static final int ACTION_AUTHORIZE = 0;
    /** The action value passed to the listener for a profile request. */
    private static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private static final Map<SHARE_MEDIA, Map<String, String>> signedInUsers =
            new EnumMap<SHARE_MEDIA, Map<String, String>>(SHARE_MEDIA.class);
    private static final Set<SHARE_MEDIA> installedClients = EnumSet.noneOf(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    public static UMShareAPI get(Activity activity) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        synchronized (UMShareAPI.class) {
            return installedClients.contains(platform);
        }
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, listener);
    }

    /** The app forwards its activity results here; no sign-in screen was started, so none is ours. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** For tests: the user signed in on {@code platform}, or null for none (the default). */
    public static synchronized void setSignedInUser(SHARE_MEDIA platform, Map<String, String> info) {
        if (info == null) {
            signedInUsers.remove(platform);
        } else {
            signedInUsers.put(platform, new HashMap<String, String>(info));
        }
    }

    /** For tests: whether {@code platform}'s client counts as installed (default false). */
    public static synchronized void setInstalled(SHARE_MEDIA platform, boolean installed) {
        if (installed) {
            installedClients.add(platform);
        } else {
            installedClients.remove(platform);
        }
    }

    /** For tests: no signed-in users, no installed clients. */
    public static synchronized void reset() {
        signedInUsers.clear();
        installedClients.clear();
    }

    private static void answer(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Map<String, String> user;
        synchronized (UMShareAPI.class) {
            Map<String, String> set = signedInUsers.get(platform);
            user = set == null ? null : new HashMap<String, String>(set);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (user != null) {
                    listener.onComplete(platform, action, user);
                } else {
                    listener.onCancel(platform, action);
                }
            }
        });
    }
}
