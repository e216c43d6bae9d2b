/*
 * Wraps a response made of a code, a message and a list of Data items, and fills in a value
 * whenever one is absent.
 */
package com.seldevo.android.entity;

import com.seldevo.android.util.ResultMessages;

import java.util.ArrayList;
import java.util.List;

public class BannerEntity {

    private Integer code;
    private String msg;
    private List<Data> data;

    /**
     * A null or empty msg is replaced by the message looked up for the code.
     */
    public String getMsg() {
        // Calls getCode rather than reading the field, so a missing code is looked up as -1. The
        // looked-up text is stored in msg.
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
     * Returns a new empty list on each call without storing it, so items added to that list are
     * not kept in this entity.
     */
    public List<Data> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

}
