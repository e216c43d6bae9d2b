/*
 * Hands each banner image path to Glide, which loads it into the image view through a request tied
 * to the given context.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads banner images with Glide.
 */
public class XBannerGlideImageLoader implements XBanner.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
