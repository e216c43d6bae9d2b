package com.quavifen.library.swiperecyclerview.util;

import android.view.View;

/**
 * Puts back a recycled item view that an animation left faded, scaled, moved or turned.
 */
public class ViewResetUtil {

    public static void clear(View view) {
        view.animate().cancel();
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
        view.setRotationX(0);
        view.setRotationY(0);
        view.setPivotX(view.getMeasuredWidth() / 2f);
        view.setPivotY(view.getMeasuredHeight() / 2f);
    }
}
