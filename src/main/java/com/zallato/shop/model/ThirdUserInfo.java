/*
 * Carries a user's profile from a QQ, WeChat or Weibo login. Each field has a setter, so callers
 * fill it field by field. Because the class is Serializable, any field that is added must also be
 * serializable.
 */
package com.zallato.shop.model;

import java.io.Serializable;

/**
 * 第三方平台（QQ / 微信 / 微博）的用户资料
 */
public class ThirdUserInfo implements Serializable {

    /**
     * The platform's user id (openid for QQ and WeChat).
     */
    private String uid;
    /**
     * 1 QQ, 2 WeChat, 3 Weibo.
     */
    private int type;
    private String avatar;
    private String userName;
    /**
     * 0 male, 1 female.
     */
    private int userGender;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    /**
     * No range check is made, so values other than 1, 2 and 3 are stored as given.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserGender() {
        return userGender;
    }

    /**
     * Values other than 0 and 1 are stored unchanged; nothing here limits them.
     */
    public void setUserGender(int userGender) {
        this.userGender = userGender;
    }
}
