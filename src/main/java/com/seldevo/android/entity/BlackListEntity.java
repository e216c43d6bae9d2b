/*
 * Holds the response for the blocked-user list, with a code, a message, a time and two version
 * strings. The code starts at -1 and the list starts empty. Most get methods replace a null set
 * later and store the default. The message is kept as a plain Object and is returned only when it
 * is a String.
 */
package com.seldevo.android.entity;

import com.seldevo.android.net.ApiResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单
 */

public class BlackListEntity implements ApiResponse,Serializable {

    private Integer code = -1;
    private String time;
    /**
     * Declared as Object so that a message of any JSON shape can be stored. getMsg filters it.
     */
    private Object msg;
    private List<BlackListUser> data = new ArrayList<>();
    private String api_version;
    private String latest_api_version;

    @Override
    public Integer code() {
        return null;
    }

    @Override
    public Object data() {
        return null;
    }

    @Override
    public String time() {
        return null;
    }

    @Override
    public Object api_version() {
        return null;
    }

    @Override
    public Object latest_api_version() {
        return null;
    }

    public Integer getCode() {
        if (code == null) {
            code = -1;
        }
        return code;
    }

    /**
     * Returns the message only when it is a String. Null or any other type, such as a number or a
     * map, gives "" and nothing is stored.
     */
    @Override
    public String getMsg() {
        if (msg == null) {
            return "";
        } else if (msg instanceof String) {
            return (String) msg;
        } else return "";
    }


    public String getTime() {
        if (time == null) {
            time = "";
        }
        return time;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * A null list is replaced and stored, so items added to the returned list are kept.
     */
    public List<BlackListUser> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setData(List<BlackListUser> data) {
        this.data = data;
    }


    public String getApi_version() {
        if (api_version == null) {
            api_version = "";
        }
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public String getLatest_api_version() {
        if (latest_api_version == null) {
            latest_api_version = "";
        }
        return latest_api_version;
    }

    public void setLatest_api_version(String latest_api_version) {
        this.latest_api_version = latest_api_version;
    }

}
