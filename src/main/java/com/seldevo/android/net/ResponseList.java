/*
 * Same reply shape as Response, except that data is an ArrayList of T. ApiService uses it for list
 * replies such as getSystemMessages and getVideoCategories.
 */
package com.seldevo.android.net;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 列表数据的响应实现
 */

public class ResponseList<T> implements ApiResponse, Serializable {

    /**
     * Starts at -1, so a reply with no code reads as -1 rather than null.
     */
    public Integer   code = -1;
    public Object    msg;
    public String    time;
    /**
     * data() returns this list typed as Object, so a caller needs a cast to reach the elements.
     */
    public ArrayList<T> data;
    public String    api_version;
    public String    latest_api_version;

    @Override
    public Integer code() {
        return this.code;
    }

    /**
     * 返回消息内容，非字符串时返回空串
     */
    @Override
    public String getMsg() {
        if (msg == null) {
            return "";
        }
        return msg instanceof String ? (String) msg : "";
    }

    @Override
    public String time() {
        return time;
    }

    @Override
    public Object data() {
        return data;
    }

    @Override
    public Object latest_api_version() {
        return latest_api_version;
    }

    @Override
    public Object api_version() {
        return api_version;
    }
}
