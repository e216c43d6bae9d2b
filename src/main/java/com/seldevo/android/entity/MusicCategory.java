/*
 * Groups music entries into three lists, by tempo, genre and mood, and creates each one empty on
 * first read if it is unset. getNameList turns any such list into the names of its entries.
 */
package com.seldevo.android.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MusicCategory implements Serializable {
    private List<Music> tempo;//节奏数据
    private List<Music> genre;//流派数据
    private List<Music> mood;//情景数据


    /**
     * Works on the list passed in, not on this object's fields. Entries whose name is null or
     * empty are skipped, so tracks named "Fast", "" and null give just ["Fast"]. A null or empty
     * list gives a new empty list.
     */
    public List<String> getNameList(List<Music> list) {
        List<String> nameList = new ArrayList<String>();
        if (list != null && list.size() > 0) {
            for (Music item : list) {
                if(!TextUtils.isEmpty(item.getName()))
                    nameList.add(item.getName());
            }
            return nameList;
        } else {
            return new ArrayList<String>();
        }
    }

    public List<Music> getTempo() {
        if (tempo == null) {
            tempo = new ArrayList<>();
        }
        return tempo;
    }

    public void setTempo(List<Music> tempo) {
        this.tempo = tempo;
    }


    public List<Music> getGenre() {
        if (genre == null) {
            genre = new ArrayList<>();
        }
        return genre;
    }

    public void setGenre(List<Music> genre) {
        this.genre = genre;
    }

    public List<Music> getMood() {
        if (mood == null) {
            mood = new ArrayList<>();
        }
        return mood;
    }

    public void setMood(List<Music> mood) {
        this.mood = mood;
    }
}
