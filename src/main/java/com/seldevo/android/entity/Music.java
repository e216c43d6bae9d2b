/*
 * Holds one background music track in boxed fields with lazily defaulted getters, plus two runtime
 * fields for play state and progress. getSongInfo turns a track into the library's SongInfo,
 * passing name, artist and a duration converted from seconds to milliseconds. Each getter that
 * finds null stores a default back into the field.
 */
package com.seldevo.android.entity;

import com.lzx.musiclibrary.aidl.model.SongInfo;

import java.io.Serializable;

public class Music implements Serializable {
    private Integer music_id;
    private String author;
    private String name;
    private Float duration;
    private Integer id;
    /**
     * Starts at 1 for every new instance, so getIs_collect returns 1 unless something else is
     * stored; the getter's 0 default applies only after null is set.
     */
    private Integer is_collect = 1;
    private String down_url;
    private Boolean isPlayer;//当前是否处于播放状态
    private Long progress;//当前歌曲的进度
    private String path;

    public Music(){

    }

    /**
     * Sets only id and name, so music_id stays null and reads as -1.
     */
    public Music(int id, String name){
        this.id = id;
        this.name = name;
    }


    /**
     * Builds a new SongInfo on each call and copies only name, artist and duration; id, download
     * url and path are not carried over.
     */
    public SongInfo getSongInfo() {
        SongInfo songInfo = new SongInfo();
        songInfo.setSongName(name);
        songInfo.setArtist(author);
        songInfo.setDuration(getDurationMilliseconds());
        return songInfo;
    }

    /**
     * Rounds the seconds to a whole number before scaling, so 3.6 becomes 4 and then 4000; an
     * unset duration reads as 0 and gives 0.
     */
    public long getDurationMilliseconds(){
        return Math.round(getDuration())*1000;
    }

    public Integer getId() {
        if (id == null) {
            id = -1;
        }
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public Integer getMusic_id() {
        if (music_id == null) {
            music_id = -1;
        }
        return music_id;
    }

    public void setMusic_id(Integer music_id) {
        this.music_id = music_id;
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

    public Float getDuration() {
        if (duration == null) {
            duration = 0F;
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

    public Boolean getPlayer() {
        if (isPlayer == null) {
            isPlayer = false;
        }
        return isPlayer;
    }

    public void setPlayer(Boolean player) {
        isPlayer = player;
    }

    public Long getProgress() {
        if (progress == null) {
            progress = 0l;
        }
        return progress;
    }

    public void setProgress(Long progress) {
        this.progress = progress;
    }

    public String getPath() {
        if(path==null){
            path="";
        }
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
