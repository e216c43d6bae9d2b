/*
 * Builds a picker dialog in steps: the constructor makes an empty vertical root and a row for the
 * wheels. Subclasses then call initBar once, to add the title bar and that row, and addWheel once
 * per wheel. The Dialog is made on the first show() and reused after that. The submit button
 * reaches the subclass through returnData before the dialog closes.
 */
package com.quavifen.library.wheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * A bottom dialog holding a title bar (cancel / confirm, or the caller's own layout) above a row
 * of wheels.
 */
abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout wheels;
    private final LinearLayout root;
    /**
     * Stays null until the first show(), and outSideCancelable is read only then, so changing it
     * later does nothing.
     */
    private Dialog dialog;
    protected boolean outSideCancelable = true;
    protected int centerTextColor = Color.BLACK;
    /**
     * In sp, and 0 keeps the wheels' own size.
     */
    protected int textSize;

    BasePickerView(Context context) {
        this.context = context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
    }

    /**
     * The caller's layout, or a bar whose empty texts fall back to 取消 / 确定.
     */
    void initBar(int layoutRes, CustomListener listener, String cancelText, int cancelColor, String submitText, int submitColor) {
        if (layoutRes != 0) {
            // Inflated with root as parent, for its layout params, but not attached, since it is
            // added just below. The listener must wire the layout's own buttons, because no
            // dismiss or returnData is attached to them.
            View bar = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(bar);
            if (listener != null) {
                listener.customLayout(bar);
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            TextView cancel = barButton(TextUtils.isEmpty(cancelText) ? "取消" : cancelText, cancelColor);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            final TextView submit = barButton(TextUtils.isEmpty(submitText) ? "确定" : submitText, submitColor);
            submit.setGravity(Gravity.END);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The submit view goes to the subclass as the clicked view, and the data is
                    // handed over before the dialog closes.
                    returnData(submit);
                    dismiss();
                }
            });
            bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(bar);
        }
        // Added after the bar, so the wheels sit below it. A view can have only one parent, so a
        // second initBar call would throw here.
        root.addView(wheels);
    }

    private TextView barButton(String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        // 12dp in pixels, for example 36 at density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    NumberPicker addWheel(int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(false);
        // Keeps the picker's inner text field from taking focus, so a tap doesn't open the
        // keyboard and the value changes only by scrolling.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker's text color and size setters exist only from API level Q, so older systems
        // keep the default look. Both apply only to wheels added after the fields are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(centerTextColor);
            if (textSize > 0) {
                // Turns sp into pixels, for example 18 at scaled density 2 gives 36.
                wheel.setTextSize(textSize * context.getResources().getDisplayMetrics().scaledDensity);
            }
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Lines of this color frame the row of wheels.
     */
    void setDividerColor(int color) {
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        frame.setStroke(1, color);
        wheels.setBackground(frame);
    }

    /**
     * Spreads the wheels' rows: 1 keeps the wheels' own spacing.
     */
    void setLineSpacing(float multiplier) {
        // Gives 8dp of padding at top and bottom for each unit above 1, for example 1.5 at density
        // 2 gives 8 pixels each.
        int padding = (int) (8 * (multiplier - 1) * context.getResources().getDisplayMetrics().density);
        wheels.setPadding(0, padding, 0, padding);
    }

    protected abstract void returnData(View clickView);

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            // Must come before setContentView, because the window feature can no longer be
            // requested once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(outSideCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
