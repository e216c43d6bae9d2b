/*
 * Holds one decay entry, a date value and a percent, as primitive ints that start at 0 and pass
 * through unchanged.
 */
package com.seldevo.android.entity;

/**
 * @Description: 衰减详情(单个)
 */
public class DecrPlanEntity {

    private int decr_date = 0;
    private int decr_percent = 0;

    public int getDecr_date() {
        return decr_date;
    }

    public void setDecr_date(int decr_date) {
        this.decr_date = decr_date;
    }

    public int getDecr_percent() {
        return decr_percent;
    }

    public void setDecr_percent(int decr_percent) {
        this.decr_percent = decr_percent;
    }
}
