package com.zallato.shop.model;

import java.io.Serializable;

/**
 * 订单中的商品
 * Passed as a Serializable Intent extra (alone or in an ArrayList) and posted on the
 * EventBus, so every field must stay serializable. OrderCommitActivity also builds these from
 * the cart and sends them to the server as JSON, so the field names are the server keys.
 */
public class OrderProduct implements Serializable {

    /**
     * Both pid and product_id exist: objects built from the cart set pid, and product_id has only
     * a getter.
     */
    private String pid;
    private String product_id;
    private String ord_detid;
    private String store_id;
    private String name;
    private String img_name;
    /**
     * Spec text of the ordered product.
     */
    private String psku;
    /**
     * Price as a String, like count; parse it before any arithmetic.
     */
    private String price;
    /**
     * Quantity as a String; callers parse it with Integer.parseInt.
     */
    private String count;
    /**
     * Return state: 0 none, 1 under review, 2 returned or exchanged.
     */
    private int re_status;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getOrd_detid() {
        return ord_detid;
    }

    /**
     * store_id has no getter; it matters only when the object is sent as JSON.
     */
    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getName() {
        return name;
    }

    public String getImg_name() {
        return img_name;
    }

    public String getPsku() {
        return psku;
    }

    public void setPsku(String psku) {
        this.psku = psku;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getRe_status() {
        return re_status;
    }
}
