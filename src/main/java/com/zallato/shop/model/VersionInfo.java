package com.zallato.shop.model;

/**
 * 版本更新信息
 */
public class VersionInfo {

    private String title;
    /**
     * Version name shown to the user.
     */
    private String version;
    /**
     * Release notes as HTML.
     */
    private String content;
    /**
     * Download URL of the APK.
     */
    private String address;
    /**
     * Version code, compared with the installed one.
     */
    private int versionNo;

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    /**
     * Passed to VersionUpdateService as its download address.
     */
    public String getAddress() {
        return address;
    }

    /**
     * Decide about updates with this code, not version, which is display text only.
     */
    public int getVersionNo() {
        return versionNo;
    }
}
