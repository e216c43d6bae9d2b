package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view whose image is clipped to the largest centred circle; subclasses draw their circle
 * decorations around it.
 */
public class CircleBaseView extends AppCompatImageView {
    private final Path clip = new Path();

    public CircleBaseView(Context context) {
        this(context, null);
    }

    public CircleBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
