/*
 * Data holder for a category entry with a name, an integer cate_id and a list of image strings;
 * setType_img keeps the caller's list reference instead of copying it.
 */
package com.zallato.shop.model;

import java.util.List;

public class ShopType {

    private String type_name;
    private int cate_id;
    private List<String> type_img;
    public List<String> getType_img() {
        return type_img;
    }

    public void setType_img(List<String> type_img) {
        this.type_img = type_img;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public int getCate_id() {
        return cate_id;
    }

}
