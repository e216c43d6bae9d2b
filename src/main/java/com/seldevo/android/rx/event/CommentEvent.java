/*
 * Carries a video id and user_comment_total. The getters turn a null id into -1 and a null total
 * into 0 and store that default, while the setters can put null back, which the next getter call
 * replaces again.
 */
package com.seldevo.android.rx.event;

import java.io.Serializable;

public class CommentEvent implements Serializable {

    private Integer video_id;
    private Integer user_comment_total;

    public CommentEvent(Integer video_id, Integer user_comment_total) {
        this.video_id = video_id;
        this.user_comment_total = user_comment_total;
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

    public Integer getUser_comment_total() {
        if (user_comment_total == null) {
            user_comment_total = 0;
        }
        return user_comment_total;
    }

    public void setUser_comment_total(Integer user_comment_total) {
        this.user_comment_total = user_comment_total;
    }
}
