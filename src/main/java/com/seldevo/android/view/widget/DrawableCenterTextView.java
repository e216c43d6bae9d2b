/*
 * Text view that centres its text together with a compound drawable by shifting the canvas before
 * the normal text view drawing runs.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DrawableCenterTextView extends AppCompatTextView {
    private Rect textBounds = new Rect();

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Drawable[] drawables = getCompoundDrawables();
        // getCompoundDrawables returns left, top, right and bottom in that order; each drawable
        // that is present adds its own shift, so setting more than one stacks the translations.
        for (int i = 0; i < drawables.length; i++) {

            Drawable drawable = drawables[i];
            if (drawable != null) {
                switch (i) {
                    case 0:
                    case 2:
                        float textWidth = getPaint().measureText(getText().toString());
                        int drawablePadding = getCompoundDrawablePadding();
                        int drawableWidth = drawable.getIntrinsicWidth();
                        // The shift is half the free width: a 300px view with 100px of text, 10px
                        // padding and a 40px drawable has a body of 150, so the canvas moves 75px
                        // right for a left drawable or 75px left for a right one.
                        float bodyWidth = textWidth + drawablePadding + drawableWidth;

                        // 平移画布
                        canvas.translate((i == 2 ? -1 : 1) * (getWidth() - bodyWidth) / 2, 0);
                        break;

                    case 1:
                    case 3:
                        // Height uses the text's ink bounds from getTextBounds rather than the
                        // line height, and the shift goes down for a top drawable and up for a
                        // bottom one.
                        getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), textBounds);
                        float textHeight = textBounds.height();
                        int padding = getCompoundDrawablePadding();
                        int drawabHeight = drawable.getIntrinsicHeight();
                        float bodyHeight = textHeight + padding + drawabHeight;

                        // 平移画布
                        canvas.translate(0, (i == 3 ? -1 : 1) * (getHeight() - bodyHeight) / 2);
                        break;
                }
            }
        }

        super.onDraw(canvas);
    }
}
