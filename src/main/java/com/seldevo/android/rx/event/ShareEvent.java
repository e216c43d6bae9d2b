/*
 * Carries a video id and user_share_total. The one-argument constructor leaves the total null,
 * which getUser_share_total reports as 0, while a null id is reported as -1; both getters store
 * their default back.
 */
package com.seldevo.android.rx.event;

import java.io.Serializable;

public class ShareEvent implements Serializable {

    private Integer video_id;
    private Integer user_share_total;

    public ShareEvent(Integer video_id, Integer user_share_total) {
        this.video_id = video_id;
        this.user_share_total = user_share_total;
    }

    public ShareEvent(Integer video_id) {
        this.video_id = video_id;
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

    public Integer getUser_share_total() {
        if (user_share_total == null) {
            user_share_total = 0;
        }
        return user_share_total;
    }

    public void setUser_share_total(Integer user_share_total) {
        this.user_share_total = user_share_total;
    }

}
