/*
 * A like button made of an icon above or beside a count, inflated from view_give_a_like and
 * wrapped in this frame. XML attributes supply the liked and unliked icons, the starting count and
 * the orientation. The constructor reads them, inflates the layout, and then arranges icon and
 * count in a row or column. setLikeState syncs the view from outside data. toggleLike flips the
 * state locally, changes the count unless only the animation is wanted, and plays a
 * shrink-and-grow bounce on the icon. liked and likeNum hold the state that both paths share.
 */
package com.seldevo.android.view.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.util.NumberFormatUtil;

public class GiveALike extends FrameLayout {

    private Context context;
    private View root;
    private ImageView icon;
    private ShadowTextView numView;
    private LinearLayout container;
    /**
     * Still false during construction, so the first icon shown is the unliked one; only
     * setLikeState and toggleLike change it.
     */
    private boolean liked = false;
    /**
     * Both icon fields fall back to ic_launcher when the XML leaves out the attribute.
     */
    private int likedIconRes = R.drawable.ic_launcher;
    private int unlikedIconRes = R.drawable.ic_launcher;
    private int likeNum = 0;
    private boolean horizontal = false;

    public GiveALike(Context context) {
        this(context, null);
    }

    public GiveALike(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiveALike(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes must be read before initView, because initView uses likeNum and the icon ids
        // to set the first image and text.
        TypedArray typedArray = this.context
                .obtainStyledAttributes(attrs, R.styleable.GiveALike);
        likedIconRes = typedArray.getResourceId(R.styleable.GiveALike_likeLikedIcon, likedIconRes);
        unlikedIconRes = typedArray.getResourceId(R.styleable.GiveALike_likeUnlikedIcon, unlikedIconRes);
        likeNum = typedArray.getInt(R.styleable.GiveALike_likeNum, likeNum);
        horizontal = typedArray.getBoolean(R.styleable.GiveALike_likeHorizontal, horizontal);
        typedArray.recycle();
        initView();
        // Both branches give the icon a square x_92 size and the count wrap-content size. They
        // differ only in orientation and in the axis used for centring.
        if (horizontal) {
            container.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams iconParams = new LinearLayout
                    .LayoutParams(this.context.getResources().getDimensionPixelOffset(R.dimen.x_92),
                    this.context.getResources().getDimensionPixelOffset(R.dimen.x_92));
            iconParams.gravity = Gravity.CENTER_VERTICAL;
            icon.setLayoutParams(iconParams);
            LinearLayout.LayoutParams numParams = new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            numParams.gravity = Gravity.CENTER_VERTICAL;
            numView.setLayoutParams(numParams);
        } else {
            container.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams iconParams = new LinearLayout
                    .LayoutParams(this.context.getResources().getDimensionPixelOffset(R.dimen.x_92),
                    this.context.getResources().getDimensionPixelOffset(R.dimen.x_92));
            iconParams.gravity = Gravity.CENTER_HORIZONTAL;
            icon.setLayoutParams(iconParams);
            LinearLayout.LayoutParams numParams = new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            numParams.gravity = Gravity.CENTER_HORIZONTAL;
            numView.setLayoutParams(numParams);
        }
    }

    private void initView() {
        // Inflated with no parent, so layout params on the layout's root are not applied; addView
        // then gives it the frame's default params.
        root = LayoutInflater.from(context).inflate(R.layout.view_give_a_like, null);
        icon = (ImageView) root.findViewById(R.id.icon);
        numView = (ShadowTextView) root.findViewById(R.id.num);
        container = (LinearLayout) root.findViewById(R.id.layout);
        addView(root);
        if (liked) {
            icon.setImageDrawable(getResources().getDrawable(likedIconRes));
        } else {
            icon.setImageDrawable(getResources().getDrawable(unlikedIconRes));
        }
        // The first text is the raw number; setLikeState later switches to the short format, with
        // a fixed label for zero.
        numView.setText("" + likeNum);
    }

    public void setColor(Bitmap bitmap) {
        if (bitmap != null) {
            // Samples the bitmap at the icon's position within this view, so the bitmap must be at
            // least that large. The colour is then inverted channel by channel: a pixel of (200,
            // 30, 90) tints the icon (55, 225, 165).
            int pixel = bitmap.getPixel((int) icon.getX(), (int) icon.getY());
            int r = Color.red(pixel);
            int b = Color.blue(pixel);
            int g = Color.green(pixel);
            pixel = Color.rgb(Math.abs(r - 255), Math.abs(g - 255), Math.abs(b - 255));
            icon.setColorFilter(pixel);
        }
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLikeState(boolean isLiked, int num) {
        liked = isLiked;
        likeNum = num;
        if (liked) {
            icon.setImageDrawable(getResources().getDrawable(likedIconRes));
        } else {
            icon.setImageDrawable(getResources().getDrawable(unlikedIconRes));
        }
        // A count of zero shows a fixed label instead of a number, and other counts go through
        // NumberFormatUtil's short form.
        if (num == 0) {
            numView.setText("点赞");
        } else {
            numView.setText(NumberFormatUtil.formatCountShort(likeNum));
        }
    }

    public void toggleLike(boolean isAnimOnly, int num) {
        // num only works as a flag here: 0 means unlike and any other value means like. The count
        // itself changes by one from likeNum.
        if (num == 0) {
            liked = false;
            // With isAnimOnly set, the icon and state still change, but the count and its text are
            // left alone.
            if (!isAnimOnly) {
                // The count never goes below 0, so unliking at 0 leaves it at 0.
                if (likeNum > 0) {
                    likeNum--;
                }
                // Shows the plain number here rather than the NumberFormatUtil form that
                // setLikeState uses.
                numView.setText("" + likeNum);
            }
            icon.setImageDrawable(getResources().getDrawable(unlikedIconRes));
        } else {
            liked = true;
            if (!isAnimOnly) {
                likeNum++;
                numView.setText("" + likeNum);
            }
            icon.setImageDrawable(getResources().getDrawable(likedIconRes));
        }
        AnimatorSet animSet = new AnimatorSet();
        // All four animators start together. The first pair shrinks the icon to 0.5 over 200 ms,
        // and the second pair, delayed by 200 ms, grows it back to 1, so the bounce lasts 400 ms.
        animSet.play(createScaleAnimator(icon, "scaleX", 1, MIN_SCALE, 200, 0))
                .with(createScaleAnimator(icon, "scaleY", 1, MIN_SCALE, 200, 0))
                .with(createScaleAnimator(icon, "scaleX", MIN_SCALE, 1, 200, 200))
                .with(createScaleAnimator(icon, "scaleY", MIN_SCALE, 1, 200, 200));
        animSet.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private ObjectAnimator createScaleAnimator(View target, String property, float from, float to, long duration, long startDelay) {
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(target, property, from, to);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.setStartDelay(startDelay);
        scaleAnimator.setDuration(duration);

        return scaleAnimator;
    }

    /**
     * Smallest scale of the bounce, half size.
     */
    private static final float MIN_SCALE = 0.5f;

    public int getLikeNum() {
        return likeNum;
    }
}
