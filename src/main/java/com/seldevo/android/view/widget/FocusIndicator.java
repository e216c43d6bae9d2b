/*
 * Draws a focus ring that moves through three states: idle, focusing and focused. focusStart acts
 * only when idle, growing the view to 1.5 times over one second with the focusing drawable.
 * focusSuccess and focusFail act only while focusing, shrinking it back over 200 ms with the
 * focused or failed drawable. When the shrink ends, a reset is posted 200 ms later that clears the
 * background and returns to idle, so a new focusStart is ignored until then. focusCancel breaks
 * this chain at any point and resets at once.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.seldevo.android.R;

/**
 * Focus indicator view, for show the focus ring
 */

public class FocusIndicator extends View {

    private static final int STATE_IDLE = 0;
    private static final int STATE_FOCUSING = 1;
    private static final int STATE_FOCUSED = 2;

    /**
     * Holds one of the STATE_ constants and starts at 0, which is STATE_IDLE.
     */
    private int state;
    private Runnable resetRunnable = new ResetRunnable();
    private Runnable delayResetRunnable = new DelayResetRunnable();

    private static final int FOCUSING_DURATION = 1000;
    private static final int FOCUSED_DURATION = 200;
    private static final int RESET_DELAY = 200;

    public FocusIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void focusStart(){
        if (state == STATE_IDLE){
            setBackgroundResource(R.drawable.ic_focus_focusing);
            animate().withLayer()
                    .setDuration(FOCUSING_DURATION)
                    .scaleX(1.5f)
                    .scaleY(1.5f);

            state = STATE_FOCUSING;
        }
    }

    public void focusSuccess() {
        if (state == STATE_FOCUSING){
            setBackgroundResource(R.drawable.ic_focus_focused);

            animate().withLayer()
                    .setDuration(FOCUSED_DURATION)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .withEndAction(delayResetRunnable);

            state = STATE_FOCUSED;
        }
    }

    public void focusFail() {
        if (state == STATE_FOCUSING){
            setBackgroundResource(R.drawable.ic_focus_failed);

            animate().withLayer()
                    .setDuration(FOCUSED_DURATION)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .withEndAction(delayResetRunnable);

            state = STATE_FOCUSED;
        }
    }

    public void focusCancel()
    {
        // Cancelling keeps the end action from running, and removing resetRunnable drops a reset
        // already posted by DelayResetRunnable. Running the reset directly then clears the
        // drawable and the state now.
        animate().cancel();
        removeCallbacks(resetRunnable);
        resetRunnable.run();
        // Scale is set back directly because the cancelled animation may have stopped part way,
        // for example at 1.2.
        setScaleX(1.0f);
        setScaleY(1.0f);
    }

    private class DelayResetRunnable implements Runnable
    {
        @Override
        public void run(){
            // Runs as the shrink animation's end action, so the finished ring stays visible for
            // another 200 ms before it is cleared.
            postDelayed(resetRunnable, RESET_DELAY);
        }
    }

    private class ResetRunnable implements Runnable {

        @Override
        public void run(){
            setBackgroundDrawable(null);
            state = STATE_IDLE;
        }
    }

}
