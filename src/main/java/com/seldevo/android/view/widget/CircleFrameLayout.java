/*
 * FrameLayout that draws its children into an offscreen layer and then either strokes a
 * rectangular border (square mode) or paints a border ring and erases the four corners outside a
 * circle (circle mode). Shape, border colour, border width and radius come from XML attributes or
 * setters, and each draw pass reads them. The corner erasing uses clearPaint, whose DST_OUT mode
 * removes layer pixels wherever it paints, and depends on the layer saved in dispatchDraw.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.seldevo.android.R;

public class CircleFrameLayout extends FrameLayout {

	private Paint layerPaint;
	private Paint clearPaint;

	public int layoutShape;//布局图形形状，0方形，1圆形
	public int borderColor;//边框颜色
	public float borderWidth;//边框宽度
	public float radius;//圆角半径

	public CircleFrameLayout(Context context) {
		this(context, null);
	}

	public CircleFrameLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Without attrs the fields keep Java defaults, so layoutShape is 0 (square) and
		// borderWidth 0, whereas XML that omits the shape attribute gets 1 (circle).
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.CircleFrameLayout);
			radius = a.getDimension(R.styleable.CircleFrameLayout_circleRadius, 0f);
			borderWidth = a.getDimension(R.styleable.CircleFrameLayout_circleBorderWidth, 0);
			borderColor = a.getColor(R.styleable.CircleFrameLayout_circleBorderColor, Color.WHITE);
			layoutShape = a.getInt(R.styleable.CircleFrameLayout_circleLayoutShape, 1);
			a.recycle();
		}
		// Under DST_OUT the paint's alpha decides how much of the destination is removed, so the
		// opaque colour erases fully and anti-aliasing softens the cut edge.
		clearPaint = new Paint();
		clearPaint.setColor(0xFFFFFFFF);
		clearPaint.setAntiAlias(true);
		clearPaint.setStyle(Paint.Style.FILL);
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

		layerPaint = new Paint();
		layerPaint.setXfermode(null);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {

		// Drawing into a separate layer confines the corner erasing to the children's pixels;
		// without it DST_OUT would also cut through whatever lies beneath this view. restore()
		// below composites the layer back.
		canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()),
				layerPaint, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
						| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
						| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
						| Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		super.dispatchDraw(canvas);
		if (layoutShape == 0) {
			drawBorderRect(canvas);
		}
		if (layoutShape == 1) {
			// Circle mode overwrites radius with half the width on every draw, e.g. 200 px wide
			// gives 100, so a radius from setRadius or XML is not used there.
			radius = getWidth() / 2f;
			drawBorderCircle(canvas);
			drawTopLeftCorner(canvas);
			drawTopRightCorner(canvas);
			drawBottomLeftCorner(canvas);
			drawBottomRightCorner(canvas);
		}
		canvas.restore();

	}

	/**
	 * true selects the square shape (0) and false the circle (1).
	 */
	public void setLayoutShape(boolean fillet) {
		if (fillet) {
			layoutShape = 0;
		} else {
			layoutShape = 1;
		}
		invalidate();
	}

	public void setBorderColor(int color) {
		borderColor = color;
		invalidate();
	}

	public void setBorderWidth(float borderWidth) {
		this.borderWidth = borderWidth;
		invalidate();
	}

	/**
	 * Unlike the other setters this does not invalidate; refresh() triggers the redraw.
	 */
	public void setRadius(float radius) {
		this.radius = radius;
	}

	public int getLayoutShape() {
		return layoutShape;
	}

	public int getBorderColor() {
		return borderColor;
	}

	public float getBorderWidth() {
		return borderWidth;
	}

	public float getRadius() {
		return radius;
	}

	public void refresh() {
		invalidate();
	}

	private void drawBorderRect(Canvas canvas) {

		// The stroke is centred on the view's edges, so half its width lies outside the view's
		// bounds.
		if (borderWidth != 0) {
			Paint borderStrokePaint = new Paint();
			borderStrokePaint.setAntiAlias(true);
			borderStrokePaint.setColor(borderColor);
			borderStrokePaint.setStrokeWidth(borderWidth);
			borderStrokePaint.setStyle(Paint.Style.STROKE);
			RectF border = new RectF(0, 0, getWidth(), getHeight());
			canvas.drawRect(border, borderStrokePaint);
		}

	}

	private void drawBorderCircle(Canvas canvas) {

		// On a square view the ring is centred on the same circle the corner paths cut along, so
		// its outer half falls in the erased corners or outside the view and only about half of
		// borderWidth shows.
		if (borderWidth != 0) {
			Paint borderPaint = new Paint();
			borderPaint.setAntiAlias(true);
			borderPaint.setStrokeWidth(borderWidth);
			borderPaint.setColor(borderColor);
			borderPaint.setStyle(Paint.Style.STROKE);
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius,
					borderPaint);
		}

	}

	/**
	 * Each corner path encloses the area between a box corner and a quarter arc: for radius 100 it
	 * runs from (0,100) to the origin, on to (100,0), then arcs counter-clockwise around (100,100)
	 * back to (0,100).
	 */
	private void drawTopLeftCorner(Canvas canvas) {
		if (radius > 0) {
			Path mClipPath = new Path();
			mClipPath.moveTo(0, radius);
			mClipPath.lineTo(0, 0);
			mClipPath.lineTo(radius, 0);
			RectF rect = new RectF(0, 0, radius * 2, radius * 2);
			mClipPath.arcTo(rect, -90, -90);
			mClipPath.close();
			canvas.drawPath(mClipPath, clearPaint);
		}

	}

	/**
	 * Mirror at the top right: the path ends at (width, radius), where the arc starts at 0 degrees
	 * and sweeps back to the top point (width - radius, 0).
	 */
	private void drawTopRightCorner(Canvas canvas) {
		if (radius > 0) {
			int width = getWidth();
			Path mClipPath = new Path();
			mClipPath.moveTo(width - radius, 0);
			mClipPath.lineTo(width, 0);
			mClipPath.lineTo(width, radius);
			RectF rect = new RectF(width - radius * 2, 0, width, radius * 2);
			mClipPath.arcTo(rect, 0, -90);
			mClipPath.close();
			canvas.drawPath(mClipPath, clearPaint);
		}

	}

	/**
	 * Mirror at the bottom left: the arc starts at 90 degrees, the bottom point (radius, height),
	 * and sweeps to the left point (0, height - radius).
	 */
	private void drawBottomLeftCorner(Canvas canvas) {
		if (radius > 0) {
			int height = getHeight();
			Path mClipPath = new Path();
			mClipPath.moveTo(0, height - radius);
			mClipPath.lineTo(0, height);
			mClipPath.lineTo(radius, height);
			RectF rect = new RectF(0, height - radius * 2, radius * 2, height);
			mClipPath.arcTo(rect, 90, 90);
			mClipPath.close();
			canvas.drawPath(mClipPath, clearPaint);
		}

	}

	/**
	 * Mirror at the bottom right: the arc starts at 0 degrees, (width, height - radius), and
	 * sweeps to the bottom point (width - radius, height).
	 */
	private void drawBottomRightCorner(Canvas canvas) {
		if (radius > 0) {
			int height = getHeight();
			int width = getWidth();
			Path mClipPath = new Path();
			mClipPath.moveTo(width - radius, height);
			mClipPath.lineTo(width, height);
			mClipPath.lineTo(width, height - radius);
			RectF rect = new RectF(width - radius * 2, height - radius * 2,
					width, height);
			mClipPath.arcTo(rect, 0, 90);
			mClipPath.close();
			canvas.drawPath(mClipPath, clearPaint);
		}

	}

}
