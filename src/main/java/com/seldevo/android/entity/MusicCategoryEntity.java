/*
 * Filter categories for background music, in three lists: genre, tempo and mood, each made of id
 * and name pairs. Each list getter replaces a null list with an empty one and keeps it. A reply
 * that omits a category therefore yields an empty list, and items added to that list stay in this
 * object.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 背景音乐的筛选分类：流派、节奏、情景
 */
public class MusicCategoryEntity implements Serializable {

    private List<GenreBean> genre;//流派数据
    private List<TempoBean> tempo;//节奏数据
    private List<MoodBean> mood;//情景数据

    /**
     * Stores the new list in the field, so later calls return the same list object.
     */
    public List<GenreBean> getGenre() {
        if (genre == null) {
            genre = new ArrayList<>();
        }
        return genre;
    }

    public List<TempoBean> getTempo() {
        if (tempo == null) {
            tempo = new ArrayList<>();
        }
        return tempo;
    }

    public List<MoodBean> getMood() {
        if (mood == null) {
            mood = new ArrayList<>();
        }
        return mood;
    }

    /**
     * The three bean types have the same shape but stay separate types, so a genre list cannot
     * hold a tempo or mood entry.
     */
    public static class GenreBean implements Serializable {
        private Integer id;
        private String name;

        /**
         * Id and name are set only here; no setters exist, so an entry keeps the values it was
         * built with.
         */
        public GenreBean(Integer id, String name) {
            this.id = id;
            this.name = name;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class TempoBean implements Serializable {
        private Integer id;
        private String name;

        public TempoBean(Integer id, String name) {
            this.id = id;
            this.name = name;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class MoodBean implements Serializable {
        private Integer id;
        private String name;

        public MoodBean(Integer id, String name) {
            this.id = id;
            this.name = name;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
