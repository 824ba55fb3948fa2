/*
 * Links one goods id to one image string, with a plain getter and setter for each field.
 */
package com.zallato.shop.model;

public class GoodImage {

    private int goods_id;
    private String goods_image;

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_image() {
        return goods_image;
    }
}
