/*
 * QQ authorization user info with the openid and access token. Each getter swaps null for an empty
 * string and stores it.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

/**
 * QQ授权返回的用户信息（由授权结果的键值转换而来）
 */
public class QQUserInfo implements Serializable {

    private String openid;
    private String access_token;

    public String getOpenid() {
        if (openid == null) openid = "";
        return openid;
    }

    public String getAccess_token() {
        if (access_token == null) access_token = "";
        return access_token;
    }
}
