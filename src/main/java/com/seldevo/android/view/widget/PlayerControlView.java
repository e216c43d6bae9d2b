/*
 * Draws one icon centred in the view: the playing icon while playing and the paused icon
 * otherwise. Both icons and their square size come from styled attributes. Each bitmap is decoded
 * and scaled only on its first draw and then cached. setIsPlaying changes the state, shows or
 * hides the view and asks for a redraw. The full-screen, hand-play, hand-pause and completed flags
 * are only stored and returned for callers; nothing in this view reads them.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.seldevo.android.R;

public class PlayerControlView extends View {
    /**
     * -1 means no icon was given; it is also the default passed to getResourceId, and drawIcon
     * draws nothing for that state.
     */
    private Integer playingIconRes = -1;
    private Integer pausedIconRes = -1;
    private boolean playInFullScreen = false;
    /**
     * Hand pause defaults to true and the other two to false; the getters and setters below only
     * read and write these values.
     */
    protected boolean handPlayVideo = false;
    protected boolean handPauseVideo = true;
    protected boolean videoCompleted = false;
    private int iconSize;
    private Bitmap playingBitmap;
    private Bitmap pausedBitmap;
    /**
     * Starts true, so a first call to setIsPlaying(true) changes nothing.
     */
    private boolean isPlaying = true;
    private Paint paint;

    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlayerControlView);
        if (a != null) {
            // If the attribute is absent, the size falls back to the x_48 dimension, cast down to
            // whole pixels.
            iconSize = a.getDimensionPixelOffset(R.styleable.PlayerControlView_playerControlIconSize, (int) context.getResources().getDimension(R.dimen.x_48));
            pausedIconRes = a.getResourceId(R.styleable.PlayerControlView_playerPausedIcon, -1);
            playingIconRes = a.getResourceId(R.styleable.PlayerControlView_playerPlayingIcon, -1);
            a.recycle();
        }
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * The parameter shadows the field of the same name; onDraw passes the field in.
     */
    private void drawIcon(Canvas canvas, boolean isPlaying) {
        if (!isPlaying) {
            if (pausedIconRes != -1) {
                if (pausedBitmap == null) {
                    Bitmap b = BitmapFactory.decodeResource(getResources(), pausedIconRes);
                    // The scaled copy is cached, so every later draw reuses it without decoding
                    // again.
                    pausedBitmap = scaleBitmap(b, iconSize, iconSize);
                }
                // Centres the icon with integer division: for a 200-pixel-wide view and a 96-pixel
                // icon, the left edge is (200 - 96) / 2 = 52.
                canvas.drawBitmap(pausedBitmap, (getWidth() - iconSize) / 2, (getHeight() - iconSize) / 2, paint);
            }
        } else {
            if (playingIconRes != -1) {
                if (playingBitmap == null) {
                    Bitmap b = BitmapFactory.decodeResource(getResources(), playingIconRes);
                    playingBitmap = scaleBitmap(b, iconSize, iconSize);
                }
                canvas.drawBitmap(playingBitmap, (getWidth() - iconSize) / 2, (getHeight() - iconSize) / 2, paint);
            }
        }
    }

    /**
     * Stretches the bitmap to exactly the requested size, so non-square sources are distorted. For
     * example, 144 by 72 scaled to 96 by 96 uses factors of about 0.667 and 1.333, with filtering
     * turned on.
     */
    private Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIcon(canvas, isPlaying);
    }

    public void setIsPlaying(boolean isPlaying) {
        // Acts only when the state really changes. Playing without a playing icon sets the view to
        // GONE, so it takes no layout space. Paused always makes it visible, even when no paused
        // icon exists and nothing gets drawn. postInvalidate lets the redraw be requested from any
        // thread.
        if (this.isPlaying != isPlaying) {
            this.isPlaying = isPlaying;
            if (this.isPlaying) {
                if (playingIconRes != -1) {
                    setVisibility(VISIBLE);
                    postInvalidate();
                } else {
                    setVisibility(GONE);
                }
            } else {
                setVisibility(VISIBLE);
                postInvalidate();
            }
        }
    }

    public boolean getIsPlaying() {
        return isPlaying;
    }

    public void setPlayInFullScreen(boolean playInFullScreen) {
        this.playInFullScreen = playInFullScreen;
    }

    public boolean isPlayInFullScreen() {
        return playInFullScreen;
    }

    public void setVideoCompleted(boolean videoCompleted) {
        this.videoCompleted = videoCompleted;
    }

    public boolean isVideoCompleted() {
        return videoCompleted;
    }

    public void setHandPlayVideo(boolean handPlayVideo) {
        this.handPlayVideo = handPlayVideo;
    }

    public boolean isHandPlayVideo() {
        return handPlayVideo;
    }

    public void setHandPauseVideo(boolean handPauseVideo) {
        this.handPauseVideo = handPauseVideo;
    }

    public boolean isHandPauseVideo() {
        return handPauseVideo;
    }

}
