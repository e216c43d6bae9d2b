/*
 * Carries a music selection: progress, file path, id, and then either two status flags or a name
 * and duration, depending on the constructor used.
 */
package com.seldevo.android.rx.event;

import java.io.Serializable;

public class ChooseMusicEvent implements Serializable {
    public long mProgress;
    public String mPath;
    public String musicName;
    public Integer musicId;
    public long mDuration;
    /**
     * The second constructor never touches these flags, so they keep false there, while the first
     * constructor leaves musicName null and mDuration at 0.
     */
    public Boolean showUnLoginStatue = false;
    public Boolean showDownline = false;

    public ChooseMusicEvent(long mProgress, String mPath, Integer musicId, Boolean showUnLoginStatue, Boolean showDownline) {
        this.mProgress = mProgress;
        this.mPath = mPath;
        this.musicId = musicId;
        this.showUnLoginStatue = showUnLoginStatue;
        this.showDownline = showDownline;
    }

    public ChooseMusicEvent(long mProgress, String mPath, Integer musicId, String musicName, long mDuration) {
        this.mProgress = mProgress;
        this.mPath = mPath;
        this.musicId = musicId;
        this.musicName = musicName;
        this.mDuration = mDuration;
    }
}
