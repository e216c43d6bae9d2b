/*
 * Carries a video id and a class name. The one-argument constructor sets the name to an empty
 * string, and getVideo_id stores and returns -1 when the id is null.
 */
package com.seldevo.android.rx.event;

import java.io.Serializable;

public class UnInsterestedEvent implements Serializable {

    public Integer video_id;
    public String className;

    public UnInsterestedEvent(Integer video_id) {
        this.video_id = video_id;
        this.className = "";
    }

    public UnInsterestedEvent(Integer video_id, String className) {
        this.video_id = video_id;
        this.className = className;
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
