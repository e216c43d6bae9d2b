/*
 * Holds a user's profile, follow and account fields as a serializable bean. Each field is a boxed
 * type, so an absent value stays null. Every getter replaces null with a fixed default and stores
 * it back, so a read also changes the object. Setters store exactly what they are given, including
 * null, and the next get turns that null back into the default. Callers can read any property
 * without null checks, but they cannot tell a missing value from one that equals the default.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

/**
 * 用户基本信息
 */
public class User implements Serializable {
    private Integer user_id;
    private String user_name;
    private String nickname;
    private String head_img;
    private String head_img_url;
    private Integer status;
    private Integer follow_id;//关注列表需要的Id
    private Integer fans_total;//粉丝总数
    private Integer follow_total;//关注总数
    private Integer is_follow;//判断是否关注
    private String mobile;//判断是手机号码
    private Integer apply;//关注申请

    private Integer sign_in_status;//signIn:0,unSign:-1
    private Integer coin;
    private Long create_time;
    private String single_mission;
    private Integer invitation_user_id;
    /**
     * getUser_grade treats a missing value as 1, the visitor grade in the note on this field.
     */
    private Integer user_grade; // 1是游客，2会员
    private Integer bind_invitation_code_time;

    /**
     * Fills only the id, follow id, nickname and avatar URL; all other fields stay null until
     * their getters supply defaults.
     */
    public User(Integer user_id, Integer follow_id, String nickname, String head_img_url) {
        this.user_id = user_id;
        this.nickname = nickname;
        this.follow_id = follow_id;
        this.head_img_url = head_img_url;
    }

    public User() {
    }


    /**
     * Writes -1 into the field on the first read of a missing id, so serializing this object
     * afterwards carries -1 rather than null. status, follow_id, is_follow and invitation_user_id
     * follow the same -1 rule.
     */
    public Integer getUser_id() {
        if (user_id == null) {
            user_id = -1;
        }
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    /**
     * A missing string reads as the empty string, here and in every other String getter of this
     * class.
     */
    public String getUser_name() {
        if (user_name == null) {
            user_name = "";
        }
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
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

    public String getHead_img() {
        if (null == head_img) {
            head_img = "";
        }
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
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

    public Integer getStatus() {
        if (status == null) {
            status = -1;
        }
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getFollow_id() {
        if (follow_id == null) {
            follow_id = -1;
        }
        return follow_id;
    }

    public void setFollow_id(Integer follow_id) {
        this.follow_id = follow_id;
    }

    /**
     * Counts default to 0, not -1, so an absent total reads the same as a real zero.
     */
    public Integer getFans_total() {
        if (null == fans_total) {
            fans_total = 0;
        }
        return fans_total;
    }

    public void setFans_total(Integer fans_total) {
        this.fans_total = fans_total;
    }

    public Integer getFollow_total() {
        if (follow_total == null) {
            follow_total = 0;
        }
        return follow_total;
    }

    public void setFollow_total(Integer follow_total) {
        this.follow_total = follow_total;
    }

    public Integer getIs_follow() {
        if (is_follow == null) {
            is_follow = -1;
        }
        return is_follow;
    }

    public void setIs_follow(Integer is_follow) {
        this.is_follow = is_follow;
    }

    public String getMobile() {
        if (mobile == null) {
            mobile = "";
        }
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * apply defaults to 0, like the counts.
     */
    public Integer getApply() {
        if (apply == null) {
            apply = 0;
        }
        return apply;
    }

    public void setApply(Integer apply) {
        this.apply = apply;
    }

    /**
     * Returns -1 for a missing status, the unSign value in the field note, and keeps it in the
     * field.
     */
    public Integer getSign_in_status() {
        if (null == sign_in_status) {
            sign_in_status = -1;
        }
        return sign_in_status;
    }

    public void setSign_in_status(Integer sign_in_status) {
        this.sign_in_status = sign_in_status;
    }

    public Integer getCoin() {
        if (coin == null) {
            coin = 0;
        }
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    /**
     * A missing creation time reads as 0L.
     */
    public Long getCreate_time() {
        if (create_time == null) {
            create_time = 0l;
        }
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public String getSingle_mission() {
        if (single_mission == null) {
            single_mission = "";
        }
        return single_mission;
    }

    public void setSingle_mission(String single_mission) {
        this.single_mission = single_mission;
    }

    public Integer getInvitation_user_id() {
        if (invitation_user_id == null) {
            invitation_user_id = -1;
        }
        return invitation_user_id;
    }

    public void setInvitation_user_id(Integer invitation_user_id) {
        this.invitation_user_id = invitation_user_id;
    }

    /**
     * Defaults to 1, not to -1 or 0 like the other integer fields.
     */
    public Integer getUser_grade() {
        if (user_grade == null) {
            user_grade = 1;
        }
        return user_grade;
    }

    public void setUser_grade(Integer user_grade) {
        this.user_grade = user_grade;
    }

    public Integer getBind_invitation_code_time() {
        if (bind_invitation_code_time == null) {
            bind_invitation_code_time = 0;
        }
        return bind_invitation_code_time;
    }

    public void setBind_invitation_code_time(Integer bind_invitation_code_time) {
        this.bind_invitation_code_time = bind_invitation_code_time;
    }

}
