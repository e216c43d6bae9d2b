/*
 * Draws a recording timeline as coloured bars, one per clip, each placed by its begin and end in
 * milliseconds scaled against totalTimeMillis and the view width. beginClip starts a pending clip,
 * and onDraw advances its end from the wall clock on each frame. One of the finish methods, or
 * onDraw itself on reaching totalTimeMillis, turns the pending clip into two separate copies, one
 * added to clips and one to lastClips. clips is what gets drawn and trimmed. dealWithClips
 * rewrites lastClips so that no two of its spans overlap, with the later-added clip keeping its
 * span. The lookup methods query either list.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.seldevo.android.entity.Clip;
import com.seldevo.android.util.Logger;
import com.faceunity.beautycontrolview.entity.Effect;

import java.util.ArrayList;
import java.util.List;

/**
 * 录制进度条
 */

public class TestProgress extends View {
    private final String tag = "TestProgress";

    private Paint paint;
    private long totalTimeMillis = 10 * 1000;   // 默认拍摄时长10秒，如果拍摄时长更改，setTotalTimeMillis()
    /**
     * Reused across recordings; its end is recomputed on every frame while recording is true, and
     * its values are copied out when the clip finishes.
     */
    private Clip pendingClip;
    /**
     * Wall-clock time at beginClip, the origin for the elapsed time that onDraw adds to the
     * pending clip's begin.
     */
    private long startTime;
    private boolean recording = false;

    /**
     * The clips drawn by onDraw, in the order they were finished; spans here can overlap.
     */
    private List<Clip> clips;
    /**
     * Parallel copies of the finished clips, which dealWithClips edits in place until no two spans
     * overlap.
     */
    private List<Clip> lastClips;
    private Context context;

    /**
     * Loop guard for dealRunnable: it must be false on entry for the pass to run, and the pass
     * sets it true to end.
     */
    private boolean dealing = false;

    public TestProgress(Context context) {
        this(context, null);
    }

