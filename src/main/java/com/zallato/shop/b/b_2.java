package com.zallato.shop.b;

import com.zallato.shop.config.ApiUrls;

/**
 * Request addresses for d.a_2 (kept under their short names).
 */
public class b_2 {

    /** 读消息: uid and msg_id; answers the message's msg_detail and marks it read */
    public static final String p = ApiUrls.READ_MESSAGE_URL;
}
