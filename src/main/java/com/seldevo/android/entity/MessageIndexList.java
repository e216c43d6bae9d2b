/*
 * Wraps the entries of the message index page. The getter stores an empty list when none is
 * present, so it never returns null.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息目录页
 */

public class MessageIndexList implements Serializable{

    private List<MessageIndexEntity> message_list;

    public List<MessageIndexEntity> getMessage_list() {
        if (message_list == null) {
            message_list = new ArrayList<>();
        }
        return message_list;
    }

    public void setMessage_list(List<MessageIndexEntity> message_list) {
        this.message_list = message_list;
    }
}
