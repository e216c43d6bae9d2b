/*
 * Carries a comment id, user_comment_like and like_total, all set at construction. Each getter
 * replaces a null field with a default (-1 for the id, 0 for the other two) and stores it back, so
 * later reads see that default instead of null.
 */
package com.seldevo.android.rx.event;

import java.io.Serializable;

public class BestCommentEvent implements Serializable {

    private Integer comment_id;
    private Integer user_comment_like;
    private Integer like_total;

    public BestCommentEvent(Integer comment_id, Integer user_comment_like, Integer like_total) {
        this.comment_id = comment_id;
        this.user_comment_like = user_comment_like;
        this.like_total = like_total;
    }

    public Integer getComment_id() {
        if (comment_id == null) {
            comment_id = -1;
        }
        return comment_id;
    }


    public Integer getLike_total() {
        if (like_total == null) {
            like_total = 0;
        }
        return like_total;
    }

    public Integer getUser_comment_like() {
        if (user_comment_like == null) {
            user_comment_like = 0;
        }
        return user_comment_like;
    }

}
