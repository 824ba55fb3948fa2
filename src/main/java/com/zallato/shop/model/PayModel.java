/*
 * Carries an order id, an amount, a coin count and a courier name, set either all at once through
 * the four-argument constructor or one by one after the empty constructor, which leaves them null
 * or 0.
 */
package com.zallato.shop.model;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so the runtime derives one from the class shape
 * and adding or changing fields changes that value.
 */
public class PayModel implements Serializable{

    private String orderId;//订单id
    private float rmbMonney;//需要支付的钱
    private int coin;//订单需要消费的橙队币
    private String expressName;//快递公司

    public PayModel(){
    }

    public PayModel(String orderId, float rmbMonney, int coin, String expressName) {
        this.orderId = orderId;
        this.rmbMonney = rmbMonney;
        this.coin = coin;
        this.expressName = expressName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public float getRmbMonney() {
        return rmbMonney;
    }

    public void setRmbMonney(float rmbMonney) {
        this.rmbMonney = rmbMonney;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }
}
