/*
 * Describes a clip span: a start and an end in milliseconds, a color, an Effect and an add time.
 * Getters store and return 0 for missing times and a fully transparent color for a missing color.
 */
package com.seldevo.android.entity;

import android.graphics.Color;

import com.faceunity.beautycontrolview.entity.Effect;

import java.io.Serializable;

public class Clip implements Serializable {

    private Long beginMs;
    private Long endMs;
    private Integer color;
    private Effect effect;
    private Long addTime;

    public Long getBeginMs() {
        if (beginMs == null) {
            beginMs = 0l;
        }
        return beginMs;
    }

    public void setBeginMs(Long beginMs) {
        this.beginMs = beginMs;
    }

    public Long getEndMs() {
        if (endMs == null) {
            endMs = 0l;
        }
        return endMs;
    }

    public void setEndMs(Long endMs) {
        this.endMs = endMs;
    }

    public Integer getColor() {
        if (color == null) {
            // "#00000000" has an alpha of 00, so the default is fully transparent and its int
            // value is 0.
            color = Color.parseColor("#00000000");
        }
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    /**
     * No default here: returns null when no Effect was set.
     */
    public Effect getEffect() {
        return effect;
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }

    public Long getAddTime() {
        if (addTime == null) {
            addTime = 0L;
        }
        return addTime;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }
}
