/*
 * Vertical widget with a square cover image above a name text, and a close button in the cover's
 * top-right corner. The constructor reads sizes, colours, drawables, margins and paddings from XML
 * attributes, then builds the views; the margins go to the cover container and the paddings go to
 * the name text. setMusic shows a chosen track and the close button, and the close button clears
 * the track and notifies the listener. hasMusic reports whether a track is stored. CloseIconView
 * is a separate custom view that draws a filled circle with a scaled close icon centred in it.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldevo.android.R;

public class ChooseMusic extends LinearLayout {

    private Context context;
    private FrameLayout container;
    private ImageView coverView;
    private ImageView closeView;
    private String hintText;
    private MarqueeTextView musicNameView;
    private int coverSize;
    private OnCancelListener cancelListener;
    /**
     * The default of 15 is later applied as pixels, not as scaled points.
     */
    private int textSize = 15;
    private int textColor = Color.parseColor("#ffffff");
    private int closeSize;
    private int coverRes = R.drawable.ic_launcher;
    private int closeRes = R.drawable.ic_launcher;
    private String musicName;
    private int marginTop;
    private int marginBottom;
    private int paddingTop;
    private int paddingBottom;
    private int marginLeft;
    private int marginRight;
    private int paddingLeft;
    private int paddingRight;

    public ChooseMusic(Context context) {
        this(context, null);
    }

    public ChooseMusic(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseMusic(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        setOrientation(VERTICAL);

        // Sizes left unset stay 0, which makes the cover container 0 by 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChooseMusic);
        coverSize = ta.getDimensionPixelOffset(R.styleable.ChooseMusic_chooseMusicCoverSize, coverSize);
        closeSize = ta.getDimensionPixelOffset(R.styleable.ChooseMusic_chooseMusicCloseSize, closeSize);
        // Read as a pixel dimension to match the pixel unit used in initViews.
        textSize = ta.getDimensionPixelOffset(R.styleable.ChooseMusic_chooseMusicTextSize, textSize);
        textColor = ta.getColor(R.styleable.ChooseMusic_chooseMusicTextColor, textColor);
        // A missing hint becomes an empty string, so the text view and the close handler never
        // receive null.
        hintText = ta.getString(R.styleable.ChooseMusic_chooseMusicHintText);
        if (hintText == null) {
            hintText = "";
        }
        coverRes = ta.getResourceId(R.styleable.ChooseMusic_chooseMusicCover, coverRes);
        closeRes = ta.getResourceId(R.styleable.ChooseMusic_chooseMusicCloseIcon, closeRes);

        marginLeft = ta.getDimensionPixelOffset(R.styleable.ChooseMusic_chooseMusicMarginLeft, marginLeft);
        marginRight = ta.getDimensionPixelOffset(R.styleable.ChooseMusic_chooseMusicMarginRight, marginRight);

        paddingLeft = ta.getDimensionPixelOffset(R.styleable.ChooseMusic_chooseMusicPaddingLeft, paddingLeft);

        marginTop = ta.getDimensionPixelOffset(R.styleable.ChooseMusic_chooseMusicMarginTop, marginTop);
        paddingTop = ta.getDimensionPixelOffset(R.styleable.ChooseMusic_chooseMusicPaddingTop, paddingTop);
        paddingRight = ta.getDimensionPixelOffset(R.styleable.ChooseMusic_chooseMusicPaddingRight, paddingRight);
        paddingBottom = ta.getDimensionPixelOffset(R.styleable.ChooseMusic_chooseMusicPaddingBottom, paddingBottom);
        marginBottom = ta.getDimensionPixelOffset(R.styleable.ChooseMusic_chooseMusicMarginBottom, marginBottom);

        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be read again.
        ta.recycle();

        initViews();
    }


    public void setOnChooseMusicCancelListener(OnCancelListener l) {
        this.cancelListener = l;
    }

    private void initViews() {

        container = new FrameLayout(context);
        // The container is square, coverSize on each side, and centred horizontally in this
        // vertical layout.
        LayoutParams containerParams = new LayoutParams(coverSize, coverSize);
        containerParams.leftMargin = marginLeft;
        containerParams.rightMargin = marginRight;
        containerParams.topMargin = marginTop;
        containerParams.bottomMargin = marginBottom;
        containerParams.gravity = Gravity.CENTER_HORIZONTAL;
        container.setLayoutParams(containerParams);

        coverView = new ImageView(context);
        LayoutParams coverParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        coverView.setLayoutParams(coverParams);
        coverView.setBackgroundResource(coverRes);

        closeView = new ImageView(context);
        // Hidden until setMusic receives both a name and a URL.
        closeView.setVisibility(GONE);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap changes nothing, not even the stored track.
                if (cancelListener != null) {
                    // This is cleared before the callback, so hasMusic() already returns false
                    // inside onChooseMusicCancel.
                    musicName = null;
                    cancelListener.onChooseMusicCancel();
                    closeView.setVisibility(GONE);
                    musicNameView.setText(hintText);
                }
            }
        });
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize);
        closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
        closeView.setLayoutParams(closeParams);
        closeView.setBackgroundResource(closeRes);

        container.addView(coverView);
        container.addView(closeView);

        musicNameView = new MarqueeTextView(context);
        // The fixed width keeps long names from widening the widget.
        LayoutParams musicNameViewParams = new LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.x_168), ViewGroup.LayoutParams.WRAP_CONTENT);
        musicNameViewParams.gravity = Gravity.CENTER_HORIZONTAL;
        musicNameView.setLayoutParams(musicNameViewParams);
        musicNameView.setText(hintText);
        musicNameView.setTextColor(textColor);
        musicNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        musicNameView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        musicNameView.setGravity(Gravity.CENTER);

        addView(container);
        addView(musicNameView);
    }


    public void setMusic(String musicUrl, String musicName) {
        // true - set/ replace
        if (!TextUtils.isEmpty(musicName) && !TextUtils.isEmpty(musicUrl)) {
            // The field named musicName holds the URL; hasMusic reads this field, so it becomes
            // true only through this branch.
            this.musicName = musicUrl;
            musicNameView.setText(musicName);
            closeView.setVisibility(VISIBLE);
        }
        // false - delete
        else {
            // This branch restores the hint and hides the close button but leaves the stored value
            // as it was, so hasMusic keeps its previous answer; only the close button clears it.
            musicNameView.setText(hintText);
            closeView.setVisibility(GONE);
        }
    }

    public boolean hasMusic() {
        // Example: after setMusic("a.mp3", "Song") this is true; after a close tap with a listener
        // set it is false.
        return !TextUtils.isEmpty(musicName);
    }


    /**
     * An inner class, so creating it needs an enclosing ChooseMusic instance.
     */
    public class CloseIconView extends View {

        private Context context;
        private Paint circlePaint;
        private Paint iconPaint;
        private Bitmap iconBitmap;

        private int circleDiameter;
        private int iconSize;

        public CloseIconView(Context context) {
            this(context, null);
        }

        public CloseIconView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public CloseIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.context = context;

            initPaints();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // The diameter is fixed at the first draw where the view has a size, e.g. min(120, 80)
            // = 80; later size changes keep that value.
            if (circleDiameter == 0) {
                circleDiameter = getWidth() < getHeight() ? getWidth() : getHeight();
            }
            if (iconSize == 0 && circleDiameter > 0) {
                // The icon is the diameter minus the x_10 dimension, which leaves a ring of circle
                // around it; it is computed only once.
                iconSize = circleDiameter - context.getResources().getDimensionPixelOffset(R.dimen.x_10);
            }

            drawCircleBackground(canvas);
            drawCloseIcon(canvas);
        }

        private void drawCircleBackground(Canvas canvas) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleDiameter / 2, circlePaint);
        }

        private void drawCloseIcon(Canvas canvas) {
            // Decoded and scaled once, to the iconSize known at that first draw, then reused on
            // every later draw.
            if (iconBitmap == null) {
                iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_close);
                iconBitmap = scaleBitmap(iconBitmap, iconSize, iconSize);
            }
            // Integer halving centres the icon, e.g. (80 − 70) / 2 = 5 pixels from each side.
            canvas.drawBitmap(iconBitmap, (getWidth() - iconSize) / 2, (getHeight() - iconSize) / 2, iconPaint);
        }

        private void initPaints() {
            circlePaint = new Paint();
            circlePaint.setDither(true);
            circlePaint.setAntiAlias(true);
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(Color.parseColor("#e60039"));

            iconPaint = new Paint();
            iconPaint.setDither(true);
            iconPaint.setAntiAlias(true);
            iconPaint.setStyle(Paint.Style.FILL);
        }


        /**
         * 缩放Bitmap
         *
         * @param bitmap the source bitmap
         * @return the scaled bitmap
         */
        public Bitmap scaleBitmap(Bitmap bitmap, int requestedWidth, int requestedHeight) {

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            Matrix matrix = new Matrix();
            // Separate factors stretch the image to the exact size without keeping its aspect
            // ratio, e.g. a 48 by 48 source asked for 40 by 40 gives 0.833 on both axes.
            float scaleWidht = ((float) requestedWidth / width);
            float scaleHeight = ((float) requestedHeight / height);
            matrix.postScale(scaleWidht, scaleHeight);// 使用后乘
            // The filter flag smooths the pixels while scaling.
            Bitmap toBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            return toBitmap;
        }

    }


    public interface OnCancelListener {
        void onChooseMusicCancel();
    }
}
