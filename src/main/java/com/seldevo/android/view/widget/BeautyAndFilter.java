/*
 * Toggle button built from an icon above a text label, both switching between a normal and a
 * selected image, text and color read from XML attributes. Bitmaps are decoded on first need and
 * then cached. Each click reports the state held before the click to the listeners that are set,
 * then flips it; with a filter listener the click is only reported and nothing flips. setSelected
 * sets the state from code without notifying any listener.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;

public class BeautyAndFilter extends LinearLayout {

    private final String tag = "BeautyAndFilter";

    private Context context;

    private Bitmap normalBitmap, selectedBitmap;

    private ImageView iconView;

    private TextView labelView;

    private BeautyClickListener beautyListener;

    private FilterClickListener filterListener;

    private MagicClickListener magicListener;

    private SpeedClickListener speedListener;

    /**
     * Defaults used when the XML names no images.
     */
    private int normalImageRes = R.drawable.ic_launcher;

    private int selectedImageRes = R.drawable.ic_launcher;

    private String normalText, selectedText;

    private int normalTextColor = Color.parseColor("#ffffff"), selectedTextColor = Color.parseColor("#F9DB68");

    /**
     * Text size in pixels; the default 10 is applied as px, and an XML value is read as a pixel
     * dimension.
     */
    private float textSize = 10;

    private boolean selected = false;

    public BeautyAndFilter(Context context) {
        this(context, null);
    }

    public BeautyAndFilter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeautyAndFilter(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BeautyAndFilter);
        this.normalImageRes = a.getResourceId(R.styleable.BeautyAndFilter_beautyFilterNormalImage, normalImageRes);
        this.selectedImageRes = a.getResourceId(R.styleable.BeautyAndFilter_beautyFilterSelectedImage, selectedImageRes);
        this.normalText = a.getString(R.styleable.BeautyAndFilter_beautyFilterNormalText);
        this.selectedText = a.getString(R.styleable.BeautyAndFilter_beautyFilterSelectedText);
        this.normalTextColor = a.getColor(R.styleable.BeautyAndFilter_beautyFilterNormalTextColor, normalTextColor);
        this.selectedTextColor = a.getColor(R.styleable.BeautyAndFilter_beautyFilterSelectedTextColor, selectedTextColor);
        this.textSize = a.getDimensionPixelOffset(R.styleable.BeautyAndFilter_beautyFilterTextSize, (int) textSize);

        // Missing text attributes become empty strings so the label always has a string to show
        // from the attributes.
        if (normalText == null) {
            normalText = "";
        }

        if (selectedText == null) {
            selectedText = "";
        }


        a.recycle();

        initViews();


        // Listeners see the state before it flips: with selected true a beauty listener gets
        // onBeautyOn and the view then turns normal.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (beautyListener != null) {
                    if (selected) {
                        beautyListener.onBeautyOn();
                    } else {
                        beautyListener.onBeautyOff();
                    }
                }

                // A filter listener wins over the magic one and returns early, so the speed
                // listener is skipped and icon and label keep their state.
                if (filterListener != null) {
                    filterListener.onFilterClick();
                    return;
                } else if (magicListener != null) {
                    if (selected) {
                        magicListener.onMagicOn();
                    } else {
                        magicListener.onMagicOff();
                    }
                }


                if (speedListener != null) {
                    if (selected) {
                        speedListener.onSpeedOn();
                    } else {
                        speedListener.onSpeedOff();
                    }
                }

                // Flips the state and swaps icon, label text and color to match.
                if (selected) {
                    selected = false;
                    if (normalBitmap == null) {
                        normalBitmap = BitmapFactory.decodeResource(context.getResources(), normalImageRes);
                    }
                    iconView.setImageBitmap(normalBitmap);

                    labelView.setText(normalText);
                    labelView.setTextColor(normalTextColor);
                } else {
                    selected = true;

                    if (selectedBitmap == null) {
                        selectedBitmap = BitmapFactory.decodeResource(context.getResources(), selectedImageRes);
                    }
                    iconView.setImageBitmap(selectedBitmap);

                    labelView.setText(selectedText);
                    labelView.setTextColor(selectedTextColor);
                }

            }
        });

    }

    public void setOnBeautyClickListener(BeautyClickListener listener) {
        this.beautyListener = listener;
    }

    public void setOnFilterClickListener(FilterClickListener listener) {
        this.filterListener = listener;

    }


    public void setOnMagicClickListener(MagicClickListener listener) {
        this.magicListener = listener;

    }

    public void setOnSpeedClickListener(SpeedClickListener listener) {
        this.speedListener = listener;
    }


    /**
     * Builds a square icon of x_80 with x_80 side margins, centred, and below it the label with
     * x_60 side and y_9 vertical padding, added in that order to this vertical layout.
     */
    private void initViews() {

        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.x_80), context.getResources().getDimensionPixelOffset(R.dimen.x_80));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.x_80);
        layoutParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.x_80);
        iconView.setLayoutParams(layoutParams);

        labelView = new TextView(context);
        // Pixel units match the pixel value read from the attributes.
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        labelParams.gravity = Gravity.CENTER_HORIZONTAL;
        labelView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.x_60), context.getResources().getDimensionPixelOffset(R.dimen.y_9)
                , context.getResources().getDimensionPixelOffset(R.dimen.x_60), context.getResources().getDimensionPixelOffset(R.dimen.y_9));
        labelView.setLayoutParams(labelParams);
        addView(iconView);
        addView(labelView);


        labelView.setTextColor(normalTextColor);

        if (selected) {
            if (selectedBitmap == null) {
                selectedBitmap = BitmapFactory.decodeResource(context.getResources(), selectedImageRes);
            }
            iconView.setImageBitmap(selectedBitmap);
            labelView.setText(selectedText);

        } else {
            if (normalBitmap == null) {
                normalBitmap = BitmapFactory.decodeResource(context.getResources(), normalImageRes);
            }
            iconView.setImageBitmap(normalBitmap);
            labelView.setText(normalText);

        }


    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Does not call super, so the View's own selected flag and drawable states are left unchanged;
     * both child views must exist, which initViews ensures in the constructor.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            if (selectedBitmap == null) {
                selectedBitmap = BitmapFactory.decodeResource(context.getResources(), selectedImageRes);
            }
            iconView.setImageBitmap(selectedBitmap);
            labelView.setText(selectedText);
            labelView.setTextColor(selectedTextColor);
        } else {
            if (normalBitmap == null) {
                normalBitmap = BitmapFactory.decodeResource(context.getResources(), normalImageRes);
            }
            iconView.setImageBitmap(normalBitmap);
            labelView.setText(normalText);
            labelView.setTextColor(normalTextColor);
        }


    }


    /**
     * Sets the same text for both states, so later toggles keep this label.
     */
    public void setText(String text) {
        this.normalText = text;
        this.selectedText = text;
        labelView.setText(text);

    }


    /**
     * 美颜按钮监听
     */
    public interface BeautyClickListener {
        void onBeautyOn();

        void onBeautyOff();
    }

    /**
     * 滤镜按钮监听
     */
    public interface FilterClickListener {
        void onFilterClick();


    }

    /**
     * 魔法按钮监听
     */
    public interface MagicClickListener {
        void onMagicOn();

        void onMagicOff();
    }


    /**
     * 加速按钮监听
     */
    public interface SpeedClickListener {
        void onSpeedOn();

        void onSpeedOff();
    }

}
