/*
 * Holds the share url for the my QR code page, null when absent.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

/**
 * 我的二维码页面的分享地址
 */
public class ShareUrlEntity implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
