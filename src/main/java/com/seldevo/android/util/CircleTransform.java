/*
 * Glide bitmap transformation that hands the circle crop to Glide's TransformationUtils. The crop
 * takes no parameters, so equals, hashCode and the disk cache key depend only on the class, and
 * Glide can reuse cached results across instances.
 */
package com.seldevo.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that crops an image to the circle centred in it (avatars).
 */
public class CircleTransform extends BitmapTransformation {
    private static final byte[] ID = "com.seldevo.android.util.CircleTransform".getBytes();

    public CircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances compare equal. This has to stay consistent with hashCode and with the
        // fixed ID bytes written into the disk cache key.
        return o instanceof CircleTransform;
    }

    @Override
    public int hashCode() {
        return CircleTransform.class.getName().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
