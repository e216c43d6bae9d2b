/*
 * Describes one message item: the message text, the sender's nickname and avatar, creation time,
 * related video id, title, comment text, cover images and direction. Every getter replaces a null
 * field with a default and stores it, so no getter returns null.
 */
package com.seldevo.android.entity;

public class SingleMessage {
    /**
     * Ids default to -1 when they are read while unset.
     */
    private Integer message_id;


    private Integer video_id;
    private String message;
    private String nickname;
    private String create_time;
    private String[] cover_img_list;
    private Integer user_id;
    private String head_img_url;//评论者头像地址
    private Integer direction;
    private String title; // 视频标题
    private String comment; //评论详情

    /**
     * Null and "" both become the same fixed placeholder text, which is then stored. An empty
     * message that was set on purpose therefore reads back as the placeholder.
     */
    public String getMessage() {
        if (message == null) {
            message = "暂无消息";
        }
        if (message.equals("")) {
            message = "暂无消息";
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

    public Integer getVideo_id() {
        if (video_id == null) {
            video_id = -1;
        }
        return video_id;
    }

    public void setVideo_id(Integer video_id) {
        this.video_id = video_id;
    }

    /**
     * An unset cover list becomes a zero-length array, so callers can loop over it or check its
     * length without a null test.
     */
    public String[] getCover_img_list() {
        if (cover_img_list == null) {
            cover_img_list = new String[0];
        }
        return cover_img_list;
    }

    public void setCover_img_list(String[] cover_img_list) {
        this.cover_img_list = cover_img_list;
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

    public Integer getUser_id() {
        if (user_id == null) {
            user_id = -1;
        }
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getHead_img_url() {
        if (head_img_url == null) {
            head_img_url = "";
        }
        return head_img_url;
    }

    public void setHead_img_url(String head_img_url) {
        this.head_img_url = head_img_url;
    }


    /**
     * Defaults to 0 here, while SingleVideo uses -1 and SubjectVideoEntity uses 1 for an unset
     * direction.
     */
    public Integer getDirection() {
        if (direction == null) {
            direction = 0;
        }
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public String getNickname() {
        if (nickname == null) {
            nickname = "";
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    /**
     * Null becomes "", but unlike message, an empty comment is returned as it is.
     */
    public String getComment() {
        if (comment == null){
            comment = "";
        }
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
