/*
 * Holds the settings of one video edit: the clip list, the chosen music with its id, name and
 * path, the two volume levels, and a filter effect with its strength. Each getter except getFilter
 * replaces a null field with a default and stores it. Those getters therefore never return null,
 * and the first read changes the object.
 */
package com.seldevo.android.entity;

import com.faceunity.beautycontrolview.entity.Effect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditConfig implements Serializable {

    private List<Clip> clips;//视频剪辑配置信息
    private Integer musicId;//音乐id
    private String musicName;//音乐名称
    private String musicPath;//音乐路径
    private Float originalVolume;//原声音量
    private Float musicVolume;//音乐音量
    private Effect filter;//滤镜
    private Float filterLevel;//滤镜强度

    /**
     * The returned list is the stored instance, so clips added to it become part of this config.
     */
    public List<Clip> getClips() {
        if (clips == null) {
            clips = new ArrayList<>();
        }
        return clips;
    }

    public void setClips(List<Clip> clips) {
        this.clips = clips;
    }

    public Integer getMusicId() {
        // A config with no music id reports -1, and that value stays in the field from then on.
        if (musicId == null) {
            musicId = -1;
        }
        return musicId;
    }

    public void setMusicId(Integer musicId) {
        this.musicId = musicId;
    }

    public String getMusicName() {
        if (musicName == null) {
            musicName = "";
        }
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicPath() {
        if (musicPath == null) {
            musicPath = "";
        }
        return musicPath;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public Float getOriginalVolume() {
        if (originalVolume == null) {
            originalVolume = 1f;
        }
        return originalVolume;
    }

    public void setOriginalVolume(Float originalVolume) {
        this.originalVolume = originalVolume;
    }

    /**
     * Returns a primitive float, and the null check runs before unboxing. A config whose field is
     * still null yields 1.0 instead of throwing a NullPointerException.
     */
    public float getMusicVolume() {
        if (musicVolume == null) {
            musicVolume = 1f;
        }
        return musicVolume;
    }

    /**
     * Takes a primitive, so this setter cannot put the field back to null.
     */
    public void setMusicVolume(float musicVolume) {
        this.musicVolume = musicVolume;
    }

    /**
     * This is the only getter here with no default, so it returns null until a filter is set.
     */
    public Effect getFilter() {
        return filter;
    }

    public void setFilter(Effect filter) {
        this.filter = filter;
    }

    public Float getFilterLevel() {
        if (filterLevel == null) {
            filterLevel = 1f;
        }
        return filterLevel;
    }

    public void setFilterLevel(Float filterLevel) {
        this.filterLevel = filterLevel;
    }
}
