/*
 * Names a courier by display name and code. Both fields start with preset defaults, so a new
 * Express already carries a complete pair until a setter replaces it.
 */
package com.zallato.shop.model;

public class Express {

    /**
     * 韵达快递
     */
    private String logist_name = "韵达快递";
    private String logist_code = "YD";

    public Express() {

    }

    public String getLogist_name() {
        return logist_name;
    }

    public void setLogist_name(String logist_name) {
        this.logist_name = logist_name;
    }

    public String getLogist_code() {
        return logist_code;
    }

    public void setLogist_code(String logist_code) {
        this.logist_code = logist_code;
    }

}
