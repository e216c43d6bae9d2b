/*
 * Holds the user's bound payment details as two PayInfoBean records. Each record has an account, a
 * real name and a type number, and each missing string or type is read as a default.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

/**
 * 绑定的支付信息
 */
public class BindPayEntity implements Serializable {

    private PayInfoBean wechat;
    private PayInfoBean alipay;

    /**
     * These two getters have no default: they return null when that record was never set.
     */
    public PayInfoBean getWechat() {
        return wechat;
    }

    public void setWechat(PayInfoBean wechat) {
        this.wechat = wechat;
    }

    public PayInfoBean getAlipay() {
        return alipay;
    }

    public void setAlipay(PayInfoBean alipay) {
        this.alipay = alipay;
    }

    /**
     * PayInfoBean is a non-static inner class, so it needs an enclosing BindPayEntity, and this
     * method supplies this one. The new bean is not put into either field.
     */
    public PayInfoBean getPayInfoBean(Integer type, String account, String real_name){
        return new PayInfoBean(type, account, real_name);
    }

    public class PayInfoBean implements Serializable{

        private String account;   //账号
        private String real_name; //真实姓名
        private Integer type;     //支付方式

        public PayInfoBean() {
        }

        public PayInfoBean(Integer type, String account, String real_name) {
            this.type = type;
            this.account = account;
            this.real_name = real_name;
        }

        public String getAccount() {
            if (account == null) {
                account = "";
            }
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getReal_name() {
            if (real_name == null) {
                real_name = "";
            }
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        /**
         * A missing type reads as 0 and is stored.
         */
        public Integer getType() {
            if (type == null) {
                type = 0;
            }
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
