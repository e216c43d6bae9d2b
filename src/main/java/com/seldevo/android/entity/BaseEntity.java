/*
 * Wraps a response made of a code, a message and one Data object. Code defaults to -1, and a null
 * or empty msg becomes the text ResultMessages gives for that code.
 */
package com.seldevo.android.entity;

import com.seldevo.android.util.ResultMessages;

public class BaseEntity {

    private Integer code;
    private String msg;
    private Data data;

    public String getMsg() {
        if (msg == null) {
            msg = ResultMessages.getMessage(getCode());
        } else if (msg.equals("")) {
            msg = ResultMessages.getMessage(getCode());
        }
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getCode() {
        if (code == null) {
            code = -1;
        }
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * The new Data is not stored, so each call on an entity without data returns a different
     * object, and changes made to it are lost.
     */
    public Data getData() {
        if (data == null) {
            return new Data();
        }
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
