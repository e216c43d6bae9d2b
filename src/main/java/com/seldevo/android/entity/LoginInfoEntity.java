package com.seldevo.android.entity;

import java.io.Serializable;

/**
 * 登录成功返回的数据
 */
public class LoginInfoEntity implements Serializable {

    private String access_token;
    private User user;

    public String getAccess_token() {
        return access_token;
    }

    /**
     * No default: a reply without a user gives null, which the third-party login treats as failure.
     */
    public User getUser() {
        return user;
    }
}
