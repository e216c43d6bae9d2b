/*
 * Draws a capture button that shows one of two bitmaps centred in the view and, while in the
 * shooting state, an expanding and fading white ring around the pressed bitmap. Touch handling
 * toggles the shooting state on each ACTION_DOWN, and a hold of more than 500 ms ends it on
 * ACTION_UP, with every transition reported to the optional ShootingListener. When enabled is
 * false, every touch posts the class's simple name to RxBus and is consumed. When shootingEnabled
 * is false, touches are swallowed silently. startShooting and stopShooting change the same state
 * without calling the listener.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.rx.RxBus;

public class ShootingBtn extends View {

    public interface ShootingListener {
        void onPressStart();

        void onPressEnd();
    }

    private Paint paint;
    private Paint ringPaint;

    /**
     * Each bitmap is decoded in onDraw the first time its state is drawn and then reused for later
     * frames.
     */
    private Bitmap normalBitmap;
    private Bitmap pressedBitmap;

    private int normalResId = R.drawable.ic_shooting_default;
    private int pressedResId = R.drawable.ic_shooting;

    /**
     * Holds the ACTION_DOWN time in ms, and is then overwritten on ACTION_UP with the hold
     * duration.
     */
    private long pressTime;

    private ShootingListener listener;

    private static final int RING_MAX_ALPHA = 150;
    /**
     * The ring advances 0.03 per frame, so one fade-and-grow cycle takes about 34 frames before
     * ringProgress passes 1 and restarts at 0.
     */
    private static final float RING_STEP = 0.03f;
    private static final int RING_RADIUS_GROWTH = 50;

    private float ringProgress = 0f;

    private boolean pressed = false;

    /**
     * Starts false, so touches only go to RxBus until setEnable(true) is called.
     */
    public boolean enabled = false;
    public boolean shootingEnabled = true;

    public void setOnShootingBtnTouchListener(ShootingListener listener) {
        this.listener = listener;
    }

    public ShootingBtn(Context context) {
        this(context, null);
    }

    public ShootingBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShootingBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        ringPaint = new Paint();
        ringPaint.setARGB(RING_MAX_ALPHA, 255, 255, 255);
        ringPaint.setDither(true);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pressed) {
            if (pressedBitmap == null) {
                pressedBitmap = BitmapFactory.decodeResource(getResources(), pressedResId);
            }
            // The offsets use integer division: a 241 px wide view with a 100 px bitmap gives 120
            // - 50 = 70.
            canvas.drawBitmap(pressedBitmap, getWidth() / 2 - pressedBitmap.getWidth() / 2, getHeight() / 2 - pressedBitmap.getHeight() / 2, paint);
            // pressedBitmap has to be decoded above before this call, because drawRing reads its
            // width for the ring radius.
            drawRing(canvas);
        } else {
            if (normalBitmap == null) {
                normalBitmap = BitmapFactory.decodeResource(getResources(), normalResId);
            }
            canvas.drawBitmap(normalBitmap, getWidth() / 2 - normalBitmap.getWidth() / 2, getHeight() / 2 - normalBitmap.getHeight() / 2, paint);
        }
    }

    private void drawRing(Canvas canvas) {
        if (ringProgress > 1) {
            ringProgress = 0;
        }
        float progress = ringProgress;
        // The alpha falls linearly with progress: 0.5 gives 150 - 75 = 75, fading to near 0 as
        // progress nears 1.
        int alpha = (int) (RING_MAX_ALPHA - progress * RING_MAX_ALPHA);
        ringProgress = ringProgress + RING_STEP;
        // getWidth() / 2 is integer division done before the float conversion, so an odd width
        // loses half a pixel.
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;
        // The stroke is a twelfth of the smaller half-dimension: a 240 x 300 view gives 120 / 12 =
        // 10 px.
        float stroke = Math.min(getWidth() / 2, getHeight() / 2) / 12f;
        // The radius starts at the bitmap's half-width and grows by up to 49 px: progress 0.5 adds
        // (int) 25.0 = 25.
        float radius = pressedBitmap.getWidth() / 2 + (int) (progress * RING_RADIUS_GROWTH);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setARGB(alpha < 0 ? 0 : alpha, 255, 255, 255);
        canvas.drawCircle(centerX, centerY, radius, ringPaint);
        // Requesting another frame from inside the draw keeps the ring animating for as long as
        // pressed stays true, and it stops once onDraw takes the other branch.
        invalidate();
    }


    /**
     * Only switches the drawn state; the listener is not notified here.
     */
    public void startShooting() {
        pressed = true;
        postInvalidate();
    }

    public void stopShooting() {
        pressed = false;
        postInvalidate();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, every touch event is consumed after announcing the tap on RxBus, so
        // nothing below runs.
        if (!enabled) {
            RxBus.getInstance().post(getClass().getSimpleName());
            return true;
        }
        if (!shootingEnabled) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each DOWN records its time and flips the state. A tap while idle starts
                // shooting, and a tap while shooting ends it.
                pressTime = System.currentTimeMillis();
                if (!pressed) {
                    pressed = true;
                    postInvalidate();
                    if (listener != null) {
                        listener.onPressStart();
                    }
                } else {
                    pressed = false;
                    postInvalidate();
                    if (listener != null) {
                        listener.onPressEnd();
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                // 按住超过500毫秒后松开时结束拍摄
                pressTime = System.currentTimeMillis() - pressTime;
                // The elapsed time decides whether release ends shooting. Down at t and up at t +
                // 800 gives 800 > 500, so shooting stops. A 300 ms tap keeps it running until the
                // next DOWN. If this DOWN already ended shooting, pressed is false and nothing
                // happens here.
                if (pressTime > 500 && pressed) {
                    pressed = false;
                    postInvalidate();
                    if (listener != null) {
                        listener.onPressEnd();
                    }
                }
                break;
        }
        // Returning true for every action keeps this view receiving the ACTION_UP that follows a
        // DOWN.
        return true;
    }

    /**
     * Scales by independent x and y factors, so the aspect ratio can change: a 200 x 100 bitmap at
     * 100 x 100 gets factors 0.5 and 1.0. It returns a new filtered bitmap.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    public void setShootingEnable(boolean enable) {
        this.shootingEnabled = enable;
    }

    /**
     * Reflects touch toggles as well as startShooting and stopShooting calls.
     */
    public boolean isShooting() {
        return pressed;
    }
}
