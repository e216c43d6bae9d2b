/*
 * Wraps the activity's page in this frame after the activity first starts, using an
 * application-wide lifecycle listener that is removed when that activity is destroyed. Touches go
 * through onInterceptTouchEvent and onTouchEvent, which share the down point and the dragging
 * flag; a rightward drag moves the page and reports the offset to the callback. On release the
 * page animates either back to 0 or out to the full width, and after the slide-out the callback's
 * finishSlide runs if auto finish is on. The shadow is redrawn on each frame just left of the
 * page's moved edge.
 */
package com.quavifen.library.slide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lets the user close an activity by dragging its page to the right. Once the activity has
 * started, this layout takes the page from the window's decor view and moves it with the finger;
 * let go past the threshold (or fling), the page slides out and the callback is asked to finish.
 */
public class SlideBackHelper extends FrameLayout {
    private final Activity activity;
    private final SlideCallback callback;
    private final int touchSlop;
    /**
     * Null until attach runs; while null, no drag can start and slideToFinish finishes at once.
     */
    private View page;
    private Drawable shadow;
    private boolean slideEnabled = true;
    private boolean edgeSlideOnly = true;
    private boolean fullScreenSlide;
    private boolean shadowEnabled = true;
    private boolean parallaxEnabled;
    private boolean autoFinish = true;
    private float threshold = 0.3f;
    /**
     * Where the current gesture went down, in this view's coordinates; every later event of the
     * gesture reads it.
     */
    private float downX;
    private float downY;
    private boolean dragging;
    /**
     * True while a spring-back or slide-out animation runs; meanwhile touches are kept from the
     * page's views.
     */
    private boolean animating;

    public SlideBackHelper(Activity activity, SlideCallback callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        setWillNotDraw(false);
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity a) {
                // Attaches only once: on later starts of the same activity, page is already set.
                if (a == SlideBackHelper.this.activity && page == null) {
                    attach();
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // The listener lives on the application, so it is removed here to drop its
                // reference to this activity.
                if (a == SlideBackHelper.this.activity) {
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle state) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }
        });
    }

    private void attach() {
        // The decor's first child is the activity's page. It must leave the decor before it can be
        // added here, and then this layout takes its place in the decor.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        page = decor.getChildAt(0);
        decor.removeView(page);
        addView(page);
        decor.addView(this);
    }

    public void setSlideEnabled(boolean enabled) {
        slideEnabled = enabled;
    }

    public void setEdgeSlideOnly(boolean edgeOnly) {
        edgeSlideOnly = edgeOnly;
    }

    public void setFullScreenSlideEnabled(boolean enabled) {
        fullScreenSlide = enabled;
    }

    public void setShadowEnabled(boolean enabled) {
        shadowEnabled = enabled;
    }

    public void setShadowResource(int resId) {
        shadow = ContextCompat.getDrawable(activity, resId);
    }

    /**
     * The page below is not ours to move, so the parallax shows as this page's shadow fading.
     */
    public void setParallaxEnabled(boolean enabled) {
        parallaxEnabled = enabled;
    }

    public void setAutoFinishEnabled(boolean enabled) {
        autoFinish = enabled;
    }

    public void setSlideThreshold(float threshold) {
        this.threshold = threshold;
    }

    public boolean isSliding() {
        return dragging || animating;
    }

    /**
     * With edge-only sliding, the down point must lie in the left tenth of the width, e.g. x up to
     * 108 on a 1080 px layout; full-screen slide, or turning edge-only off, lifts that limit.
     */
    private boolean canStart(float x) {
        return slideEnabled && page != null && callback.isSlideable()
                && (fullScreenSlide || !edgeSlideOnly || x <= getWidth() * 0.1f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // During an animation every touch is taken from the page's views, so a tap cannot land on
        // a moving page.
        if (animating) {
            return true;
        }
        checkStart(ev);
        // Children keep receiving events until checkStart decides a drag has begun; after that the
        // rest of the gesture comes here.
        return dragging;
    }

    /**
     * A drag starts when the finger, put down where sliding is allowed, moves right more than
     * the touch slop and more than it moves vertically.
     */
    private void checkStart(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Example: with a slop of 24, a down at x 50 and a move to x 80 with y changed by
                // 10, dx is 30 and beats both, so the drag starts.
                if (!dragging && canStart(downX) && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    callback.onSlideStateChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        checkStart(ev);
        // Consuming the down event where sliding could start keeps later moves coming here when no
        // child took the touch.
        if (!dragging) {
            return canStart(downX);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Clamped at 0, so dragging back past the down point cannot move the page left.
                moveTo(Math.max(0, ev.getX() - downX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                callback.onSlideStateChanged();
                // With the default 0.3 threshold on a 1080 px layout, a release beyond 324 px
                // slides the page out; anything less springs back.
                if (page.getTranslationX() > getWidth() * threshold) {
                    slideToFinish();
                } else {
                    animateTo(0, false);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void moveTo(float x) {
        page.setTranslationX(x);
        // The offset is the moved share of the width, from 0 to 1; the zero-width guard avoids
        // dividing by zero before layout.
        callback.onSlideOffset(getWidth() == 0 ? 0 : x / getWidth());
        invalidate();
    }

    private void animateTo(float x, final boolean finish) {
        animating = true;
        // Starts from the page's present position, so a release mid-drag carries on from there,
        // and it always takes 200 ms whatever the distance.
        ValueAnimator animator = ValueAnimator.ofFloat(page.getTranslationX(), x).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                // Without auto finish, the page stays slid out and the callback is not told to
                // finish.
                if (finish && autoFinish) {
                    callback.finishSlide();
                }
            }
        });
        animator.start();
    }

    /**
     * Slides the page out, then (with auto finish) asks the callback to finish. Without a page
     * yet, finishes at once.
     */
    public void slideToFinish() {
        if (page == null) {
            callback.finishSlide();
            return;
        }
        animateTo(getWidth(), true);
    }

    public void finishActivity() {
        activity.finish();
        // A zero transition turns off the window animation, because the page has already slid
        // away.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children, so the shadow lies over whatever shows to the left of the
        // moved page.
        if (shadowEnabled && shadow != null && page != null && page.getTranslationX() > 0) {
            int left = (int) page.getTranslationX();
            // The shadow's right edge meets the page's left edge, and it spans the full height.
            shadow.setBounds(left - shadow.getIntrinsicWidth(), 0, left, getHeight());
            if (parallaxEnabled) {
                // Alpha falls as the page moves, e.g. 540 px moved on a 1080 px layout gives 255 ×
                // 0.5 = 127.
                shadow.setAlpha((int) (255 * (1 - left / (float) getWidth())));
            }
            shadow.draw(canvas);
        }
    }

    public interface SlideCallback {
        void finishSlide();

        boolean isSlideable();

        void onSlideStateChanged();

        void onSlideOffset(float offset);
    }
}
