/*
 * Stand-in for the qiyukf SDK's user-info bean passed to Unicorn.setUserInfo. Written from the
 * app's call sites; NOT the vendor's code.
 */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    /** The app's own user id. */
    public String userId;
    /** CRM data: a JSON array of {"key":..,"value":..} objects (as the app builds it). */
    public String data;
}
