/*
 * Holds account status values for payment binding, payment password and phone binding, plus the
 * outcome and type of an unbind action. For unset fields the Integer getters return 0 and the
 * Boolean getter returns false, and each stores that default.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

public class StatusEntity implements Serializable {
    private Integer set_status; // 支付体系绑定状态
    private Integer pay_password; // 是否已设置支付密码
    private Integer mobile;// 是否已绑定手机号
    private Boolean isUnbindSuccess;
    private Integer untieType;

    /**
     * Sets set_status and returns this so calls can be chained; for example, new
     * StatusEntity().setPayStatus(1).getSet_status() gives 1.
     */
    public StatusEntity setPayStatus(Integer status){
        set_status = status;
        return this;
    }

    public StatusEntity() {

    }

    /**
     * untieType arrives as an int and is autoboxed into the Integer field; the three status fields
     * stay null until they are set.
     */
    public StatusEntity(Boolean isUnbindSuccess, int untieType) {
        this.isUnbindSuccess = isUnbindSuccess;
        this.untieType = untieType;
    }

    public Integer getSet_status() {
        if (set_status == null) {
            set_status = 0;
        }
        return set_status;
    }

    public void setSet_status(Integer set_status) {
        this.set_status = set_status;
    }

    /**
     * Named like a boolean accessor but returns a Boolean object; a null field is first replaced
     * with false.
     */
    public Boolean isUnbindSuccess() {
        if (isUnbindSuccess == null) {
            isUnbindSuccess = false;
        }
        return isUnbindSuccess;
    }

    public void setUnbindSuccess(Boolean unbindSuccess) {
        isUnbindSuccess = unbindSuccess;
    }

    public Integer getUntieType() {
        if (untieType == null) {
            untieType = 0;
        }
        return untieType;
    }

    public void setUntieType(Integer untieType) {
        this.untieType = untieType;
    }

    public Integer getPay_password() {
        if (pay_password == null) {
            pay_password = 0;
        }
        return pay_password;
    }

    public void setPay_password(Integer pay_password) {
        this.pay_password = pay_password;
    }

    public Integer getMobile() {
        if (mobile == null) {
            mobile = 0;
        }
        return mobile;
    }

    public void setMobile(Integer mobile) {
        this.mobile = mobile;
    }
}
