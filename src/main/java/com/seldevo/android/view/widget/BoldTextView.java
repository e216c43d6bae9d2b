/*
 * Text view that draws in the default bold typeface.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class BoldTextView extends AppCompatTextView {

    public BoldTextView(Context context) {
        this(context, null);
    }

    public BoldTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the superclass has applied the XML attributes, so it replaces any typeface or
        // text style set there.
        applyBoldStyle();
    }

    private void applyBoldStyle() {
        this.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
