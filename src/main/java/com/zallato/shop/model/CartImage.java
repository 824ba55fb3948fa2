package com.zallato.shop.model;

import java.io.Serializable;

/**
 * One image of a cart item. Serializable because Cart travels in an Intent.
 */
public class CartImage implements Serializable {

    /**
     * A plain String keeps Cart serializable when it travels in an Intent.
     */
    private String image_path;

    public String getImage_path() {
        return image_path;
    }
}
