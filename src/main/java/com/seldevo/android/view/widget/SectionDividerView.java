/*
 * A RelativeLayout that centers a title text and places a short colored bar on each side of it,
 * vertically centered. The constructor converts the title size, bar width and bar height to pixels
 * from dimension resources before buildViews creates the children, because the views read those
 * fields when they are built. The title text and the gray used for both the text and the bars come
 * from field initializers.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;

/**
 * 头部标题分割线：标题居中，左右两侧各一条短线。
 */

public class SectionDividerView extends RelativeLayout{
    private Context context;
    private String titleText="热门评论";
    private int lineColor = Color.parseColor("#999999");
    /**
     * The 15 here and the 10s below are overwritten from R.dimen before use, since every
     * constructor chains to the three-argument one.
     */
    private int titleSize = 15;
    private TextView titleView;
    private View leftLine;
    private View rightLine;
    private int lineWidth=10;
    private int lineHeight=10;

    public SectionDividerView(Context context) {
        this(context,null);
    }

    public SectionDividerView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public SectionDividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        titleSize=this.context.getResources().getDimensionPixelOffset(R.dimen.x_47);
        lineWidth=this.context.getResources().getDimensionPixelOffset(R.dimen.x_33);
        lineHeight=this.context.getResources().getDimensionPixelOffset(R.dimen.y_4);
        // Must run after the dimension reads. buildViews copies titleSize, lineWidth and
        // lineHeight into the views, so calling it first would use the defaults.
        buildViews();
    }

    private void buildViews(){
        titleView = new TextView(context);
        // The title needs an id so the LEFT_OF and RIGHT_OF rules below can find it;
        // RelativeLayout rules match views by id.
        titleView.setId(R.id.divider_title);
        LayoutParams titleParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        titleView.setLayoutParams(titleParams);
        titleView.setText(titleText);
        titleView.setTextColor(lineColor);
        // COMPLEX_UNIT_PX keeps the resource value as raw pixels; the default sp unit would scale
        // the already-converted size a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.x_16),
                context.getResources().getDimensionPixelOffset(R.dimen.y_20),
                context.getResources().getDimensionPixelOffset(R.dimen.x_16),
                context.getResources().getDimensionPixelOffset(R.dimen.y_20));
        titleView.setGravity(Gravity.CENTER);

        leftLine = new View(context);
        leftLine.setBackgroundColor(lineColor);
        LayoutParams lineParamsLeft = new LayoutParams(
                lineWidth, lineHeight);
        lineParamsLeft.addRule(CENTER_VERTICAL);
        // LEFT_OF puts the bar's right edge against the title's left edge, so the title's
        // horizontal padding sets the gap between them.
        lineParamsLeft.addRule(LEFT_OF,titleView.getId());
        leftLine.setLayoutParams(lineParamsLeft);

        rightLine = new View(context);
        rightLine.setBackgroundColor(lineColor);
        LayoutParams lineParamsRight = new LayoutParams(
                lineWidth, lineHeight);
        lineParamsRight.addRule(CENTER_VERTICAL);
        lineParamsRight.addRule(RIGHT_OF, titleView.getId());
        rightLine.setLayoutParams(lineParamsRight);


        // The order of adding does not affect placement here; the rules above tie each bar to the
        // title by id.
        addView(titleView);
        addView(leftLine);
        addView(rightLine);
    }

}
