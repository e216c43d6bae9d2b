/*
 * Holds a list of background music tracks; the getter creates and stores an empty list when none
 * is set, so callers can iterate over it or add to it without a null check.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MusicList implements Serializable {
    private List<Music> bgmusic_list;

    public List<Music> getBgmusic_list() {
        if (bgmusic_list == null) {
            bgmusic_list = new ArrayList<>();
        }
        return bgmusic_list;
    }

    public void setBgmusic_list(List<Music> bgmusic_list) {
        this.bgmusic_list = bgmusic_list;
    }
}
