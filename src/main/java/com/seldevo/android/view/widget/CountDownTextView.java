/*
 * A text button that counts down whole seconds after startCountDown and then returns to its
 * default text. A main-thread Handler drives it: each tick shows the remaining seconds, decrements
 * them and posts the next tick one second later, until the count runs out or stopCountDown cancels
 * it. While counting, the view stays disabled. Only one tick message is kept pending at a time.
 */
package com.seldevo.android.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.seldevo.android.R;

/**
 * @description 倒计时文本
 */


@SuppressLint("AppCompatCustomView")
public class CountDownTextView extends TextView {

    public CountDownTextView(Context context){
        this(context,null);
    }

    public CountDownTextView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    /**
     * What code the tick messages use. The other two fields are the shared state that the handler,
     * the start method and the stop method all read and reset.
     */
    private final int countDownMsg = 1;
    private boolean countingDown = false;
    private int secondsLeft = 60;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == countDownMsg){

                // Runs one tick after "1秒" was shown. Trace: start shows 60 at t=0, and then 59 …
                // 1 at t=1 … 59. At t=60 the count has reached 0, so the text and enabled state
                // are restored.
                if(secondsLeft < 1){
                    countingDown = false;
                    secondsLeft = 60;
                    setText(defaultText);
                    setEnabled(true);
                }else {
                    setText(secondsLeft + "秒");
                    secondsLeft--;
                    // Scheduling happens after the decrement. It sends nothing once countingDown
                    // is false, so a stop ends the chain.
                    scheduleTick();
                    setEnabled(false);
                }

            }
        }
    };
    private String defaultText;

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        defaultText = context.getString(R.string.get_code);
        setText(defaultText);
    }

    /**
     * Drops any queued tick before posting the new one, so ticks never pile up into a faster
     * count.
     */
    private void scheduleTick(){
        if(countingDown){
            handler.removeMessages(countDownMsg);
            handler.sendEmptyMessageDelayed(countDownMsg,1000);
        }
    }

    /**
     * Calling this again while a count runs has no effect. The first tick is sent with no delay,
     * so the 60 shows at once.
     */
    public void startCountDown(){
        if(!countingDown){
            countingDown = true;
            secondsLeft = 60;
            handler.removeMessages(countDownMsg);
            handler.sendEmptyMessage(countDownMsg);
        }
    }

    public boolean getCountDown(){
        return countingDown;
    }

    /**
     * Works at any time, even when no count is running. It clears the pending tick and puts back
     * the default text and the enabled state.
     */
    public void stopCountDown(){
        countingDown = false;
        handler.removeMessages(countDownMsg);
        secondsLeft = 60;
        setText(defaultText);
        setEnabled(true);
    }
}
