/*
 * Holds three int counters behind getters and setters; each starts at 0, and no setter rejects
 * negative values.
 */
package com.zallato.shop.model;

/**
 * App内小红点状态实体
 */

public class MessageState {

    /**
     * The three counts are independent; no method here sums or compares them.
     */
    private int logistNum;
    private int noticeNum;
    private int consumeNum;

    public void setLogistNum(int logistNum) {
        this.logistNum = logistNum;
    }

    public int getLogistNum() {
        return logistNum;
    }

    public void setNoticeNum(int noticeNum) {
        this.noticeNum = noticeNum;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public void setConsumeNum(int consumeNum) {
        this.consumeNum = consumeNum;
    }

    public int getConsumeNum() {
        return consumeNum;
    }

}
