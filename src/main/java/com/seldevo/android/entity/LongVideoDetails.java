/*
 * Carries one video's details: resource id, play address, duration as a number and as ready text,
 * an orientation flag, creator nickname, a competition flag, share address, cover images and
 * download addresses. Every getter fills a null field with a default and stores it. The defaults
 * are -1 for the id, 0 for duration and the competition flag, 1 for orientation, and empty text or
 * an empty list for the rest. The object never hands out null, and the first read of each field
 * alters it.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LongVideoDetails implements Serializable{

    private Integer resource_id;
    private String play_url;
    private Integer duration;
    private String duration_text;
    private Integer direction;//0横屏，1竖屏
    private String nickname;//视频发起者昵称
    private Integer is_competition_production;//1比赛作品,0非比赛作品
    private String share_url;
    private List<String> cover_img_list;
    private List<String> private_video_down_url_list;

    public Integer getResource_id() {
        if (resource_id == null) {
            resource_id = -1;
        }
        return resource_id;
    }

    public void setResource_id(Integer resource_id) {
        this.resource_id = resource_id;
    }

    public String getPlay_url() {
        if (play_url == null) {
            play_url = "";
        }
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    /**
     * A missing orientation reads as 1, not 0.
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
     * Returns the boxed Integer, while the setter below takes a primitive int.
     */
    public Integer getDuration() {
        if (duration == null) {
            duration = 0;
        }
        return duration;
    }

    /**
     * Takes an int, so duration cannot be reset to null through this setter. A missing value still
     * reads as 0.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The text form is kept separately and is not derived from duration. Setting one does not
     * update the other.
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

    public String getNickname() {
        if (nickname == null) {
            nickname = "";
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public Integer getIs_competition_production() {
        if (is_competition_production == null) {
            is_competition_production = 0;
        }
        return is_competition_production;
    }

    public void setIs_competition_production(Integer is_competition_production) {
        this.is_competition_production = is_competition_production;
    }

    /**
     * The returned list is the stored instance, so images added through it become part of this
     * object.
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

    /**
     * Uses the same rule as getCover_img_list: an empty list is created once and kept.
     */
    public List<String> getPrivate_video_down_url_list() {
        if (private_video_down_url_list == null) {
            private_video_down_url_list = new ArrayList<>();
        }
        return private_video_down_url_list;
    }

    public void setPrivate_video_down_url_list(List<String> private_video_down_url_list) {
        this.private_video_down_url_list = private_video_down_url_list;
    }
}
