package com.zallato.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表项
 * Passed as a Serializable Intent extra and posted on the EventBus (an order that was
 * commented or deleted), so every field must stay serializable.
 */
public class Order implements Serializable {

    private String order_id;
    /**
     * 0 unpaid, 1 awaiting shipment, 2 awaiting confirmation, 3 and 4 completed, 6 expired.
     */
    private int status;
    /**
     * Price in squirrel coins.
     */
    private int points;
    /**
     * Freight in yuan.
     */
    private float money;
    private String logist_name;
    /**
     * Serializable because OrderProduct is, which keeps Order fit for Intent extras.
     */
    private List<OrderProduct> productList;

    public String getOrder_id() {
        return order_id;
    }

    /**
     * The only setter, so an Order can be built from just its id.
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getStatus() {
        return status;
    }

    public int getPoints() {
        return points;
    }

    /**
     * A float, so amounts such as 12.5 yuan keep their fraction; format it before display.
     */
    public float getMoney() {
        return money;
    }

    public String getLogist_name() {
        return logist_name;
    }

    public List<OrderProduct> getProductList() {
        return productList;
    }
}
