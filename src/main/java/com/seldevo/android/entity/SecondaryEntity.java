/*
 * Wraps a result code, a message and a Source that holds a list of SecondaryComment. The getters
 * turn nulls into defaults, and getMsg falls back to ResultMessages text keyed by the code.
 */
package com.seldevo.android.entity;

import com.seldevo.android.util.ResultMessages;

import java.util.ArrayList;
import java.util.List;

public class SecondaryEntity {

    private Integer code;
    private String msg;
    private Source data;

    /**
     * Null is read as "". An empty message is replaced by the text ResultMessages gives for
     * the code, with a missing code read as -1.
     */
    public String getMsg() {
        if (msg == null) {
            msg = "";
        }
        if (msg.equals("")) {
            // Because this goes through getCode, reading the message can also set a null code to
            // -1 as a side effect.
            msg = ResultMessages.getMessage(getCode());
        }
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getCode() {
        if (code ==null){
            code = -1;
        }
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * With no data, every call builds a new empty Source and does not keep it, so changes made to
     * its comment list are not seen by later calls.
     */
    public Source getData() {
        if (data == null) {
            return new Source();
        }
        return data;
    }

    public void setData(Source data) {
        this.data = data;
    }

    /**
     * Inner non-static class, so each Source is tied to an enclosing SecondaryEntity instance.
     */
    public class Source{
        private List<SecondaryComment> comment_list;

        public List<SecondaryComment> getComment_list() {
            if (comment_list ==null){
                comment_list = new ArrayList<>();
            }
            return comment_list;
        }

        public void setComment_list(List<SecondaryComment> comment_list) {
            this.comment_list = comment_list;
        }
    }
}
