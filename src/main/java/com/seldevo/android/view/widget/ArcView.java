/*
 * Draws a single stroked arc that, once start is called, grows, shrinks and spins under an
 * endlessly repeating animator. Attributes read in the constructor set the stroke, period,
 * direction and start angle. The animator's update listener rewrites sweepAngle and offsetAngle
 * and invalidates the view. onDraw then paints the arc from those two fields.
 */
package com.seldevo.android.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.seldevo.android.R;

public class ArcView extends View {

    private float strokeWidth = 6;
    private float startAngle = -90; // 从水平向右开始为:0度,默认-90就是竖直向上开始;
    private float sweepAngle = 0;   //扫过角度
    private float offsetAngle = 0;  //旋转角度

    private int duration = 2000;
    private boolean reverse = false;
    private ValueAnimator animator; // 旋转动画;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcView, defStyleAttr, 0);
        // These indexes follow the order of R.styleable.ArcView: 0 stroke width, 1 duration, 2
        // reverse, 3 start angle.
        startAngle = typedArray.getFloat(R.styleable.ArcView_arcStartAngle, startAngle);
        reverse = typedArray.getBoolean(R.styleable.ArcView_arcReverse, reverse);
        duration = typedArray.getInt(R.styleable.ArcView_arcDuration, duration);
        strokeWidth = typedArray.getDimension(R.styleable.ArcView_arcStrokeWidth, strokeWidth);
        typedArray.recycle();

        // In reverse mode the arc starts as a full circle drawn counterclockwise, so it is visible
        // before the first animation frame.
        if(reverse) sweepAngle = -360f;
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds come from the width alone, giving a square inset by the stroke width.
        // getWidth()/2 is integer division, so a 101-pixel width yields right = 100 - strokeWidth.
        float radius = this.getWidth()/2;
        float left = 0 + strokeWidth;
        float top = left;
        float right = radius * 2 - strokeWidth;
        float bottom = right;

        // 绘制圆弧;
        RectF rectF = new RectF(left,top,right,bottom);
        drawArc(canvas,rectF);

    }

    // 画圆弧
    private void drawArc(Canvas canvas, RectF rectF) {
        Paint paint = new Paint();
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE); // 描边设置
        paint.setAntiAlias(true); // 抗锯齿;
        paint.setStrokeWidth(strokeWidth);
        int color = getResources().getColor(R.color.video_load_color);
        paint.setColor(color);

        canvas.drawArc(rectF,startAngle + offsetAngle,sweepAngle,false,paint);
    }

    public void start(){
        setAnimation(duration);
    }

    private void setAnimation(int duration) {
        // The animator is built only once, so the duration in force at the first start is kept on
        // later starts; reverse, by contrast, is read on every update.
        if(animator == null){
            animator = ValueAnimator.ofFloat(0f,2f);
            animator.setDuration(duration);
            animator.setTarget(sweepAngle);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    // value runs from 0 to 2 each period. When not reversed, sweep goes from 0 to
                    // -270 at 0.5 and -360 at 1, then becomes +360 just past 1, is 90 at 1.5 and 0
                    // at 2. When reversed, it falls from 360 at 0 to 0 at 1, then to -360 at 2.
                    // Both sides of the switch at 1 give the same circle or empty arc, so there is
                    // no visible break.
                    if(reverse){
                        if(value<=1){
                            sweepAngle = (float) (360 * (Math.pow((value - 1), 2)));
                        }else{
                            sweepAngle = 360 * (value - 1) * (value - 3);
                        }
                    }else{
                        if(value<=1){
                            sweepAngle =  360 * (value) * (value-2);
                        }else{
                            sweepAngle  = (float) (360 * (Math.pow((value - 2), 2)));
                        }
                    }

                    // The rotation adds 720 degrees per unit of value, which is four full turns
                    // per period on top of the sweep.
                    offsetAngle = 2*value*360;
                    invalidate(); // 强制调用onDraw(),重绘图形;
                }
            });
        }
        animator.start();
    }

    public void stop(){
        if(animator != null){
            // end() finishes at the end value, so the last update shows the value-2 shape: an
            // empty arc when not reversed, a full circle when reversed.
            animator.end();
        }
    }
}
