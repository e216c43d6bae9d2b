/*
 * Holds an upload result whose getters treat missing fields as failure: a null ret reads as
 * "failed" and a null msg as a fixed failure message.
 */
package com.seldevo.android.entity;

/**
 * 七牛上传Entity
 */

public class UploadToQiniu {

    private String ret;
    private String msg;

    public String getRet() {
        if (ret == null) {
            ret = "failed";
        }
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getMsg() {
        if (msg == null) {
            msg = "上传失败";
        }
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
