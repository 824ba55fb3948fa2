/*
 * Holds the full data of one order as the server returns it: status and amounts, the buyer's
 * remark, logistics, the delivery contact, timestamps and the products. Every field is read-only
 * through a getter. Unlike Order, the class itself is not Serializable, so only its product list
 * can be handed on as an extra.
 */
package com.zallato.shop.model;

import java.util.ArrayList;

/**
 * 订单详情
 */
public class OrderDetail {

    private String order_id;
    /**
     * Same codes as Order.status.
     */
    private int order_status;
    /**
     * Price in squirrel coins.
     */
    private int points;
    /**
     * Freight in yuan.
     */
    private float money;
    private String user_remark;
    private String logist_name;
    private String logist_content;
    private String logist_time;
    /**
     * Time left to pay, shown for unpaid orders.
     */
    private String limit_text;
    /**
     * The delivery contact is kept as three flat Strings, not as an Address object, so nothing
     * here can be passed where an Address is expected.
     */
    private String user_name;
    private String phone;
    private String address;
    /**
     * All times are Strings as the server formats them; they are not parsed dates, so compare or
     * sort them only after converting.
     */
    private String create_time;
    private String pay_time;
    private String deliver_time;
    /**
     * An ArrayList, since the whole list is put into an Intent as a Serializable extra.
     */
    private ArrayList<OrderProduct> productList;

    public String getOrder_id() {
        return order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getPoints() {
        return points;
    }

    public float getMoney() {
        return money;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public String getLogist_name() {
        return logist_name;
    }

    public String getLogist_content() {
        return logist_content;
    }

    public String getLogist_time() {
        return logist_time;
    }

    public String getLimit_text() {
        return limit_text;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getDeliver_time() {
        return deliver_time;
    }

    /**
     * This returns the stored list itself, not a copy, so a caller that changes the list also
     * changes this detail.
     */
    public ArrayList<OrderProduct> getProductList() {
        return productList;
    }
}
