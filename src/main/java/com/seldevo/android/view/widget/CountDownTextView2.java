/*
 * Implements a 60-second countdown on a text view. startCountDown sends an immediate message to a
 * Handler. Each message shows the remaining seconds in red, disables the view, decrements the
 * counter and queues the next message one second later. When the counter is below 1, the handler
 * restores the text from R.string.get_code, the grey color and the enabled state. resetCountDown
 * cancels queued messages and restores that same state at any point.
 */
package com.seldevo.android.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.seldevo.android.R;

/**
 * 倒计时效果的TextView
 */

@SuppressLint("AppCompatCustomView")
public class CountDownTextView2 extends TextView {
    /**
     * Every tick uses this message code, and the removeMessages calls rely on it matching.
     */
    private final int countDownWhat = 1;
    /**
     * This flag blocks a second start while counting. scheduleNextTick also checks it, so a reset
     * between ticks ends the chain.
     */
    private boolean isCountingDown = false;
    private int remainingSeconds = 60;
    private String defaultText;
    @SuppressLint("HandlerLeak")
    private Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == countDownWhat) {
                // Trace: the first message shows 60秒 and leaves 59, and so on down to 1秒, which
                // leaves 0. The next message sees 0 and restores the idle state, so sixty numbers
                // show about one second apart.
                if (remainingSeconds < 1) {
                    isCountingDown = false;
                    remainingSeconds = 60;
                    setText(defaultText);
                    setTextColor(Color.parseColor("#b6b6b6"));
                    CountDownTextView2.this.setEnabled(true);
                } else {
                    CountDownTextView2.this.setText(remainingSeconds + "秒");
                    CountDownTextView2.this.setTextColor(Color.parseColor("#fd5f5f"));
                    remainingSeconds--;
                    scheduleNextTick();
                    CountDownTextView2.this.setEnabled(false);
                }
            }
        }
    };

    public CountDownTextView2(Context context) {
        this(context, null);
    }

    public CountDownTextView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTextView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        defaultText = context.getString(R.string.get_code);
        setText(defaultText);
    }

    private void scheduleNextTick() {
        if (isCountingDown) {
            // Removing pending ticks first keeps at most one tick queued at a time.
            countDownHandler.removeMessages(countDownWhat);
            countDownHandler.sendEmptyMessageDelayed(countDownWhat, 1000);
        }
    }

    public void startCountDown() {
        if (!isCountingDown) {
            isCountingDown = true;
            remainingSeconds = 60;
            countDownHandler.removeMessages(countDownWhat);
            countDownHandler.sendEmptyMessage(countDownWhat);
        }
    }

    public boolean getCountDown() {
        return isCountingDown;
    }

    /**
     * Restores the text, the text color, the enabled state and the counter.
     */
    public void resetCountDown() {
        // Calling this with no countdown running just reapplies the idle state.
        isCountingDown = false;
        countDownHandler.removeMessages(countDownWhat);
        remainingSeconds = 60;
        setText(defaultText);
        setTextColor(Color.parseColor("#b6b6b6"));
        setEnabled(true);
    }
}
