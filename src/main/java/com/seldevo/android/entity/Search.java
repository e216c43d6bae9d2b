/*
 * Holds one search result that joins a video's id, title, cover and size with its author's profile
 * fields, all public and without defaults.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

public class Search implements Serializable {
    public int video_id;
    public String title;
    public String cover_img;
    public int width;
    public int height;
    public String nickname;
    public String head_img;
    public int user_id;
    public int user_grade;
    public int user_follow;
    public String signature;
    public int is_activity;
}
