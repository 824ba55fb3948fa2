/*
 * Bundles an int event type with a category id and a search keyword. Each constructor fills a
 * different subset and leaves the rest null or 0, and every field stays mutable afterwards.
 */
package com.zallato.shop.model;

/**
 * Mall EventBus 传值辅助类
 */
public class MallEventBusModel {

    /**
     * 购物商城中分类之间切换
     */
    public static final int UPDETE_CATEGORY = 0;

    /**
     * 喜欢状态切换
     */
    public static final int UPDETE_LIKE = 1;

    /**
     * 搜索
     */
    public static final int SEARCH = 2;
    private String categoryId;
    private int eventType;
    private String keyWord;

    /**
     * Leaves eventType at its default 0, which is the same value as UPDETE_CATEGORY.
     */
    public MallEventBusModel(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public MallEventBusModel(int eventType, String categoryId) {
        this.eventType = eventType;
        this.categoryId = categoryId;
    }

    /**
     * Leaves categoryId and keyWord null; keyWord is set only through setKeyWord, since no
     * constructor takes it.
     */
    public MallEventBusModel(int eventType) {
        this.eventType = eventType;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

}
