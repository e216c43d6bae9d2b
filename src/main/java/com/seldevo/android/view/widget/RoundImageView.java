/*
 * An image view that clips everything it draws, background included, to a rounded rectangle the
 * size of the view with a 5dp corner radius; each constructor leaves it with a fully transparent
 * background.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.seldevo.android.R;

public class RoundImageView extends AppCompatImageView {

    /**
     * The system display density times 5; for example, a density of 3.0 gives 15 px.
     */
    private float cornerRadius = Resources.getSystem().getDisplayMetrics().density * 5.0F;  //设置圆角的半径，这里设置为5dp

    public RoundImageView(Context context) {
        super(context);

        setBackgroundResource(R.drawable.transparent);
        setBackground(null);
        setBackgroundColor(Color.parseColor("#00000000"));
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.transparent);
        setBackground(null);
        setBackgroundColor(Color.parseColor("#00000000"));
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setBackgroundResource(R.drawable.transparent);
        setBackground(null);
        setBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override
    public void draw(Canvas canvas) {
        Path path = new Path();//要剪裁的区域
        RectF rect = new RectF(0f, 0f, getWidth(), getHeight());//要剪裁的区域

        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CCW);//绘制的路径 逆时针方向
        // Clipping before super.draw cuts both the background and the image to the rounded shape;
        // the path is rebuilt on every draw, so it follows the current size.
        canvas.clipPath(path);//裁剪区域  与当前区域取交集

        super.draw(canvas);
    }
}
