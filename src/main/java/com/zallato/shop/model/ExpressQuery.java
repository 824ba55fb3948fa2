package com.zallato.shop.model;

/**
 * One cart line of a freight query: product id and quantity. OrderCommitActivity sends a list of
 * these as JSON, so the field names are the server keys (the same as OrderProduct's).
 */
public class ExpressQuery {

    private String pid;
    /**
     * Quantity as a String, matching OrderProduct.count.
     */
    private String count;

    public ExpressQuery(String pid, String count) {
        this.pid = pid;
        this.count = count;
    }
}
