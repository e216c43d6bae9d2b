/*
 * Holds a list of SubjectVideoEntity and never hands out null for it.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubjectVideoList implements Serializable {

    private List<SubjectVideoEntity> video_list;

    /**
     * A null list is replaced by a stored empty ArrayList, so repeated calls return the same
     * instance.
     */
    public List<SubjectVideoEntity> getVideo_list() {
        if (video_list == null){
            video_list = new ArrayList<>();
        }
        return video_list;
    }

    public void setVideo_list(List<SubjectVideoEntity> video_list) {
        this.video_list = video_list;
    }
}
