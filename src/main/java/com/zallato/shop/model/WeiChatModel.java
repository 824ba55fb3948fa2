/*
 * Holds the WeChat Pay parameters of one order, with a getter and a setter for each field, so it
 * can be filled by a parser or set field by field. Every value, the timestamp included, is a
 * String.
 */
package com.zallato.shop.model;

/**
 * 微信支付下单参数
 */
public class WeiChatModel {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Filled from the "package" key, which is a Java keyword.
     */
    private String packageName;
    private String noncestr;
    /**
     * This is a String rather than a number, so convert it before any arithmetic or comparison.
     */
    private String timestamp;
    private String sign;
    /**
     * "true" when the order is already paid.
     */
    private String is_pay;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    /**
     * Returns the value the server sends under "package". Code that builds a request from this
     * object must write it back under that key, not under packageName.
     */
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * The check is a text comparison, so "TRUE" or a boolean-style value would not match "true".
     */
    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }
}
