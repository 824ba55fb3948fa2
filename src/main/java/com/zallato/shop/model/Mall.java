/*
 * Holds one item record as thirteen private fields, each with a plain getter and setter and no
 * other logic. Nothing is checked or derived: a setter stores exactly what it receives, so null
 * strings, a null list and any int value, negatives included, pass through unchanged. Product
 * declares the same field set, but the two types share no parent type, so moving data between them
 * means copying field by field.
 */
package com.zallato.shop.model;

import java.util.List;

/**
 * 猜你喜欢的商品
 */
public class Mall {

    /**
     * 没有点击喜欢
     */
    public static final int NOT_CLICK_LIKE = 0;

    /**
     * 已经点击喜欢
     */
    public static final int CLICK_LIKE = 1;

    private int shares;
    private String ssshuo;
    private int price_type;
    /**
     * Plain int with no range check; setIs_click_like stores any value, not only 0 or 1.
     */
    private int is_click_like;
    /**
     * Whole-number int, so it cannot carry a fractional part.
     */
    private int price;
    private int is_free_shipment;
    private String product_id;
    private String name;
    /**
     * Kept as the very list passed to setHead_img, not a copy.
     */
    private List<String> head_img;
    private String date_time;
    private int comments;
    private int loves;
    private String img_name;

    public void setShares(int shares) {
        this.shares = shares;
    }

    public int getShares() {
        return shares;
    }

    public void setSsshuo(String ssshuo) {
        this.ssshuo = ssshuo;
    }

    public String getSsshuo() {
        return ssshuo;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public int getPrice_type() {
        return price_type;
    }

    public void setIs_click_like(int is_click_like) {
        this.is_click_like = is_click_like;
    }

    public int getIs_click_like() {
        return is_click_like;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public void setIs_free_shipment(int is_free_shipment) {
        this.is_free_shipment = is_free_shipment;
    }

    public int getIs_free_shipment() {
        return is_free_shipment;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same list object the setter stored, so a caller that edits it changes this entry
     * too.
     */
    public List<String> getHead_img() {
        return head_img;
    }

    public void setHead_img(List<String> head_img) {
        this.head_img = head_img;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getComments() {
        return comments;
    }

    public void setLoves(int loves) {
        this.loves = loves;
    }

    public int getLoves() {
        return loves;
    }

    public void setImg_name(String img_name) {
        this.img_name = img_name;
    }

    public String getImg_name() {
        return img_name;
    }

}
