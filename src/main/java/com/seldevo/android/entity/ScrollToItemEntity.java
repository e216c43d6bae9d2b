/*
 * Carries a list position and a time in milliseconds.
 */
package com.seldevo.android.entity;

public class ScrollToItemEntity {
    private int position;
    private long mTimeMillis;

    public int getPosition() {
        return position;
    }

    /**
     * Both setters return this so calls can chain, as in new
     * ScrollToItemEntity().setPosition(3).setTimeMillis(t).
     */
    public ScrollToItemEntity setPosition(int position) {
        this.position = position;
        return this;
    }

    public long getmTimeMillis() {
        return mTimeMillis;
    }

    public ScrollToItemEntity setTimeMillis(long timeMillis) {
        this.mTimeMillis = timeMillis;
        return this;
    }
}
