/*
 * Paints evenly spaced, full-height rounded bars of one colour across the view as a striped
 * background. The constructors end in the three-argument one, which loads bar width, gap and
 * corner radius from dimension resources and prepares a single reusable fill paint. onDraw then
 * lays the bars out from the left edge on every redraw.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.seldevo.android.R;

/**
 * 條紋背景视图
 */
public class StripedBackgroundView extends View {

    private Context context;
    private Paint paint;   //画笔
    private int stripeColor = Color.parseColor("#66635c");  //条纹颜色
    /**
     * The numbers assigned here are overwritten in initPaint, so the dimension resources decide
     * the real sizes.
     */
    private int stripeWidth = 15;  //条纹宽度
    private int stripeGap = 10;     //条纹间隔
    private int cornerRadius = 5;   //条纹圆角半径

    public StripedBackgroundView(Context context) {
        this(context, null);
    }

    public StripedBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StripedBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStripes(canvas);
    }

    //初始化画笔
    private void initPaint() {
        stripeWidth = this.context.getResources().getDimensionPixelOffset(R.dimen.x_64);
        stripeGap = this.context.getResources().getDimensionPixelOffset(R.dimen.x_20);
        cornerRadius = this.context.getResources().getDimensionPixelOffset(R.dimen.x_12);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(stripeColor);
    }

    //绘制条纹
    private void drawStripes(Canvas canvas) {
        // Requiring both sizes to be positive guarantees the loop step is positive. Drawing is
        // skipped when one bar is at least as wide as the view. For example, with a 64px bar, a
        // 20px gap and a 1000px-wide view, bars start at x = 0, 84, 168 and so on up to 924,
        // twelve bars in all.
        if (stripeWidth > 0 && stripeGap > 0 && stripeWidth < getWidth()) {
            for (int x = 0; x < getWidth(); x += (stripeWidth + stripeGap)) {
                RectF rectF = new RectF(x, 0, x + stripeWidth, getHeight());
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            }
        }
    }

}
