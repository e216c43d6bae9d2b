/*
 * Advertisement data for popups, the coin page and the carousel. Each getter replaces a missing
 * field with a default and stores it, so none of them returns null.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

/**
 * 广告（弹窗、金币页、轮播图）
 */
public class AdvertisingEntity implements Serializable {

    private Integer ad_id;//广告id，-1 表示没有广告
    private String image;//图片地址
    private String url;//点击跳转的地址
    private String title;//标题

    public Integer getAd_id() {
        // A missing id reads as -1, the no-advert value, so callers can test the id instead of
        // checking for null.
        if (ad_id == null) {
            ad_id = -1;
        }
        return ad_id;
    }

    public String getImage() {
        if (image == null) {
            image = "";
        }
        return image;
    }

    public String getUrl() {
        if (url == null) {
            url = "";
        }
        return url;
    }

    public String getTitle() {
        if (title == null) {
            title = "";
        }
        return title;
    }
}
