/*
 * Wraps the bound WeChat user info that is handed to the web page.
 */
package com.seldevo.android.entity;

/**
 * 绑定微信成功后传给网页的数据
 */
public class Web {

    private WXUserInfo userInfo;

    public Web(WXUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
