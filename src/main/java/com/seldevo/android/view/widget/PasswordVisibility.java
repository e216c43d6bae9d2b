/*
 * Shows a tappable eye-style icon that flips between a hidden and a visible image on each tap and
 * tells an optional listener which state it entered. It starts hidden. Each bitmap is decoded from
 * its drawable only the first time it is needed and is then kept for reuse. The view only swaps
 * its own image, so any change to a password field has to happen in the listener.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.seldevo.android.R;

public class PasswordVisibility extends AppCompatImageView {
    private final int visibleIconRes = R.drawable.ic_bi;
    private final int hiddenIconRes = R.drawable.ic_hidden;
    private Bitmap visibleBitmap;
    private Bitmap hiddenBitmap;
    /**
     * Because this starts false, the constructor always takes its hidden branch unless this
     * initial value is changed.
     */
    private boolean visible = false;
    private VisibilityListener listener;

    public interface VisibilityListener {
        void onShown();

        void onHidden();
    }

    public PasswordVisibility(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets the starting icon to match the flag, decoding and caching the bitmap the same way
        // the click handler does.
        if (visible) {
            if (visibleBitmap == null) {
                visibleBitmap = BitmapFactory.decodeResource(getResources(), visibleIconRes);
            }
            setImageBitmap(visibleBitmap);
        } else {
            if (hiddenBitmap == null) {
                hiddenBitmap = BitmapFactory.decodeResource(getResources(), hiddenIconRes);
            }
            setImageBitmap(hiddenBitmap);
        }
        // Each tap flips the flag first, then swaps the image, then calls the listener, so a
        // callback always sees the icon already changed.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (visible) {
                    visible = false;
                    if (hiddenBitmap == null) {
                        hiddenBitmap = BitmapFactory.decodeResource(getResources(), hiddenIconRes);
                    }
                    setImageBitmap(hiddenBitmap);
                    if (listener != null) {
                        listener.onHidden();
                    }
                } else {
                    visible = true;
                    if (visibleBitmap == null) {
                        visibleBitmap = BitmapFactory.decodeResource(getResources(), visibleIconRes);
                    }
                    setImageBitmap(visibleBitmap);
                    if (listener != null) {
                        listener.onShown();
                    }
                }
            }
        });
    }

    /**
     * A null listener is allowed; taps then only swap the icon.
     */
    public void setOnPasswordVisibilityListener(VisibilityListener listener) {
        this.listener = listener;
    }

    /**
     * Both shorter constructors pass null attributes and style 0 down to the three-argument
     * constructor, where all setup happens.
     */
    public PasswordVisibility(Context context) {
        this(context, null);
    }

    public PasswordVisibility(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

}
