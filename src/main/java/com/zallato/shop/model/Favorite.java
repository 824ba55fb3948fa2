package com.zallato.shop.model;

/**
 * 我的收藏
 */
public class Favorite {

    /**
     * Product id, handed to the product detail screen as a String extra.
     */
    private String pid;
    /**
     * Favorite record id, sent as "fids" to remove it.
     */
    private String fid;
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
    /**
     * Not server data: whether the row shows its delete button (edit mode).
     */
    private boolean showDelBtn;

    public String getPid() {
        return pid;
    }

    public String getFid() {
        return fid;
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

    /**
     * Not server data: it defaults to false, so rows start outside edit mode.
     */
    public boolean getShowDelBtn() {
        return showDelBtn;
    }

    public void setShowDelBtn(boolean showDelBtn) {
        this.showDelBtn = showDelBtn;
    }
}
