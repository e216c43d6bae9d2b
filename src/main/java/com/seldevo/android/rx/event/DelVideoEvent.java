/*
 * Carries a video id; getVideo_id stores and returns -1 whenever the id is null.
 */
package com.seldevo.android.rx.event;

import java.io.Serializable;

public class DelVideoEvent implements Serializable {

    public Integer video_id;

    public DelVideoEvent(Integer video_id) {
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
}
