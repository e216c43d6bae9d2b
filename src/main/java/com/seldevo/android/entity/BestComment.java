/*
 * Holds the one comment shown as the best comment: its id, text, like count, creation time and a
 * nested author record. Every getter replaces a null with a default and stores it. Ids read as -1,
 * counts as 0, text as an empty string, and the author's grade as 1. The author is an inner class
 * that getUser creates when it is absent, so the comment and its author serialize together.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

/**
 * 最佳评论
 */

public class BestComment implements Serializable{

    private CommentUser user;
    private Integer comment_id;//评论ID
    private String comment;//评论信息
    private Integer like_total;//总点赞数 没有则为0
    private String create_time;

    /**
     * Creates an empty author bound to this comment when none was set, so callers can read author
     * fields without a null check.
     */
    public CommentUser getUser() {
        if (user == null) {
            user = new CommentUser();
        }
        return user;
    }

    public void setUser(CommentUser user) {
        this.user = user;
    }

    /**
     * A missing comment id reads as -1.
     */
    public Integer getComment_id() {
        if (comment_id == null) {
            comment_id = -1;
        }
        return comment_id;
    }

    public void setComment_id(Integer comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment() {
        if (comment == null) {
            comment = "";
        }
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * A missing count reads as 0, as the field comment requires.
     */
    public Integer getLike_total() {
        if (like_total == null) {
            like_total = 0;
        }
        return like_total;
    }

    public void setLike_total(Integer like_total) {
        this.like_total = like_total;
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
     * This is an inner class, so it needs an enclosing BestComment. Only getUser creates it here.
     */
    public class CommentUser implements Serializable {

        private Integer user_id;
        private String nickname;
        private Integer user_grade;
        private String head_img;
        private Integer user_comment_like;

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
         * A missing like value reads as 0 and is stored.
         */
        public Integer getUser_comment_like() {
            if (user_comment_like == null) {
                user_comment_like = 0;
            }
            return user_comment_like;
        }

        public void setUser_comment_like(Integer user_comment_like) {
            this.user_comment_like = user_comment_like;
        }
    }
}
