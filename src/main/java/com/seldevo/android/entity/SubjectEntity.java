/*
 * Describes a subject with its id, name, video and play totals, cover image list and a list of
 * activity tags. Getters store defaults for null fields, and isNewYear scans the activity tags for
 * the exact value "new_year". isNewTheme is a plain public flag, set only by the three-argument
 * constructor or by direct assignment.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubjectEntity implements Serializable {

    private Integer subject_id;
    private String subject_name;
    private Integer video_total; // 视频总数
    private Integer video_play_total; // 总播放次数
    /**
     * activities and isNewTheme are public, so a direct read of activities can see null;
     * getActivities is the null-safe path.
     */
    private List<String> video_cover_img_list;
    public List<String> activities;
    public boolean isNewTheme;

    /**
     * Leaves every field unset, so the getters supply -1, "", 0 or an empty list.
     */
    public SubjectEntity() {
    }

    /**
     * isNewTheme stays false with this constructor.
     */
    public SubjectEntity(Integer subject_id, String subject_name) {
        this.subject_id = subject_id;
        this.subject_name = subject_name;
    }

    public SubjectEntity(Integer subject_id, String subject_name, boolean isNewTheme) {
        this.subject_id = subject_id;
        this.subject_name = subject_name;
        this.isNewTheme = isNewTheme;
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

    public Integer getVideo_total() {
        if (video_total == null) {
            video_total = 0;
        }
        return video_total;
    }

    public void setVideo_total(Integer video_total) {
        this.video_total = video_total;
    }

    public List<String> getVideo_cover_img_list() {
        if (video_cover_img_list == null) {
            video_cover_img_list = new ArrayList<>();
        }
        return video_cover_img_list;
    }

    public void setVideo_cover_img_list(List<String> video_cover_img_list) {
        this.video_cover_img_list = video_cover_img_list;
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

    public List<String> getActivities() {
        if (activities == null) {
            activities = new ArrayList<>();
        }
        return activities;
    }

    /**
     * The match is exact and case-sensitive. For activities ["sale", "new_year"], the loop sets
     * true on the second item and stops. An empty or unset list gives false.
     */
    public boolean isNewYear() {
        boolean isNewYear = false;
        if (!getActivities().isEmpty()) {
            for (String activity : getActivities()) {
                if (activity.equals("new_year")) {
                    isNewYear = true;
                    break;
                }
            }
        }

        return isNewYear;
    }
}
