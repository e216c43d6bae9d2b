/*
 * Draws a single solid-color rectangular outline around the view's bounds, with the stroke paint
 * set up once at construction and its width taken from a dimension resource.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.seldevo.android.R;

public class SelectBox extends View {
	private Context context;
	private Paint paint;
	private int strokeColor = Color.parseColor("#ffdb4f");
	private int strokeWidth;

	public SelectBox(Context context) {
		this(context, null);
	}

	public SelectBox(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SelectBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initPaint();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A stroke is centered on its path, so insetting by half its width keeps the whole stroke
		// inside the view; integer division insets a 7 px stroke by 3 px.
		canvas.drawRect(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2, paint);
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(strokeColor);

		paint.setStyle(Paint.Style.STROKE);
		strokeWidth = context.getResources().getDimensionPixelOffset(R.dimen.x_6);
		paint.setStrokeWidth(strokeWidth);
	}
}
