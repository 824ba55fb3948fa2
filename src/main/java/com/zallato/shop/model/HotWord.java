package com.zallato.shop.model;

/**
 * 搜索热词
 */
public class HotWord {

    private String name;
    /**
     * Text colour in a form Color.parseColor accepts, e.g. "#F08F1E".
     */
    private String color;

    public String getName() {
        return name;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a value it cannot parse.
     */
    public String getColor() {
        return color;
    }
}
