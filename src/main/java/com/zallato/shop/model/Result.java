package com.zallato.shop.model;

import java.util.Map;

/**
 * The answer read by d.a_2: ret 0 is success, data holds the answered values by key.
 */
public class Result {

    public int ret;
    public String msg;
    /**
     * Gson reads JSON numbers in this map as Double, so cast them with care.
     */
    public Map<String, Object> data;
}
