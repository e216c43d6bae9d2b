/*
 * Wraps the trending search terms held in the public field hot_list.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotSearchList implements Serializable{

    public List<HotSearch> hot_list;

    /**
     * The getter name differs from the field name. It stores an empty list when the field is null.
     */
    public List<HotSearch> getHotList() {
        if (hot_list == null) {
            hot_list = new ArrayList<>();
        }
        return hot_list;
    }
}
