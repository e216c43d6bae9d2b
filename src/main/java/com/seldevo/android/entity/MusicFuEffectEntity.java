/*
 * Pairs an FURenderer and an Effect with a start time and an end time, and has a toString that
 * prints all four fields.
 */
package com.seldevo.android.entity;

import com.faceunity.beautycontrolview.entity.Effect;
import com.faceunity.beautycontrolview.FURenderer;

public class MusicFuEffectEntity {
    /**
     * Times are stored as int but returned as long; the getters only widen the value, so the range
     * of a stored time is still that of an int.
     */
    private int endTime;
    private int startTime;
    private FURenderer fuRenderer;
    private Effect effect;

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    /**
     * The renderer and the effect have no default and return null until they are set.
     */
    public FURenderer getFuRenderer() {
        return fuRenderer;
    }

    public void setFuRenderer(FURenderer fuRenderer) {
        this.fuRenderer = fuRenderer;
    }

    public Effect getEffect() {
        return effect;
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }

    @Override
    public String toString() {
        return "MusicFuEffectEntity{" +
                "endTime=" + endTime +
                ", startTime=" + startTime +
                ", fuRenderer=" + fuRenderer +
                ", effect=" + effect +
                '}';
    }
}
