package com.zallato.shop.model;

/**
 * 商家标签
 */
public class MerchantLabel {

    private String text;
    /**
     * Text and border colour in a form Color.parseColor accepts.
     */
    private String color;

    public String getText() {
        return text;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a value it cannot parse.
     */
    public String getColor() {
        return color;
    }
}
