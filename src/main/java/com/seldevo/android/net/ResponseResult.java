/*
 * Same reply shape as Response, but data is a page: a Result carrying totalCount, totalPage and
 * that page's items as a List of T. No ApiService method returns this type.
 */
package com.seldevo.android.net;

import java.io.Serializable;
import java.util.List;

/**
 * 分页数据的响应实现
 */

public class ResponseResult<T> implements ApiResponse, Serializable {
    /**
     * Stays -1 until a code is set, so a reply without one reads as -1.
     */
    public Integer          code = -1;
    public Object           msg;
    public String           time;
    public ResponseResult<T>.Result<T> data;
    public String           api_version;
    public String           latest_api_version;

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

    /**
     * A non-static inner class with its own T, separate from the enclosing T. Each instance keeps
     * a reference to its enclosing ResponseResult.
     */
    public class Result<T> implements Serializable {

        public int totalCount;
        public int totalPage;
        public List<T> data;

        public Result() {
        }
    }
}
