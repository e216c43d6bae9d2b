/*
 * A follow toggle drawn as a text view. When not followed it shows a white rounded background with
 * dark text; when followed it shows the ic_follow drawable with no text. The constructor builds
 * both rounded drawables with a corner radius from the x_7 dimension and applies the not-followed
 * look. setFocusOn later switches the look only when the flag actually changes.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.seldevo.android.R;

public class FocusOn extends AppCompatTextView {

    private Context context;
    private int grayColor = Color.parseColor("#f5f5f5");
    private int whiteColor = Color.parseColor("#FFFFFF");
    /**
     * Overwritten by applyStyle with the x_7 dimension in pixels before either drawable is built.
     */
    private int cornerRadius = 1;
    private GradientDrawable grayDrawable;
    private GradientDrawable whiteDrawable;
    private boolean focusOn = false;

    public FocusOn(Context context) {
        this(context, null);
    }

    public FocusOn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusOn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        applyStyle();
    }

    private void applyStyle() {
        cornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.x_7);
        // The null checks mean each drawable is built only once, so a repeated call reuses them.
        if (grayDrawable == null) {
            grayDrawable = new GradientDrawable();
            grayDrawable.setColor(grayColor);
            grayDrawable.setCornerRadius(cornerRadius);
        }
        if (whiteDrawable == null) {
            whiteDrawable = new GradientDrawable();
            whiteDrawable.setColor(whiteColor);
            whiteDrawable.setCornerRadius(cornerRadius);
        }
        // focusOn is still false when the constructor calls this, so the else branch sets the
        // starting look.
        if (focusOn) {
            setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_follow));
            setText("");
        } else {
            setBackgroundDrawable(whiteDrawable);
            setText(" + 关注");
            setTextColor(Color.parseColor("#222222"));
        }
    }

    public void setFocusOn(boolean focus) {
        // Setting the same value again does nothing, so text and background are not reapplied. The
        // two branches repeat applyStyle's look for each state.
        if (focusOn != focus) {
            focusOn = focus;
            if (focusOn) {
                setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_follow));
                setText("");
            } else {
                setBackgroundDrawable(whiteDrawable);
                setText(" + 关注");
                setTextColor(Color.parseColor("#222222"));
            }
        }
    }
}
