/*
 * Image view that draws its bitmap scaled to fit, with a flat, half-transparent drop shadow.
 * onDraw takes the bitmap from the drawable and hands it to drawImage. drawImage scales it keeping
 * its aspect ratio, builds a shadow copy with all visible pixels replaced by one colour, and draws
 * the shadow shifted down-right and the image up-left. Scaling and shadow building run again on
 * every draw. When the offset is out of range the image is drawn centred without a shadow.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.seldevo.android.R;

public class ShadowImageView extends ImageView {
    private Paint paint;
    /**
     * Replaced in initPaint by a value derived from a dimension resource.
     */
    private int shadowOffset = 5;


    public ShadowImageView(Context context) {
        this(context, null);
    }

    public ShadowImageView(Context context, @android.support.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowImageView(Context context, @android.support.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas){
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // The drawable must be a BitmapDrawable; any other type fails the cast.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            drawImage(canvas, bitmap);
        }else{
            super.onDraw(canvas);
        }
    }

    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        shadowOffset = getResources().getDimensionPixelOffset(R.dimen.x_7);
        // Halves the offset only when half exceeds 1. Example: 14 becomes 7, while 3 stays 3 since
        // 3/2 is 1.
        shadowOffset = shadowOffset/2 > 1 ? shadowOffset/2 : shadowOffset;
    }

    private void drawImage(Canvas canvas, Bitmap bitmap) {
        if (bitmap != null) {
            // The shadow is drawn only for a positive offset smaller than the view width.
            if (shadowOffset < getWidth() && shadowOffset > 0) {
                int width, height;
                // A wider bitmap fills the width less the offset, a taller or square one fills the
                // height, and the other side follows by integer ratio. Example: 400x200 in a
                // 200x200 view with offset 6 gives 194x97.
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    width = getWidth() - shadowOffset;
                    height = bitmap.getHeight() * width / bitmap.getWidth();
                } else {
                    height = getHeight() - shadowOffset;
                    width = bitmap.getWidth() * height / bitmap.getHeight();
                }
                bitmap = scaleBitmap(bitmap, width, height);
                // With that 194x97 bitmap, the shadow lands at (6, 54) and the image at (0, 48),
                // so the shadow is exactly one offset right and down.
                Bitmap shadowBitmap = createShadow(bitmap);
                //shadow shifted towards the bottom right corner
                canvas.drawBitmap(shadowBitmap, (getWidth() - bitmap.getWidth() + shadowOffset) / 2, (getHeight() - bitmap.getHeight() + shadowOffset) / 2, paint);
                //bitmap shifted towards the top left corner
                canvas.drawBitmap(bitmap, (getWidth() - bitmap.getWidth() - shadowOffset) / 2, (getHeight() - bitmap.getHeight() - shadowOffset) / 2, paint);
            } else {
                // No-shadow path: same aspect-preserving fit using the full view size, centred.
                int width, height;
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    width = getWidth();
                    height = bitmap.getHeight() * width / bitmap.getWidth();
                } else {
                    height = getHeight();
                    width = bitmap.getWidth() * height / bitmap.getHeight();
                }
                bitmap = scaleBitmap(bitmap, width, height);
                canvas.drawBitmap(bitmap, (getWidth() - bitmap.getWidth()) / 2, (getHeight() - bitmap.getHeight()) / 2, paint);
            }
        }
    }

    private Bitmap createShadow(Bitmap bitmap) {
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int[] pixels = new int[width * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, bitmap.getHeight());
            for (int i = 0; i < pixels.length; i++) {
                // Fully transparent pixels stay clear; any other alpha becomes black at alpha 127,
                // so soft edges turn hard in the shadow.
                if (Color.alpha(pixels[i]) != 0) {
                    pixels[i] = Color.argb(127, 0, 0, 0);
                }
            }
            // The shadow is a new bitmap of the same size built from the edited pixel array.
            Bitmap shadowBitmap = Bitmap.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            return shadowBitmap;
        }
        return null;
    }

    /**
     * Stretches each axis to the exact target; drawImage keeps the ratio by passing matching
     * sides.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
//        计算缩放比例
        float scaleWidht = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
//        取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidht, scaleHeight);
//        得到新的图片
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newBitmap;
    }
}
