/*
 * Holds one page of search results as user and video lists plus a last_id value; each getter swaps
 * a null field for an empty default and stores it back.
 */
package com.seldevo.android.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchList implements Serializable {

    public String last_id;
    public List<Search> user_list;
    public List<Search> video_list;

    public List<Search> getUser_list() {
        if (user_list == null) {
            user_list = new ArrayList<>();
        }
        return user_list;
    }

    public List<Search> getVideo_list() {
        if (video_list == null) {
            video_list = new ArrayList<>();
        }
        return video_list;
    }

    /**
     * Never returns null: TextUtils.isEmpty is true for null and for "", so null becomes "" and ""
     * is kept as it is.
     */
    public String getLast_id() {
        if (TextUtils.isEmpty(last_id)){
            last_id = "";
        }
        return last_id;
    }

}
