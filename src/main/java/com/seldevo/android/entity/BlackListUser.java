/*
 * Describes one blocked user: the block record id, the blocked user's id, nickname, avatar, grade
 * and a flag for whether the user is still blocked. Missing ids read as -1, text as empty strings
 * and the grade as 1.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

public class BlackListUser implements Serializable {
    private Integer user_grade;
    private Integer blacklist_id;
    private Integer black_user_id;
    private String nickname;
    private String head_img;
    /**
     * Starts as true for instances made with the no-argument constructor. The five-argument
     * constructor overwrites it with its argument, which may be null.
     */
    private Boolean isBlack = true;//在黑名单内，true

    public BlackListUser() {
    }

    /**
     * Sets every field except user_grade, which then reads as 1.
     */
    public BlackListUser(Integer blacklist_id, Integer black_user_id, String nickname, String head_img, Boolean isBlack) {
        this.blacklist_id = blacklist_id;
        this.black_user_id = black_user_id;
        this.nickname = nickname;
        this.head_img = head_img;
        this.isBlack = isBlack;
    }

    public Integer getBlacklist_id() {
        if (blacklist_id == null) {
            blacklist_id = -1;
        }
        return blacklist_id;
    }

    public void setBlacklist_id(Integer blacklist_id) {
        this.blacklist_id = blacklist_id;
    }

    public Integer getBlack_user_id() {
        if (black_user_id == null) {
            black_user_id = -1;
        }
        return black_user_id;
    }

    public void setBlack_user_id(Integer black_user_id) {
        this.black_user_id = black_user_id;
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
        if (head_img == null) {
            head_img = "";
        }
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    /**
     * A null flag reads as false and is stored, even though the field starts as true. It becomes
     * null only when null is passed to the constructor or the setter.
     */
    public Boolean getBlack() {
        if (isBlack == null) {
            isBlack = false;
        }
        return isBlack;
    }

    public void setBlack(Boolean black) {
        isBlack = black;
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
