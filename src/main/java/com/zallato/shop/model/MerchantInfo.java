package com.zallato.shop.model;

import java.util.List;

/**
 * 商家详情
 */
public class MerchantInfo {

    private String bid;
    private String bname;
    /**
     * The merchant's banner images, unlike Merchant where img_url is one URL.
     */
    private List<NetImage> img_url;
    private String baddress;
    /**
     * A String, so leading zeros and symbols in the number survive.
     */
    private String bphone;
    /**
     * Distance in meters as a String; null when the user's location is unknown.
     */
    private String distance;
    /**
     * 1 when the user already liked the merchant.
     */
    private int is_click_like;
    /**
     * Coordinates are doubles, as MapActivity reads them with getDoubleExtra.
     */
    private double lat;
    private double lng;
    /**
     * Each label carries its own colour; see MerchantLabel.
     */
    private List<MerchantLabel> label;
    /**
     * Avatar image URLs shown in the row beside the like counter.
     */
    private List<String> head_imgs;
    /**
     * Like counter; head_imgs need not hold one avatar per like.
     */
    private int loves;

    public String getBid() {
        return bid;
    }

    public String getBname() {
        return bname;
    }

    public List<NetImage> getImg_url() {
        return img_url;
    }

    public String getBaddress() {
        return baddress;
    }

    public String getBphone() {
        return bphone;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Compare with 1; any other value means not liked.
     */
    public int getIs_click_like() {
        return is_click_like;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public List<MerchantLabel> getLabel() {
        return label;
    }

    public List<String> getHead_imgs() {
        return head_imgs;
    }

    public int getLoves() {
        return loves;
    }
}
