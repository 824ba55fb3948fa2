/*
 * Holds one category with its id, name, image name and list of subcategories, each a Sub_cate_list
 * with its own id and name. All access is through plain getters and setters.
 */
package com.zallato.shop.model;

import java.util.List;

public class Category {

    private String cate_img_name;
    private int cate_id;
    private List<Sub_cate_list> sub_cate_list;
    private String cate_name;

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

    /**
     * The list is stored as passed, so later changes by the caller show through getSub_cate_list.
     */
    public void setSub_cate_list(List<Sub_cate_list> sub_cate_list) {
        this.sub_cate_list = sub_cate_list;
    }

    public List<Sub_cate_list> getSub_cate_list() {
        return sub_cate_list;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getCate_name() {
        return cate_name;
    }

    /**
     * A non-static inner class, so every instance belongs to an enclosing Category and must be
     * built as category.new Sub_cate_list() from outside.
     */
    public class Sub_cate_list {

        private int sub_cate_id;
        private String sub_cate_name;

        public void setSub_cate_id(int sub_cate_id) {
            this.sub_cate_id = sub_cate_id;
        }

        public int getSub_cate_id() {
            return sub_cate_id;
        }

        public void setSub_cate_name(String sub_cate_name) {
            this.sub_cate_name = sub_cate_name;
        }

        public String getSub_cate_name() {
            return sub_cate_name;
        }

    }
}
