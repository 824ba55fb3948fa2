/*
 * Plain data holder for a named parameter record: an integer id and status, plus name, code,
 * value, remark, creation date and an image field. Each is set and read through a matching
 * accessor, with no checks or conversion.
 */
package com.zallato.shop.model;

public class ShareInfo {

    private int id;
    private String PARAM_NAME;
    private String PARAM_CODE;
    private String REMARK;
    private String PARAM_VALUE;
    /**
     * Kept as text; nothing here parses it as a date.
     */
    private String CREATE_DATE;
    /**
     * A primitive int, so it reads 0 until it is set.
     */
    private int STATUS;
    /**
     * A single String; this class does not split it into separate entries.
     */
    private String img_urls;
    public void setPARAM_NAME(String PARAM_NAME) {
        this.PARAM_NAME = PARAM_NAME;
    }

    public String getPARAM_NAME() {
        return PARAM_NAME;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setPARAM_VALUE(String PARAM_VALUE) {
        this.PARAM_VALUE = PARAM_VALUE;
    }

    public String getPARAM_VALUE() {
        return PARAM_VALUE;
    }

    public void setPARAM_CODE(String PARAM_CODE) {
        this.PARAM_CODE = PARAM_CODE;
    }

    public String getPARAM_CODE() {
        return PARAM_CODE;
    }


    public void setImg_urls(String img_urls) {
        this.img_urls = img_urls;
    }

    public String getImg_urls() {
        return img_urls;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getREMARK() {
        return REMARK;
    }
}
