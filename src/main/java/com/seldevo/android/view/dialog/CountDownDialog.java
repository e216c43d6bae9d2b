/*
 * Shows a tap-to-start countdown that ticks once per second with a fade-and-grow animation, then
 * reports whether it ran to the end. showForSeconds stores the start value before the fragment is
 * shown. Tapping countDownText swaps the layouts and sends the first message to countDownHandler,
 * which re-posts itself each second until zero and then closes the dialog a second later.
 * onDismiss cancels pending work and passes the finished flag to the callback.
 */
package com.seldevo.android.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.databinding.CountDownDialogBinding;

public class CountDownDialog extends BaseDialogFragment {
    private CountDownDialogBinding binding;
    private int remainingSeconds;
    /**
     * Set only when the countdown reaches zero; an early dismissal, such as a tap on the root
     * view, leaves it false.
     */
    private boolean finished = false;
    private CountDownCallback callback;

    public CountDownDialog setCallback(CountDownCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        binding = (CountDownDialogBinding) DataBindingUtil.inflate(inflater,
                R.layout.dialog_count_down, null, false);
        initListeners();
        return binding.getRoot();
    }

    private void initListeners() {
        // remainingSeconds is normally set by showForSeconds before this view is inflated. If the
        // dialog was shown another way it is still 0, and the first tick finishes immediately.
        binding.shooting.setText(String.valueOf(remainingSeconds));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.countDownText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.countDownLayout.setVisibility(View.GONE);
                binding.countDown.setVisibility(View.VISIBLE);
                countDownHandler.sendEmptyMessageDelayed(0, 0);
            }
        });
    }

    private Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Trace for 3 seconds: ticks show 3, 2 and 1 a second apart. The fourth message finds
            // 0, shows the start label, marks finished and schedules the dismissal one second
            // later.
            if (remainingSeconds == 0) {
                binding.countDown.setText("开始");
                finished = true;
                countDownHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 1000);
            } else {
                binding.countDown.setText(String.valueOf(remainingSeconds));
                remainingSeconds--;
                countDownHandler.sendEmptyMessageDelayed(0, 1000);
            }
            // Runs on every tick, the last included, so each label gets its own one-second
            // animation.
            startAnimation();
        }

    };

    private void startAnimation() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.countDown, "alpha", 0.f, 1.f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.countDown, "scaleX", .5f, 1.f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.countDown, "scaleY", .5f, 1.f);
        set.play(alpha).with(scaleX).with(scaleY);
        set.setDuration(1000);
        set.start();

    }

    public void showForSeconds(FragmentManager activity, int seconds) {
        this.remainingSeconds = seconds;
        super.show(activity, getClass().getSimpleName());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also removes the delayed dismissal, since it was posted to this same handler, so nothing
        // fires after the dialog closes.
        countDownHandler.removeCallbacksAndMessages(null);
        if (callback != null) {
            callback.onResult(finished);
        }
    }

    public interface CountDownCallback {
        void onResult(boolean finished);
    }
}
