/*
 * Holds one page of trending videos together with next_order_sort. The class does not implement
 * Serializable, unlike the other list wrappers here.
 */
package com.seldevo.android.entity;

import java.util.ArrayList;
import java.util.List;

public class HotVideoList {
    private List<SeldevoVideoEntity> video_list;
    private Integer next_order_sort;

    /**
     * Returns the stored list, creating an empty one when it is null.
     */
    public List<SeldevoVideoEntity> getVideo_list() {
        if (video_list == null) {
            video_list = new ArrayList<>();
        }
        return video_list;
    }

    public void setVideo_list(List<SeldevoVideoEntity> video_list) {
        this.video_list = video_list;
    }

    /**
     * A missing value reads as -1 and is stored, so it cannot be told apart from a real -1.
     */
    public Integer getNext_order_sort() {
        if (next_order_sort == null) {
            next_order_sort = -1;
        }
        return next_order_sort;
    }

    public void setNext_order_sort(Integer next_order_sort) {
        this.next_order_sort = next_order_sort;
    }
}
