/*
 * Holds the Alipay order parameters from one server reply, with one field per key. The fields have
 * getters but no setters, so they are filled only by whatever parses the reply.
 */
package com.zallato.shop.model;

/**
 * 支付宝下单参数
 * Filled from the server reply; PayCallbacks copies the fields into the order info string
 * and signs it with rsa_private.
 */
public class AlipayModel {

    private String partner;
    private String seller_id;
    private String out_trade_no;
    private String notify_url;
    private String service;
    private String payment_type;
    /**
     * This is named exactly as its server key, which is why its getter reads get_input_charset
     * rather than following the usual bean form.
     */
    private String _input_charset;
    private String it_b_pay;
    private String return_url;
    private String rsa_private;

    public String getPartner() {
        return partner;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getService() {
        return service;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String get_input_charset() {
        return _input_charset;
    }

    public String getIt_b_pay() {
        return it_b_pay;
    }

    public String getReturn_url() {
        return return_url;
    }

    /**
     * Returns the key used to sign the order info string, as it came in the reply.
     */
    public String getRsa_private() {
        return rsa_private;
    }
}
