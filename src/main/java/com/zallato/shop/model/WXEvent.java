/*
 * Carries a success flag and an optional ThirdUserInfo. The one-argument constructor leaves the
 * info null, so getThirdUserInfo returns null for such events unless setThirdUserInfo is called
 * later.
 */
package com.zallato.shop.model;

public class WXEvent {

    private ThirdUserInfo thirdUserInfo;
    private boolean isSucceed = false;

    public WXEvent(ThirdUserInfo thirdUserInfo, boolean isSucceed) {
        this.isSucceed = isSucceed;
        this.thirdUserInfo = thirdUserInfo;
    }

    public WXEvent(boolean isSucceed) {
        this.isSucceed = isSucceed;
    }

    public boolean isSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(boolean isSucceed) {
        this.isSucceed = isSucceed;
    }

    public ThirdUserInfo getThirdUserInfo() {
        return thirdUserInfo;
    }

    public void setThirdUserInfo(ThirdUserInfo thirdUserInfo) {
        this.thirdUserInfo = thirdUserInfo;
    }
}
