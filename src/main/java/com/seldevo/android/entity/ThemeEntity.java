/*
 * Holds one theme's id, name, play count and cover image URLs. Each getter replaces a null field
 * with a default and stores it in the field, so no getter returns null and later reads see the
 * same value.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 主题视频集合 Entity
 */
public class ThemeEntity implements Serializable {

    /**
     * 主题 id
     */
    private Integer subject_id;
    /**
     * 主题名称
     */
    private String subject_name;
    /**
     * 观看量
     */
    private Integer video_play_total;
    /**
     * 封面集合
     */
    private List<String> video_cover_img_list;


    /**
     * A missing id reads as -1 and is stored back into the field; calling the setter with null
     * resets it, so the next read yields -1 again.
     */
    public Integer getSubject_id() {
        if (subject_id == null) {
            subject_id = -1;
        }
        return subject_id;
    }

    public void setSubject_id(Integer subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        if (subject_name == null) {
            subject_name = "";
        }
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public Integer getVideo_play_total() {
        if (video_play_total == null) {
            video_play_total = 0;
        }
        return video_play_total;
    }

    public void setVideo_play_total(Integer video_play_total) {
        this.video_play_total = video_play_total;
    }

    /**
     * The default is a new mutable list kept in the field, so items a caller adds to the returned
     * list stay on this entity.
     */
    public List<String> getVideo_cover_img_list() {
        if (video_cover_img_list == null) {
            video_cover_img_list = new ArrayList<>();
        }
        return video_cover_img_list;
    }

    public void setVideo_cover_img_list(List<String> video_cover_img_list) {
        this.video_cover_img_list = video_cover_img_list;
    }
}
