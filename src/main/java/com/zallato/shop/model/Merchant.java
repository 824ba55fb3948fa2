/*
 * Holds one merchant entry as ten fields with getters and setters, including a list of
 * MerchantLabel objects and a list of image strings. Setters store values as given, and the list
 * getters hand back the stored lists themselves rather than copies. toString is the only method
 * with logic, joining every field into one line.
 */
package com.zallato.shop.model;

import java.util.List;

/**
 * 猜你喜欢的商家
 */
public class Merchant {

    private String img_url;
    private String bname;
    /**
     * Kept as a String, so this class does no numeric comparison or sorting on it.
     */
    private String distance;
    /**
     * Plain int with no range check; any value is stored.
     */
    private int is_click_like;
    private String pub_text;
    private String baddress;
    private List<MerchantLabel> label;
    private List<String> head_imgs;
    private String bid;
    private int loves;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getIs_click_like() {
        return is_click_like;
    }

    public void setIs_click_like(int is_click_like) {
        this.is_click_like = is_click_like;
    }

    public String getPub_text() {
        return pub_text;
    }

    public void setPub_text(String pub_text) {
        this.pub_text = pub_text;
    }

    public String getBaddress() {
        return baddress;
    }

    public void setBaddress(String baddress) {
        this.baddress = baddress;
    }

    public List<MerchantLabel> getLabel() {
        return label;
    }

    public void setLabel(List<MerchantLabel> label) {
        this.label = label;
    }

    public List<String> getHead_imgs() {
        return head_imgs;
    }

    public void setHead_imgs(List<String> head_imgs) {
        this.head_imgs = head_imgs;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public int getLoves() {
        return loves;
    }

    public void setLoves(int loves) {
        this.loves = loves;
    }

    @Override
    public String toString() {
        // Concatenates every field; null strings print as null, and the two lists print through
        // their own toString, so label shows whatever MerchantLabel's toString returns for each
        // element.
        return "Merchant{" +
                "img_url='" + img_url + '\'' +
                ", bname='" + bname + '\'' +
                ", distance='" + distance + '\'' +
                ", is_click_like=" + is_click_like +
                ", pub_text='" + pub_text + '\'' +
                ", baddress='" + baddress + '\'' +
                ", label=" + label +
                ", head_imgs=" + head_imgs +
                ", bid='" + bid + '\'' +
                ", loves=" + loves +
                '}';
    }

}
