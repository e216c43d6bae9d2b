/*
 * Rotates images loaded through Glide by a fixed angle, drawing the source bitmap through a
 * rotation matrix into a new bitmap. equals, hashCode and the disk cache key all come from the
 * angle, so transformations with the same degrees share cached results.
 */
package com.seldevo.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

// Glide 变换：将图片按给定角度旋转
public class RotateTransformation extends BitmapTransformation {

    private float degrees = 0f;

    public RotateTransformation(Context context, float degrees) {
        this.degrees = degrees;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Rotates the whole source at its own size and does not use outWidth or outHeight; with
        // filtering on, a 90-degree turn of a 200x100 bitmap gives 100x200.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(),
                matrix, true);
    }

    public float getDegrees() {
        return degrees;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation && ((RotateTransformation) o).degrees == degrees;
    }

    @Override
    public int hashCode() {
        // Built from the same "rotate" plus degrees string as the cache key, so equal angles hash
        // alike.
        return ("rotate" + degrees).hashCode();
    }

    public byte[] getCacheKeyBytes() {
        return ("rotate" + degrees).getBytes(CHARSET);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
        digest.update(getCacheKeyBytes());
    }
}
