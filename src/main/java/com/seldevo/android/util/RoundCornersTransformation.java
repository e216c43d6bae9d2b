/*
 * Glide bitmap transformation that rounds corners with TransformationUtils.roundedCorners. The dp
 * radius is converted to pixels once, at construction, using the display density.
 */
package com.seldevo.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds an image's corners by a radius given in dp (4 dp by default).
 */
public class RoundCornersTransformation extends BitmapTransformation {
    private static final byte[] ID = "com.seldevo.android.util.RoundCornersTransformation".getBytes();
    private final int radius;

    public RoundCornersTransformation(Context context) {
        this(context, 4);
    }

    public RoundCornersTransformation(Context context, int radiusDp) {
        // At density 3, the default 4 dp becomes round(12.0) = 12 px. Equality and the cache key
        // compare this pixel radius, not the dp value.
        radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A radius of zero or less, which includes any negative dp value, returns the input bitmap
        // unchanged.
        return radius <= 0 ? toTransform : TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornersTransformation && ((RoundCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return RoundCornersTransformation.class.getName().hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // The ID followed by the radius as four big-endian bytes gives each radius its own disk
        // cache entry, in line with equals and hashCode.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
