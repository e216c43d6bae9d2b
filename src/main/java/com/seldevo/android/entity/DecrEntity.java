/*
 * Groups an active time with a list of decay plan entries, both read through getters that turn a
 * missing value into 0 or a new empty list stored in the field.
 */
package com.seldevo.android.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 衰减详情合集
 */
public class DecrEntity {

    private Integer active_time;
    private List<DecrPlanEntity> decr_plan;

    public Integer getActive_time() {
        if (active_time == null) {
            active_time = 0;
        }
        return active_time;
    }

    public void setActive_time(Integer active_time) {
        this.active_time = active_time;
    }

    public List<DecrPlanEntity> getDecr_plan() {
        if (decr_plan == null) {
            decr_plan = new ArrayList<>();
        }
        return decr_plan;
    }

    public void setDecr_plan(List<DecrPlanEntity> decr_plan) {
        this.decr_plan = decr_plan;
    }
}
