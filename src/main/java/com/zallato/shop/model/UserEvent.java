package com.zallato.shop.model;

/**
 * 用户登录状态事件
 * Event type 0 means logout, 1 login or changed user data.
 */
public class UserEvent {

    private int eventType;

    /**
     * Any int is accepted; only 0 and 1 carry the meanings above.
     */
    public UserEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
