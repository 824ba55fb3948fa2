package com.zallato.shop.model;

import java.io.Serializable;

/**
 * 首页顶部轮播图（INDEX_BANNER_LIST_URL 的列表项），字段名同服务器返回的键。
 * The type picks what a tap opens (see HomeBannerFragment.TYPE_*): pid is the product or
 * merchant id, url the web page.
 */
public class HomeBanner implements Serializable {

    private String bname;//	名称
    private String img_url;//	图片地址
    private String pid;//	商品或商家编号
    private String url;//	网页地址
    /**
     * Decides whether a tap reads pid or url; see HomeBannerFragment.TYPE_*.
     */
    private int type;//	类型

    public String getBname() {
        return bname;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getPid() {
        return pid;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
