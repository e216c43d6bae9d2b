/*
 * Text view that acts as a selectable tab. The selected flag and a shape code are read from XML
 * attributes, and shape codes 1 to 4 pick which pair of corners is rounded and how the label is
 * laid out. select and deselect swap the background and text color, using the drawables built once
 * in updateAppearance.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.seldevo.android.R;

public class SelectBase extends AppCompatTextView {
	private final String tag = "SelectBase";
	private boolean selected = false;
	private int shape = 1;
	private int cornerRadius;	//圆弧半径
	private GradientDrawable selectedBackground;
	private GradientDrawable normalBackground;
	private Context context;

	public SelectBase(Context context) {
		this(context, null);
	}

	public SelectBase(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SelectBase(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Must be assigned before updateAppearance, which reads resources through this field.
		this.context = context;
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectBase);
		// 属性下标：0为是否选中，1为形状
		selected = ta.getBoolean(R.styleable.SelectBase_selectBaseSelected, selected);
		shape = ta.getInteger(R.styleable.SelectBase_selectBaseShape, shape);
		ta.recycle();
		updateAppearance();
	}

	private void updateAppearance() {
		cornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.x_28);
		// Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so shape
		// 1 rounds the right corners, 2 the bottom, 3 the left and 4 the top; any other value
		// leaves both backgrounds null and the text unset.
		switch (shape){
			case 1:
				selectedBackground = new GradientDrawable();
				selectedBackground.setColor(Color.parseColor("#7F000000"));
				selectedBackground.setCornerRadii(new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0});
				normalBackground = new GradientDrawable();
				normalBackground.setColor(Color.parseColor("#7F000000"));
				normalBackground.setCornerRadii(new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0});
				// Newlines stack one character per line for shapes 1 and 3, while shapes 2 and 4
				// keep the text on one line.
				setText("选\n为\n底\n边");
				break;
			case 2:
				selectedBackground = new GradientDrawable();
				selectedBackground.setColor(Color.parseColor("#7F000000"));
				selectedBackground.setCornerRadii(new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
				normalBackground = new GradientDrawable();
				normalBackground.setColor(Color.parseColor("#7F000000"));
				normalBackground.setCornerRadii(new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
				setText("选为底边");
				break;
			case 3:
				selectedBackground = new GradientDrawable();
				selectedBackground.setColor(Color.parseColor("#7F000000"));
				selectedBackground.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius});
				normalBackground = new GradientDrawable();
				normalBackground.setColor(Color.parseColor("#7F000000"));
				normalBackground.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius});
				setText("选\n为\n底\n边");
				break;
			case 4:
				selectedBackground = new GradientDrawable();
				selectedBackground.setColor(Color.parseColor("#7F000000"));
				selectedBackground.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
				normalBackground = new GradientDrawable();
				normalBackground.setColor(Color.parseColor("#7F000000"));
				normalBackground.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
				setText("选为底边");
				break;
		}
		//设置初始状态
		if (selected){
			// Both backgrounds share the same fill and radii, so selected and unselected differ
			// visibly only in text color.
			setBackgroundDrawable(selectedBackground);
			setTextColor(Color.parseColor("#FFEC78"));
		}else {
			setBackgroundDrawable(normalBackground);
			setTextColor(Color.parseColor("#ffffff"));
		}
	}

	/**
	 * Does nothing when already selected; otherwise it switches background and text color
	 * together, and deselect mirrors this.
	 */
	public void select() {
		if (!selected){
			selected = true;
			setBackgroundDrawable(selectedBackground);
			setTextColor(Color.parseColor("#FFEC78"));
		}
	}

	public void deselect() {
		if (selected){
			selected = false;
			setBackgroundDrawable(normalBackground);
			setTextColor(Color.parseColor("#ffffff"));
		}
	}

}
