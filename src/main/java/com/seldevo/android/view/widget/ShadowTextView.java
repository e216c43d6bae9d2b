/*
 * Text view that gives its text a fixed drop shadow: 3 px blur, offset 3 px right and down,
 * half-transparent black.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShadowTextView extends TextView {
	private float shadowRadius = 3f;
	private float shadowDx = 3f;
	private float shadowDy = 3f;
	private int shadowColor = Color.parseColor("#7F000000");

	public ShadowTextView(Context context) {
		this(context, null);
	}

	public ShadowTextView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShadowTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Runs after the superclass has read XML attributes, so any shadow set in XML is replaced
		// by these values.
		setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
	}
}
