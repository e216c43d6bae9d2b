/*
 * Glide transformation that blurs a bitmap. transform draws the source scaled by 1/sampling into a
 * pooled bitmap, then runs the box blur along rows and then columns, twice over. equals, hashCode
 * and updateDiskCacheKey all take radius and sampling, so results with different settings are
 * cached apart.
 */
package com.seldevo.android.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs an image (video cover backgrounds): the image is scaled down by
 * sampling, then box-blurred with the radius, twice in each direction.
 */
public class BlurTransformation extends BitmapTransformation {
    private static final byte[] ID = "com.seldevo.android.util.BlurTransformation".getBytes();
    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        // Sampling below 1 becomes 1, which keeps the divisions in transform safe from zero.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For example, 1080x720 with sampling 4 gives 270x180; each side is at least 1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // With this scale, drawing the full source at the origin fills exactly the smaller bitmap.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Rows are lines of length width with step 1 and stride width; columns are lines of length
        // height with step width and stride 1.
        for (int pass = 0; pass < 2; pass++) {
            blur(pixels, width, height, 1, width);
            blur(pixels, height, width, width, 1);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Box blur along lines of length n (step apart), for each of the count lines (stride apart).
     */
    private void blur(int[] pixels, int n, int count, int step, int stride) {
        // Radius is capped at n-1, and indexes past either end are clamped, so edge pixels repeat:
        // width 1 gives r 0 and leaves the pixels as they are.
        int r = Math.min(radius, n - 1);
        int[] line = new int[n];
        for (int l = 0; l < count; l++) {
            int base = l * stride;
            int a = 0, red = 0, g = 0, b = 0;
            // Seeds the window for pixel 0: with r 2, indexes -2..2 read pixels 0,0,0,1,2.
            for (int i = -r; i <= r; i++) {
                int p = pixels[base + Math.max(0, Math.min(n - 1, i)) * step];
                // Unsigned shift keeps alpha at 0..255 instead of turning negative.
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            int size = 2 * r + 1;
            for (int i = 0; i < n; i++) {
                // Averages go to the line buffer, because the window still reads the original
                // pixels of this line.
                line[i] = (a / size) << 24 | (red / size) << 16 | (g / size) << 8 | (b / size);
                // Slides the window: pixel i-r leaves and i+r+1 enters, each clamped to the line's
                // ends.
                int out = pixels[base + Math.max(0, i - r) * step];
                int in = pixels[base + Math.min(n - 1, i + r + 1) * step];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
            // Written back only after the whole line is done.
            for (int i = 0; i < n; i++) {
                pixels[base + i * step] = line[i];
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Equal radius and sampling give equal hashes, matching equals.
        return BlurTransformation.class.getName().hashCode() + radius * 1000 + sampling;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // Eight bytes: radius then sampling, as two ints.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(sampling).array());
    }
}
