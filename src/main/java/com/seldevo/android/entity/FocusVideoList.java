/*
 * Holds one page of followed-user videos together with next_video_id. Both getters swap null for a
 * default and store it: an empty list for the videos, and -1 for the id.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 关注视频列表
 */

public class FocusVideoList implements Serializable{

    private List<SeldevoVideoEntity> video_list;
    private Integer next_video_id;

    /**
     * A missing value reads as -1, so an absent id and a stored -1 look the same to callers.
     */
    public Integer getNext_video_id() {
        if (next_video_id == null) {
            next_video_id = -1;
        }
        return next_video_id;
    }

    public void setNext_video_id(Integer next_video_id) {
        this.next_video_id = next_video_id;
    }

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
