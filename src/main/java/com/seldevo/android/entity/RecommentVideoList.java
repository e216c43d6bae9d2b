/*
 * Holds a list of recommended video entries in a public field; reading through the getter swaps
 * null for a stored empty list, while a direct field read can still see null.
 */
package com.seldevo.android.entity;

import java.util.ArrayList;
import java.util.List;

public class RecommentVideoList {
    public List<SeldevoVideoEntity> video_list;

    public List<SeldevoVideoEntity> getVideo_list() {
        if(video_list==null)
            video_list=new ArrayList<>();
        return video_list;
    }

    public void setVideo_list(List<SeldevoVideoEntity> video_list) {
        this.video_list = video_list;
    }
}
