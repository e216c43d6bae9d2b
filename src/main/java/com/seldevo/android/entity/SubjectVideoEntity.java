/*
 * Describes one video inside a subject: its video and subject-video ids, title, direction, numeric
 * duration with display text, competition flag, source link id, cover image list and creation
 * time. Every getter turns a null field into a stored default, so none returns null. Unlike
 * SingleVideo, this class keeps covers in a List and also holds a numeric duration.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubjectVideoEntity implements Serializable {

    private Integer video_id;
    private Integer subject_video_id;
    private String title;
    /**
     * duration and duration_text are separate values; nothing here derives one from the other.
     */
    private Integer direction;
    private Integer duration;
    private Integer source_link_id;
    private Integer is_competition_production;
    private String duration_text;
    private List<String> cover_img_list;
    private String create_time;


    /**
     * Ids default to -1, so a read after setSubject_video_id(null) gives -1 and stores it.
     */
    public Integer getSubject_video_id() {
        if (subject_video_id == null) {
            subject_video_id = -1;
        }
        return subject_video_id;
    }

    public void setSubject_video_id(Integer subject_video_id) {
        this.subject_video_id = subject_video_id;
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

    public String getTitle() {
        if (title == null) {
            title = "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * An unset direction reads as 1, not the -1 of SingleVideo or the 0 of SingleMessage.
     */
    public Integer getDirection() {
        if (direction == null) {
            direction = 1;
        }
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    /**
     * Defaults to 0 when unset and stores that 0.
     */
    public Integer getDuration() {
        if (duration == null) {
            duration = 0;
        }
        return duration;
    }

    /**
     * Defaults to -1 here, whereas SingleVideo's getter of the same name can return null.
     */
    public Integer getSource_link_id() {
        if (source_link_id == null) {
            source_link_id = -1;
        }
        return source_link_id;
    }

    public void setSource_link_id(Integer source_link_id) {
        this.source_link_id = source_link_id;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    /**
     * An unset flag reads as 0 and is stored.
     */
    public Integer getIs_competition_production() {
        if (is_competition_production == null) {
            is_competition_production = 0;
        }
        return is_competition_production;
    }

    public void setIs_competition_production(Integer is_competition_production) {
        this.is_competition_production = is_competition_production;
    }

    public String getDuration_text() {
        if (duration_text == null) {
            duration_text = "";
        }
        return duration_text;
    }

    public void setDuration_text(String duration_text) {
        this.duration_text = duration_text;
    }

    /**
     * The stored list is returned, so edits made through it change this entity.
     */
    public List<String> getCover_img_list() {
        if (cover_img_list == null) {
            cover_img_list = new ArrayList<>();
        }
        return cover_img_list;
    }

    public void setCover_img_list(List<String> cover_img_list) {
        this.cover_img_list = cover_img_list;
    }

    public String getCreate_time() {
        if (create_time == null) {
            create_time = "";
        }
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
