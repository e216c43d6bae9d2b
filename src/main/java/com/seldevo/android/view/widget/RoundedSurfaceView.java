/*
 * SurfaceView whose drawing is clipped to a rounded rectangle, rebuilt from the current size on
 * each draw. setType picks the shape. TYPE_TOP_CORNERS rounds only the top two corners,
 * TYPE_NO_CORNERS keeps square corners, and any other value rounds all four with the same radius.
 * Each constructor sets the background to transparent.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.seldevo.android.R;

public class RoundedSurfaceView extends SurfaceView {

    public static int TYPE_TOP_CORNERS = 1;
    public static int TYPE_NO_CORNERS = 2;
    public static int TYPE_DEFAULT = 0;

    /**
     * 5 dp in pixels, taken from the system display density; at density 3 it is 15 px.
     */
    private float cornerRadius = 5 * Resources.getSystem().getDisplayMetrics().density;
    /**
     * Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only the
     * top corners get a radius.
     */
    private float[] cornerRadii = new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            0.f, 0.f,0.f, 0.f };
    private float[] zeroRadii = new float[] { 0.F, 0.F, 0.F, 0.F,
            0.F, 0.F,0.f, 0.f };
    private int type = TYPE_DEFAULT;

    public RoundedSurfaceView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.transparent);
        setBackground(null);
        setBackgroundColor(Color.parseColor("#00000000"));
    }

    public RoundedSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.transparent);
        setBackground(null);
        setBackgroundColor(Color.parseColor("#00000000"));
    }

    public RoundedSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.transparent);
        setBackground(null);
        setBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override
    public void draw(Canvas canvas) {
        Path path = new Path();
        // The rectangle covers the whole view at its current size, so the clip follows any resize.
        RectF rect = new RectF(0F, 0F, getWidth(), getHeight());
        if (type == TYPE_TOP_CORNERS) {
            path.addRoundRect(rect, cornerRadii, Path.Direction.CCW);
        } else if (type == TYPE_NO_CORNERS) {
            path.addRoundRect(rect, zeroRadii, Path.Direction.CCW);
        } else {
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CCW);
        }
        // The clip is set before super.draw, so everything this view draws stays inside the path.
        canvas.clipPath(path);
        super.draw(canvas);
    }

    public void setType(int type) { this.type = type; }

}
