/*
 * Wraps the follower entries held in fans_list. The getter creates and stores an empty list when
 * none is present, so callers can iterate it without a null check.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FansList implements Serializable{

    private List<FanEntity> fans_list;

    public List<FanEntity> getFans_list() {
        if (fans_list == null) {
            fans_list = new ArrayList<>();
        }
        return fans_list;
    }

    public void setFans_list(List<FanEntity> fans_list) {
        this.fans_list = fans_list;
    }
}
