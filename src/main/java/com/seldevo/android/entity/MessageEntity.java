/*
 * Holds one notification item: who triggered it and when, which video with its title, orientation
 * and cover images, the message text, status and type numbers, an action block, a comment, a
 * single cover address and the sender's grade. Every getter replaces a null field with a default
 * and writes it back. The defaults are -1 for ids, status and type, 1 for direction and grade,
 * empty text, an empty list, or a new AppActionInfo. Callers never see null, and a read can change
 * the object.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageEntity implements Serializable {

    private Integer message_id;
    private Integer user_id; //消息发起者id
    private String head_img_url;//消息发起者头像
    private String nickname; //消息发起者昵称
    private String create_time; //消息时间
    private Integer video_id; //视频id
    private String title;
    private Integer direction; //0 横屏，1 竖屏
    private String message;
    private Integer status;
    private List<String> cover_img_list; //视频封面
    /**
     * Filled on first read when absent, as described at its getter.
     */
    private AppActionInfo app_action_info;
    private Integer type;
    /**
     * Kept as text, separate from the numeric type field. Each has its own getter and default.
     */
    private String titleType;
    private String comment;
    /**
     * A single cover address kept apart from cover_img_list. The two are set and read
     * independently.
     */
    private String cover_img;
    private Integer user_grade;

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

    public String getNickname() {
        if (nickname == null) {
            nickname = "";
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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
     * A missing video id reads as -1, the same fallback as the other ids.
     */
    public Integer getVideo_id() {
        if (video_id == null) {
            video_id = -1;
        }
        return video_id;
    }

    public void setVideo_id(Integer video_id) {
        this.video_id = video_id;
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
     * A missing orientation reads as 1, not 0.
     */
    public Integer getDirection() {
        if (direction == null) {
            direction = 1;
        }
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    /**
     * A missing status reads as -1 and is stored, so an absent status looks the same as a real -1.
     */
    public Integer getStatus() {
        if (status == null) {
            status = -1;
        }
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * The returned list is the stored instance, so covers added through it stay on this message.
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

    /**
     * A missing type reads as -1, matching status.
     */
    public Integer getType() {
        if (type == null) {
            type = -1;
        }
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTitleType() {
        if (titleType == null) {
            titleType = "";
        }
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getComment() {
        if(comment == null){
            comment = "";
        }
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCover_img() {
        if(cover_img == null){
            cover_img = "";
        }
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    /**
     * Empty text replaces null and is kept. This getter does not look up any fallback text.
     */
    public String getMessage() {
        if (message == null) {
            message = "";
        }
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AppActionInfo getApp_action_info() {
        // Built with AppActionInfo's no-argument constructor when absent. The getter keeps that
        // instance, so later edits to it remain on this message.
        if (app_action_info == null) {
            app_action_info = new AppActionInfo();
        }
        return app_action_info;
    }

    public void setApp_action_info(AppActionInfo app_action_info) {
        this.app_action_info = app_action_info;
    }

    public void setUser_grade(Integer user_grade) {
        this.user_grade = user_grade;
    }

    /**
     * A missing grade reads as 1, as in the follower entities.
     */
    public Integer getUser_grade() {
        if(user_grade == null){
            user_grade = 1;
        }
        return user_grade;
    }
}
