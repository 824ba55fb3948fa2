package com.zallato.shop.model;

/**
 * 用户资料
 */
public class UserInfo {

    private String username;
    private String email;
    /**
     * 0 male, 1 female, anything else not filled in.
     */
    private int gender;
    private String img_name;
    /**
     * Empty or null when no phone is bound.
     */
    private String phone;
    /**
     * For qq, wechat and twitter (Weibo), 0 means not bound.
     */
    private int qq;
    /**
     * Same rule as qq: 0 means not bound.
     */
    private int wechat;
    private int twitter;

    /**
     * The class offers getters only; no code here changes the fields after construction.
     */
    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public String getImg_name() {
        return img_name;
    }

    /**
     * Check for both null and empty before treating a phone as bound.
     */
    public String getPhone() {
        return phone;
    }

    public int getQq() {
        return qq;
    }

    public int getWechat() {
        return wechat;
    }

    public int getTwitter() {
        return twitter;
    }
}
