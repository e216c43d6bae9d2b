/*
 * Builds and carries a list of VideoDetails copied field by field from SeldevoVideoEntity or
 * UserVideoEntity lists, together with a timestamp, an error flag and a stay-on-schedule flag. The
 * setTransmit* methods replace the list with a fresh one and add an offset to each stamped
 * position. The record* methods refill the existing list in place, with positions counted from 0.
 * Every builder returns this, so calls chain, e.g. setTransmitFromHome(...).setTimeMillis(...).
 * The getPosition* methods then search the built list by video or user id and return list indexes.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TransmitEntity implements Serializable {

    private final String TAG = "TransmitEntity";
    /**
     * Null until a builder receives a non-empty list or setTransmit stores one. Builders given
     * null or an empty list leave it unchanged, so earlier contents survive.
     */
    private List<VideoDetails> videos;
    /**
     * Zero until setTimeMillis is called; nothing here sets it on its own.
     */
    private long mTimeMillis;
    /**
     * Starts false and only error() changes it; no method shown sets it back to false.
     */
    private boolean mError = false;
    /**
     * Defaults to true, so it reads true unless stayOnSchedule(false) was chained.
     */
    private boolean mStayOnSchedule = true;


    /**
     * Returns the live list, not a copy, and it may be null. A later record* or clear() call
     * empties this same list object, while setTransmit* swaps in a new one and leaves an earlier
     * returned list as it was.
     */
    public List<VideoDetails> getVideos() {
        return videos;
    }

    public long getTimeMillis() {
        return mTimeMillis;
    }

    /**
     * Stores the caller's list reference as is, null included, so clear() or a later record* call
     * would empty the caller's own list.
     */
    public TransmitEntity setTransmit(List<VideoDetails> videos) {
        this.videos = videos;
        return this;
    }

    /**
     * Replaces videos with a new list only when the input is non-empty; a null or empty input
     * returns this with the previous list untouched.
     */
    public TransmitEntity setTransmitFromHome(int offset, List<SeldevoVideoEntity> seldevoVideoEntities) {
        if (seldevoVideoEntities != null && seldevoVideoEntities.size() > 0) {
            videos = new ArrayList<>();

            for (int i = 0; i < seldevoVideoEntities.size(); i++) {
                // Entries whose video id is 0 are skipped, but the index i still advances, so the
                // stamped positions can have gaps.
                if (seldevoVideoEntities.get(i).getVideo_id() != 0) {
                    VideoDetails video = new VideoDetails();
                    // Position is the entry's index in the source list plus offset. For example,
                    // offset 20 with ids [5, 0, 9] yields two videos at positions 20 and 22,
                    // stored at list indexes 0 and 1.
                    video.setPosition(i + offset);
                    video.setWidth(seldevoVideoEntities.get(i).getWidth());
                    video.setHeight(seldevoVideoEntities.get(i).getHeight());
                    video.setVideo_id(seldevoVideoEntities.get(i).getVideo_id());
                    video.setCreate_time(seldevoVideoEntities.get(i).getCreate_time());
                    video.setUser_video_like(seldevoVideoEntities.get(i).getUser_video_like());
                    video.setUser_like_total(seldevoVideoEntities.get(i).getUser_like_total());
                    video.setUser_share_total(seldevoVideoEntities.get(i).getUser_share_total());
                    video.setUser_comment_total(seldevoVideoEntities.get(i).getUser_comment_total());
                    video.setUser_follow(seldevoVideoEntities.get(i).getUser_follow());
                    video.setBrief_share_url(seldevoVideoEntities.get(i).getBrief_share_url());
                    video.setCover_img(seldevoVideoEntities.get(i).getCover_img());
                    video.setDirection(seldevoVideoEntities.get(i).getDirection());
                    video.setIs_competition_contestants(seldevoVideoEntities.get(i).getIs_competition_contestants());
                    video.setIs_competition_production(seldevoVideoEntities.get(i).getIs_competition_production());
                    video.setNickname(seldevoVideoEntities.get(i).getNickname());
                    video.setPrivate_video_down_url_list(seldevoVideoEntities.get(i).getPrivate_video_down_url_list());
                    video.setPublic_video_down_url(seldevoVideoEntities.get(i).getPublic_video_down_url());
                    video.setShare_url(seldevoVideoEntities.get(i).getShare_url());
                    video.setSource_link_id(seldevoVideoEntities.get(i).getSource_link_id());
                    video.setSource_user_head_img(seldevoVideoEntities.get(i).getSource_user_head_img());
                    video.setSource_user_id(seldevoVideoEntities.get(i).getSource_user_id());
                    video.setSource_user_is_competition_contestants(seldevoVideoEntities.get(i).getSource_user_is_competition_contestants());
                    video.setTitle(seldevoVideoEntities.get(i).getTitle());
                    video.setUser_grade(seldevoVideoEntities.get(i).getUser_grade());
                    video.setHead_img(seldevoVideoEntities.get(i).getHead_img());
                    video.setUser_id(seldevoVideoEntities.get(i).getUser_id());
                    video.setActivities(seldevoVideoEntities.get(i).getActivities());
                    videos.add(video);
                }
            }
        }
        return this;
    }

    /**
     * Performs the same copy as the two-argument setTransmitFromHome, except that a non-null
     * is_follow overrides every copied follow value.
     */
    public TransmitEntity setTransmitFromHome(int offset, List<SeldevoVideoEntity> seldevoVideoEntities, Integer is_follow) {
        if (seldevoVideoEntities != null && seldevoVideoEntities.size() > 0) {
            videos = new ArrayList<>();

            for (int i = 0; i < seldevoVideoEntities.size(); i++) {
                if (seldevoVideoEntities.get(i).getVideo_id() != 0) {
                    VideoDetails video = new VideoDetails();
                    video.setPosition(i + offset);
                    video.setWidth(seldevoVideoEntities.get(i).getWidth());
                    video.setHeight(seldevoVideoEntities.get(i).getHeight());
                    video.setVideo_id(seldevoVideoEntities.get(i).getVideo_id());
                    video.setCreate_time(seldevoVideoEntities.get(i).getCreate_time());
                    video.setUser_video_like(seldevoVideoEntities.get(i).getUser_video_like());
                    video.setUser_like_total(seldevoVideoEntities.get(i).getUser_like_total());
                    video.setUser_share_total(seldevoVideoEntities.get(i).getUser_share_total());
                    video.setUser_comment_total(seldevoVideoEntities.get(i).getUser_comment_total());
                    // With is_follow null, each video keeps its own follow value; otherwise every
                    // video in the batch gets is_follow, e.g. passing 1 sets 1 on all of them
                    // regardless of each source entry.
                    video.setUser_follow(is_follow == null ? seldevoVideoEntities.get(i).getUser_follow() : is_follow);
                    video.setBrief_share_url(seldevoVideoEntities.get(i).getBrief_share_url());
                    video.setCover_img(seldevoVideoEntities.get(i).getCover_img());
                    video.setDirection(seldevoVideoEntities.get(i).getDirection());
                    video.setIs_competition_contestants(seldevoVideoEntities.get(i).getIs_competition_contestants());
                    video.setIs_competition_production(seldevoVideoEntities.get(i).getIs_competition_production());
                    video.setNickname(seldevoVideoEntities.get(i).getNickname());
                    video.setPrivate_video_down_url_list(seldevoVideoEntities.get(i).getPrivate_video_down_url_list());
                    video.setPublic_video_down_url(seldevoVideoEntities.get(i).getPublic_video_down_url());
                    video.setShare_url(seldevoVideoEntities.get(i).getShare_url());
                    video.setSource_link_id(seldevoVideoEntities.get(i).getSource_link_id());
                    video.setSource_user_head_img(seldevoVideoEntities.get(i).getSource_user_head_img());
                    video.setSource_user_id(seldevoVideoEntities.get(i).getSource_user_id());
                    video.setSource_user_is_competition_contestants(seldevoVideoEntities.get(i).getSource_user_is_competition_contestants());
                    video.setTitle(seldevoVideoEntities.get(i).getTitle());
                    video.setUser_grade(seldevoVideoEntities.get(i).getUser_grade());
                    video.setHead_img(seldevoVideoEntities.get(i).getHead_img());
                    video.setUser_id(seldevoVideoEntities.get(i).getUser_id());
                    video.setActivities(seldevoVideoEntities.get(i).getActivities());
                    videos.add(video);
                }
            }
        }
        return this;
    }


    /**
     * Builds from UserVideoEntity items and filters on status instead of video id. Unlike the home
     * variants, it does not copy the contestant flag or the three source-user fields, so those
     * stay at whatever a new VideoDetails holds.
     */
    public TransmitEntity setTransmitFromUserWorks(int offset, List<UserVideoEntity> seldevoVideoEntities) {
        if (seldevoVideoEntities != null && seldevoVideoEntities.size() > 0) {
            videos = new ArrayList<>();
            for (int i = 0; i < seldevoVideoEntities.size(); i++) {
                    // Only entries with status 2 are kept; the others are skipped while i still
                    // advances. Positions therefore keep the source indexes, e.g. offset 0 with
                    // statuses [2, 1, 2] gives positions 0 and 2.
                    if (seldevoVideoEntities.get(i).getStatus() == 2) {
                        VideoDetails video = new VideoDetails();
                        video.setPosition(i + offset);
                        video.setWidth(seldevoVideoEntities.get(i).getWidth());
                        video.setHeight(seldevoVideoEntities.get(i).getHeight());
                        video.setVideo_id(seldevoVideoEntities.get(i).getVideo_id());
                        video.setCreate_time(seldevoVideoEntities.get(i).getCreate_time());
                        video.setUser_video_like(seldevoVideoEntities.get(i).getUser_video_like());
                        video.setUser_like_total(seldevoVideoEntities.get(i).getUser_like_total());
                        video.setUser_share_total(seldevoVideoEntities.get(i).getUser_share_total());
                        video.setUser_comment_total(seldevoVideoEntities.get(i).getUser_comment_total());
                        video.setUser_follow(seldevoVideoEntities.get(i).getUser_follow());
                        video.setBrief_share_url(seldevoVideoEntities.get(i).getBrief_share_url());
                        video.setCover_img(seldevoVideoEntities.get(i).getCover_img());
                        video.setDirection(seldevoVideoEntities.get(i).getDirection());
                        video.setIs_competition_production(seldevoVideoEntities.get(i).getIs_competition_production());
                        video.setNickname(seldevoVideoEntities.get(i).getNickname());
                        video.setPrivate_video_down_url_list(seldevoVideoEntities.get(i).getPrivate_video_down_url_list());
                        video.setPublic_video_down_url(seldevoVideoEntities.get(i).getPublic_video_down_url());
                        video.setShare_url(seldevoVideoEntities.get(i).getShare_url());
                        video.setSource_link_id(seldevoVideoEntities.get(i).getSource_link_id());
                        video.setTitle(seldevoVideoEntities.get(i).getTitle());
                        video.setUser_grade(seldevoVideoEntities.get(i).getUser_grade());
                        video.setHead_img(seldevoVideoEntities.get(i).getHead_img());
                        video.setUser_id(seldevoVideoEntities.get(i).getUser_id());
                        video.setActivities(seldevoVideoEntities.get(i).getActivities());
                        videos.add(video);
                }

            }
        }
        return this;
    }

    /**
     * Refills the existing list in place rather than replacing it, so references obtained earlier
     * from getVideos see the new contents. A null or empty input leaves the list as it was.
     */
    public TransmitEntity record(List<SeldevoVideoEntity> seldevoVideoEntities) {
        if (seldevoVideoEntities != null && seldevoVideoEntities.size() > 0) {
            // Creates the list on first use and otherwise clears it before adding, so after each
            // call the list holds only this batch.
            if (videos == null) {
                videos = new ArrayList<>();
            } else {
                videos.clear();
            }
            for (int i = 0; i < seldevoVideoEntities.size(); i++) {
                if (seldevoVideoEntities.get(i).getVideo_id() != 0) {
                    VideoDetails video = new VideoDetails();
                    // No offset here: positions are raw source indexes, still with gaps where a
                    // zero video id was skipped.
                    video.setPosition(i);
                    video.setWidth(seldevoVideoEntities.get(i).getWidth());
                    video.setHeight(seldevoVideoEntities.get(i).getHeight());
                    video.setVideo_id(seldevoVideoEntities.get(i).getVideo_id());
                    video.setCreate_time(seldevoVideoEntities.get(i).getCreate_time());
                    video.setUser_video_like(seldevoVideoEntities.get(i).getUser_video_like());
                    video.setUser_like_total(seldevoVideoEntities.get(i).getUser_like_total());
                    video.setUser_share_total(seldevoVideoEntities.get(i).getUser_share_total());
                    video.setUser_comment_total(seldevoVideoEntities.get(i).getUser_comment_total());
                    video.setUser_follow(seldevoVideoEntities.get(i).getUser_follow());
                    video.setBrief_share_url(seldevoVideoEntities.get(i).getBrief_share_url());
                    video.setCover_img(seldevoVideoEntities.get(i).getCover_img());
                    video.setDirection(seldevoVideoEntities.get(i).getDirection());
                    video.setIs_competition_contestants(seldevoVideoEntities.get(i).getIs_competition_contestants());
                    video.setIs_competition_production(seldevoVideoEntities.get(i).getIs_competition_production());
                    video.setNickname(seldevoVideoEntities.get(i).getNickname());
                    video.setPrivate_video_down_url_list(seldevoVideoEntities.get(i).getPrivate_video_down_url_list());
                    video.setPublic_video_down_url(seldevoVideoEntities.get(i).getPublic_video_down_url());
                    video.setShare_url(seldevoVideoEntities.get(i).getShare_url());
                    video.setSource_link_id(seldevoVideoEntities.get(i).getSource_link_id());
                    video.setSource_user_head_img(seldevoVideoEntities.get(i).getSource_user_head_img());
                    video.setSource_user_id(seldevoVideoEntities.get(i).getSource_user_id());
                    video.setSource_user_is_competition_contestants(seldevoVideoEntities.get(i).getSource_user_is_competition_contestants());
                    video.setTitle(seldevoVideoEntities.get(i).getTitle());
                    video.setUser_grade(seldevoVideoEntities.get(i).getUser_grade());
                    video.setHead_img(seldevoVideoEntities.get(i).getHead_img());
                    video.setUser_id(seldevoVideoEntities.get(i).getUser_id());
                    video.setActivities(seldevoVideoEntities.get(i).getActivities());
                    videos.add(video);
                }
            }
        }
        return this;
    }

    /**
     * In-place counterpart of setTransmitFromUserWorks: it uses the same status filter and the
     * same reduced field set, but it reuses and clears the existing list and counts positions from
     * 0.
     */
    public TransmitEntity recordForUserWorks(List<UserVideoEntity> seldevoVideoEntities) {
        if (seldevoVideoEntities != null && seldevoVideoEntities.size() > 0) {
            if (videos == null) {
                videos = new ArrayList<>();
            } else {
                videos.clear();
            }
            for (int i = 0; i < seldevoVideoEntities.size(); i++) {
                    if (seldevoVideoEntities.get(i).getStatus() == 2) {
                        VideoDetails video = new VideoDetails();
                        // Positions are raw source indexes here too, with gaps wherever an entry
                        // with a status other than 2 was skipped.
                        video.setPosition(i);
                        video.setWidth(seldevoVideoEntities.get(i).getWidth());
                        video.setHeight(seldevoVideoEntities.get(i).getHeight());
                        video.setVideo_id(seldevoVideoEntities.get(i).getVideo_id());
                        video.setCreate_time(seldevoVideoEntities.get(i).getCreate_time());
                        video.setUser_video_like(seldevoVideoEntities.get(i).getUser_video_like());
                        video.setUser_like_total(seldevoVideoEntities.get(i).getUser_like_total());
                        video.setUser_share_total(seldevoVideoEntities.get(i).getUser_share_total());
                        video.setUser_comment_total(seldevoVideoEntities.get(i).getUser_comment_total());
                        video.setUser_follow(seldevoVideoEntities.get(i).getUser_follow());
                        video.setBrief_share_url(seldevoVideoEntities.get(i).getBrief_share_url());
                        video.setCover_img(seldevoVideoEntities.get(i).getCover_img());
                        video.setDirection(seldevoVideoEntities.get(i).getDirection());
                        video.setIs_competition_production(seldevoVideoEntities.get(i).getIs_competition_production());
                        video.setNickname(seldevoVideoEntities.get(i).getNickname());
                        video.setPrivate_video_down_url_list(seldevoVideoEntities.get(i).getPrivate_video_down_url_list());
                        video.setPublic_video_down_url(seldevoVideoEntities.get(i).getPublic_video_down_url());
                        video.setShare_url(seldevoVideoEntities.get(i).getShare_url());
                        video.setSource_link_id(seldevoVideoEntities.get(i).getSource_link_id());
                        video.setTitle(seldevoVideoEntities.get(i).getTitle());
                        video.setUser_grade(seldevoVideoEntities.get(i).getUser_grade());
                        video.setHead_img(seldevoVideoEntities.get(i).getHead_img());
                        video.setUser_id(seldevoVideoEntities.get(i).getUser_id());
                        video.setActivities(seldevoVideoEntities.get(i).getActivities());
                        videos.add(video);
                    }
            }
        }
        return this;

    }

    /**
     * Empties the list without setting it to null, so once any list exists, getVideos afterwards
     * returns an empty list rather than null.
     */
    public void clear() {
        if (videos != null) {
            videos.clear();
        }
    }


    /**
     * In-place record with the same is_follow override as the three-argument setTransmitFromHome:
     * null keeps each entry's follow value, and anything else replaces all of them.
     */
    public TransmitEntity record(List<SeldevoVideoEntity> seldevoVideoEntities, Integer is_follow) {
        if (seldevoVideoEntities != null && seldevoVideoEntities.size() > 0) {
            if (videos == null) {
                videos = new ArrayList<>();
            } else {
                videos.clear();
            }
            for (int i = 0; i < seldevoVideoEntities.size(); i++) {
                if (seldevoVideoEntities.get(i).getVideo_id() != 0) {
                    VideoDetails video = new VideoDetails();
                    video.setPosition(i);
                    video.setWidth(seldevoVideoEntities.get(i).getWidth());
                    video.setHeight(seldevoVideoEntities.get(i).getHeight());
                    video.setVideo_id(seldevoVideoEntities.get(i).getVideo_id());
                    video.setCreate_time(seldevoVideoEntities.get(i).getCreate_time());
                    video.setUser_video_like(seldevoVideoEntities.get(i).getUser_video_like());
                    video.setUser_like_total(seldevoVideoEntities.get(i).getUser_like_total());
                    video.setUser_share_total(seldevoVideoEntities.get(i).getUser_share_total());
                    video.setUser_comment_total(seldevoVideoEntities.get(i).getUser_comment_total());
                    video.setUser_follow(is_follow == null ? seldevoVideoEntities.get(i).getUser_follow() : is_follow);
                    video.setBrief_share_url(seldevoVideoEntities.get(i).getBrief_share_url());
                    video.setCover_img(seldevoVideoEntities.get(i).getCover_img());
                    video.setDirection(seldevoVideoEntities.get(i).getDirection());
                    video.setIs_competition_contestants(seldevoVideoEntities.get(i).getIs_competition_contestants());
                    video.setIs_competition_production(seldevoVideoEntities.get(i).getIs_competition_production());
                    video.setNickname(seldevoVideoEntities.get(i).getNickname());
                    video.setPrivate_video_down_url_list(seldevoVideoEntities.get(i).getPrivate_video_down_url_list());
                    video.setPublic_video_down_url(seldevoVideoEntities.get(i).getPublic_video_down_url());
                    video.setShare_url(seldevoVideoEntities.get(i).getShare_url());
                    video.setSource_link_id(seldevoVideoEntities.get(i).getSource_link_id());
                    video.setSource_user_head_img(seldevoVideoEntities.get(i).getSource_user_head_img());
                    video.setSource_user_id(seldevoVideoEntities.get(i).getSource_user_id());
                    video.setSource_user_is_competition_contestants(seldevoVideoEntities.get(i).getSource_user_is_competition_contestants());
                    video.setTitle(seldevoVideoEntities.get(i).getTitle());
                    video.setUser_grade(seldevoVideoEntities.get(i).getUser_grade());
                    video.setHead_img(seldevoVideoEntities.get(i).getHead_img());
                    video.setUser_id(seldevoVideoEntities.get(i).getUser_id());
                    video.setActivities(seldevoVideoEntities.get(i).getActivities());
                    videos.add(video);
                }
            }
        }
        return this;
    }

    /**
     * Returns the list index of the first video with this id, not the position value stamped on
     * it. The two differ after skipped entries, e.g. positions [20, 22] sit at indexes 0 and 1.
     */
    public int getPosition(int videoId) {
        int position = 0;
        if (videos != null && videos.size() != 0) {
            for (int i = 0; i < videos.size(); i++) {
                if (videoId == videos.get(i).getVideo_id()) {
                    position = i;
                    // Stops at the first match, so later duplicates of the same id are ignored;
                    // getPositionList returns them all.
                    break;
                }
            }
        }
        // Falls back to 0 when the list is null or empty or when no id matches, which is the same
        // value a match at index 0 gives.
        return position;
    }

    /**
     * Collects every index whose video id matches, in ascending order, since the same video can
     * appear more than once. Returns an empty list, never null, when nothing matches.
     */
    public List<Integer> getPositionList(int videoId) {
        List<Integer> positionList = new ArrayList<>();
        if (videos != null && videos.size() != 0) {
            for (int i = 0; i < videos.size(); i++) {
                if (videoId == videos.get(i).getVideo_id()) {
                    positionList.add(i);
                }
            }
        }
        return positionList;
    }

    /**
     * Works like getPositionList but matches on user id, gathering every index of that user's
     * videos, e.g. user 7 on videos at indexes 1 and 4 gives [1, 4].
     */
    public List<Integer> getPositionListByUserId(int userId) {
        List<Integer> positionList = new ArrayList<>();
        if (videos != null && videos.size() != 0) {
            for (int i = 0; i < videos.size(); i++) {
                if (userId == videos.get(i).getUser_id()) {
                    positionList.add(i);
                }
            }
        }
        return positionList;
    }

    /**
     * Stores a caller-supplied timestamp and returns this for chaining; getTimeMillis returns it
     * unchanged.
     */
    public TransmitEntity setTimeMillis(long timeMillis) {
        mTimeMillis = timeMillis;
        return this;
    }

    public boolean getError() {
        return mError;

    }

    /**
     * Marks the result as failed and returns this so it can be chained with the other setters;
     * getError then reports true for the rest of this object's life.
     */
    public TransmitEntity error() {
        mError = true;
        return this;
    }

    /**
     * Sets the flag read by getStayOnSchedule and, like the other setters, returns this for
     * chaining.
     */
    public TransmitEntity stayOnSchedule(boolean stayOnSchedule) {
        mStayOnSchedule = stayOnSchedule;
        return this;
    }

    public boolean getStayOnSchedule() {
        return mStayOnSchedule;
    }
}
