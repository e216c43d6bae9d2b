/*
 * Holds a list of BgMusicEntity records; reading it when unset creates and stores an empty list,
 * so items added to the returned list are kept.
 */
package com.seldevo.android.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据列表
 */

public class MusicListEntity {
    private List<BgMusicEntity> bgmusic_list;

    public List<BgMusicEntity> getBgmusic_list() {
        if(bgmusic_list==null)
            bgmusic_list=new ArrayList<>();
        return bgmusic_list;
    }

    public void setBgmusic_list(List<BgMusicEntity> bgmusic_list) {
        this.bgmusic_list = bgmusic_list;
    }
}
