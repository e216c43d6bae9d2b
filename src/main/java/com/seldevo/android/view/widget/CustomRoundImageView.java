/*
 * Image view that paints a mask over the image, leaving a centered circle or rounded rectangle
 * uncovered. Shape, mask colour and corner radius come from XML attributes and can be changed
 * later through the setters, each of which triggers a redraw. onDraw lets the image draw first,
 * then fills the mask path with the shared Paint on top.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.seldevo.android.R;

/**
 * 自定义圆形imageview
 */

public class CustomRoundImageView extends AppCompatImageView {
    //圆为类型
    public static final int SHAPE_CIRCLE = 0;
    //圆角矩形
    public static final int SHAPE_ROUND_RECT = 1;

    //默认圆角半径
    private static final int DEFAULT_RADIUS = 8;

    //绘制用具
    private Paint paint;
    //路径
    private Path path;

    //形状
    private int shape = SHAPE_CIRCLE;
    //覆盖颜色
    private int coverColor;
    //半径
    private int radius;

    public CustomRoundImageView(Context context) {
        super(context);
        initAttrs(null);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public CustomRoundImageView(Context context,AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs){

        TypedArray array = getContext()
                .obtainStyledAttributes(attrs, R.styleable.CustomRoundImageView);

        // Attributes are read by position: 0 is the cover colour, 1 the shape and 2 the radius.
        shape = array.getInt(R.styleable.CustomRoundImageView_roundShape,SHAPE_CIRCLE);
        // The colour defaults to 0, which is fully transparent, so no visible mask is drawn until
        // a cover colour is set.
        coverColor = array.getColor(R.styleable.CustomRoundImageView_roundCoverColor,0);
        // The radius falls back to 8dp converted to pixels, for example 24px at a density of 3.
        radius = array.getDimensionPixelOffset(
                R.styleable.CustomRoundImageView_roundRadius,
                (int)TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        DEFAULT_RADIUS,
                        getResources().getDisplayMetrics()));

        array.recycle();

        paint = new Paint();
        paint.setColor(coverColor);
        paint.setAntiAlias(true);

        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Any shape value other than the two constants draws no mask.
        switch (shape){
            case SHAPE_CIRCLE:
                drawCircleShape(canvas);
                break;

            case SHAPE_ROUND_RECT:
                drawRoundShape(canvas);
                break;
        }

    }

    private void drawCircleShape(Canvas canvas) {
        // The circle's radius comes from the shorter side, so in a 200x100 view it is 50 and the
        // strips to its left and right are covered.
        int chosenSize = Math.min(getWidth(),getHeight());
        int radius = chosenSize / 2;

        path.reset();
        // The rectangle runs counter-clockwise and the shape clockwise; under the default winding
        // fill they cancel inside the shape, so only the area between the view edge and the shape
        // is painted.
        path.addRect(0,0,getWidth(),getHeight(), Path.Direction.CCW);
        path.addCircle(getWidth()/2,getHeight()/2,radius, Path.Direction.CW);
        canvas.drawPath(path,paint);
    }

    private void drawRoundShape(Canvas canvas) {
        RectF rectF = new RectF(0,0,getWidth(),getHeight());
        path.reset();
        path.addRect(rectF,Path.Direction.CCW);
        path.addRoundRect(rectF,radius,radius,Path.Direction.CW);
        canvas.drawPath(path,paint);
    }

    /**
     * 设置形状
     * @param shape 形状
     */
    public void setShape(int shape) {
        this.shape = shape;
        invalidate();
    }

    /**
     * 设置覆盖色
     * @param coverColor 颜色
     */
    public void setCoverColor(int coverColor) {
        this.coverColor = coverColor;
        // The Paint keeps its own colour value, so it must be updated along with the field for the
        // change to show.
        paint.setColor(coverColor);
        invalidate();
    }

    /**
     * 设置半径
     * @param radius 半径
     */
    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }
}
