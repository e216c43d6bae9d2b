/*
 * An ImageView that resizes its layout to a bitmap's aspect ratio within its maximum width and
 * height. It does not set the bitmap as its image.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

public class OriginalScaleImg extends ImageView {
    public OriginalScaleImg(Context context) {
        this(context, null);
    }

    public OriginalScaleImg(Context context, @android.support.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OriginalScaleImg(Context context, @android.support.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOriginalScale(Bitmap bitmap) {
        if (bitmap != null) {
            int width = getMaxWidth();
            // Width starts at the maximum and height follows the ratio, with integer division. For
            // a 300x200 bitmap with a maximum of 600x300, height 400 is capped to 300 and width
            // becomes 450.
            int height = width * bitmap.getHeight() / bitmap.getWidth();
            if (height > getMaxHeight()) {
                height = getMaxHeight();
                width = height * bitmap.getWidth() / bitmap.getHeight();
            }
            // The layout params are changed in place, so the view needs params before this is
            // called.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = height;
            params.width = width;
            setLayoutParams(params);
        }
    }
}
