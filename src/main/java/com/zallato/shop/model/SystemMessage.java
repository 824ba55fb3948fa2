package com.zallato.shop.model;

import java.io.Serializable;

/**
 * 系统消息
 * Also posted on the EventBus to make screens reload their unread counts.
 */
public class SystemMessage implements Serializable {

    /**
     * An int, so two messages compare by value.
     */
    private int msg_id;
    private String msg_title;
    private String msg_text;
    /**
     * May be null.
     */
    private String img_url;
    /**
     * 1 opens check-in, 2 the web page jump_url titled jump_text, 3 the logistics of order_id.
     */
    private int jump_type;
    /**
     * May be null or "无" when there is no link.
     */
    private String jump_text;
    /**
     * Read only for jump_type 2.
     */
    private String jump_url;
    /**
     * Read only for jump_type 3.
     */
    private String order_id;
    private String create_time;

    public int getMsg_id() {
        return msg_id;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public String getMsg_text() {
        return msg_text;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_text() {
        return jump_text;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getCreate_time() {
        return create_time;
    }
}
