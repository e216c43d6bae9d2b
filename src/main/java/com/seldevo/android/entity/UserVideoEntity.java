/*
 * Describes one published video as a serializable bean. It holds the playback and share URLs, size
 * and orientation, engagement counts, the author's id, nickname and avatar, tagged users, subjects
 * and activity tags. Nearly every getter swaps a null field for a default and stores it, so
 * reading changes the object; width and height are the exception and can return null.
 * isNewYearVideo builds on getActivities, and the two nested classes carry their own defaulting
 * getters.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户视频发表
 */
public class UserVideoEntity implements Serializable {

    private String   public_video_down_url;
    /**
     * Read through its getter, a missing array becomes a zero-length array, so loops over it run
     * zero times instead of failing.
     */
    private String[] private_video_down_url_list;
    private Integer  source_link_id;//大赛id
    private Integer  direction;
    private Integer  width;
    private Integer  height;
    private String[]   activities;//视频参与 的活动
    private Integer  is_competition_production;//1大赛作品,2 普通作品
    private String    cover_img;
    /**
     * The elements are User objects, whose own getters supply defaults for each tagged user.
     */
    private List<User>         at_user_list;
    private List<SubjectDetail> subject_list;
    private String from_user_id;
    private String from_user_nickname;

    private Integer  process_status;
    private Integer  status;
    private String   share_url;
    private String   brief_share_url;
    private Integer  user_follow;//0 表示没关注，－1未登陆，1已关注2互相关注
    private Integer  user_video_like;//0 没点赞，1已点赞
    private Integer  user_id;
    private String   nickname;
    private String   head_img;
    private Integer  user_grade;
    private Integer  user_share_total;
    private Integer  user_like_total;
    private Integer  user_comment_total;
    private String   create_time;
    private String   title; // 视频标题
    private Integer  duration;
    private String   duration_text;


    /**
     * video_id is declared further down; -1 marks a missing id.
     */
    public Integer getVideo_id() {
        if (video_id == null) {
            video_id = -1;
        }
        return video_id;
    }

    public void setVideo_id(Integer video_id) {
        this.video_id = video_id;
    }

    /**
     * Defaults to -1, so a missing like count reads as -1 while missing share and comment counts
     * read as 0.
     */
    public Integer getUser_like_total() {
        if (null == user_like_total) {
            user_like_total = -1;
        }
        return user_like_total;
    }

    public void setUser_like_total(Integer user_like_total) {
        this.user_like_total = user_like_total;
    }

