/*
 * Records one break point of a recording: its time, a paint color and the recording speed, and can
 * convert the time by that speed.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

public class BreakPointInfo implements Serializable {
    private long mTime;      // 断点时间
    private int mColor;      // 画笔颜色
    private double mRecordSpeed; // 视频拍摄速度

    /**
     * The color is not set here, so it stays 0.
     */
    public BreakPointInfo(long mTime, double recordSpeed) {
        this.mTime = mTime;
        this.mRecordSpeed = recordSpeed;
    }

    public BreakPointInfo(long mTime, int mColor, double recordSpeed) {
        this.mTime = mTime;
        this.mColor = mColor;
        this.mRecordSpeed = recordSpeed;
    }

    public void setTime(long time) {
        mTime = time;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public long getTime() {
        return mTime;
    }

    public int getColor() {
        return mColor;
    }

    public double getRecordSpeed() {
        return mRecordSpeed;
    }

    /**
     * Takes an int, so only whole-number speeds can be set after construction.
     */
    public void setRecordSpeed(int recordSpeed) {
        mRecordSpeed = recordSpeed;
    }

    /**
     * Divides the time by the speed in double arithmetic. A time of 3000 at speed 2.0 gives
     * 1500.0, and at speed 0.5 gives 6000.0. A speed of 0 gives Infinity, or NaN when the time is
     * also 0, and throws no exception.
     */
    public double getRecordSpeedTime() {
        return mTime / mRecordSpeed;
    }
}