    public TestProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TestProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lastClips = new ArrayList<>();
        clips = new ArrayList<>();
        this.context = context;
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);         // 设置抗锯齿
        paint.setDither(true);            // 设置抖动
        paint.setStyle(Paint.Style.FILL);
    }

    public void setTotalTimeMillis(long totalTimeMillis) {
        this.totalTimeMillis = totalTimeMillis;
    }

    public long getTotalTimeMillis() {
        return totalTimeMillis;
    }

    public int getClipLeft(Clip clip) {
        if (clip == null) {
            return 0;
        }
        int width = getWidth();
        // Scales the begin time to pixels; e.g. width 1000, begin 2500 and total 10000 give 1000 *
        // 2500 / 10000 = 250.
        return (int) (width * clip.getBeginMs() / totalTimeMillis);
    }

    public int getClipWidth(Clip clip) {
        if (clip == null) {
            return 0;
        }
        int width = getWidth();
        // Applies the same scale to the duration: a 2500-7500 ms clip on a 1000 px, 10000 ms bar
        // is 500 px wide.
        return (int) (width * (clip.getEndMs() - clip.getBeginMs()) / totalTimeMillis);
    }

    /**
     * Starts recording at beginMs on the timeline; the end stays 0 until the first frame computes
     * it, and postInvalidate starts the onDraw loop that grows the bar.
     */
    public void beginClip(int color, Effect effect, long beginMs) {
        startTime = System.currentTimeMillis();
        if (pendingClip == null) {
            pendingClip = new Clip();
        }
        pendingClip.setBeginMs(beginMs);
        pendingClip.setEndMs(0L);
        pendingClip.setColor(color);
        pendingClip.setEffect(effect);
        recording = true;
        postInvalidate();
    }

    /**
     * True when time falls inside any clip with both ends included, so a time equal to one clip's
     * end and the next clip's begin counts.
     */
    public boolean isCoveredByClips(long time) {
        if (clips == null || clips.size() == 0) {
            return false;
        } else {
            for (int i = 0; i < clips.size(); i++) {
                if (clips.get(i).getBeginMs() <= time && time <= clips.get(i).getEndMs()) {
                    return true;
                }
            }
            return false;
        }
    }

    public boolean isCoveredByLastClips(long time) {
        if (lastClips == null || lastClips.size() == 0) {
            return false;
        } else {
            for (int i = 0; i < lastClips.size(); i++) {
                if (lastClips.get(i).getBeginMs() <= time && time <= lastClips.get(i).getEndMs()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 获取最后一段片段的结束时间
     */
    public long getCurrentPosition() {
        // Takes the last clip in list order, not the largest end, and gives 0 when the list is
        // empty.
        if (clips == null || clips.size() == 0) {
            return 0;
        } else {
            return clips.get(clips.size() - 1).getEndMs();
        }
    }

    /**
     * Returns the live list, so callers that edit it change what is drawn.
     */
    public List<Clip> getClips() {
        return clips;
    }

    /**
     * Returns the effect of the first clip in list order whose inclusive span holds time, or null
     * when none does.
     */
    public Effect getEffectAt(long time) {
        if (clips == null || clips.size() == 0) {
            return null;
        } else {
            for (int i = 0; i < clips.size(); i++) {
                if (clips.get(i).getBeginMs() <= time && time <= clips.get(i).getEndMs()) {
                    return clips.get(i).getEffect();
                }
            }
            return null;
        }
    }

    /**
     * Same lookup over lastClips, where the newest clip has won any overlap.
     */
    public Effect getLastEffectAt(long time) {
        if (lastClips == null || lastClips.size() == 0) {
            return null;
        } else {
            for (int i = 0; i < lastClips.size(); i++) {
                if (lastClips.get(i).getBeginMs() <= time && time <= lastClips.get(i).getEndMs()) {
                    return lastClips.get(i).getEffect();
                }
            }
            return null;
        }
    }

    /**
     * Empties both lists and drops any active recording; the pending clip object is kept for
     * reuse.
     */
    public void clearClips() {
        clips.clear();
        lastClips.clear();
        recording = false;
        postInvalidate();
    }

    /**
     * Finishes at the end computed by the last frame and sets no effect on the copies; does
     * nothing unless a recording is active, so a second call is ignored.
     */
    private void finishClip() {
        if (recording) {
            recording = false;
            final Clip clip = new Clip();
            clip.setBeginMs(pendingClip.getBeginMs());
            clip.setEndMs(pendingClip.getEndMs());
            clip.setColor(pendingClip.getColor());
            clip.setAddTime(System.currentTimeMillis());
            this.clips.add(clip);

            final Clip clip2 = new Clip();
            clip2.setBeginMs(pendingClip.getBeginMs());
            clip2.setEndMs(pendingClip.getEndMs());
            clip2.setColor(pendingClip.getColor());
            clip2.setAddTime(System.currentTimeMillis());

            this.lastClips.add(clip2);
            dealWithClips();

            postInvalidate();
        }
    }

    /**
     * Finishes the pending clip at the caller's endMs instead of the frame-computed end, adds one
     * copy without an effect to each list, and resolves overlaps in lastClips again.
     */
    public void finishClipAt(long endMs) {
        if (recording) {
            recording = false;
            final Clip clip = new Clip();
            clip.setBeginMs(pendingClip.getBeginMs());
            clip.setEndMs(endMs);
            clip.setColor(pendingClip.getColor());
            clip.setAddTime(System.currentTimeMillis());

            clips.add(clip);

            final Clip clip2 = new Clip();
            clip2.setBeginMs(pendingClip.getBeginMs());
            clip2.setEndMs(endMs);
            clip2.setColor(pendingClip.getColor());
            clip2.setAddTime(System.currentTimeMillis());

            lastClips.add(clip2);
            dealWithClips();

            postInvalidate();
        }
    }

    /**
     * Same as finishClipAt, but tags both copies with the given effect instead of the one passed
     * to beginClip.
     */
    public void finishClipWithEffect(Effect effect, long endMs) {
        if (recording) {
            recording = false;
            final Clip clip = new Clip();
            clip.setBeginMs(pendingClip.getBeginMs());
            clip.setEndMs(endMs);
            clip.setColor(pendingClip.getColor());
            clip.setEffect(effect);
            clip.setAddTime(System.currentTimeMillis());
            this.clips.add(clip);

            final Clip clip2 = new Clip();
            clip2.setBeginMs(pendingClip.getBeginMs());
            clip2.setEndMs(endMs);
            clip2.setColor(pendingClip.getColor());
            clip2.setEffect(effect);
            clip2.setAddTime(System.currentTimeMillis());

            this.lastClips.add(clip2);
            dealWithClips();

            postInvalidate();
        }
    }


    /**
     * Drops the newest clip from clips and rebuilds lastClips from copies of what remains, so
     * spans the removed clip had cut out of older clips reappear before overlaps are resolved
     * again.
     */
    public void undoLastClip() {
        if (this.clips != null && this.clips.size() > 0) {

            this.clips.remove(clips.size() - 1);
            // After this, lastClips holds copies of the Clip objects in clips, so the overlap
            // edits on lastClips do not reach the drawn clips.
            final List<Clip> resultClips = new ArrayList<>();

            for (int i = 0; i < this.clips.size(); i++) {
                resultClips.add(copyOf(this.clips.get(i)));
            }
            this.lastClips.clear();
            this.lastClips.addAll(resultClips);
            dealWithClips();
            postInvalidate();
        }
    }

    /**
     * Rebuilds lastClips as copies of clips without resolving overlaps, so lastClips can hold
     * overlapping spans until the next dealWithClips; with clips empty, lastClips is left as it
     * is.
     */
    public void redoClip() {
        if (this.clips != null && this.clips.size() > 0) {
            final List<Clip> list = new ArrayList<>();
            for (int i = 0; i < this.clips.size(); i++) {
                list.add(copyOf(this.clips.get(i)));
            }
            this.lastClips.clear();
            this.lastClips.addAll(list);
        }
    }


    /**
     * Cuts the drawn timeline back to time; e.g. clips 0-2000, 2000-5000 and 5000-8000 with time
     * 4000 give tempIndex 1, that clip is cut to end at 4000 and the third is removed. Only clips
     * is cut; lastClips is resolved first but not cut.
     */
    public void trimClips(long time) {
        if (this.clips != null && this.clips.size() > 0) {
            dealWithClips();
            // Nothing changes when time is at or past the total length or when the last clip
            // already ends by time.
            if (totalTimeMillis > time && this.clips.get(this.clips.size() - 1).getEndMs() > time) {
                int tempIndex = 0;

                // Finds the last clip that begins before time; breaking at the first later begin
                // treats clips as ordered by begin time.
                for (int i = 0; i < this.clips.size(); i++) {
                    if (this.clips.get(i).getBeginMs() < time) {
                        tempIndex = i;
                    } else {
                        break;
                    }
                }

                // tempIndex is also 0 when only the first clip begins before time, so the begin
                // check separates the case where every clip begins at or after time.
                if (tempIndex == 0 && this.clips.get(0).getBeginMs() >= time) {
                    this.clips.clear();
                } else if (this.clips.get(tempIndex).getEndMs() > time) {
                    this.clips.get(tempIndex).setEndMs(time);
                }
                // Clips that begin at or after time lie past the trimmed end and are removed.
                for (int i = this.clips.size() - 1; i > tempIndex; i--) {
                    if (this.clips.get(i).getBeginMs() >= time) {
                        this.clips.remove(i);
                    }
                }
                postInvalidate();
            }
        }
    }

    /**
     * Stores the caller's list itself; lastClips is not rebuilt from it, and dealWithClips still
     * works on lastClips.
     */
    public void setClips(List<Clip> clips) {
        this.clips = clips;
        dealWithClips();
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < clips.size(); i++) {
            drawClip(canvas, clips.get(i));
        }
        // Each frame extends the pending clip by the wall-clock time since beginClip; e.g. begin
        // 3000 with 1500 ms elapsed gives end 4500.
        if (recording) {
            long curTime = System.currentTimeMillis();
            pendingClip.setEndMs(curTime - startTime + pendingClip.getBeginMs());
            // Below the total length the bar is drawn and another frame requested, so drawing
            // repeats until a finish method clears recording.
            if (pendingClip.getEndMs() < totalTimeMillis) {
                drawClip(canvas, pendingClip);
                postInvalidate();
            } else if (pendingClip.getEndMs() >= totalTimeMillis) {
                pendingClip.setEndMs(totalTimeMillis);
                drawClip(canvas, pendingClip);
                recording = false;
                Clip clip = new Clip();
                clip.setBeginMs(pendingClip.getBeginMs());
                clip.setEndMs(pendingClip.getEndMs());
                clip.setColor(pendingClip.getColor());
                clip.setEffect(pendingClip.getEffect());
                clip.setAddTime(System.currentTimeMillis());
                this.clips.add(clip);

                Clip clip2 = new Clip();
                clip2.setBeginMs(pendingClip.getBeginMs());
                clip2.setEndMs(pendingClip.getEndMs());
                clip2.setColor(pendingClip.getColor());
                clip2.setEffect(pendingClip.getEffect());
                clip2.setAddTime(System.currentTimeMillis());

                this.lastClips.add(clip2);
                dealWithClips();
                if (onDrawFinishListener != null) {
                    onDrawFinishListener.onDrawFinish();
                }
            }
        }
    }

    /**
     * Same value as getCurrentPosition: the end of the last clip in list order, or 0.
     */
    public long getBeginMsForDrawing() {
        if (this.clips.size() == 0) {
            return 0;
        }
        return this.clips.get(clips.size() - 1).getEndMs();
    }

    /**
     * Fills the full view height from the clip's left edge to left plus width in its colour; a
     * null clip is skipped.
     */
    private void drawClip(Canvas canvas, Clip clip) {
        if (clip == null) {
            return;
        }
        paint.setColor(clip.getColor());
        int left = getClipLeft(clip);
        int width = getClipWidth(clip);
        canvas.drawRect(left, 0, left + width, getHeight(), paint);
    }

    OnDrawFinishListener onDrawFinishListener;

    public void setOnDrawFinishListener(OnDrawFinishListener onDrawFinishListener) {
        this.onDrawFinishListener = onDrawFinishListener;
    }

    /**
     * Notified from onDraw when a recording reaches totalTimeMillis and stops itself, not when a
     * finish method ends it.
     */
    public interface OnDrawFinishListener {
        void onDrawFinish();
    }

    //重叠处理逻辑
    private Runnable dealRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs one pass only: dealing is set true at the end of the first iteration, so the
            // outer loop exits.
            while (!dealing) {
                if (lastClips != null && !dealing) {
                    if (lastClips.size() > 0) {
                        // The size is read again on each step because resolveOverlap can remove
                        // clips or append split pieces.
                        for (int i = 0; i < lastClips.size(); i++) {
                            // Repeats for one clip until no other clip overlaps it; e.g. A 0-5000
                            // added before B 3000-7000: A's end lies in B and A is older, so A
                            // becomes 0-3000, its end no longer passes B's begin, and the loop
                            // stops.
                            while (hasOverlap(lastClips.get(i), i, lastClips)) {
                                resolveOverlap(lastClips.get(i), i, lastClips);
                            }
                        }
                    }
                }
                dealing = true;
                continue;
            }

        }
    };

    /** A new Clip with the same span, colour, effect and time added. */
    private static Clip copyOf(Clip clip) {
        final Clip copy = new Clip();
        copy.setBeginMs(clip.getBeginMs());
        copy.setEndMs(clip.getEndMs());
        copy.setColor(clip.getColor());
        copy.setEffect(clip.getEffect());
        // addTime is kept, so a copy keeps its priority in overlap resolution.
        copy.setAddTime(clip.getAddTime());
        return copy;
    }

    //处理重叠信息
    private void dealWithClips() {
        Logger.logWarn("deal", "调dealWithClips()方法");
        dealing = true;
        // dealing is left false so that dealRunnable.run makes its pass.
        dealing = false;
        // Runs on the caller's (UI) thread, where the lists are also edited and drawn.
        dealRunnable.run();
    }

    /**
     * Overlap means clip's begin lies in [other begin, other end) or its end lies in (other begin,
     * other end]. Spans that only touch, like 2000-4000 and 4000-6000, do not count. A clip that
     * merely contains a shorter one also does not count here; that case is caught when the shorter
     * clip is checked.
     */
    private boolean hasOverlap(Clip clip, int position, List<Clip> clips) {
        // A null list or clip reports no overlap.
        if (clips == null || clip == null) {
            Logger.logWarn("deal", "0,,lastClips.size():" + lastClips.size() + ",clips.size():" + this.clips.size());
            return false;
        } else {
            for (int i = 0; i < clips.size(); i++) {
                // The entry at position is clip itself and is skipped.
                if (i != position) {
                    if (clip.getBeginMs() >= clips.get(i).getBeginMs() && clip.getBeginMs() < clips.get(i).getEndMs()) {
                        Logger.logWarn("deal", "有覆盖,,lastClips.size():" + lastClips.size() + ",clips.size():" + this.clips.size());
                        return true;
                    } else {
                        if (clip.getEndMs() > clips.get(i).getBeginMs() && clip.getEndMs() <= clips.get(i).getEndMs()) {
                            Logger.logWarn("deal", "有覆盖,,lastClips.size():" + lastClips.size() + ",clips.size():" + this.clips.size());
                            return true;
                        }
                    }
                }
            }
            Logger.logWarn("deal", "1,,lastClips.size():" + lastClips.size() + ",clips.size():" + this.clips.size());
            return false;
        }

    }

    /**
     * Resolves clip at position against each other entry of the list passed in, which here is
     * lastClips. The entry with the larger addTime keeps its span and the other is cut, split or
     * removed; a tie goes to clip.
     */
    private void resolveOverlap(Clip clip, int position, List<Clip> clips) {
        for (int i = 0; i < clips.size(); i++) {
            if (i != position) {
                if (clip.getBeginMs() >= clips.get(i).getBeginMs() && clip.getBeginMs() < clips.get(i).getEndMs()) {
                    // clip is older, so it loses: it is removed if its end also lies inside the
                    // other, otherwise it starts where the other ends.
                    if (clip.getAddTime() < clips.get(i).getAddTime()) {
                        if (clip.getEndMs() <= clips.get(i).getEndMs()) {
                            clips.remove(clip);
                        } else {
                            clip.setBeginMs(clips.get(i).getEndMs());
                            clips.set(position, clip);
                        }
                    } else {
                        // clip is newer or equally old, so the other loses: it is removed when
                        // both begin together, cut to end at clip's begin, or split when it runs
                        // past clip's end.
                        if (clips.get(i).getEndMs() <= clip.getEndMs()) {
                            if (clips.get(i).getBeginMs() == clip.getBeginMs()) {
                                clips.remove(i);
                            } else {
                                Clip clipEnd = clips.get(i);
                                clipEnd.setEndMs(clip.getBeginMs());
                                clips.set(i, clipEnd);
                            }
                        } else {
                            // A strictly earlier begin leaves room for a piece before clip; e.g.
                            // other 0-8000 and clip 3000-5000 give 0-3000 and 5000-8000, and both
                            // pieces are appended at the end of the list.
                            if (clip.getBeginMs() > clips.get(i).getBeginMs()) {
                                // A new Clip; the original below becomes the second piece.
                                Clip clipEnd = copyOf(clips.get(i));
                                clipEnd.setEndMs(clip.getBeginMs());

                                Clip clipBegin = clips.get(i);
                                clipBegin.setBeginMs(clip.getEndMs());

                                clips.remove(i);
                                clips.add(clipEnd);
                                clips.add(clipBegin);
                            } else {
                                // With equal begins only the part after clip's end survives.
                                Clip clipBegin = clips.get(i);
                                clipBegin.setBeginMs(clip.getEndMs());
                                clips.set(i, clipBegin);
                            }
                        }
                    }

                    Logger.logWarn("deal", "有覆盖,,处理后lastClips.size():" + lastClips.size() + ",clips.size():" + this.clips.size());
                } else {
                    if (clip.getEndMs() > clips.get(i).getBeginMs() && clip.getEndMs() <= clips.get(i).getEndMs()) {
                        // clip's end falls inside the other but its begin does not; an older clip
                        // is removed if it lies inside, otherwise it is cut to end where the other
                        // begins.
                        if (clip.getAddTime() < clips.get(i).getAddTime()) {
                            if (clip.getBeginMs() >= clips.get(i).getBeginMs()) {
                                clips.remove(clip);
                            } else {
                                clip.setEndMs(clips.get(i).getBeginMs());
                                clips.set(position, clip);
                            }
                        } else {
                            // clip is newer: the other is removed or cut when both end together,
                            // otherwise its begin moves to clip's end, or it is split around clip.
                            if (clip.getEndMs() == clips.get(i).getEndMs()) {
                                if (clip.getBeginMs() <= clips.get(i).getBeginMs()) {
                                    clips.remove(i);
                                } else {
                                    Clip clipBegin = clips.get(i);
                                    clipBegin.setEndMs(clip.getBeginMs());
                                    clips.set(i, clipBegin);
                                }
                            } else if (clip.getBeginMs() <= clips.get(i).getBeginMs()) {
                                Clip clipEnd = clips.get(i);
                                clipEnd.setBeginMs(clip.getEndMs());
                                clips.set(i, clipEnd);
                            } else {
                                Clip clipBegin = copyOf(clips.get(i));
                                clipBegin.setEndMs(clip.getBeginMs());

                                Clip clipEnd = clips.get(i);
                                clipEnd.setBeginMs(clip.getEndMs());
                                clips.remove(i);
                                clips.add(clipBegin);
                                clips.add(clipEnd);
                            }
                        }

                        Logger.logWarn("deal", "有覆盖,,处理后lastClips.size():" + lastClips.size() + ",clips.size():" + this.clips.size());
                    }
                }
            }
        }
    }
}
