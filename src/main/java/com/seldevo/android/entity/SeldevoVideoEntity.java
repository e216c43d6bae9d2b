/*
 * Serializable record of one video and its uploader: ids, URLs, text, counters, flags, size and
 * download lists. Most getters replace a null field with a default and write it back, so reading
 * changes the stored state. Ids default to -1; counters and flags default to 0, except direction
 * and user_grade, which default to 1; text defaults to an empty string and arrays to an empty
 * array. A few getters break that pattern: best_comment, width and height come back raw,
 * brief_share_url and share_url return an empty string without storing it, getShare_url adds a
 * time parameter on each call, and getHead_img falls back to head_img_url.
 */
package com.seldevo.android.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class SeldevoVideoEntity implements Serializable {

    private Integer ad_id;
    private Integer user_id;
    private String url;
    /**
     * Tag strings for the video; isNewYearVideo looks for one exact tag among them.
     */
    private String[] activities;
    private String create_time;
    private Integer source_link_id;
    private String nickname;
    private String title;
    private String head_img_url;
    private String cover_img;
    private Integer source_user_id;
    private Integer source_user_is_competition_contestants;
    /**
     * Boxed Long whose getter falls back to 0L rather than -1.
     */
    private Long time;
    private Integer duration;
    private String duration_text;
    /**
     * width and height have no default, so getWidth and getHeight can return null, and unboxing
     * them to int would then throw NullPointerException.
     */
    private Integer width;
    private Integer height;
    private Integer direction;
    private Integer user_view_total;
    private Integer user_like_total;
    private Integer user_share_total;
    private Integer user_comment_total;
    private Integer user_grade;
    private Integer video_id;
    private Integer user_video_like;
    private Integer is_activity;
    private Integer user_follow;
    /**
     * May stay null, because getBest_comment has no fallback.
     */
    private BestComment best_comment;

    /**
     * Declared together; each of their getters defaults to 0.
     */
    private Integer at_user_count, is_competition_production, is_competition_contestants, recommend;
    /**
     * head_img falls back to head_img_url when null, while source_user_head_img falls back to an
     * empty string.
     */
    private String head_img, source_user_head_img;
    private String[] private_video_down_url_list;
    /**
     * Of these three, only public_video_down_url has its default stored; the two share URLs are
     * defaulted afresh on each read.
     */
    private String public_video_down_url, brief_share_url, share_url;

    public Integer getAd_id() {
        // -1 marks an absent ad id and is stored, so later reads skip the check.
        if (ad_id == null)
            ad_id = -1;
        return ad_id;
    }

    public void setAd_id(Integer ad_id) {
        // Passing null here makes the next getAd_id store and return -1 again; the other setters
        // behave the same way with their own defaults.
        this.ad_id = ad_id;
    }

    public String getUrl() {
        if (url == null) {
            url = "";
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String[] getActivities() {
        // An empty array rather than null, so callers can read its length and loop directly. The
        // same array is stored and returned by reference.
        if (activities == null) {
            activities = new String[0];
        }
        return activities;
    }

    public void setActivities(String[] activities) {
        this.activities = activities;
    }

    /**
     * Reads through getActivities, so a null field becomes an empty array and the method returns
     * false. The match is exact and case-sensitive: {"sports", "new_year"} returns true at index
     * 1, while {"New_Year"} or {"new_year "} returns false.
     */
    public boolean isNewYearVideo() {
        String[] activities = getActivities();
        if (activities.length > 0 && activities instanceof String[]) {
            for (int i = 0; i < activities.length; i++) {
                // Returns at the first match, so tags after it are not examined.
                if (activities[i].equals("new_year")) {
                    return true;
                }
            }
        }

        return false;
    }

    public Integer getVideo_id() {
        if (video_id == null) {
            // video_id, user_id, source_link_id and source_user_id all use -1 for an absent value.
            video_id = -1;
        }
        return video_id;
    }

    public void setVideo_id(Integer video_id) {
        this.video_id = video_id;
    }

    public BestComment getBest_comment() {
        // Returns the stored value as is, so callers must handle null here, unlike most getters in
        // this class.
        return best_comment;
    }

    public void setBest_comment(BestComment best_comment) {
        this.best_comment = best_comment;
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

    public Integer getDirection() {
        // Defaults to 1 when absent, not 0.
        if (direction == null) {
            direction = 1;
        }
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public Integer getDuration() {
        if (duration == null) {
            // duration and duration_text default separately. The text is not derived from the
            // number, so a missing text stays empty even when duration is set.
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

    public Integer getUser_id() {
        if (user_id == null) {
            user_id = -1;
        }
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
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

    public Integer getAt_user_count() {
        if (at_user_count == null) {
            at_user_count = 0;
        }
        return at_user_count;
    }

    public void setAt_user_count(Integer at_user_count) {
        this.at_user_count = at_user_count;
    }

    public Integer getSource_link_id() {
        if (source_link_id == null) {
            source_link_id = -1;
        }
        return source_link_id;
    }

    public void setSource_link_id(Integer source_link_id) {
        this.source_link_id = source_link_id;
    }

    public Integer getIs_competition_production() {
        if (is_competition_production == null) {
            is_competition_production = 0;
        }
        return is_competition_production;
    }

    public void setIs_competition_production(Integer is_competition_production) {
        this.is_competition_production = is_competition_production;
    }

    public String getNickname() {
        if (nickname == null) {
            nickname = "";
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getHead_img_url() {
        if (head_img_url == null) {
            head_img_url = "";
        }
        return head_img_url;
    }

    public void setHead_img_url(String head_img_url) {
        this.head_img_url = head_img_url;
    }

    /**
     * When head_img is null it copies head_img_url; for example, null and "a.jpg" give "a.jpg".
     * The copy is kept, so a later setHead_img_url has no effect here unless setHead_img(null)
     * clears it first. Calling getHead_img_url also stores "" into a null head_img_url as a side
     * effect.
     */
    public String getHead_img() {
        if (head_img == null) {
            if (!TextUtils.isEmpty(getHead_img_url())) {
                head_img = getHead_img_url();
            } else {
                head_img = "";
            }
        }
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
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

    public Integer getSource_user_id() {
        if (source_user_id == null) {
            source_user_id = -1;
        }
        return source_user_id;
    }

    public void setSource_user_id(Integer source_user_id) {
        this.source_user_id = source_user_id;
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

    public String getSource_user_head_img() {
        if (source_user_head_img == null) {
            source_user_head_img = "";
        }
        return source_user_head_img;
    }

    public void setSource_user_head_img(String source_user_head_img) {
        this.source_user_head_img = source_user_head_img;
    }

    public Integer getRecommend() {
        if (recommend == null) {
            recommend = 0;
        }
        return recommend;
    }

    public void setRecommend(Integer recommend) {
        this.recommend = recommend;
    }

    public Long getTime() {
        if (time == null) {
            // The L suffix is needed because the field is a Long; a plain int literal would not
            // box to Long.
            time = 0L;
        }
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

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

    public Integer getUser_view_total() {
        if (user_view_total == null) {
            // Each of the four totals below defaults to 0 and stores it.
            user_view_total = 0;
        }
        return user_view_total;
    }

    public void setUser_view_total(Integer user_view_total) {
        this.user_view_total = user_view_total;
    }

    public Integer getUser_like_total() {
        if (user_like_total == null) {
            user_like_total = 0;
        }
        return user_like_total;
    }

    public void setUser_like_total(Integer user_like_total) {
        this.user_like_total = user_like_total;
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

    public Integer getUser_comment_total() {
        if (user_comment_total == null) {
            user_comment_total = 0;
        }
        return user_comment_total;
    }

    public void setUser_comment_total(Integer user_comment_total) {
        this.user_comment_total = user_comment_total;
    }

    public Integer getUser_grade() {
        if (user_grade == null) {
            // user_grade defaults to 1, the same as direction.
            user_grade = 1;
        }
        return user_grade;
    }

    public void setUser_grade(Integer user_grade) {
        this.user_grade = user_grade;
    }


    public String[] getPrivate_video_down_url_list() {
        if (private_video_down_url_list == null) {
            // Same empty-array rule as activities, and the stored array is returned by reference.
            private_video_down_url_list = new String[0];
        }
        return private_video_down_url_list;
    }

    public void setPrivate_video_down_url_list(String[] private_video_down_url_list) {
        this.private_video_down_url_list = private_video_down_url_list;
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

    public String getBrief_share_url() {
        if (brief_share_url == null) {
            // Returns "" without storing it, so the field stays null and serialization still
            // writes null.
            return "";
        }
        return brief_share_url;
    }

    public void setBrief_share_url(String brief_share_url) {
        this.brief_share_url = brief_share_url;
    }

    public String getShare_url() {
        if (share_url == null) {
            // No time suffix is added when share_url is missing.
            return "";
        }
        // Builds a new string on each call, leaving the stored share_url unchanged, and appends
        // the time in whole seconds. At currentTimeMillis 5999 the integer division gives 5, so
        // "s?id=7" becomes "s?id=7&time=5". Calls made in different seconds return different
        // strings.
        return share_url + "&time=" + System.currentTimeMillis() / 1000;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public Integer getUser_video_like() {
        if (user_video_like == null) {
            // The like, activity and follow flags each default to 0 and store it.
            user_video_like = 0;
        }
        return user_video_like;
    }

    public void setUser_video_like(Integer user_video_like) {
        this.user_video_like = user_video_like;
    }

    public Integer getIs_activity() {
        if (is_activity == null) {
            is_activity = 0;
        }
        return is_activity;
    }

    public void setIs_activity(Integer is_activity) {
        this.is_activity = is_activity;
    }

    public Integer getUser_follow() {
        if (user_follow == null) {
            user_follow = 0;
        }
        return user_follow;
    }

    public void setUser_follow(Integer user_follow) {
        this.user_follow = user_follow;
    }
}
