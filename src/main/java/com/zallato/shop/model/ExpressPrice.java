/*
 * Pairs a courier name and code with a shipping fee held as a float; the fields start as null,
 * null and 0.0 until set.
 */
package com.zallato.shop.model;

public class ExpressPrice {

    private String logist_name;
    private float fee;
    private String logist_code;

    public String getLogist_name() {
        return logist_name;
    }

    public void setLogist_name(String logist_name) {
        this.logist_name = logist_name;
    }

    public float getFee() {
        return fee;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public String getLogist_code() {
        return logist_code;
    }

    public void setLogist_code(String logist_code) {
        this.logist_code = logist_code;
    }
}
