/*
 * Keeps the text of a single-line text view as large as fits its padded box, and fits it again
 * whenever the text or the size changes. Each fit starts from the text size captured at
 * construction, steps down one pixel at a time until the line fits, then steps up until the width
 * or the height is reached, and applies the result in sp.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

public final class FitTextView extends AppCompatTextView {

    private final String TAG = "FitTextView";
    private float originalTextSize;
    private Paint paint;

    public FitTextView(Context context) {
        this(context, null);
    }

    public FitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        setIncludeFontPadding(false);
        setSingleLine(true);
        initPaint();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Before layout getWidth() is 0, so fitText returns early; onSizeChanged does the first
        // real fit.
        fitText(text.toString(), getWidth(), getHeight());
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (width != oldWidth || height != oldHeight) {
            fitText(getText().toString(), width, height);
        }
    }

    private void initPaint() {
        paint = new TextPaint();
        paint.set(getPaint());
        originalTextSize = getTextSize();
    }

    private void fitText(String text, int width, int height) {
        if (width <= 0) {
            return;
        }
        int availableWidth = width - getPaddingLeft() - getPaddingRight();
        int availableHeight = height - getPaddingTop() - getPaddingBottom();

        // Starts from the original size, not the current one, so a later fit can grow text that an
        // earlier fit shrank.
        float trySize = originalTextSize;

        paint.setTextSize(trySize);
        // Shrink phase: stops once the line fits in both directions, or at 1 px, because the size
        // never reaches 0.
        while (paint.measureText(text) > availableWidth || paint.descent()
                - paint.ascent() > availableHeight) {
            trySize -= 1;
            if ((paint.measureText(text) > availableWidth || paint.descent()
                    - paint.ascent() > availableHeight) && trySize > 0) {
                paint.setTextSize(trySize);
            } else {
                trySize += 1;
                break;
            }
        }
        // Grow phase: adds a pixel while the line is narrower or shorter than the box, and goes
        // back one step when either dimension reaches its limit.
        while (paint.measureText(text) < availableWidth || paint.descent()
                - paint.ascent() < availableHeight) {
            trySize += 1;
            paint.setTextSize(trySize);
            if (paint.measureText(text) >= availableWidth || paint.descent()
                    - paint.ascent() >= availableHeight) {
                trySize -= 1;
                paint.setTextSize(trySize);
                break;
            }
        }

        // Pixels become sp by dividing by scaledDensity, e.g. 48 px at 3.0 gives 16 sp, which
        // setTextSize turns back into 48 px.
        setTextSize(convertPixelsToSp(getContext(), trySize));
    }

    private float convertPixelsToSp(Context context, float px) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return px / dm.scaledDensity;
    }
}
