/*
 * Draws a gray speech-bubble background behind the children of a relative layout: a rounded
 * rectangle inset by arrowWidth on every side, plus a triangular arrow attached to one edge. init
 * reads sizes from XML attributes into static fields, sets up the paints, builds the arrow
 * triangle once and pads the content so children sit inside the rectangle. Each onDraw rebuilds
 * the outline from the current canvas size and uses createArrowMatrix to place the arrow for the
 * chosen leg orientation and offset. It then fills the outline twice. Because the size fields are
 * static, all instances share them, and the attributes read last apply to every instance.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.seldevo.android.R;

public class BubbleRelativeLayout extends RelativeLayout {

    /**
     * Shared by all instances and overwritten by init from XML; it sets both the rectangle's inset
     * and the arrow's size.
     */
    public static int arrowWidth = 30;
    public static int arrowHeight = 30;
    public static float strokeWidth = 2;
    public static float cornerRadius = 8;
    public static int shadowColor = Color.argb(100, 0, 0, 0);
    /**
     * Kept equal to arrowWidth + arrowHeight (60 with the defaults); init recomputes it after
     * reading both attributes, and createArrowMatrix uses it as the arrow's minimum distance from
     * a corner.
     */
    public static float arrowInset = arrowWidth + arrowHeight;

    private Paint gradientPaint = null;

    private final Path bubblePath = new Path();
    private final Path arrowPath = new Path();
    private final Paint fillPaint = new Paint(Paint.DITHER_FLAG);

    /**
     * Preferred distance of the arrow along its edge; createArrowMatrix never places it closer
     * than arrowInset.
     */
    private float minOffset = 0.75f;

    public enum BubbleLegOrientation { TOP, LEFT, RIGHT, BOTTOM, NONE }

    private BubbleLegOrientation legOrientation = BubbleLegOrientation.LEFT;

    public BubbleRelativeLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public BubbleRelativeLayout(final Context context) {
        this(context, null);
    }

    public BubbleRelativeLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(final Context context, final AttributeSet attrs) {
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.bubble);

            try {
                // The arrow sizes are read as pixel offsets, while strokeWidth and cornerRadius
                // below are read as plain floats with no unit conversion.
                arrowWidth = a.getDimensionPixelOffset(R.styleable.bubble_bubbleArrowWidth, arrowWidth);
                shadowColor = a.getInt(R.styleable.bubble_bubbleShadowColor, shadowColor);
                arrowHeight = a.getDimensionPixelOffset(R.styleable.bubble_bubbleArrowHeight, arrowHeight);
                arrowInset = arrowWidth + arrowHeight;

                strokeWidth = a.getFloat(R.styleable.bubble_bubbleStrokeWidth, strokeWidth);
                cornerRadius = a.getFloat(R.styleable.bubble_bubbleCornerRadius, cornerRadius);

            } finally {
                if (a != null) {
                    a.recycle();
                }
            }
        }

        fillPaint.setColor(Color.GRAY);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeCap(Paint.Cap.BUTT);
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setStrokeJoin(Paint.Join.MITER);
        fillPaint.setPathEffect(new CornerPathEffect(cornerRadius));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // This sets a software layer with fillPaint as the layer paint; the second call below
            // replaces that paint with gradientPaint.
            setLayerType(LAYER_TYPE_SOFTWARE, fillPaint);
        }

        gradientPaint = new Paint(this.fillPaint);
        gradientPaint.setColor(Color.GRAY);
        // Both gradient stops are gray, so this shader fills evenly with gray wherever the 100,0
        // to 100,200 line falls.
        gradientPaint.setShader(new LinearGradient(100, 0, 100, 200, Color.GRAY, Color.GRAY, Shader.TileMode.CLAMP));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(LAYER_TYPE_SOFTWARE, gradientPaint);
        }

        buildArrowPath();

        // The padding equals the rectangle inset used in onDraw, so children stay inside the drawn
        // body rather than over the arrow area.
        this.setPadding(arrowWidth, arrowWidth, arrowWidth, arrowWidth);
    }

    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void buildArrowPath() {
        // The tip is at the origin and the base is 1.5 × arrowWidth to the right: with arrowWidth
        // 30 the corners are (0,0), (45,−20) and (45,20), so the arrow points left. It is built
        // only once, so later changes to arrowWidth don't reshape it.
        this.arrowPath.moveTo(0, 0);
        this.arrowPath.lineTo(arrowWidth * 1.5f, -arrowWidth / 1.5f);
        this.arrowPath.lineTo(arrowWidth * 1.5f, arrowWidth / 1.5f);
        this.arrowPath.close();
    }

    public void setLegOrientation(
            final BubbleLegOrientation legOrientation,
            final float offset) {

        // Nothing is invalidated here; the new side and offset take effect on the next onDraw.
        this.minOffset = offset;
        this.legOrientation = legOrientation;
    }

    // Places and rotates the arrow on the side given by the leg orientation
    private Matrix createArrowMatrix(float width, float height) {
        // Example with the defaults: arrowInset 60 and minOffset 0.75 give oset 60; on a view 100
        // tall, y = min(60, 100 − 60) = 40 for LEFT or RIGHT.
        float oset = Math.max(this.minOffset, BubbleRelativeLayout.arrowInset);
        float x = 0, y = Math.min(oset, height - BubbleRelativeLayout.arrowInset);
        final Matrix arrowMatrix = new Matrix();
        switch(legOrientation) {
            case TOP:
                x = Math.min(oset, width - BubbleRelativeLayout.arrowInset);
                y = 0;
                // The rotation comes before the translation, so the triangle turns about its tip
                // at the origin; 90° turns (45,20) into (−20,45), pointing the tip up from the top
                // edge.
                arrowMatrix.postRotate(90);
                break;
            case RIGHT:
                x = width;
                y = Math.min(oset, height - BubbleRelativeLayout.arrowInset);
                arrowMatrix.postRotate(180);
                break;
            case BOTTOM:
                x = Math.min(oset, width - BubbleRelativeLayout.arrowInset);
                y = height;
                arrowMatrix.postRotate(270);
            default:
                break;
        }
        arrowMatrix.postTranslate(x, y);
        return arrowMatrix;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        final float width = canvas.getWidth();
        final float height = canvas.getHeight();

        // rewind clears the previous frame's outline but keeps its storage, so each draw rebuilds
        // the outline from the current size.
        bubblePath.rewind();
        this.bubblePath.addRoundRect(
                new RectF(arrowWidth, arrowWidth, width - arrowWidth, height - arrowWidth),
                cornerRadius,
                cornerRadius,
                Path.Direction.CW);

        bubblePath.addPath(arrowPath, createArrowMatrix(width, height));

        canvas.drawPath(bubblePath, fillPaint);

        final int saveCount = canvas.save();
        // This scales about the centre by (size − strokeWidth)/size, e.g. (200 − 2)/200 = 0.99, so
        // the second fill is strokeWidth pixels narrower overall and sits inside the first.
        canvas.scale((width - strokeWidth) / width, (height - strokeWidth) / height, width / 2, height / 2);
        canvas.drawPath(bubblePath, gradientPaint);
        canvas.restoreToCount(saveCount);
    }
}
