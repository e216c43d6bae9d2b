/*
 * Hosts an effect control panel inflated from a data-binding layout and turns its taps, long
 * presses and filter events into calls on one EffectControlCallback. The constructor inflates the
 * layout and wires every listener, and the host then registers its callback with
 * setOnEffectControlClickListener. Seven effect buttons share one press timer and one press start
 * time: holding a button past the delay fires onEffectPressed with that button's effect on the UI
 * thread, and lifting it after the delay fires onEffectReleased. A radio group switches between
 * the effect grid and the embedded FilterLayout, whose selections and level changes come back
 * through the FilterLayoutCallback methods and are passed on to the host.
 */
package com.seldevo.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.seldevo.android.R;
import com.seldevo.android.databinding.EffectControlBinding;
import com.faceunity.beautycontrolview.BeautyBoxGroup;
import com.faceunity.beautycontrolview.CheckGroup;
import com.faceunity.beautycontrolview.EffectEnum;
import com.faceunity.beautycontrolview.entity.Effect;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Registers itself as the FilterLayout's callback in initListeners, so filter events arrive
 * through onEffectChosen, onLevelChanged and onSettingClicked at the end of the class.
 */
public class EffectControlView extends FrameLayout implements FilterLayout.FilterLayoutCallback {

    /**
     * Kept so the press timers can post back to the UI thread, where it is cast to Activity; a
     * context that is not an Activity would make that cast throw ClassCastException when a timer
     * fires.
     */
    private Context context;

    /**
     * Milliseconds a button must be held to count as a long press; the same value is the threshold
     * used on release to tell a short tap from a long press.
     */
    private int longPressDelay = 300;
    /**
     * Shared by all seven effect buttons: each ACTION_DOWN replaces the timer and the start time,
     * so only the most recent press is tracked.
     */
    private Timer pressTimer;
    /**
     * Wall-clock time of the last ACTION_DOWN, compared against longPressDelay when the finger
     * lifts.
     */
    private long pressStartTime;

    /**
     * Public so hosts can reach the inflated views directly; it is assigned in the constructor
     * before any listener is wired, and all the view access below relies on that.
     */
    public EffectControlBinding binding;

    /**
     * Everything the panel reports to its host; onResetClicked is sent both from the hint view and
     * from a tap on the filter layout's description label.
     */
    public interface EffectControlCallback {
        void onResetClicked();

        void onUndoClicked();

        void onRedoClicked();

        void onCameraClicked();

        void onEffectSelected(Effect effect);

        void onEffectPressed(Effect effect);

        void onEffectReleased();

        /**
         * Mode callbacks are sent by switchMode after the matching panel has been made visible.
         */
        void onEffectModeSelected();

        void onFilterModeSelected();

        /**
         * Filter intensity passed on from FilterLayout, whose own setter documents a range of 0 to
         * 1.
         */
        void onLevelChanged(float level);

        /**
         * Receives the play view itself, the same view that getEffectPlay returns.
         */
        void onEffectPlayViewClicked(AhImageView effectPlayView);
    }

    /**
     * Null until setOnEffectControlClickListener is called; the reset, undo, redo and filter
     * callbacks check for null, while the play, back, long-press and mode-switch handlers call it
     * directly, so those need a listener registered first.
     */
    private EffectControlCallback listener;

    public EffectControlView(Context context) {
        this(context, null);
    }

