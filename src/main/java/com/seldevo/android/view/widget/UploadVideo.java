/*
 * A TextView that paints its own background before its text: a filled circle at the left end
 * joined to a rectangle reaching the right edge, both in fillColor, so the left end is round and
 * the right end square.
 */
package com.seldevo.android.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 左端为半圆、其余为矩形填充背景的按钮
 */
@SuppressLint("AppCompatCustomView")
public class UploadVideo extends TextView {

    /**
     * Both paints use this color; changing it after construction does not change the paints.
     */
    private int fillColor=Color.parseColor("#d7003b");

    private Paint circlePaint;
    private Paint rectPaint;
    public UploadVideo(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public UploadVideo(Context context) {
        this(context,null);
    }

    public UploadVideo(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);
        // The background is drawn first so the text from super.onDraw ends up on top.
        super.onDraw(canvas);
    }

    private void initPaints(){
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(fillColor);
        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setDither(true);
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setColor(fillColor);
    }

    public void drawBackground(Canvas canvas){
        float width;
        // The radius is half the smaller side, using integer division; for example, 200x61 gives
        // 30, a circle centered at (30,30) and a rectangle from x=30 to 200.
        if(getWidth()<getHeight()) width=getWidth()/2; else width=getHeight()/2;
        canvas.drawCircle(width,getHeight()/2,width,circlePaint);
        canvas.drawRect(width,0,getWidth(),getHeight(),rectPaint);
    }
}
