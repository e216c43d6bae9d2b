/*
 * Shows a checkable box with an image and a text label. The image, its background, the label text
 * and the label color switch between a normal set and a checked set, both read from XML
 * attributes. A click runs performClick, which calls toggle. toggle picks the next state from the
 * checked-model attribute and the select flag, then passes it to setChecked. setChecked redraws
 * the views and then calls the registered listener, with a flag that blocks re-entrant callbacks.
 * setBackgroundImg can override the image background until refreshBackground or the next
 * setChecked restores the background that matches the state.
 */
package com.faceunity.beautycontrolview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BeautyBox extends LinearLayout implements Checkable {
    private boolean checked;
    private Drawable drawableNormal;
    private Drawable drawableChecked;
    private ImageView image;
    private TextView label;
    private String textNormal;
    private String textChecked;
    private int textColorNormal;
    private int textColorChecked;
    private OnCheckedChangeListener listener;
    /**
     * Set only by setSelect and read only when checkedModel is 1, where it decides whether a click
     * can uncheck a checked box.
     */
    private boolean select;
    /**
     * Read from the checked_model attribute with default 1; toggle acts on 1, 2 and 3 and does
     * nothing for any other value.
     */
    private int checkedModel;
    /**
     * True while setChecked is calling the listener, so a setChecked made from inside the callback
     * still updates the views but does not call the listener again.
     */
    private boolean notifying;

    public BeautyBox(Context context) {
        this(context, null);
    }

    public BeautyBox(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeautyBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_beauty_box, this);
        image = (ImageView) findViewById(R.id.beauty_box_img);
        label = (TextView) findViewById(R.id.beauty_box_text);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BeautyBox,
                defStyleAttr, 0);
        drawableNormal = typedArray.getDrawable(R.styleable.BeautyBox_drawable_normal);
        drawableChecked = typedArray.getDrawable(R.styleable.BeautyBox_drawable_checked);
        textNormal = typedArray.getString(R.styleable.BeautyBox_text_normal);
        textChecked = typedArray.getString(R.styleable.BeautyBox_text_checked);
        // An absent or empty checked text falls back to the normal text, so the label does not go
        // blank in the checked state.
        if (TextUtils.isEmpty(textChecked)) {
            textChecked = textNormal;
        }
        textColorNormal = typedArray.getColor(R.styleable.BeautyBox_textColor_normal,
                getResources().getColor(R.color.color_999999));
        textColorChecked = typedArray.getColor(R.styleable.BeautyBox_textColor_checked,
                getResources().getColor(R.color.colorWhite));
        // This local shadows the field and is applied through setChecked below, so the field and
        // the views are set in one place.
        boolean checked = typedArray.getBoolean(R.styleable.BeautyBox_checked, false);
        checkedModel = typedArray.getInt(R.styleable.BeautyBox_checked_model, 1);
        label.setText(textNormal);
        label.setTextColor(getResources().getColor(R.color.main_color_c5c5c5));
        image.setImageDrawable(drawableNormal);
        image.setBackgroundResource(R.drawable.shape_gray_transparent);
        // setChecked sets every visual for the initial state, overriding the label color and image
        // set just above; the listener is still null here, so no callback fires during
        // construction.
        setChecked(checked);
        typedArray.recycle();

        // Registering a listener makes the view clickable and makes super.performClick report the
        // click as handled, so the view plays the click sound itself.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public boolean performClick() {
        // toggle runs before super.performClick so that any click listener already sees the new
        // checked state.
        toggle();
        final boolean handled = super.performClick();
        if (!handled) {
            // View only makes a sound effect if the onClickListener was
            // called, so we'll need to make one here instead.
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        return handled;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        image.setImageDrawable(this.checked ? drawableChecked : drawableNormal);
        if (this.checked) {
            image.setBackgroundResource(R.drawable.shape_white_transparent);
        } else {
            image.setBackgroundResource(R.drawable.shape_gray_transparent);
        }
        label.setText(this.checked ? textChecked : textNormal);
        label.setTextColor(this.checked ? textColorChecked : textColorNormal);
        // The views are always updated first; only the listener call is skipped on re-entry.
        if (notifying) {
            return;
        }
        notifying = true;
        if (listener != null) {
            listener.onCheckedChanged(this, this.checked);
        }
        notifying = false;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Example for mode 1: with select false, a checked box stays checked and an unchecked one
        // becomes checked; with select true, a checked box becomes unchecked and an unchecked one
        // becomes checked.
        if (checkedModel == 1) {
            // Only a selected box can be unchecked by a click
            setChecked(!select || !checked ? true : !checked);
        } else if (checkedModel == 2) {
            setChecked(!checked);
        } else if (checkedModel == 3) {
            // Mode 3 keeps the current state but still redraws and calls the listener on every
            // click.
            setChecked(checked);
        }
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setBackgroundImg(int resId) {
        image.setBackgroundResource(resId);
    }

    /**
     * Restores the state-based background after setBackgroundImg replaced it, without changing the
     * state or calling the listener.
     */
    public void refreshBackground() {
        if (checked) {
            image.setBackgroundResource(R.drawable.shape_white_transparent);
        } else {
            image.setBackgroundResource(R.drawable.shape_gray_transparent);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(BeautyBox buttonView, boolean isChecked);
    }

}
