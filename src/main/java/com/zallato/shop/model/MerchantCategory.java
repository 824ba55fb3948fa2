/*
 * Holds one merchant category: a name, an int id and a list of NetImage entries, each image
 * carrying a path and a sequence number.
 */
package com.zallato.shop.model;

import java.util.List;

public class MerchantCategory {

    private String type_name;
    /**
     * The setter keeps the caller's list, so later edits to that list show through getType_img.
     */
    private List<NetImage> type_img;
    private int cate_id;

    public void setType_img(List<NetImage> type_img) {
        this.type_img = type_img;
    }

    public List<NetImage> getType_img() {
        return type_img;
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
