package com.zallato.shop.model;

/**
 * Holds one banner entry as plain fields, each read and written through a matching getter and
 * setter with no checks. Unset strings stay null and unset ints stay 0.
 */
public class Banner {
    /**
     * Named int codes 0 and 1; nothing in this class ties type to them or rejects other values.
     */
    public static final int TYPE_STOREDETAIL = 0;
    public static final int TYPE_LINK = 1;
    private String bname;//	商家名称
    private String img_url;//	图片地址
    private int distance;//	距离 米
    private String pub_text;//	发布时间
    private String label;//	推荐标签
    private String bid;//	商家编号
    private int type;//	类型

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getBname() {
        return bname;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDistance() {
        return distance;
    }

    public void setPub_text(String pub_text) {
        this.pub_text = pub_text;
    }

    public String getPub_text() {
        return pub_text;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getBid() {
        return bid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints six fields, leaving out type, and null strings appear as the text null.
     */
    @Override
    public String toString() {
        return "Banner{" +
                "bname='" + bname + '\'' +
                ", img_url='" + img_url + '\'' +
                ", distance=" + distance +
                ", pub_text='" + pub_text + '\'' +
                ", label='" + label + '\'' +
                ", bid='" + bid + '\'' +
                '}';
    }
}
