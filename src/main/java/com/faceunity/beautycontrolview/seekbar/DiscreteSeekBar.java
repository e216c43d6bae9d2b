/*
 * Bridges the platform SeekBar's change listener to its own listener interface, and uses the
 * touch-tracking callbacks to set a flag that onDraw reads. While the flag is set, each redraw
 * paints a filled circle above the thumb with the current progress centred in it. Ending the drag
 * clears the flag and invalidates the view, so the bubble goes away.
 */
package com.faceunity.beautycontrolview.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A 0-100 seek bar that shows its value in a bubble above the thumb while it is dragged, and
 * tells its listener whether a change came from the user.
 */
public class DiscreteSeekBar extends SeekBar {
    private OnProgressChangeListener listener;
    private boolean tracking;
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Range 0 to 100, which BeautyControlView relies on when it divides by 100.
        setMax(100);
        bubblePaint.setColor(0xFFFFC107);
        textPaint.setColor(0xFF222222);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Size is 12 scaled pixels, so the text follows the user's font-size setting.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        // The bridge is installed once through super. A later call to setOnSeekBarChangeListener
        // would replace it, and the OnProgressChangeListener would then hear nothing.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(DiscreteSeekBar.this, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                if (listener != null) {
                    listener.onStartTrackingTouch(DiscreteSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                // One more redraw, with tracking now false, so the bubble drawn during the drag is
                // removed.
                invalidate();
                if (listener != null) {
                    listener.onStopTrackingTouch(DiscreteSeekBar.this);
                }
            }
        });
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tracking && getThumb() != null) {
            // Thumb bounds are measured from the left padding, so the padding is added back to get
            // the canvas x.
            float x = getPaddingLeft() + getThumb().getBounds().centerX();
            // The radius equals the text size, and the centre sits one radius below the top. For
            // example, at 12sp with scaled density 2 the radius is 24 pixels, so the bubble spans
            // 0 to 48.
            float r = textPaint.getTextSize();
            canvas.drawCircle(x, r, r, bubblePaint);
            // The baseline sits a third of the text size below the bubble's centre, which roughly
            // centres the digits.
            canvas.drawText(String.valueOf(getProgress()), x, r + textPaint.getTextSize() / 3, textPaint);
        }
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }
}
