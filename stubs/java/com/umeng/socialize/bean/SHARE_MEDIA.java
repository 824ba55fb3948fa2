/*
 * Stand-in for the Umeng social SDK's platform enum, with the platforms the app uses; not the
 * vendor's code.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    SINA
}
