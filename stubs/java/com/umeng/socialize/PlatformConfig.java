/*
 * Stand-in for the Umeng social SDK's platform key setup, written from the app's calls; not the
 * vendor's code. The sign-in service is not rebuilt, so the keys are not used.
 */
package com.umeng.socialize;

public final class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
    }
}
