/*
 * Holds a list of video entries; the getter creates and stores an empty list when none is set, so
 * a missing list reads as empty instead of null.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NearVideoList implements Serializable {
    private List<SeldevoVideoEntity> video_list;

    public List<SeldevoVideoEntity> getVideo_list() {
        if (video_list == null) {
            video_list = new ArrayList<>();
        }
        return video_list;
    }

    public void setVideo_list(List<SeldevoVideoEntity> video_list) {
        this.video_list = video_list;
    }
}
