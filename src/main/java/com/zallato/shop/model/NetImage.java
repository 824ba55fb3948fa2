/*
 * Pairs an image path string with an int sequence number; ProductDetail's nested Img_name and
 * Detail classes hold the same two fields.
 */
package com.zallato.shop.model;

public class NetImage {

    private String image_path;
    private int image_sn;

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_sn(int image_sn) {
        this.image_sn = image_sn;
    }

    public int getImage_sn() {
        return image_sn;
    }

}
