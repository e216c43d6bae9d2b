/*
 * Wraps a list of notification items. A missing list becomes an empty one on first read and is
 * kept, so the same instance is returned afterwards.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageList implements Serializable{

    private List<MessageEntity> message_list;

    public List<MessageEntity> getMessage_list() {
        if (message_list == null) {
            message_list = new ArrayList<>();
        }
        return message_list;
    }

    public void setMessage_list(List<MessageEntity> message_list) {
        this.message_list = message_list;
    }
}
