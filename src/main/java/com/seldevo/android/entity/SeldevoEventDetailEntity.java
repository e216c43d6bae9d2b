/*
 * Serializable detail record for one event: title, image, text, subject, start and end times,
 * status, a ranking list and the current user's own rank entry. Each getter replaces a null field
 * with a default and writes that default back. After the first read the field holds the default
 * rather than null, and later serialization includes it. Setters store whatever they are given,
 * including null, which the next read turns back into the default.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeldevoEventDetailEntity implements Serializable {
    private Integer activity_id;
    private String title;
    private String image;
    private String activity_details;
    private Integer subject_id;
    private String subject_name;
    private String start_time;
    private String end_time;
    private Integer activity_status;

    public Integer getActivity_id() {
        if (activity_id == null) {
            // -1 marks a missing id, and subject_id follows the same rule.
            activity_id = -1;
        }
        return activity_id;
    }

    public void setActivity_id(Integer activity_id) {
        this.activity_id = activity_id;
    }

    public String getTitle() {
        if (title == null) {
            // String fields fall back to the empty string, so callers can compare or display them
            // without null checks.
            title = "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        if (image == null) {
            image = "";
        }
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getActivity_details() {
        if (activity_details == null) {
            activity_details = "";
        }
        return activity_details;
    }

    public void setActivity_details(String activity_details) {
        this.activity_details = activity_details;
    }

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

    public String getStart_time() {
        if (start_time == null) {
            start_time = "";
        }
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        if (end_time == null) {
            end_time = "";
        }
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public Integer getActivity_status() {
        if (activity_status == null) {
            // Status defaults to 1, unlike the ids, which fall back to -1.
            activity_status = 1;
        }
        return activity_status;
    }

    public void setActivity_status(Integer activity_status) {
        this.activity_status = activity_status;
    }

    private List<RankEntity> top;

    public List<RankEntity> getTop() {
        if (top == null) {
            // The list is created once and returned by reference, so items a caller adds are kept
            // in this entity.
            top = new ArrayList<>();
        }
        return top;
    }

    public void setTop(List<RankEntity> top) {
        this.top = top;
    }

    private RankEntity user_top_info;

    public RankEntity getUser_top_info() {
        if (user_top_info == null) {
            // Built with RankEntity's no-argument constructor and stored, so repeated calls return
            // the same instance and edits to it persist.
            user_top_info = new RankEntity();
        }
        return user_top_info;
    }

    public void setUser_top_info(RankEntity user_top_info) {
        this.user_top_info = user_top_info;
    }
}
