/*
 * Shows a countdown in one of three inflated layouts and drives it with an RxJava interval that
 * ticks once per second on the main thread. setCountDown disposes any earlier timer, draws the
 * first value, then on each tick stores the remaining seconds and redraws the digit layouts
 * (through splitTimeDigits) or the round arc (from elapsed period time). Each tick also writes
 * online time to preferences through recordOnlineTime. resetCountDown cancels the timer and
 * restores each layout's idle look, and cancelling also runs the cancel callback. A RefreshView
 * listener is told when the count reaches zero or when a non-positive time is given.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.App;
import com.seldevo.android.R;
import com.seldevo.android.databinding.AwardCountDownBinding;
import com.seldevo.android.databinding.RoundRedPacketBinding;
import com.seldevo.android.databinding.TagCountDownBinding;
import com.seldevo.android.maininterface.RefreshView;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CallerLogger;
import com.seldevo.android.util.PrefsHelper;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class AwardCountDown extends LinearLayout {

    public TagCountDownBinding tagBinding;

    public AwardCountDownBinding awardBinding;

    public Integer style = 0; // 0 标签样式, 1 奖励倒计时样式, 2 圆形红包样式
    /**
     * Handle to the running interval; disposing it, as resetCountDown does, stops the ticks and
     * triggers the doOnCancel callback.
     */
    public Disposable countDownDisposable;
    /**
     * Remaining seconds of the current count; null until the first reset, and while null
     * recordOnlineTime does nothing.
     */
    private Long countDownTime = null;
    /**
     * Set by the first tick that runs while logged in and in foreground; cleared by reset and by
     * the cancel callback.
     */
    private boolean counting = false;
    private RefreshView countDownListener;
    private Integer initialTime;

    public RoundRedPacketBinding roundPacketBinding;

    public AwardCountDown(Context context) {
        this(context, null);
    }

    public AwardCountDown(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AwardCountDown(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AwardCountDown, defStyleAttr, 0);
        style = ta.getInt(R.styleable.AwardCountDown_awardCountDownStyle, 0);
        initialTime = ta.getInt(R.styleable.AwardCountDown_awardInitialTime, 0);
        ta.recycle();

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One binding is inflated, chosen by the style attribute; the others stay null, and the
        // view methods pick a layout by testing which binding is non-null. A style other than 0, 1
        // or 2 inflates nothing.
        if (style == 0) {
            tagBinding = DataBindingUtil.inflate(inflater, R.layout.layout_tag_count_down, AwardCountDown.this, true);
        } else if (style == 1) {
            awardBinding = DataBindingUtil.inflate(inflater, R.layout.layout_award_count_down, AwardCountDown.this, true);
        } else if (style == 2) {
            roundPacketBinding = DataBindingUtil.inflate(inflater, R.layout.layout_round_red_packet, AwardCountDown.this, true);
        }
        // A positive awardInitialTime attribute starts counting as soon as the view is built,
        // still subject to the login check in setCountDown.
        if (initialTime > 0) {
            setCountDown(initialTime);
        }
    }

    /**
     * Starts a countdown of the given seconds, replacing any running one. Logged-out users get the
     * idle look with no timer; zero or negative input notifies the listener at once and then
     * resets.
     */
    public void setCountDown(long seconds) {
        if (!AppPrefs.isLogin(getContext())) {
            stopCountDown();
            return;
        }

        if (seconds <= 0) {
            if (countDownListener != null) {
                this.countDownListener.onRefresh();
            }
            stopCountDown();
            return;
        }

        // Disposes the previous timer first so two intervals never update the same views.
        resetCountDown();
        // The round style starts from the online time stored by recordOnlineTime rather than from
        // seconds, so its arc resumes where it was last recorded.
        if (style == 2) {
            CallerLogger.logLong("setCountDownView--" + PrefsHelper.getLong("extra_key_online_time"));
            setCountDownView(PrefsHelper.getLong("extra_key_online_time"));
        } else {
            int[] set = splitTimeDigits(seconds);
            setCountDownView(set);
        }
        // intervalRange emits seconds + 1 values from 0 with no initial delay, so seconds = 3
        // emits 0, 1, 2, 3 and the remaining time goes 3, 2, 1, 0 before completion. observeOn
        // moves the callbacks to the main thread because they touch views.
        countDownDisposable = io.reactivex.Flowable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {

                        // Ticks arriving while logged out or in background are skipped, but the
                        // interval keeps running, so the count still advances in real time.
                        if (AppPrefs.isLogin(getContext()) && App.getInstance().isAppOnForeground()) {
                            counting = true;
                            countDownTime = seconds - tick;
                            int[] set = splitTimeDigits(seconds - tick);
                            if (style == 2) {
                                // Converts remaining to elapsed time: with a period of 600 and 450
                                // remaining, the arc is drawn for 150 seconds.
                                long currentTime = PrefsHelper.getLong("extra_key_current_period_time");
                                currentTime -= countDownTime;
                                setCountDownView(currentTime);
                            } else {
                                setCountDownView(set);
                            }
                            recordOnlineTime();
                        }
                    }
                })
                .doOnComplete(new Action() {

                    @Override
                    public void run() throws Exception {
                        // Completion follows the tick for 0; under the same login and foreground
                        // check the listener is not told if the app is in background at that
                        // moment.
                        if (AppPrefs.isLogin(getContext()) && App.getInstance().isAppOnForeground()) {
                            countDownTime = new Long(0);
                            recordOnlineTime();
                            stopCountDown();
                            if (countDownListener != null) {
                                countDownListener.onRefresh();
                            }
                        }
                    }
                })
                .doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on dispose, including the one inside resetCountDown, so the tag
                        // label is restored even when a count is abandoned.
                        counting = false;
                        if (null != tagBinding) {
                            tagBinding.countDownText.setText("立即领取");
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Stops the timer without touching the views or countDownTime, unlike stopCountDown.
     */
    public void disposeTimer() {
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
    }

    public void setCountDownOnCompleteListener(RefreshView listener) {
        this.countDownListener = listener;
    }

    /**
     * Splits seconds into hour tens, hour units, minute tens, minute units, second tens and second
     * units. For 3725: 62 minutes, 1 hour, 2 leftover minutes and 5 seconds give [0,1,0,2,0,5].
     */
    public int[] splitTimeDigits(long seconds) {
        int[] set = new int[]{0, 0, 0, 0, 0, 0};
        long minutes = seconds / 60;

        int hours = (int) (minutes / 60);
        set[0] = hours / 10;
        set[1] = hours % 10;

        minutes = (int) (minutes % 60);
        set[2] = (int) (minutes / 10);
        set[3] = (int) (minutes % 10);

        int onlySeconds = (int) (seconds % 60);
        set[4] = onlySeconds / 10;
        set[5] = onlySeconds % 10;

        return set;
    }

    /**
     * Writes the digits into the award layout, or else the tag layout; other array lengths and the
     * round style are ignored. Hours are hidden or dropped when both hour digits are zero, so
     * [0,1,0,2,0,5] reads 01:02:05 and [0,0,0,2,0,5] reads 02:05.
     */
    public void setCountDownView(int[] set) {
        if (set.length == 6) {
            if (null != awardBinding) {
                if (set[0] > 0 || set[1] > 0) {
                    awardBinding.hour0Text.setVisibility(View.VISIBLE);
                    awardBinding.hour1Text.setVisibility(View.VISIBLE);
                    awardBinding.colon0Text.setVisibility(View.VISIBLE);
                    awardBinding.hour0Text.setText(set[0] + "");
                    awardBinding.hour1Text.setText(set[1] + "");
                } else {
                    awardBinding.hour0Text.setVisibility(View.GONE);
                    awardBinding.hour1Text.setVisibility(View.GONE);
                    awardBinding.colon0Text.setVisibility(View.GONE);
                }
                awardBinding.minute0Text.setText(set[2] + "");
                awardBinding.minute1Text.setText(set[3] + "");

                awardBinding.second0Text.setText(set[4] + "");
                awardBinding.second1Text.setText(set[5] + "");
            } else if (null != tagBinding) {
                String countDownText = "";
                if (set[0] > 0 || set[1] > 0) {
                    countDownText = set[0] + "" + set[1] + ":" + set[2] + "" + set[3] + ":" + set[4] + "" + set[5];
                } else {
                    countDownText = set[2] + "" + set[3] + ":" + set[4] + "" + set[5];
                }
                tagBinding.countDownText.setText(countDownText);
            }
        }
    }

    /**
     * Draws the arc as a share of the stored period time. The division is done in long arithmetic
     * before becoming a float, so 100 of 700 seconds gives 51 degrees; a zero period leaves the
     * angle at 0 and negative seconds are ignored.
     */
    public void setCountDownView(long seconds) {
        if (roundPacketBinding != null && seconds >= 0) {
            float angle = 0;
            long totalTime = PrefsHelper.getLong("extra_key_current_period_time");
            if (totalTime != 0) {
                angle = (seconds * 360) / totalTime;
            }
            roundPacketBinding.redPacket.setSweepAngle(angle);
            roundPacketBinding.redPacket.setIconAndText(R.drawable.rp, getResources().getDimensionPixelOffset(R.dimen.x_48), getResources().getDimensionPixelOffset(R.dimen.x_63), "");
        }
    }

    /**
     * Replaces a null count with 0 so callers always get a value.
     */
    public Long getCountDownTime() {
        if (countDownTime == null) {
            this.countDownTime = new Long(0);
        }
        return countDownTime;
    }

    public boolean isCounting() {
        return counting;
    }

    public void stopCountDown() {
        resetCountDown();
    }

    /**
     * Stores period time minus remaining seconds, clamped at 0, under the key setCountDown reads
     * for the round style; a period of 600 with 450 remaining stores 150.
     */
    public void recordOnlineTime() {
        if (countDownTime == null) {
            return;
        }
        long countTime = getCountDownTime();
        long onlineTime = PrefsHelper.getLong("extra_key_current_period_time") - countTime;
        if (onlineTime < 0) {
            onlineTime = 0;
        }
        CallerLogger.logLong("recordOnlineTime");
        PrefsHelper.putLong("extra_key_online_time", onlineTime);
    }

    /**
     * Disposing here fires doOnCancel. Every inflated layout then returns to its idle look: tag
     * label text, award digits all zero, round arc full at 360 degrees.
     */
    public void resetCountDown() {
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
        counting = false;
        countDownTime = new Long(0);
        if (null != tagBinding) {
            tagBinding.countDownText.setText("立即领取");
        }
        if (null != awardBinding) {

            awardBinding.hour0Text.setText("0");
            awardBinding.hour1Text.setText("0");

            awardBinding.minute0Text.setText("0");
            awardBinding.minute1Text.setText("0");

            awardBinding.second0Text.setText("0");
            awardBinding.second1Text.setText("0");

        }
        if (roundPacketBinding != null) {
            // The round label depends on login: a fixed label when logged out, otherwise "+"
            // followed by the stored award coin count for the period.
            if (!AppPrefs.isLogin(getContext())) {
                roundPacketBinding.redPacket.setSweepAngle(360f);
                roundPacketBinding.redPacket.setSquareIconAndText(R.drawable.coin, getResources().getDimensionPixelOffset(R.dimen.x_25), "\n领取");
            } else {
                roundPacketBinding.redPacket.setSweepAngle(360f);
                roundPacketBinding.redPacket.setSquareIconAndText(R.drawable.coin, getResources().getDimensionPixelOffset(R.dimen.x_25), "\n+" + PrefsHelper.getLong("extra_key_current_period_award_coin"));
            }
        }
    }
}
