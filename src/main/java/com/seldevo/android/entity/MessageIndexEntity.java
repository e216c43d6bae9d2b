/*
 * Represents one entry in the message index: a title, a type number, an unread value, and the
 * latest message's id, text, time and cover images. The two-argument constructor sets only title
 * and type. Getters turn nulls into defaults and store them: -1 for type and id, 0 for unread,
 * empty text, or an empty list.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息子目录
 */

public class MessageIndexEntity implements Serializable{
    private String title;
    private Integer message_id;
    private String create_time;
    private String message;
    private List<String> cover_img_list; //视频封面
    /**
     * Starts at -1, so the no-argument constructor gives the same value that getType falls back
     * on.
     */
    private Integer type = -1;
    /**
     * A missing unread value reads as 0.
     */
    private Integer unread; //是否未读
    public MessageIndexEntity(){}
    /**
     * The int argument is boxed into the Integer field, so an entry built this way never has a
     * null type. All other fields stay null until they are read or set.
     */
    public MessageIndexEntity(String title,int type){
        this.title = title;
        this.type = type;
    }
    public Integer getType() {
        if (type == null) {
            type = -1;
        }
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getUnread() {
        if (unread == null) {
            unread = 0;
        }
        return unread;
    }

    public void setUnread(Integer unread) {
        this.unread = unread;
    }

    public String getTitle() {
        if (title == null) {
            title = "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getMessage_id() {
        if (message_id == null) {
            message_id = -1;
        }
        return message_id;
    }

    public void setMessage_id(Integer message_id) {
        this.message_id = message_id;
    }

    public String getMessage() {
        if (message == null) {
            message = "";
        }
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreate_time() {
        if (create_time == null) {
            create_time = "";
        }
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * The returned list is the stored instance, created empty when absent.
     */
    public List<String> getCover_img_list() {
        if (cover_img_list == null) {
            cover_img_list = new ArrayList<>();
        }
        return cover_img_list;
    }

    public void setCover_img_list(List<String> cover_img_list) {
        this.cover_img_list = cover_img_list;
    }
}
