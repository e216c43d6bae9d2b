/*
 * Shows an image and, 3 s after it loads, slides itself off the right edge so that only
 * visibleWidth pixels stay on screen. The slide works by animating a negative RelativeLayout
 * rightMargin, so the view must sit in a RelativeLayout with its layout params already set. Each
 * set overload loads its image as a bitmap through Glide, sizes the view to fit within maxWidth
 * and maxHeight at the bitmap's aspect ratio, and installs a click handler. A click on the tucked
 * view slides it back out, and 3 s later it tucks again. A click while it is fully shown, or while
 * it is sliding away, opens CoinActivity or, for an AdvertisingEntity, ConcertActivity. The two
 * animators are created lazily and reused.
 */
package com.seldevo.android.view.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldevo.android.R;
import com.seldevo.android.entity.AdvertisingEntity;
import com.seldevo.android.ui.coin.CoinActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.GlideHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

@SuppressLint("AppCompatCustomView")
public class TestEntrance extends ImageView {


    private ValueAnimator rightAnimator;
    private ValueAnimator leftAnimator;

    /**
     * Read from a dimension resource during field initialisation, which runs after the ImageView
     * constructor has returned.
     */
    private int visibleWidth = getResources().getDimensionPixelOffset(R.dimen.x_72);

    public TestEntrance(Context context) {
        this(context, null);
    }

