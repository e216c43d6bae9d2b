/*
 * Upload token and key for Qiniu storage, read as received, null when absent.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

/**
 * 七牛上传的token与key
 */
public class Token implements Serializable {

    private String token;
    private String key;

    public String getToken() {
        return token;
    }

    public String getKey() {
        return key;
    }
}