    public EffectControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates with attachToRoot true, so the layout's root becomes a child of this FrameLayout;
     * listeners are wired only after inflation because they reference the bound views.
     */
    public EffectControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_effect_control, this, true);
        initListeners();
    }

    /**
     * Passes straight to FilterLayout, which moves its seek bar to level * 100 and reports the
     * level back through onLevelChanged; this view then hands it to the host if one is set.
     */
    public void setFilterLevel(float level) {
        binding.filterSelectEfLayout.setFilterLevel(level);
    }

    /**
     * 同步Filter选中项
     *
     * @param selectedEffect
     */
    public void selectEffect(Effect selectedEffect) {
        // Only updates the filter strip's highlight and scroll position; no selection callback
        // comes back, so hosts can mirror state this way without it being echoed.
        binding.filterSelectEfLayout.syncEffectSelection(selectedEffect);
    }

    private void initListeners() {
        initFilterGroupListener();
        initBeautyListener();

        // Tapping the hint is reported as a reset, the same callback that a tap on FilterLayout's
        // description ends in.
        binding.effectHint.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onResetClicked();
                }
            }
        });

        // Cancel and confirm are reported to the host as undo and redo.
        binding.effectCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onUndoClicked();
                }
            }
        });

        binding.effectConfirm.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onRedoClicked();
                        }
                    }
                }
        );

        binding.effectPlay.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onEffectPlayViewClicked(binding.effectPlay);
                    }
                }
        );

        binding.effectBack.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onCameraClicked();
                    }
                }
        );

        // Long-press handling: ACTION_DOWN starts a fresh Timer whose task runs after
        // longPressDelay and calls onEffectPressed on the UI thread. With the 300 ms delay,
        // lifting after 120 ms cancels the timer before it fires and returns false; lifting after
        // 450 ms finds the press already reported, cancels the timer and sends onEffectReleased.
        // The six handlers below follow the same steps and differ only in the effect constant they
        // pass.
        binding.effectOne.setOnTouchListener(
                new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // A new Timer is needed for each press because a java.util.Timer
                            // cannot schedule again once it has been cancelled.
                            pressTimer = new Timer();
                            TimerTask task = new TimerTask() {
                                // TimerTask runs on the Timer's own background thread, so the
                                // callback is posted through runOnUiThread before it reaches
                                // listener code.
                                public void run() {
                                    ((Activity) context).runOnUiThread(
                                            new Runnable() {
                                                public void run() {
                                                    listener.onEffectPressed(EffectEnum.Effect_Fu_3dyanjing.effect());
                                                }
                                            });
                                }
                            };
                            pressTimer.schedule(task, longPressDelay);
                            // Recorded after scheduling; the release branch measures elapsed time
                            // against this value rather than checking whether the task has already
                            // run.
                            pressStartTime = System.currentTimeMillis();
                        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_POINTER_UP) {
                            // Released before the delay: the scheduled task is cancelled, so
                            // onEffectPressed never arrives and no release is sent either.
                            if (System.currentTimeMillis() - pressStartTime < longPressDelay) {
                                pressTimer.cancel();
                                // Returning false leaves the up event to the view's own touch
                                // handling instead of consuming it.
                                return false;
                            }
                            // Held long enough: cancel is still called so the timer's thread ends
                            // now that its single task has run.
                            pressTimer.cancel();
                            listener.onEffectReleased();
                        }

                        // Consuming ACTION_DOWN is what keeps the later move and up events of the
                        // gesture coming to this listener.
                        return true;
                    }
                }
        );

        // Same long-press flow with its own effect constant; a press here replaces the timer and
        // start time of any press still pending on another button.
        binding.soul.setOnTouchListener(
                new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            pressTimer = new Timer();
                            TimerTask task = new TimerTask() {
                                public void run() {
                                    ((Activity) context).runOnUiThread(
                                            new Runnable() {
                                                public void run() {
                                                    listener.onEffectPressed(EffectEnum.Effect_Fu_LHCQ.effect());
                                                }
                                            });
                                }
                            };
                            pressTimer.schedule(task, longPressDelay);
                            pressStartTime = System.currentTimeMillis();
                        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_POINTER_UP) {
                            if (System.currentTimeMillis() - pressStartTime < longPressDelay) {
                                pressTimer.cancel();
                                return false;
                            }
                            pressTimer.cancel();
                            listener.onEffectReleased();
                        }
                        return true;
                    }
                }
        );

        // Same flow again; because pressTimer is shared, the cancel on release acts on whichever
        // button was pressed last.
        binding.fastFuzzy.setOnTouchListener(
                new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            pressTimer = new Timer();
                            TimerTask task = new TimerTask() {
                                public void run() {
                                    ((Activity) context).runOnUiThread(
                                            new Runnable() {
                                                public void run() {
                                                    listener.onEffectPressed(EffectEnum.Effect_Fu_KSMH.effect());
                                                }
                                            });
                                }
                            };
                            pressTimer.schedule(task, longPressDelay);
                            pressStartTime = System.currentTimeMillis();
                        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_POINTER_UP) {
                            if (System.currentTimeMillis() - pressStartTime < longPressDelay) {
                                pressTimer.cancel();
                                return false;
                            }
                            pressTimer.cancel();
                            listener.onEffectReleased();
                        }
                        return true;
                    }
                }
        );

        // Same flow; the 300 ms threshold applies to every button alike, since they all read
        // longPressDelay.
        binding.oldMovie.setOnTouchListener(
                new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            pressTimer = new Timer();
                            TimerTask task = new TimerTask() {
                                public void run() {
                                    ((Activity) context).runOnUiThread(
                                            new Runnable() {
                                                public void run() {
                                                    listener.onEffectPressed(EffectEnum.Effect_Fu_LDY.effect());
                                                }
                                            });
                                }
                            };
                            pressTimer.schedule(task, longPressDelay);
                            pressStartTime = System.currentTimeMillis();
                        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_POINTER_UP) {
                            if (System.currentTimeMillis() - pressStartTime < longPressDelay) {
                                pressTimer.cancel();
                                return false;
                            }
                            pressTimer.cancel();
                            listener.onEffectReleased();
                        }
                        return true;
                    }
                }
        );

        // Same flow; release after the delay always sends onEffectReleased with no argument, so
        // the host has to track which effect was pressed.
        binding.mosaic.setOnTouchListener(
                new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            pressTimer = new Timer();
                            TimerTask task = new TimerTask() {
                                public void run() {
                                    ((Activity) context).runOnUiThread(
                                            new Runnable() {
                                                public void run() {
                                                    listener.onEffectPressed(EffectEnum.Effect_Fu_MSK.effect());
                                                }
                                            });
                                }
                            };
                            pressTimer.schedule(task, longPressDelay);
                            pressStartTime = System.currentTimeMillis();
                        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_POINTER_UP) {
                            if (System.currentTimeMillis() - pressStartTime < longPressDelay) {
                                pressTimer.cancel();
                                return false;
                            }
                            pressTimer.cancel();
                            listener.onEffectReleased();
                        }
                        return true;
                    }
                }
        );

        // Same flow with this button's effect constant.
        binding.caton.setOnTouchListener(
                new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            pressTimer = new Timer();
                            TimerTask task = new TimerTask() {
                                public void run() {
                                    ((Activity) context).runOnUiThread(
                                            new Runnable() {
                                                public void run() {
                                                    listener.onEffectPressed(EffectEnum.Effect_Fu_KDTX.effect());
                                                }
                                            });
                                }
                            };
                            pressTimer.schedule(task, longPressDelay);
                            pressStartTime = System.currentTimeMillis();
                        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_POINTER_UP) {
                            if (System.currentTimeMillis() - pressStartTime < longPressDelay) {
                                pressTimer.cancel();
                                return false;
                            }
                            pressTimer.cancel();
                            listener.onEffectReleased();
                        }
                        return true;
                    }
                }
        );

        // Same flow for the last effect button.
        binding.edge.setOnTouchListener(
                new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            pressTimer = new Timer();
                            TimerTask task = new TimerTask() {
                                public void run() {
                                    ((Activity) context).runOnUiThread(
                                            new Runnable() {
                                                public void run() {
                                                    listener.onEffectPressed(EffectEnum.Effect_Fu_BYTX.effect());
                                                }
                                            });
                                }
                            };
                            pressTimer.schedule(task, longPressDelay);
                            pressStartTime = System.currentTimeMillis();
                        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_POINTER_UP) {
                            if (System.currentTimeMillis() - pressStartTime < longPressDelay) {
                                pressTimer.cancel();
                                return false;
                            }
                            pressTimer.cancel();
                            listener.onEffectReleased();
                        }
                        return true;
                    }
                }
        );

        // Filter strip events from FilterLayout come back through the FilterLayoutCallback methods
        // at the end of this class.
        binding.filterSelectEfLayout.setOnFilterItemClickListener(this);
    }


    /**
     * Mode switching is driven only by the radio group's checked id.
     */
    private void initFilterGroupListener() {
        binding.effectRadioGroup.setOnCheckedChangeListener(
                new CheckGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CheckGroup checkGroup, int groupId) {
                        switchMode(groupId);
                    }
                }
        );

    }

    private void initBeautyListener() {
        binding.effectBoxSkinGroup.setOnCheckedChangeListener(
                new BeautyBoxGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(BeautyBoxGroup beautyBoxGroup, int res, boolean isChecked) {
                    }
                }
        );
    }



    /**
     * Shows one of the effect grid and the filter layout and hides the other, then tells the host
     * which mode is active; any other checked id changes nothing and sends no callback.
     */
    private void switchMode(int checkedId) {
        if (checkedId == R.id.filter_radio) {
            binding.effectLayout.setVisibility(GONE);
            binding.filterSelectEfLayout.setVisibility(VISIBLE);
            listener.onFilterModeSelected();
        } else if (checkedId == R.id.effect_radio) {
            binding.effectLayout.setVisibility(VISIBLE);
            binding.filterSelectEfLayout.setVisibility(GONE);
            listener.onEffectModeSelected();
        }
    }

    /**
     * Replaces any earlier listener; passing null silences the null-checked callbacks.
     */
    public void setOnEffectControlClickListener(EffectControlCallback listener) {
        this.listener = listener;
    }

    /**
     * Reached when a filter item is tapped in the strip or chosen by bundle name through
     * FilterLayout.setSelectedFilter.
     */
    @Override
    public void onEffectChosen(Effect effect) {
        if (listener != null) {
            listener.onEffectSelected(effect);
        }
    }

    /**
     * Carries levels from user drags on the seek bar, the fixed 0.5 sent after each filter choice,
     * and values set through setFilterLevel.
     */
    @Override
    public void onLevelChanged(float level) {
        if (listener != null) {
            listener.onLevelChanged(level);
        }
    }

    /**
     * A tap on the filter description label is reported to the host as a reset.
     */
    @Override
    public void onSettingClicked() {
        if (listener != null) {
            listener.onResetClicked();
        }
    }

    /**
     * Returned as a plain View; the same view is handed out as an AhImageView in
     * onEffectPlayViewClicked.
     */
    public View getEffectPlay() {
        return binding.effectPlay;
    }

}
