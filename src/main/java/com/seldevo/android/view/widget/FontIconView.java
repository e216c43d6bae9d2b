/*
 * A text view for icon-font glyphs that rescales its text to fill the space inside its padding. It
 * takes its typeface from the App instance and keeps a private TextPaint copy plus the text size
 * it had at construction. Whenever the text or the view size changes, fitTextToSize starts again
 * from that original size. It shrinks the size 1 px at a time while the glyph is too wide or too
 * tall, then grows it 1 px at a time while it is both narrower and shorter than the space. The
 * result is set in sp.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.seldevo.android.App;

public final class FontIconView extends AppCompatTextView {

    /**
     * A separate paint used only for measuring, so trial sizes never touch the view's own paint.
     */
    private Paint paint;
    /**
     * Captured once in init, so every fit starts from the size given by XML or style, not from the
     * last fitted size.
     */
    private float originalTextSize;
    private final String tag = FontIconView.class.getSimpleName();

    public FontIconView(Context context) {
        this(context, null);
    }

    public FontIconView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int lengthBefore, final int lengthAfter) {
        // getWidth is 0 before the first layout, and fitTextToSize then does nothing;
        // onSizeChanged does the fitting once a width exists.
        fitTextToSize(text.toString(), getWidth(), getHeight());
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            fitTextToSize(getText().toString(), w, h);
        }
    }

    public FontIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setTypeface(App.getInstance().getIconTypeface());

        paint = new TextPaint();
        paint.set(this.getPaint());

        originalTextSize = this.getTextSize();

        setIncludeFontPadding(false);
        setSingleLine(true);
    }

    private void fitTextToSize(String text, int width, int height) {
        // With zero width the size is left as it is; height is not checked here.
        if (width > 0) {
            int availableWidth = width - getPaddingLeft() - getPaddingRight();
            int availableHeight = height - getPaddingTop() - getPaddingBottom();
            float oldTextSize = originalTextSize;
            paint.setTextSize(oldTextSize);
            // Reduce text size in case it spans more than available space
            while ((paint.measureText(text) > availableWidth
                    || (paint.descent() - paint.ascent()) > availableHeight)) {
                // Example: if 48 px does not fit and 44 px does, this loop sets 47, 46, 45, then
                // 44, and exits holding 44. The floor check backs off to 1 px when the text can
                // never fit.
                oldTextSize -= 1;
                if (paint.measureText(text) <= availableWidth
                        && (paint.descent() - paint.ascent()) <= availableHeight) {
                    oldTextSize += 1;
                    break;
                }
                if (oldTextSize <= 0) {
                    oldTextSize += 1;
                    break;
                }
                paint.setTextSize(oldTextSize);
            }
            // Increase text size in case it spans less than available space
            while ((paint.measureText(text) < availableWidth
                    || (paint.descent() - paint.ascent()) < availableHeight)) {
                // Growth stops at the first size where either dimension reaches the available
                // space. The -1 returns to the size the paint was last measured at.
                oldTextSize += 1;
                if (paint.measureText(text) >= availableWidth
                        || (paint.descent() - paint.ascent()) >= availableHeight) {
                    oldTextSize -= 1;
                    break;
                }
                paint.setTextSize(oldTextSize);
            }
            // Apply the new text size
            setTextSize(pxToSp(getContext(), oldTextSize));
        }
    }

    private float pxToSp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
