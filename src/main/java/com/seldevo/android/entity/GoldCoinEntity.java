/*
 * Records gold-coin reminders already sent, as type and time pairs. addGoldInfo appends one pair
 * and isHasTime looks for an exact match, so the same reminder is noticed as already sent.
 */
package com.seldevo.android.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已发出的金币提醒通知（类型与时间），保存为 json，避免同一提醒重复通知
 */
public class GoldCoinEntity {

    private List<GoldInfo> gold_info;

    public void addGoldInfo(int type, long time) {
        // The list is created on the first add and stays null until then.
        if (gold_info == null) {
            gold_info = new ArrayList<>();
        }
        gold_info.add(new GoldInfo(type, time));
    }

    /**
     * True when this exact type and time pair was added before.
     */
    public boolean isHasTime(int type, long time) {
        // A null list means nothing was recorded yet, so the answer is false.
        if (gold_info != null) {
            for (GoldInfo info : gold_info) {
                if (info.type == type && info.time == time) {
                    return true;
                }
            }
        }
        return false;
    }

    public static class GoldInfo {
        private int type;
        private long time;

        public GoldInfo(int type, long time) {
            this.type = type;
            this.time = time;
        }
    }
}
