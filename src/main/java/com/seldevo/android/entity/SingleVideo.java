/*
 * Describes one video with its author, source and from-user details, competition flags,
 * transcoding status, cover images, mentioned users and attached subjects. Most getters replace a
 * null field with a default and write it back: ids fall back to -1, flags and counts to 0, strings
 * to "", arrays to zero-length arrays and lists to empty ArrayLists. getIs_competition_production
 * and getSource_link_id have no default and return whatever is stored, null included.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SingleVideo implements Serializable{

    /**
     * An unset id reads as -1, so -1 is the value to test for through the getters when an id is
     * absent.
     */
    private Integer video_id;

    private String title;
    private Integer user_id;
    private Integer direction;
    private String create_time;
    private String duration_text;
    private String head_img_url;
    /**
     * The source_user and from_user fields are kept apart from user_id and head_img_url, and each
     * has its own default.
     */
    private String source_user_nickname;
    private String source_user_head_img;

    private Integer subject_video_id;
    private Integer source_user_id;
    private Integer resource_id;
    private Integer is_production;
    private Integer from_user_id;
    private String from_user_nickname;
    private Integer at_user_count;
    private Integer is_competition_contestants;//该用户是否参赛
    private Integer is_competition_production;//该视频是否是比赛视频
    private Integer source_link_id;

    private Integer source_user_is_competition_contestants; //原用户是否参赛
    private Integer process_status; //视频转码状态

    /**
     * Two cover collections are kept side by side, cover_imgs and cover_img_list, each with its
     * own getter and setter; nothing here copies one into the other.
     */
    private String[] cover_imgs;
    private String[] cover_img_list;
    /**
     * The getters return the stored list itself, so adding to it changes this video.
     */
    private List<User> at_user_list;
    private List<SubjectDetail> subject_list;

    /**
     * Uses the same -1 default as video_id, so a read after setSubject_video_id(null) gives -1
     * again and stores it.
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

    public Integer getUser_id() {
        if (user_id == null) {
            user_id = -1;
        }
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    /**
     * An unset direction reads as -1 here, while SingleMessage uses 0 and SubjectVideoEntity uses
     * 1.
     */
    public Integer getDirection() {
        if (direction == null) {
            direction = -1;
        }
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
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

    public String[] getCover_img_list() {
        if (cover_img_list == null) {
            cover_img_list = new String[0];
        }
        return cover_img_list;
    }

    public void setCover_img_list(String[] cover_img_list) {
        this.cover_img_list = cover_img_list;
    }

    public String[] getCover_imgs() {
        if (cover_imgs == null) {
            cover_imgs = new String[0];
        }
        return cover_imgs;
    }

    /**
     * The parameter is named cover_img but sets cover_imgs, replacing the whole array reference.
     */
    public void setCover_imgs(String[] cover_img) {
        this.cover_imgs = cover_img;
    }

    /**
     * The first call on a null list stores a new empty ArrayList, so later calls return that same
     * instance.
     */
    public List<User> getAt_user_list() {
        if (at_user_list == null) {
            at_user_list = new ArrayList<>();
        }
        return at_user_list;
    }

    public void setAt_user_list(List<User> at_user_list) {
        this.at_user_list = at_user_list;
    }

    public List<SubjectDetail> getSubject_list() {
        if (subject_list == null) {
            subject_list = new ArrayList<>();
        }
        return subject_list;
    }

    public void setSubject_list(List<SubjectDetail> subject_list) {
        this.subject_list = subject_list;
    }

    public Integer getFrom_user_id() {
        if (from_user_id == null) {
            from_user_id = -1;
        }
        return from_user_id;
    }

    public void setFrom_user_id(Integer from_user_id) {
        this.from_user_id = from_user_id;
    }

    public String getFrom_user_nickname() {
        if (from_user_nickname == null) {
            from_user_nickname = "";
        }
        return from_user_nickname;
    }

    public void setFrom_user_nickname(String from_user_nickname) {
        this.from_user_nickname = from_user_nickname;
    }

    /**
     * Counts default to 0 rather than -1. This count is stored apart from at_user_list and is not
     * checked against its size.
     */
    public Integer getAt_user_count() {
        if (at_user_count == null) {
            at_user_count = 0;
        }
        return at_user_count;
    }

    public void setAt_user_count(Integer at_user_count) {
        this.at_user_count = at_user_count;
    }

    public Integer getSource_user_id() {
        if (source_user_id == null) {
            source_user_id = -1;
        }
        return source_user_id;
    }

    public void setSource_user_id(Integer source_user_id) {
        this.source_user_id = source_user_id;
    }

    public String getHead_img_url() {
        if (head_img_url == null) {
            head_img_url = "";
        }
        return head_img_url;
    }

    public void setHead_img_url(String head_img_url) {
        this.head_img_url = head_img_url;
    }

    public String getSource_user_nickname() {
        if (source_user_nickname == null) {
            source_user_nickname = "";
        }
        return source_user_nickname;
    }

    public void setSource_user_nickname(String source_user_nickname) {
        this.source_user_nickname = source_user_nickname;
    }

    public String getSource_user_head_img() {
        if (source_user_head_img == null) {
            source_user_head_img = "";
        }
        return source_user_head_img;
    }

    public void setSource_user_head_img(String source_user_head_img) {
        this.source_user_head_img = source_user_head_img;
    }

    public Integer getResource_id() {
        if (resource_id == null) {
            resource_id = -1;
        }
        return resource_id;
    }

    public void setResource_id(Integer resource_id) {
        this.resource_id = resource_id;
    }

    /**
     * Flag getters return 0 when the flag is unset. The field is an Integer, so callers compare
     * values rather than test a boolean.
     */
    public Integer getIs_production() {
        if (is_production == null) {
            is_production = 0;
        }
        return is_production;
    }

    public void setIs_production(Integer is_production) {
        this.is_production = is_production;
    }

    /**
     * duration_text is a ready-made string that defaults to ""; this class keeps no numeric
     * duration.
     */
    public String getDuration_text() {
        if (duration_text == null) {
            duration_text = "";
        }
        return duration_text;
    }

    public void setDuration_text(String duration_text) {
        this.duration_text = duration_text;
    }

    public Integer getIs_competition_contestants() {
        if (is_competition_contestants == null) {
            is_competition_contestants = 0;
        }
        return is_competition_contestants;
    }

    public void setIs_competition_contestants(Integer is_competition_contestants) {
        this.is_competition_contestants = is_competition_contestants;
    }

    public Integer getSource_user_is_competition_contestants() {
        if (source_user_is_competition_contestants == null) {
            source_user_is_competition_contestants = 0;
        }
        return source_user_is_competition_contestants;
    }

    public void setSource_user_is_competition_contestants(Integer source_user_is_competition_contestants) {
        this.source_user_is_competition_contestants = source_user_is_competition_contestants;
    }

    /**
     * Has no null check, so it returns null when the value was never set, unlike the other flag
     * getters.
     */
    public Integer getIs_competition_production() {
        return is_competition_production;
    }

    public void setIs_competition_production(Integer is_competition_production) {
        this.is_competition_production = is_competition_production;
    }

    /**
     * Also has no default and may return null, whereas SubjectVideoEntity's getter of the same
     * name defaults to -1.
     */
    public Integer getSource_link_id() {
        return source_link_id;
    }

    public void setSource_link_id(Integer source_link_id) {
        this.source_link_id = source_link_id;
    }

    /**
     * An unset transcoding status reads as 1, the only default of 1 in this class.
     */
    public Integer getProcess_status() {
        if (process_status == null){
            process_status = 1;
        }
        return process_status;
    }

    public void setProcess_status(Integer process_status) {
        this.process_status = process_status;
    }
}
