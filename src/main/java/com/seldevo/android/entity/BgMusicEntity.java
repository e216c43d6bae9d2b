/*
 * Describes one background music track: id, name, author, duration in seconds, a collect flag, a
 * download address and a local playing flag. Each getter stores and returns a default for null: -1
 * for the id, 0 for the numbers, empty text for strings and false for playing.
 */
package com.seldevo.android.entity;

public class BgMusicEntity {

    private Integer music_id;
    private String name;
    private String author;
    private Float duration; //秒
    private Integer is_collect;
    private String down_url;
    private Boolean isPlayer; //是否在播放

    public Integer getMusic_id() {
        if (music_id == null) {
            music_id = -1;
        }
        return music_id;
    }

    public void setMusic_id(Integer music_id) {
        this.music_id = music_id;
    }

    public String getName() {
        if (name == null) {
            name = "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        if (author == null) {
            author = "";
        }
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Duration is a Float in seconds, and a missing value reads as 0f.
     */
    public Float getDuration() {
        if (duration == null) {
            duration = 0f;
        }
        return duration;
    }

    public void setDuration(Float duration) {
        this.duration = duration;
    }

    public Integer getIs_collect() {
        if (is_collect == null) {
            is_collect = 0;
        }
        return is_collect;
    }

    public void setIs_collect(Integer is_collect) {
        this.is_collect = is_collect;
    }

    public String getDown_url() {
        if (down_url == null) {
            down_url = "";
        }
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    /**
     * isPlayer and setPlayer form the accessor pair for the playing flag. The first read stores a
     * null as false.
     */
    public Boolean isPlayer() {
        if (isPlayer == null) {
            isPlayer = false;
        }
        return isPlayer;
    }

    public void setPlayer(Boolean player) {
        isPlayer = player;
    }
}
