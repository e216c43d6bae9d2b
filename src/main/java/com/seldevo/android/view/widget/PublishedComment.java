/*
 * Styles a text view as a pill whose background and text colour follow whether a linked text field
 * has content. An empty field gives grey with white text, and a filled one gives yellow with black
 * text. Each rounded background is created the first time it is needed and then reused. The
 * constructor applies the empty look. setCommentEditText attaches a watcher that restyles on every
 * text change.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import com.seldevo.android.R;

public class PublishedComment extends AppCompatTextView {
    private Context context;
    private GradientDrawable filledBackground;
    private GradientDrawable emptyBackground;
    private TextView commentEditText;

    private int filledColor = Color.parseColor("#ffdb4f");
    private int filledTextColor = Color.parseColor("#000000");
    private int emptyColor = Color.parseColor("#979797");
    private int emptyTextColor = Color.parseColor("#ffffff");
    /**
     * This 15 is replaced by the x_8 dimension in updateBackground before any background is built.
     */
    private int cornerRadius = 15;

    public PublishedComment(Context context) {
        this(context, null);
    }

    public PublishedComment(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublishedComment(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // No field can be linked yet, so this always applies the empty look.
        updateBackground();
    }

    private void updateBackground() {
        // The radius is read on every call, but a background that already exists keeps the radius
        // it was built with.
        cornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.x_8);
        if (commentEditText == null) {
            if (emptyBackground == null) {
                emptyBackground = new GradientDrawable();
                emptyBackground.setColor(emptyColor);
                emptyBackground.setCornerRadius(cornerRadius);
            }
            setBackgroundDrawable(emptyBackground);
            setTextColor(emptyTextColor);
            return;
        }
        // This check does not trim, so a field holding only spaces counts as filled here, while
        // the watcher below treats it as empty.
        if (commentEditText.getText().toString().equals("")) {
            if (emptyBackground == null) {
                emptyBackground = new GradientDrawable();
                emptyBackground.setColor(emptyColor);
                emptyBackground.setCornerRadius(cornerRadius);
            }
            setBackgroundDrawable(emptyBackground);
            setTextColor(emptyTextColor);
        } else {
            if (filledBackground == null) {
                filledBackground = new GradientDrawable();
                filledBackground.setColor(filledColor);
                filledBackground.setCornerRadius(cornerRadius);
            }
            setBackgroundDrawable(filledBackground);
            setTextColor(filledTextColor);
        }
    }

    public void setCommentEditText(TextView editText) {
        // Linking does not restyle by itself; the look changes on the field's next text change.
        // Each call adds another watcher, and earlier ones stay attached to the field they were
        // added to.
        this.commentEditText = editText;
        if (this.commentEditText != null) {
            this.commentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Reads the linked field rather than the callback argument and trims it, so
                    // text made only of whitespace keeps the grey, white-text look.
                    if (commentEditText.getText().toString().trim().equals("")) {
                        if (emptyBackground == null) {
                            emptyBackground = new GradientDrawable();
                            emptyBackground.setColor(emptyColor);
                            emptyBackground.setCornerRadius(cornerRadius);
                        }
                        setBackgroundDrawable(emptyBackground);
                        setTextColor(emptyTextColor);
                    } else {
                        if (filledBackground == null) {
                            filledBackground = new GradientDrawable();
                            filledBackground.setColor(filledColor);
                            filledBackground.setCornerRadius(cornerRadius);
                        }
                        setBackgroundDrawable(filledBackground);
                        setTextColor(filledTextColor);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }
}
