/*
 * A hand-drawn horizontal volume slider made of three parts: a filled progress bar left of a round
 * thumb, a plain track bar right of it, and the thumb itself. volume is a fraction from 0 to 1,
 * and position is the thumb centre in pixels. onTouchEvent and setVolume keep the two in step
 * through volume = (position - thumbRadius) / (width - 2 * thumbRadius). onDraw works out position
 * from volume while position is still 0. Each touch change goes to both registered listeners, and
 * then a redraw is posted.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.seldevo.android.R;

public class MySeekbar extends View {

    private final String TAG = "MySeekbar";

    private float position;//滑块位置

    private float volume;//滑块位置对应滑竿的百分比

    private int thumbRadius; //滑块半径

    private int barHeight;//滑竿高度

    private int barPadding;//滑竿间隔

    private Paint thumbPaint, progressPaint, trackPaint;//滑块画笔、进度画笔、轨道画笔

    /**
     * Kept so initPaints can read dimension resources after the constructor stores it.
     */
    private Context context;

    private OnFgVolumeSeekListener fgListener;//前景音量监听器

    private OnBgVolumeSeekListener bgListener;//背景音量监听器

    public void setOnFgVolumeSeekListener(OnFgVolumeSeekListener listener)
    {
        fgListener = listener;
    }

    public void setOnBgVolumeSeekListener(OnBgVolumeSeekListener listener)
    {
        bgListener = listener;
    }

    public MySeekbar(Context context) {
        this(context, null);
    }

    public MySeekbar(Context context, @android.support.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySeekbar(Context context, @android.support.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MySeekbar);
        // Reads the starting fraction from the seekbarVolume attribute and falls back to the
        // field's default of 0. Position is not set here because the width is unknown until the
        // view is laid out.
        volume = typedArray.getFloat(R.styleable.MySeekbar_seekbarVolume, volume);
        typedArray.recycle();
        initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //初始化滑块半径
        if (thumbRadius == 0) {
            // The thumb radius is half the view height, fixed at the first draw where it comes out
            // nonzero. A height of 40 gives a radius of 20.
            thumbRadius = getHeight() / 2;
        }
        //初始化滑块位置
        if (position == 0) {
            // With width 400, radius 20 and volume 0.5, position = (400 - 40) * 0.5 + 20 = 200,
            // the middle of the usable span. A volume of 0 puts the thumb at its left limit, 20.
            if (volume > 0) {
                position = (getWidth() - thumbRadius * 2) * volume + thumbRadius;
            } else {
                position = thumbRadius;
            }
        }
        //绘制进度
        drawProgress(canvas);
        //绘制轨道
        drawTrack(canvas);
        //绘制滑块
        drawThumb(canvas);

    }

    /**
     * Returning true for every event keeps the move events coming after a press. Only press and
     * move change the value; release and the other actions are ignored.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //按下或移动时,将滑块位置限制在范围内,更新音量并通知音量改变
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN) {
            // Clamps the thumb centre so the whole circle stays inside the view. With width 400
            // and radius 20, a touch at x = 10 gives position 20 and volume 0. A touch at x = 390
            // gives position 380 and volume (380 - 20) / 360 = 1.
            if (event.getX() < thumbRadius) {
                position = thumbRadius;
                volume = (position - thumbRadius) / (getWidth() - 2 * thumbRadius);
                if (fgListener != null)
                    fgListener.onVolumeChanged(volume);
                if(bgListener != null)
                    bgListener.onVolumeChanged(volume);
                postInvalidate();
            } else if (event.getX() + thumbRadius > getWidth()) {
                position = getWidth() - thumbRadius;
                volume = (position - thumbRadius) / (getWidth() - 2 * thumbRadius);
                if (fgListener != null)
                    fgListener.onVolumeChanged(volume);
                if(bgListener != null)
                    bgListener.onVolumeChanged(volume);
                postInvalidate();
            } else {
                position = event.getX();
                volume = (position - thumbRadius) / (getWidth() - 2 * thumbRadius);
                if (fgListener != null)
                    fgListener.onVolumeChanged(volume);
                if(bgListener != null)
                    bgListener.onVolumeChanged(volume);
                postInvalidate();
            }
        }
        return true;
    }

    /**
     * Bar height and the gap between the bars and the thumb come from dimension resources, in
     * pixels. Thumb and track use one colour and progress uses another.
     */
    private void initPaints() {
        barHeight = context.getResources().getDimensionPixelOffset(R.dimen.y_9);
        barPadding = context.getResources().getDimensionPixelOffset(R.dimen.x_14);

        thumbPaint = new Paint();
        thumbPaint.setDither(true);
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(Color.parseColor("#ffffff"));
        thumbPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint();
        progressPaint.setDither(true);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.parseColor("#ffdb4f"));
        progressPaint.setStyle(Paint.Style.FILL);

        trackPaint = new Paint();
        trackPaint.setDither(true);
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(Color.parseColor("#ffffff"));
        trackPaint.setStyle(Paint.Style.FILL);
    }

    private void drawProgress(Canvas canvas) {
        // The progress bar runs from the left limit to barPadding short of the thumb's left edge,
        // so it is drawn only once that end lies right of its start. At or past the right limit it
        // instead fills the whole span.
        if (position > thumbRadius + thumbRadius + barPadding) {
            if (position < getWidth() - thumbRadius)
                canvas.drawRect(thumbRadius, (getHeight() - barHeight) / 2, position - thumbRadius - barPadding, (getHeight() + barHeight) / 2, progressPaint);
            else {
                canvas.drawRect(thumbRadius, (getHeight() - barHeight) / 2, getWidth() - thumbRadius, (getHeight() + barHeight) / 2, progressPaint);
            }
        }
    }

    private void drawTrack(Canvas canvas) {
        // At the left limit the track starts under the thumb. Elsewhere it starts barPadding past
        // the thumb's right edge, and it is skipped when no room is left before the right limit.
        if (position == thumbRadius) {
            canvas.drawRect(position, (getHeight() - barHeight) / 2, getWidth() - thumbRadius, (getHeight() + barHeight) / 2, trackPaint);
        } else if (position + thumbRadius + barPadding < getWidth() - thumbRadius)
            canvas.drawRect(position + thumbRadius + barPadding, (getHeight() - barHeight) / 2, getWidth() - thumbRadius, (getHeight() + barHeight) / 2, trackPaint);
    }

    private void drawThumb(Canvas canvas) {
        canvas.drawCircle(position, getHeight() / 2, thumbRadius, thumbPaint);
    }

    public float getVolume() {
        return volume;
    }

    /**
     * If this is called before layout, width and radius are 0, so position becomes 0. onDraw then
     * recomputes it from the stored volume.
     */
    public void setVolume(float v) {
        volume = v;
        position = (getWidth() - thumbRadius * 2) * volume + thumbRadius;
        postInvalidate();
    }

    //前景音量回调
    public interface OnFgVolumeSeekListener {
        /**
         * The two listener types have the same shape, and each touch sends both the same volume.
         */
        void onVolumeChanged(float volume);
    }

    public interface OnBgVolumeSeekListener {
        void onVolumeChanged(float volume);
    }
}
