/*
 * Carries the fields of a UnionPay order (merchant, order and transaction identifiers, response
 * code and message, signing details and the tn) plus an is_pay flag, all read and written through
 * plain accessors. Every field except is_pay is a String and is stored exactly as given, with no
 * parsing, validation or signing done here.
 */
package com.zallato.shop.model;

/**
 * 银联支付 -- 订单实体类
 */
public class UnionPayOrder {

    private String accessType ;
    private String bizType ;
    private String certId ;
    private String encoding ;
    private String merId ;
    private String mode ;

    /**
     * respCode and respMsg are not consulted when is_pay is set, so the two can disagree unless
     * callers keep them in step.
     */
    private String orderId ;
    private String respCode ;
    private String respMsg ;

    // 流水号
    private String tn ;
    /**
     * txnType and txnSubType are held separately and are not combined or checked against each
     * other.
     */
    private String txnSubType ;
    /**
     * txnTime stays as text; no time zone or format is applied.
     */
    private String txnTime ;
    private String txnType ;
    private String signMethod ;
    private String version ;

    /**
     * Stored next to signMethod and certId, but never computed or verified in this class.
     */
    private String signature ;

    // 是否已支付成功
    private boolean is_pay;

    public String getMode() {
        return mode;
    }

    /**
     * Returns false until setIs_pay(true) is called, since a boolean field starts as false.
     */
    public boolean is_pay() {
        return is_pay;
    }

    public void setIs_pay(boolean is_pay) {
        this.is_pay = is_pay;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public String getTn() {
        return tn;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getMerId() {
        return merId;
    }

    public void setTxnSubType(String txnSubType) {
        this.txnSubType = txnSubType;
    }

    public String getTxnSubType() {
        return txnSubType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setSignMethod(String signMethod) {
        this.signMethod = signMethod;
    }

    public String getSignMethod() {
        return signMethod;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public String getCertId() {
        return certId;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getBizType() {
        return bizType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignature() {
        return signature;
    }

    public void setTxnTime(String txnTime) {
        this.txnTime = txnTime;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getAccessType() {
        return accessType;
    }

}
