/*
 * Holds one mobile registration status code; when no code is set, the getter stores and returns 0.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

/**
 * 登录注册的状态
 */
public class RegisterStatusEntity implements Serializable {
    private Integer mobile_register_status;

    public Integer getMobile_register_status() {
        if(mobile_register_status==null)
            mobile_register_status=0;
        return mobile_register_status;
    }

    public void setMobile_register_status(Integer mobile_register_status) {
        this.mobile_register_status = mobile_register_status;
    }
}
