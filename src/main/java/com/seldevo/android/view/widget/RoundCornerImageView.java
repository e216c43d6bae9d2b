/*
 * Image view that draws its bitmap stretched to fill the view and clipped to a rounded rectangle.
 * onDraw gets a bitmap from the drawable, used directly from a BitmapDrawable or painted from a
 * ColorDrawable's colour into a new bitmap of its bounds. It rebuilds the shader when the bitmap
 * differs from the last one, scales it per axis to the view and paints a rounded rect. Any other
 * drawable falls back to normal ImageView drawing with square corners.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.seldevo.android.R;

public class RoundCornerImageView extends AppCompatImageView {
    private Context context;
    /**
     * Bitmap behind the current shader, compared on each draw to decide whether the shader must be
     * rebuilt.
     */
    private Bitmap lastBitmap;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BitmapShader shader;
    private Matrix matrix = new Matrix();
    private int radius = 5;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Corner radius comes from a shared dimension resource, replacing the initial 5 for every
        // instance; XML attributes do not change it.
        radius = this.context.getResources().getDimensionPixelOffset(R.dimen.y_20);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = null;
        Drawable drawable = getDrawable();
        bitmap = getBitmapFromDrawable(drawable);
        if (bitmap != null) {
            // The ColorDrawable path creates a new bitmap on each call, so its shader is rebuilt
            // on each draw.
            if (shader == null || !bitmap.equals(lastBitmap)) {
                lastBitmap = bitmap;
                shader = new BitmapShader(lastBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            }
            if (shader != null) {
                // Each axis scales to the view's matching side. For example, a 200x300 view and a
                // 100x50 bitmap give sx 2 and sy 6, a 200x300 image.
                float sx = 1.0f * getWidth() / bitmap.getWidth();
                float sy = 1.0f * getHeight() / bitmap.getHeight();
                // setScale replaces the whole matrix each draw, so a resized view gets a fresh
                // scale; scaleType and padding play no part.
                matrix.setScale(sx, sy);
                shader.setLocalMatrix(matrix);
            }
            paint.setShader(shader);
            RectF rect = new RectF(0, 0, (float) getWidth(), (float) getHeight());
            // The same radius is used for both corner axes.
            canvas.drawRoundRect(rect, radius, radius, paint);
        } else {
            // Reached when there is no drawable or it is neither a BitmapDrawable nor a
            // ColorDrawable.
            super.onDraw(canvas);
        }
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof ColorDrawable) {
            // The bounds must be non-empty, since Bitmap.createBitmap rejects a zero width or
            // height.
            Rect rect = drawable.getBounds();
            int width = rect.right - rect.left;
            int height = rect.bottom - rect.top;
            int color = ((ColorDrawable) drawable).getColor();
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Fills the whole bitmap with the colour, alpha included.
            canvas.drawARGB(Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
        }
        return bitmap;
    }
}
