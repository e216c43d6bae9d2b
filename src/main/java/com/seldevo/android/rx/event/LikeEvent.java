/*
 * Carries a video id, a like flag and optional bonus coins, class name and ignoreNum switch, with
 * each constructor filling a different subset. getClassName turns a null name into an empty string
 * and stores it.
 */
package com.seldevo.android.rx.event;

import java.io.Serializable;

public class LikeEvent implements Serializable {

    public Integer video_id;
    public Boolean is_like = false;
    public String className;
    /**
     * Only the constructor with the trailing boolean sets this; every other constructor leaves it
     * false.
     */
    public boolean ignoreNum = false;
    public Integer bonus_coin;

    public LikeEvent(Integer video_id, Boolean is_like) {
        this.video_id = video_id;
        this.is_like = is_like;
    }

    public LikeEvent(Integer video_id, Boolean is_like, Integer bonus_coin) {
        this.video_id = video_id;
        this.is_like = is_like;
        this.bonus_coin = bonus_coin;
    }

    public LikeEvent(Integer video_id, Boolean is_like, Integer bonus_coin, String className) {
        this.video_id = video_id;
        this.is_like = is_like;
        this.bonus_coin = bonus_coin;
        this.className = className;
    }

    public LikeEvent(Integer video_id, Boolean is_like, Integer bonus_coin, boolean ignoreNum) {
        this.video_id = video_id;
        this.is_like = is_like;
        this.bonus_coin = bonus_coin;
        this.ignoreNum = ignoreNum;
    }

    public String getClassName() {
        if (className == null) {
            className = "";
        }
        return className;
    }
}
