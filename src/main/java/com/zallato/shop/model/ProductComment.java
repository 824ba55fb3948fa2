/*
 * Holds one comment as eight String fields plus an int line limit, all behind getters and setters,
 * and declares a nested image type with a sequence number and a path. Every value is stored as
 * given; grade and user_grade are Strings, so any numeric use needs parsing by the caller.
 */
package com.zallato.shop.model;

/**
 * 产品评论
 */

public class ProductComment {

    private String uid;//	用户id
    private String head_img;//	头像
    private String product_id;//	产品id
    private String pub_time;//	发布时间
    private String grade;//	评分
    private String user_grade;//	用户等级
    private String content;//	内容
    private String username;//	用户名

    /**
     * The only field with a starting value: a new comment reports 2 until setTextMaxLine changes
     * it.
     */
    private int  textMaxLine = 2;

    /**
     * Inner, not static, so it can only be built through an enclosing comment, as in comment.new
     * Img_urls().
     */
    public class Img_urls {

        /**
         * A String here, unlike the int sequence number in NetImage.
         */
        private String image_sn;//	图片序号
        private String image_path;//	图片地址

        public void setImage_sn(String image_sn) {
            this.image_sn = image_sn;
        }

        public String getImage_sn() {
            return image_sn;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public String getImage_path() {
            return image_path;
        }
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getUser_grade() {
        return user_grade;
    }

    public void setUser_grade(String user_grade) {
        this.user_grade = user_grade;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getTextMaxLine() {
        return textMaxLine;
    }

    public void setTextMaxLine(int textMaxLine) {
        this.textMaxLine = textMaxLine;
    }

}
