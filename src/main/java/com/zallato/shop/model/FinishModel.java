package com.zallato.shop.model;

/**
 * 关闭界面事件
 * Screens that receive it close themselves when type is 0.
 */
public class FinishModel {

    private int type;

    /**
     * Pass 0 to make the receiving screens close themselves.
     */
    public FinishModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
