/*
 * Draws a two-state switch entirely in onDraw from the checked flag. A click goes through
 * performClick to toggle. setChecked is the one place that changes the flag, redraws and notifies
 * the listener, whether the change comes from a tap or from code.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * On/off switch: a rounded track (green when on, grey when off) with a white knob on the
 * matching side. A tap toggles it; every change of state is reported to the listener.
 */
public class SwitchButton extends View implements Checkable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this the view takes no clicks, so performClick and the toggle would never run.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48 by 28 dp; resolveSize keeps an exact size given by the parent and shrinks
        // the request to fit an at-most limit.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float inset = height * 0.1f;
        track.set(0, 0, getWidth(), height);
        paint.setColor(checked ? 0xff4cd964 : 0xffdddddd);
        canvas.drawRoundRect(track, height / 2, height / 2, paint);
        // The knob radius is 40% of the height: a 56px tall switch gets a 22.4px knob, centred
        // 28px from the left or the right edge.
        float knob = height / 2 - inset;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(checked ? getWidth() - height / 2 : height / 2, height / 2, knob, paint);
    }

    @Override
    public boolean performClick() {
        // The state flips before the click listeners run, so they already see the new value.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value does nothing: no redraw and no listener call.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