    public TestEntrance(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TestEntrance(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The untyped SimpleTarget hands over an Object, so onResourceReady casts it to Bitmap and
     * forwards it to onBitmapReady.
     */
    public void set(String url) {
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().fitCenter())
                .into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                        this.onBitmapReady((Bitmap) resource, transition);
                    }

                    public void onBitmapReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        // The view is resized before the bitmap is shown, so it is laid out at the
                        // fitted size.
                        setOriginalScale(resource);
                        TestEntrance.this.setImageBitmap(resource);
                        // The new Handler posts to the looper of the thread delivering the Glide
                        // callback. It starts the slide-away 3 s after the image appears.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getRightAnimator().start();
                            }
                        }, 3000);

                    }
                });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during the slide-away, or before getRightAnimator has been started, take
                // the else branch and open the target screen straight away.
                if (getRightAnimator() != null && !getRightAnimator().isRunning() && !getRightAnimator().isStarted()) {
                    // A right edge equal to the screen width means the margin is 0 and the view is
                    // fully shown, provided the parent spans the screen.
                    if (getRight() == AppUtils.getScreenWidth(getContext())) {
                        openCoinActivity();
                    } else {
                        // Checks for the fully tucked position. With a screen of 1080, a width of
                        // 300 and visibleWidth 72, the tucked right edge is 300 - 72 + 1080 =
                        // 1308. Both branches start the left animator unless it is already
                        // running.
                        if (getLeftAnimator() != null && getRight() == getWidth() - visibleWidth + AppUtils.getScreenWidth(getContext())) {
                            if (!getLeftAnimator().isRunning()) {
                                getLeftAnimator().start();
                            }
                        } else {
                            if (!getLeftAnimator().isRunning()) {
                                getLeftAnimator().start();
                            }
                        }
                    }
                } else {
                    openCoinActivity();
                }
            }
        });
    }

    /**
     * Same flow as set(String), except the drawable resource id is boxed as an Integer for Glide.
     */
    public void set(int resId) {
        Glide.with(getContext())
                .asBitmap()
                .load(Integer.valueOf(resId))
                .apply(new RequestOptions().fitCenter())
                .into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                        this.onBitmapReady((Bitmap) resource, transition);
                    }

                    public void onBitmapReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        setOriginalScale(resource);
                        TestEntrance.this.setImageBitmap(resource);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getRightAnimator().start();
                            }
                        }, 3000);

                    }
                });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRightAnimator() != null && !getRightAnimator().isRunning() && !getRightAnimator().isStarted()) {
                    if (getRight() == AppUtils.getScreenWidth(getContext())) {
                        openCoinActivity();
                    } else {
                        if (getLeftAnimator() != null && getRight() == getWidth() - visibleWidth + AppUtils.getScreenWidth(getContext())) {
                            if (!getLeftAnimator().isRunning()) {
                                getLeftAnimator().start();
                            }
                        } else {
                            if (!getLeftAnimator().isRunning()) {
                                getLeftAnimator().start();
                            }
                        }
                    }
                } else {
                    openCoinActivity();
                }
            }
        });
    }

    /**
     * The first decoded bitmap only sets the view's size. The image itself is then loaded into the
     * view by GlideHelper, and clicks open the advertisement's URL instead of the coin screen.
     */
    public void set(final AdvertisingEntity advertisement) {
        Glide.with(getContext())
                .asBitmap()
                .load(advertisement.getImage())
                .apply(new RequestOptions().fitCenter())
                .into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                        this.onBitmapReady((Bitmap) resource, transition);
                    }

                    public void onBitmapReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        setOriginalScale(resource);
                        // The same image source is requested a second time here, after the size
                        // has been applied.
                        GlideHelper.getInstance().loadOriginal(TestEntrance.this, advertisement.getImage());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getRightAnimator().start();
                            }
                        }, 3000);

                    }
                });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRightAnimator() != null && !getRightAnimator().isRunning() && !getRightAnimator().isStarted()) {
                    if (getRight() == AppUtils.getScreenWidth(getContext())) {
                        openConcert(advertisement.getUrl());
                    } else {
                        if (getLeftAnimator() != null && getRight() == getWidth() - visibleWidth + AppUtils.getScreenWidth(getContext())) {
                            if (!getLeftAnimator().isRunning()) {
                                getLeftAnimator().start();
                            }
                        } else {
                            if (!getLeftAnimator().isRunning()) {
                                getLeftAnimator().start();
                            }
                        }
                    }
                } else {
                    openConcert(advertisement.getUrl());
                }

            }
        });
    }

    /**
     * Built on first use and then reused, so its end value uses the width the view had at that
     * first call.
     */
    private Animator getRightAnimator() {
        if (rightAnimator == null) {
            // With a width of 300 and visibleWidth 72, the value runs from 0 to 228 over 700 ms.
            rightAnimator = ValueAnimator.ofInt(0, getWidth() - visibleWidth);
            rightAnimator.setDuration(700);
            rightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                    // A negative right margin pushes the view past the parent's right edge, from 0
                    // down to -228 in the example.
                    layoutParams.rightMargin = -value;
                    setLayoutParams(layoutParams);
                }
            });
            rightAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                    // Snaps to the exact tucked margin using the current width, so rounding in the
                    // last animated frame does not leave the view a pixel off.
                    layoutParams.rightMargin = -(getWidth() - visibleWidth);
                    setLayoutParams(layoutParams);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Cancelling also leaves the view fully tucked instead of midway.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                    layoutParams.rightMargin = -(getWidth() - visibleWidth);
                    setLayoutParams(layoutParams);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        return rightAnimator;
    }

    private Animator getLeftAnimator() {
        if (leftAnimator == null) {
            // Uses the same 0 to width - visibleWidth range as the right animator, with the margin
            // mapped the other way in the update listener.
            leftAnimator = ValueAnimator.ofInt(0, getWidth() - visibleWidth);
            leftAnimator.setDuration(700);
            leftAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                    // Moves the margin from the tucked value back to 0: with a width of 300 and
                    // visibleWidth 72, value 0 gives -228 and value 228 gives 0.
                    layoutParams.rightMargin = visibleWidth - getWidth() + value;
                    setLayoutParams(layoutParams);
                }
            });
            leftAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                    // Forces the fully shown position, which the click handler detects as
                    // getRight() equal to the screen width.
                    layoutParams.rightMargin = 0;
                    setLayoutParams(layoutParams);
                    // Each completed slide-out queues a new tuck after 3 s, which keeps the
                    // show-and-tuck cycle going.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getRightAnimator().start();
                        }
                    }, 3000);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                    // A cancel is handled like an end: the view is fully shown and the tuck is
                    // scheduled.
                    layoutParams.rightMargin = 0;
                    setLayoutParams(layoutParams);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getRightAnimator().start();
                        }
                    }, 3000);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        return leftAnimator;
    }

    /**
     * Fits the bitmap inside getMaxWidth() by getMaxHeight() at its own aspect ratio, using
     * integer arithmetic. It needs non-null layout params and real max bounds, because the
     * products are computed in int.
     */
    private void setOriginalScale(Bitmap bitmap) {
        if (bitmap != null) {
            int resultWidth = getMaxWidth();
            // Width-first fit: with max 200 x 200, a 400 x 100 bitmap gives a width of 200 and a
            // height of 100 * 200 / 400 = 50.
            int resultHeight = bitmap.getHeight() * resultWidth / bitmap.getWidth();
            if (resultHeight > getMaxHeight()) {
                resultHeight = getMaxHeight();
                // Height-bound case: a 100 x 400 bitmap first gives a height of 800, which exceeds
                // 200, so the height becomes 200 and the width 100 * 200 / 400 = 50.
                resultWidth = bitmap.getWidth() * resultHeight / bitmap.getHeight();
            }
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = resultHeight;
            lp.width = resultWidth;
            setLayoutParams(lp);
        }
    }

    /**
     * Starts the screen with no throttling, so quick repeated taps can open it more than once.
     */
    public void openCoinActivity() {
        Intent intent = new Intent(getContext(), CoinActivity.class);
        getContext().startActivity(intent);
    }

    public void openConcert(String url) {
        // The screen opens only when ClickThrottle.isClickAllowed() returns true, and the URL goes
        // in the "extra_key_url" extra.
        if (ClickThrottle.isClickAllowed()) {
            Intent intent = new Intent(getContext(), ConcertActivity.class);
            intent.putExtra("extra_key_url", url);
            getContext().startActivity(intent);
        }
    }

}
