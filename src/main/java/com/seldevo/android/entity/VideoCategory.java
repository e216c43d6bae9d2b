/*
 * Holds a video category in public fields. getId and getName return -1 or the empty string for
 * null without storing it, while getCover_img_list stores its new empty list.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoCategory implements Serializable {
    public Integer id;
    public String  name;
    public int     category_id;
    public List<String>  cover_img_list;

    public Integer getId() {
        return null == id ? -1 : id;
    }

    public String getName() {
        return null == name ? "" : name;
    }


    public List<String> getCover_img_list() {
        if (cover_img_list == null) {
            cover_img_list = new ArrayList<>();
        }
        return cover_img_list;
    }
}
