package com.zallato.shop.model;

/**
 * 我看过的商品
 */
public class BrowseHistory {

    /**
     * Product id, handed to the product detail screen as a String extra.
     */
    private String pid;
    private String name;
    /**
     * Read together with price_type; the number alone does not say which coin it is in.
     */
    private int price;
    /**
     * 2 means the price is in diamond coins, any other value squirrel coins.
     */
    private int price_type;
    private String img_name;

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getPrice_type() {
        return price_type;
    }

    public String getImg_name() {
        return img_name;
    }
}
