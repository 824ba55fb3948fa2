package com.zallato.shop.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The start-up screen advertisement. It is parsed from the SCREEN_ADV response (fields named as
 * the JSON keys) and kept in the `ScreenAdv` table through ScreenAdv_Adapter, one row per uid
 * (the primary key: the logged-in user's uid, or "0" when logged out). nextShowTimeInMillis is
 * local only: the earliest time the same ad may be shown again.
 */
public class ScreenAdv extends BaseModel {

    private String img_url;
    /**
     * Primary key: one stored ad per uid, so saving under the same uid replaces the earlier row.
     */
    private String uid;
    /**
     * Defaults to 0 in a new object, so the earliest allowed time has already passed and the ad
     * may show at once.
     */
    private long nextShowTimeInMillis;
    private int id;
    private String title;
    /**
     * Server value that, with nextShowTimeInMillis, spaces out how often the ad is shown.
     */
    private int popup_frequency;
    private String create_time;
    private int type;
    private String url;

    /**
     * The no-arg constructor is needed by both the JSON parser and the table adapter.
     */
    public ScreenAdv() {
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getNextShowTimeInMillis() {
        return nextShowTimeInMillis;
    }

    public void setNextShowTimeInMillis(long nextShowTimeInMillis) {
        this.nextShowTimeInMillis = nextShowTimeInMillis;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPopup_frequency() {
        return popup_frequency;
    }

    public void setPopup_frequency(int popup_frequency) {
        this.popup_frequency = popup_frequency;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
