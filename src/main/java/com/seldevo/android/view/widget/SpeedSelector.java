/*
 * Builds a horizontal row of tappable speed labels on a half-transparent rounded background and
 * reports the chosen playback rate to a listener. Each label's view tag holds its index, which
 * links its name in speedNames to its rate in speedValues. A tap selects that label, clears all
 * the others and calls the listener only when the selection actually changes. Each SpeedItem keeps
 * its own selected flag and updates its colours along with it, so the row itself stores no current
 * speed.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.R;

/**
 * <pre>
 *     desc   : 速度选择器
 * </pre>
 */
public class SpeedSelector extends LinearLayout {
    /**
     * Parallel to speedValues: index i here names the rate at index i there, so both arrays must
     * keep the same length and order.
     */
    private final String[] speedNames = {"极慢", "慢", "标准", "快", "极快"};
    public final double[] speedValues = {0.25d, 0.5d, 1.0d, 2.0d, 4.0d};

    private Context context;
    private OnSpeedSelectedListener speedListener;
    private GradientDrawable background;

    public SpeedSelector(Context context) {
        this(context, null);
    }

    public SpeedSelector(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);

        initViews();
    }

    private void initViews() {
        background = new GradientDrawable();
        // ARGB colour with alpha 0x7F over black, so the row's backdrop is roughly half opaque.
        background.setColor(Color.parseColor("#7F000000"));
        background.setCornerRadius(context.getResources().getDimensionPixelOffset(R.dimen.x_17));
        setBackground(background);
        for (int i = 0; i < speedNames.length; i++) {
            final SpeedItem item = new SpeedItem(context);
            // The index stored as the tag is read back in the click handler both as a child
            // position and as a speedValues index, so items must be the only children and added in
            // index order.
            item.setTag(i);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            item.setLayoutParams(params);
            item.setPadding(
                    context.getResources().getDimensionPixelOffset(R.dimen.x_34),
                    context.getResources().getDimensionPixelOffset(R.dimen.y_20),
                    context.getResources().getDimensionPixelOffset(R.dimen.x_34),
                    context.getResources().getDimensionPixelOffset(R.dimen.y_20));
            item.setGravity(Gravity.CENTER);
            // The item at index 2 starts selected, so the initial rate is 1.0; this is set through
            // bindItem, so no listener call is made for it.
            if (speedNames[i].equals("标准")) {
                item.bindItem(speedNames[i], true);
            } else {
                item.bindItem(speedNames[i], false);
            }
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with index 2 selected, tapping index 3 selects child 3, sends 2.0
                    // to the listener and deselects child 2; tapping the already selected item
                    // changes nothing and sends nothing.
                    int count = getChildCount();
                    for (int i = 0; i < count; i++) {
                        // getTag returns an Object, and the cast unboxes the Integer stored by
                        // setTag.
                        if (i == (int) item.getTag()) {
                            if (!((SpeedItem) getChildAt(i)).getIsSelected()) {
                                ((SpeedItem) getChildAt(i)).setSelected(true);
                                if (speedListener != null) {
                                    speedListener.onSpeedSelected(speedValues[(int) item.getTag()]);
                                }
                            }
                        } else {
                            ((SpeedItem) getChildAt(i)).setSelected(false);
                        }
                    }
                }
            });
            addView(item);
        }
    }

    /**
     * Replaces any earlier listener, and null turns the callbacks off; the current field is read
     * on each tap, so a listener set after construction still applies.
     */
    public void setOnSpeedItemClickListener(OnSpeedSelectedListener speedListener) {
        this.speedListener = speedListener;
    }

    /**
     * Label with its own selected flag: white rounded background and black text when selected,
     * grey text with no background otherwise.
     */
    public class SpeedItem extends android.support.v7.widget.AppCompatTextView {
        private Context context;
        /**
         * Kept apart from View's own selected state, because the setSelected override below never
         * calls super.
         */
        private boolean selected = false;
        private GradientDrawable selectedBackground;
        private int selectedColor = Color.parseColor("#000000");
        private int normalColor = Color.parseColor("#b3b3b3");

        public SpeedItem(Context context) {
            this(context, null);
        }

        public SpeedItem(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public SpeedItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.context = context;
            initView();
        }

        private void initView() {
            selectedBackground = new GradientDrawable();
            selectedBackground.setColor(Color.parseColor("#ffffff"));
            selectedBackground.setCornerRadius(context.getResources().getDimensionPixelOffset(R.dimen.x_17));
            // The dimension is read in pixels, so the text size is set in pixel units rather than
            // sp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.x_43));
        }

        public void bindItem(String speed, boolean selected) {
            // A null or empty name leaves the text, the flag and the colours all unchanged.
            if (!TextUtils.isEmpty(speed)) {
                this.setText(speed);
                this.selected = selected;
                if (this.selected) {
                    this.setTextColor(selectedColor);
                    setBackground(selectedBackground);
                } else {
                    this.setTextColor(normalColor);
                    setBackground(null);
                }
            }
        }

        @Override
        public void setSelected(boolean selected) {
            // Calls that don't change the state return early, so the colour and background are
            // only reset on a real change.
            if (this.selected == selected) {
                return;
            }
            this.selected = selected;
            if (this.selected) {
                this.setTextColor(selectedColor);
                setBackground(selectedBackground);
            } else {
                this.setTextColor(normalColor);
                setBackground(null);
            }
        }

        /**
         * Returns this class's flag, which View.isSelected() does not reflect.
         */
        public boolean getIsSelected() {
            return selected;
        }
    }

    /**
     * The value passed is the chosen entry of speedValues, from 0.25 up to 4.0.
     */
    public interface OnSpeedSelectedListener {
        /**
         * 选择了速度的回调
         */
        void onSpeedSelected(double speed);
    }
}
