/*
 * WeChat authorization user info: the openid plus two token fields that are read independently.
 * Each getter turns a missing value into an empty string and stores it, so callers check for
 * emptiness rather than null.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

/**
 * 微信授权返回的用户信息（由授权结果的键值转换而来）。accessToken and access_token are separate
 * keys of the authorization result.
 */
public class WXUserInfo implements Serializable {

    private String openid;
    private String accessToken;
    private String access_token;

    public String getOpenid() {
        if (openid == null) openid = "";
        return openid;
    }

    public String getAccessToken() {
        if (accessToken == null) accessToken = "";
        return accessToken;
    }

    public String getAccess_token() {
        if (access_token == null) access_token = "";
        return access_token;
    }
}
