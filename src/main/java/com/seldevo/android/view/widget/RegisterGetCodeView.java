/*
 * Runs a one-minute countdown on a button used to request a code. startCountDown posts a tick at
 * once. Each tick shows the remaining seconds, disables the view with the counting style and
 * schedules the next tick one second later. Once the count drops below 1, the idle text, colour
 * and background return and the view is enabled again. stopCountDown ends the loop and restores
 * the idle look at once. The Handler is created without a Looper argument, so it runs on the
 * thread that constructed the view.
 */
package com.seldevo.android.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.seldevo.android.R;

@SuppressLint("AppCompatCustomView")
public class RegisterGetCodeView extends TextView {
    private final int tickWhat = 1;
    private boolean countingDown = false;
    /**
     * Reset to 60 on every path that starts or ends a countdown.
     */
    private int secondsLeft = 60;

    private String idleText;
    private int idleTextColor = Color.parseColor("#222222");
    private int idleBackgroundRes = R.drawable.bg_btn_pressed;
    private int countingTextColor = Color.parseColor("#222222");
    private int countingBackgroundRes = R.drawable.bg_btn_normal;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == tickWhat) {
                //刷新UI
                if (secondsLeft < 1) {
                    countingDown = false;
                    secondsLeft = 60;
                    setText(idleText);
                    setTextColor(idleTextColor);
                    setBackground(context.getResources().getDrawable(idleBackgroundRes));
                    setEnabled(true);
                } else {
                    setText(secondsLeft + "秒");
                    secondsLeft--;
                    // scheduleTick only posts while countingDown is true, so a stopCountDown
                    // between ticks ends the loop.
                    scheduleTick();
                    setTextColor(countingTextColor);
                    setEnabled(false);
                    setBackground(context.getResources().getDrawable(countingBackgroundRes));
                }
            }
        }
    };

    /**
     * Declared after the handler but only read inside handleMessage, which runs after the
     * constructor has set it.
     */
    private Context context;

    public RegisterGetCodeView(Context context) {
        this(context, null);
    }

    public RegisterGetCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegisterGetCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RegisterGetCodeView);
            idleTextColor = a.getColor(R.styleable.RegisterGetCodeView_codeIdleTextColor, Color.parseColor("#222222"));
            countingTextColor = a.getInt(R.styleable.RegisterGetCodeView_codeCountingTextColor, Color.parseColor("#222222"));
            idleBackgroundRes = a.getResourceId(R.styleable.RegisterGetCodeView_codeIdleBackground, R.drawable.bg_btn_pressed);
            countingBackgroundRes = a.getResourceId(R.styleable.RegisterGetCodeView_codeCountingBackground, R.drawable.bg_btn_normal);
            a.recycle();
        }
        // The idle text always comes from the get_code string and replaces any text set in the
        // layout.
        idleText = context.getString(R.string.get_code);
        setText(idleText);
    }

    private void scheduleTick() {
        // Clearing pending ticks first means at most one tick is ever queued.
        if (countingDown) {
            handler.removeMessages(tickWhat);
            handler.sendEmptyMessageDelayed(tickWhat, 1000);
        }
    }

    public void startCountDown() {
        // Ignored while a countdown is running, so repeated taps cannot restart it from 60.
        if (!countingDown) {
            countingDown = true;
            secondsLeft = 60;
            handler.removeMessages(tickWhat);
            handler.sendEmptyMessage(tickWhat);
        }
    }

    public boolean getCountDown() {
        return countingDown;
    }

    public void stopCountDown() {
        // Text, colour, background and enabled state are reset to the idle look here.
        this.countingDown = false;
        // Dropping the queued tick is what ends the loop; when no countdown is running, the call
        // just reapplies the idle look.
        handler.removeMessages(tickWhat);
        secondsLeft = 60;
        this.setText(this.idleText);
        setTextColor(idleTextColor);
        setBackground(context.getResources().getDrawable(idleBackgroundRes));
        setEnabled(true);
    }
}
