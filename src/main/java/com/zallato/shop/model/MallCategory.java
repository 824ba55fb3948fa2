/*
 * Holds one category as a name, an image name and an int id, each stored as given by its setter
 * with no checks.
 */
package com.zallato.shop.model;

public class MallCategory {

    private String cate_name;
    private String cate_img_name;
    /**
     * Stays 0 until setCate_id is called.
     */
    private int cate_id;

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_img_name(String cate_img_name) {
        this.cate_img_name = cate_img_name;
    }

    public String getCate_img_name() {
        return cate_img_name;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public int getCate_id() {
        return cate_id;
    }

}
