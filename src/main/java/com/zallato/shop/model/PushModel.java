package com.zallato.shop.model;

/**
 * 推送的自定义消息: the entity of a JPush custom message, routed by JPushReceiver on its jump_type
 * (1 check-in, 2 web page jump_url, 3 logistics of order_id, 4 signed in elsewhere, 5 points).
 */
public class PushModel {

    /**
     * Routing key; a value outside 1 to 5 matches none of the listed jumps.
     */
    private int jump_type;
    private String msg_title;
    private String msg_text;
    /**
     * Read only for jump_type 3; jump_url serves jump_type 2.
     */
    private String order_id;
    private String img_url;
    private String jump_url;

    public int getJump_type() {
        return jump_type;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public String getMsg_text() {
        return msg_text;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getJump_url() {
        return jump_url;
    }
}
