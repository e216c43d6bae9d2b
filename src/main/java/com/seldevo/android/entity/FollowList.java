/*
 * Wraps the list of followed users. A null list is replaced by an empty one on first read and
 * stored, so iteration needs no null check.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FollowList implements Serializable{

    private List<FollowEntity> follow_list;

    public List<FollowEntity> getFollow_list() {
        if (follow_list == null) {
            follow_list = new ArrayList<>();
        }
        return follow_list;
    }

    public void setFollow_list(List<FollowEntity> follow_list) {
        this.follow_list = follow_list;
    }
}
