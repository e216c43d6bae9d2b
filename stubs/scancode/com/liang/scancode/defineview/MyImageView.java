// Stand-in for the liang scancode library: the scan window, an ImageView with corner marks drawn over its image.
package com.liang.scancode.defineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws four green L-shaped marks, one per corner, each arm an eighth of the shorter side and six
 * density-scaled pixels thick.
 */
public class MyImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyImageView(Context context) {
        this(context, null);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float len = Math.min(w, h) / 8;
        float[] corners = {0, 0, 1, 1, w, 0, -1, 1, 0, h, 1, -1, w, h, -1, -1};
        for (int i = 0; i < corners.length; i += 4) {
            float x = corners[i];
            float y = corners[i + 1];
            canvas.drawLine(x, y, x + corners[i + 2] * len, y, paint);
            canvas.drawLine(x, y, x, y + corners[i + 3] * len, paint);
        }
    }
}