    private Integer video_id;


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
     * A missing orientation reads as 1.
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
     * create_time is text here, not the Long used in User; a missing value reads as the empty
     * string.
     */
    public String getCreate_time() {
        if (null == create_time) {
            create_time = "";
        }
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public Integer getDuration() {
        if (null == duration) {
            duration = 0;
        }
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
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
     * A missing link id reads as -1.
     */
    public Integer getSource_link_id() {
        if (null == source_link_id) {
            source_link_id = -1;
        }
        return source_link_id;
    }

    public void setSource_link_id(Integer source_link_id) {
        this.source_link_id = source_link_id;
    }

    /**
     * A missing flag reads as 0, which is neither of the two values in the field note.
     */
    public Integer getIs_competition_production() {
        if (null == is_competition_production) {
            is_competition_production = 0;
        }
        return is_competition_production;
    }

    public void setIs_competition_production(Integer is_competition_production) {
        this.is_competition_production = is_competition_production;
    }

    public String getCover_img() {
        if (cover_img == null) {
            cover_img = "";
        }
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public List<User> getAt_user_list() {
        if (at_user_list == null) {
            at_user_list = new ArrayList<>();
        }
        return at_user_list;
    }

    public void setAt_user_list(List<User> at_user_list) {
        this.at_user_list = at_user_list;
    }

    /**
     * Returns a stored empty list when unset, so additions made through the result persist.
     */
    public List<SubjectDetail> getSubject_list() {
        if (null == subject_list) {
            subject_list = new ArrayList<>();
        }
        return subject_list;
    }

    public void setSubject_list(List<SubjectDetail> subject_list) {
        this.subject_list = subject_list;
    }

    public String getFrom_user_id() {
        if (from_user_id == null) {
            from_user_id = "";
        }
        return from_user_id;
    }

    public void setFrom_user_id(String from_user_id) {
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
     * A missing value reads as 1, the first state listed beside the assignment.
     */
    public Integer getProcess_status() {
        if (process_status == null) {
            process_status = 1;//1待退审，2转码失败，3转码成功
        }
        return process_status;
    }

    public void setProcess_status(Integer process_status) {
        this.process_status = process_status;
    }

    /**
     * Defaults to 2 rather than to -1 or 0.
     */
    public Integer getStatus() {
        if (status == null) {
            status = 2;//正常
        }
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String[] getPrivate_video_down_url_list() {
        if (private_video_down_url_list == null) {
            private_video_down_url_list = new String[0];
        }
        return private_video_down_url_list;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through this object.
     */
    public void setPrivate_video_down_url_list(String[] url_list) {
        private_video_down_url_list = url_list;
    }

    public String getPublic_video_down_url() {
        if (public_video_down_url == null) {
            public_video_down_url = "";
        }
        return public_video_down_url;
    }

    public void setPublic_video_down_url(String public_video_down_url) {
        this.public_video_down_url = public_video_down_url;
    }

    public String getShare_url() {
        if (share_url == null) {
            share_url = "";
        }
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getBrief_share_url() {
        if (brief_share_url == null) {
            brief_share_url = "";
        }
        return brief_share_url;
    }

    public void setBrief_share_url(String brief_share_url) {
        this.brief_share_url = brief_share_url;
    }

    public Integer getUser_comment_total() {
        if (null == user_comment_total) {
            user_comment_total = 0;
        }
        return user_comment_total;
    }

    public void setUser_comment_total(Integer user_comment_total) {
        this.user_comment_total = user_comment_total;
    }

    public Integer getUser_id() {
        if (null == user_id) {
            user_id = -1;
        }
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        if (null == nickname) {
            nickname = "";
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_img() {
        if (null == head_img) {
            head_img = "";
        }
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public Integer getUser_grade() {
        if (null == user_grade) {
            user_grade = 1;
        }
        return user_grade;
    }

    public void setUser_grade(Integer user_grade) {
        this.user_grade = user_grade;
    }

    public Integer getUser_video_like() {
        if (null == user_video_like) {
            user_video_like = 0;
        }
        return user_video_like;
    }

    public void setUser_video_like(Integer user_video_like) {
        this.user_video_like = user_video_like;
    }

    /**
     * A missing follow state reads as 0, not -1, so by the field note an absent value looks like
     * not-followed rather than not-logged-in.
     */
    public Integer getUser_follow() {
        if (null == user_follow) {
            user_follow = 0;
        }
        return user_follow;
    }

    public void setUser_follow(Integer user_follow) {
        this.user_follow = user_follow;
    }

    public Integer getUser_share_total() {
        if (user_share_total == null) {
            user_share_total = 0;
        }
        return user_share_total;
    }

    public void setUser_share_total(Integer user_share_total) {
        this.user_share_total = user_share_total;
    }

    /**
     * Has no default and returns null when unset, so assigning the result to an int throws
     * NullPointerException; getHeight behaves the same.
     */
    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String[] getActivities() {
        if (activities == null) {
            activities = new String[0];
        }
        return activities;
    }

    public void setActivities(String[] activities) {
        this.activities = activities;
    }


    /**
     * Scans getActivities for an element equal to new_year and stops at the first match; an empty
     * or missing array gives false. The match is exact and case-sensitive, so New_Year does not
     * count.
     */
    public boolean isNewYearVideo() {
        String[] states = getActivities();
        boolean flag = false;
        if (states.length > 0 && states instanceof String[]) {
            for (int i = 0; i < states.length; i++) {
                String state = states[i];
                if (state.equals("new_year")) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }




    /**
     * Holds a subject id and name with defaults of -1 and the empty string; as an inner class,
     * each instance is tied to an enclosing UserVideoEntity.
     */
    public class SubjectList implements Serializable {
        private Integer subject_id;
        private String  subject_name;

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

    }

    /**
     * Keeps user_id as a String, so a missing id reads as the empty string, not -1 as in User.
     */
    public class AtUserList implements Serializable {
        private String user_id;
        private String nickname;

        public String getUser_id() {
            if (user_id == null) {
                user_id = "";
            }
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            if (null == nickname) {
                nickname = "";

            }
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }


    }
}
