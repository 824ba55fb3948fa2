package com.zallato.shop.model;

import java.io.Serializable;

/**
 * 待评价的订单商品
 * Passed to the comment screen as a Serializable Intent extra and posted on the EventBus
 * once its comment is sent.
 */
public class CommentOrder implements Serializable {

    /**
     * All four fields are Strings, which keeps the class serializable for the Intent extra.
     */
    private String ord_detid;
    private String product_id;
    private String name;
    private String img_name;

    public String getOrd_detid() {
        return ord_detid;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getName() {
        return name;
    }

    public String getImg_name() {
        return img_name;
    }
}
