/*
 * A horizontal LinearLayout that turns a list or an array of image addresses into at most maxCount
 * ImageViews loaded through Glide. An empty View of dividerWidth pixels sits between neighboring
 * images. Each setter first removes every child, so a call replaces the previous strip instead of
 * adding to it. Images split the width equally through weight 1, and a null input gives a single
 * full-size ImageView instead. The set variants use home placeholder drawables, while the
 * setRoundedImages variants apply a RotateTransformation with the given radius and set no
 * placeholder.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.util.RotateTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 横向排列最多【3】张图片，图片之间用空白间隔分开。
 */
public class ImageStripView extends LinearLayout {
    private Context context;

    /**
     * The cap on images shown; entries after the third are ignored.
     */
    private int maxCount = 3;

    /**
     * The gap in pixels between images. Every constructor chains to the three-argument one, which
     * replaces the default of 10 with R.dimen.x_33.
     */
    private int dividerWidth = 10;

    public ImageStripView(Context context) {
        this(context, null);
    }

    public ImageStripView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageStripView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.setOrientation(HORIZONTAL);
        // getDimensionPixelOffset truncates the scaled dimension to whole pixels for the gap.
        dividerWidth = getResources().getDimensionPixelOffset(R.dimen.x_33);
    }

    /**
     * Example: four addresses give image, gap, image, gap, image, which is five children, because
     * both the list size and maxCount bound the loop.
     */
    public void set(List<String> resIds) {
        if (resIds == null) {
            // The strip is rebuilt from scratch. Without clearing first, a second call would
            // append after the old images.
            if (getChildCount() > 0) this.removeAllViews();
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            this.addView(imageView);
            Glide.with(context).load("")
                    .apply(new RequestOptions().centerCrop().dontAnimate())
                    .thumbnail(0.1f).into(imageView);
        } else {
            if (getChildCount() > 0) this.removeAllViews();
            // The loop stops at the smaller of the list size and maxCount, so an empty list leaves
            // the strip with no children.
            for (int i = 0; i < resIds.size() && i < maxCount; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LayoutParams imgParams = new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                imgParams.weight = 1;
                imageView.setLayoutParams(imgParams);
                this.addView(imageView);
                // A single image uses the horizontal placeholder and error drawable, while several
                // images use the vertical one. The choice follows the full list size, so with five
                // addresses every shown image gets the vertical drawable.
                if(resIds.size()==1){
                    Glide.with(context).load(resIds.get(i))
                            .apply(new RequestOptions().centerCrop().dontAnimate()
                                    .placeholder(R.drawable.ic_home_horizontal)
                                    .error(R.drawable.ic_home_horizontal))
                            .thumbnail(0.1f)
                            .into(imageView);
                }
                if(resIds.size()>1){
                    Glide.with(context).load(resIds.get(i))
                            .apply(new RequestOptions().centerCrop().dontAnimate()
                                    .placeholder(R.drawable.ic_home_vertical)
                                    .error(R.drawable.ic_home_vertical))
                            .thumbnail(0.1f)
                            .into(imageView);
                }

                // A gap follows image i only when another image will come after it: i must not be
                // last in the list and must be below maxCount - 1. With three or more addresses,
                // gaps follow indices 0 and 1 only.
                if (i < resIds.size() - 1 && i < maxCount - 1) {
                    View view = new View(context);
                    view.setLayoutParams(new LinearLayout.LayoutParams(dividerWidth, LayoutParams.MATCH_PARENT));
                    this.addView(view);
                }
            }
        }
    }

    /**
     * Builds the same layout as the list form of set, but each image goes through a
     * RotateTransformation built with radius, and no placeholder or error drawable is set.
     */
    public void setRoundedImages(List<String> resIds, float radius) {
        if (resIds == null) {
            if (getChildCount() > 0) this.removeAllViews();
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.addView(imageView);
            Glide.with(context).load("")
                    .apply(new RequestOptions().centerCrop().dontAnimate())
                    .thumbnail(0.1f).into(imageView);
        } else {
            if (getChildCount() > 0) this.removeAllViews();
            for (int i = 0; i < resIds.size() && i < maxCount; i++) {
                ImageView imageView = new ImageView(context);
                LayoutParams imgParams = new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                imgParams.weight = 1;
                imageView.setLayoutParams(imgParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.addView(imageView);
                // thumbnail(0.1f) first shows a copy loaded at a tenth of the size, which is
                // replaced when the full image arrives; dontAnimate skips the transition between
                // them.
                Glide.with(context).load(resIds.get(i))
                        .apply(new RequestOptions().centerCrop().dontAnimate()
                                .transform(new RotateTransformation(context, radius)))
                        .thumbnail(0.1f)
                        .into(imageView);
                if (i < resIds.size() - 1 && i < maxCount - 1) {
                    View view = new View(context);
                    view.setLayoutParams(new LinearLayout.LayoutParams(dividerWidth, LayoutParams.MATCH_PARENT));
                    this.addView(view);
                }
            }
        }
    }

    /**
     * The array form of set. It uses the same gap and cap logic as the list form, but every image
     * gets the vertical placeholder, even when only one address is given.
     */
    public void set(String[] resIds) {
        if (resIds == null) {
            if (getChildCount() > 0) this.removeAllViews();
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.addView(imageView);
            Glide.with(context).load("")
                    .apply(new RequestOptions().centerCrop().dontAnimate())
                    .thumbnail(0.1f).into(imageView);
        } else {
            if (getChildCount() > 0) this.removeAllViews();
            // resIds.length takes the place of size(), so a zero-length array adds no children.
            for (int i = 0; i < resIds.length && i < maxCount; i++) {
                ImageView imageView = new ImageView(context);
                LayoutParams imgParams = new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                imgParams.weight = 1;
                imageView.setLayoutParams(imgParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.addView(imageView);
                Glide.with(context).load(resIds[i])
                        .apply(new RequestOptions().centerCrop().dontAnimate()
                                .placeholder(R.drawable.ic_home_vertical)
                                .error(R.drawable.ic_home_vertical))
                        .thumbnail(0.1f).into(imageView);
                // With two addresses, only index 0 adds a gap, since 0 < 1 and 0 < 2; index 1
                // fails 1 < 1.
                if (i < resIds.length - 1 && i < maxCount - 1) {
                    View view = new View(context);
                    view.setLayoutParams(new LinearLayout.LayoutParams(dividerWidth, LayoutParams.MATCH_PARENT));
                    this.addView(view);
                }
            }
        }
    }

    /**
     * The array form of setRoundedImages; it differs from the list form only in how entries are
     * indexed.
     */
    public void setRoundedImages(String[] resIds, float radius) {
        if (resIds == null) {
            if (getChildCount() > 0) this.removeAllViews();
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.addView(imageView);
            Glide.with(context).load("")
                    .apply(new RequestOptions().centerCrop().dontAnimate())
                    .thumbnail(0.1f).into(imageView);
        } else {
            if (getChildCount() > 0) this.removeAllViews();
            for (int i = 0; i < resIds.length && i < maxCount; i++) {
                ImageView imageView = new ImageView(context);
                LayoutParams imgParams = new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                imgParams.weight = 1;
                imageView.setLayoutParams(imgParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.addView(imageView);
                Glide.with(context).load(resIds[i])
                        .apply(new RequestOptions().centerCrop().dontAnimate()
                                .transform(new RotateTransformation(context, radius)))
                        .thumbnail(0.1f)
                        .into(imageView);
                if (i < resIds.length - 1 && i < maxCount - 1) {
                    View view = new View(context);
                    view.setLayoutParams(new LinearLayout.LayoutParams(dividerWidth, LayoutParams.MATCH_PARENT));
                    this.addView(view);
                }
            }
        }
    }
}
