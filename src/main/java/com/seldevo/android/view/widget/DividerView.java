/*
 * Measures as the full width it is offered and a fixed thin height derived from a dimension
 * resource.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.seldevo.android.R;

public class DividerView extends View {

    private Context context;

    public DividerView(Context context) {
        this(context,null);
    }

    public DividerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DividerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The width is the spec size whatever the spec mode. Integer division means a y_4 of 3px
        // gives 1px, and a y_4 of 1px gives 0, which is then raised to 1.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // height is half of y_4, but at least one pixel
        int height = context.getResources().getDimensionPixelOffset(R.dimen.y_4)/2 > 0 ?
                context.getResources().getDimensionPixelOffset(R.dimen.y_4)/2 : 1;
        setMeasuredDimension(width, height);
    }
}
