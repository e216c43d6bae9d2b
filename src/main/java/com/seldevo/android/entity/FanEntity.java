/*
 * Describes one user in a follower list: a follow record id, the user id, nickname, avatar
 * address, a 0/1 follow flag and a grade. Each getter replaces a null field with a fixed default
 * and stores it: -1 for both ids, empty text for the strings, 0 for the flag and 1 for the grade.
 * Callers therefore never get null, and a read can change the object.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

public class FanEntity implements Serializable {

    private Integer follow_id; //关注id
    private Integer user_id; //关注者id
    private String nickname; //关注者昵称
    private String head_img_url; //关注者头像
    private Integer is_follow; //是否关注 0未关注   1已关注
    private Integer user_grade; // 用户等级

    public Integer getFollow_id() {
        if (follow_id == null) {
            follow_id = -1;
        }
        return follow_id;
    }

    public void setFollow_id(Integer follow_id) {
        this.follow_id = follow_id;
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

    public String getNickname() {
        if (nickname == null) {
            nickname = "";
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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
    * A missing flag reads as 0. FollowEntity has the same getter but starts its field at 1, so the
    * two types differ for an unset flag.
    */
   public Integer  getIs_follow(){
        if (is_follow == null){
            is_follow = 0;
        }
        return this.is_follow;
   }

   public void setIs_follow(Integer is_follow){
        this.is_follow = is_follow;
   }

    /**
     * A missing grade reads as 1, not 0.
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
}
