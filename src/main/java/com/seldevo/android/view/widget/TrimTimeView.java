/*
 * Draws a white line centered in the layout, with one white time label above it and one below. The
 * child views are built in the constructor but only added by setLineSize, so call setLineSize once
 * before anything can show. setDuration then fills both labels from millisecond values through
 * formatDuration, and clearText blanks them.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;

public class TrimTimeView extends RelativeLayout {

    private Context context;
    private View line;
    private TextView topText;
    private TextView bottomText;

    private int textSize;
    private int textColor;
    public TrimTimeView(Context context) {
        this(context, null);
    }

    public TrimTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrimTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();

    }

    private void initViews(){
        // The text size is read as a pixel offset and applied in pixels, so it is not scaled a
        // second time.
        textSize = context.getResources().getDimensionPixelOffset(R.dimen.x_34);
        textColor = Color.parseColor("#ffffff");
        line = new View(context);
        line.setBackgroundColor(Color.parseColor("#ffffff"));

        topText = new TextView(context);
        topText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        topText.setTextColor(textColor);
        topText.setGravity(Gravity.CENTER);

        bottomText = new TextView(context);
        bottomText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        bottomText.setTextColor(textColor);
        bottomText.setGravity(Gravity.CENTER);
    }

    public void setLineSize(int width, int height){
        int id = R.id.trim_line;
        LayoutParams layoutParams = new LayoutParams(width, height);
        layoutParams.addRule(CENTER_IN_PARENT);
        line.setLayoutParams(layoutParams);

        // The line needs an id because the labels' ABOVE and BELOW rules refer to it.
        line.setId(id);

        LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.addRule(ABOVE, line.getId());
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        topText.setLayoutParams(params1);

        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.addRule(BELOW, line.getId());
        params2.addRule(CENTER_HORIZONTAL);
        bottomText.setLayoutParams(params2);

        // Adding the same children a second time would fail because they already have a parent.
        addView(line);
        addView(topText);
        addView(bottomText);
    }

    public void clearText(){
        topText.setText("");
        bottomText.setText("");
    }

    public void setDuration(long top, long bottom){
        topText.setText(formatDuration(top));
        bottomText.setText(formatDuration(bottom));
    }

    /**
     * Builds whole seconds, then one truncated tenths digit (left out when it is zero), then a
     * double quote. For example, 2345 gives 2.3", 2000 gives 2", and anything below 1000,
     * negatives included, gives 0".
     */
    public String formatDuration(long duration){
        if (duration >= 1000){
            StringBuffer sb = new StringBuffer();
            long second = duration / 1000;
            sb.append(second);
            long decade = (duration / 100) % 10;
            if (decade > 0){
                sb.append("."+decade);
            }
            sb.append("\"");
            return sb.toString();
        }else {
            return "0\"";
        }

    }
}
