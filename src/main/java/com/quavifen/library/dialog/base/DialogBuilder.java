/*
 * Gathers a CustomDialog's settings in public fields through chained setters, each returning the
 * builder, and create() hands the builder itself to a new dialog. Width and height each use one
 * field for both the pixel and the screen-share setters, so whichever is called last wins. The
 * defaults are centred placement, a 0.2 dim, and cancelling allowed by both back and an outside
 * touch.
 */
package com.quavifen.library.dialog.base;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;

import com.quavifen.library.dialog.CustomDialog;
import com.quavifen.library.dialog.listener.OnBindViewListener;
import com.quavifen.library.dialog.listener.OnViewClickListener;

/**
 * Collects the layout, size, placement and listeners of a CustomDialog. Sizes are pixels, or a
 * share of the screen through the aspect setters; 0 keeps the layout's own size.
 */
public class DialogBuilder {
    /**
     * Kept with the settings; the builder's own code never reads it.
     */
    public final FragmentManager fragmentManager;
    public int layoutRes;
    public int width;
    public int height;
    public int gravity = Gravity.CENTER;
    public float dimAmount = 0.2f;
    public boolean cancelable = true;
    public boolean cancelableOutside = true;
    public int[] clickViewIds;
    public OnBindViewListener bindViewListener;
    public OnViewClickListener viewClickListener;
    public DialogInterface.OnDismissListener dismissListener;

    public DialogBuilder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public DialogBuilder setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /**
     * The share is taken of the current display width and truncated, e.g. 1080 px wide at 0.8
     * gives 864; a later setWidth replaces it.
     */
    public DialogBuilder setScreenWidthAspect(Context context, float aspect) {
        width = (int) (context.getResources().getDisplayMetrics().widthPixels * aspect);
        return this;
    }

    public DialogBuilder setScreenHeightAspect(Context context, float aspect) {
        // Same as the width share but from the display height, e.g. 1920 px at 0.5 gives 960.
        height = (int) (context.getResources().getDisplayMetrics().heightPixels * aspect);
        return this;
    }

    public DialogBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public DialogBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public DialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogBuilder setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setCancelableOutside(boolean cancelableOutside) {
        this.cancelableOutside = cancelableOutside;
        return this;
    }

    /**
     * The array is stored as passed, not copied, so later changes to it show through the builder.
     */
    public DialogBuilder setClickViewIds(int[] clickViewIds) {
        this.clickViewIds = clickViewIds;
        return this;
    }

    public DialogBuilder setOnBindViewListener(OnBindViewListener listener) {
        bindViewListener = listener;
        return this;
    }

    public DialogBuilder setOnViewClickListener(OnViewClickListener listener) {
        viewClickListener = listener;
        return this;
    }

    public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    /**
     * Each call makes a new dialog and passes it this builder instance itself.
     */
    public CustomDialog create() {
        CustomDialog dialog = new CustomDialog();
        dialog.setBuilder(this);
        return dialog;
    }
}
