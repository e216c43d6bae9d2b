/*
 * Builds its own pager and a bottom bar that holds a title and a row of dots. The chained setters
 * store settings, and start() does the work: it builds one dot per image and installs a fresh
 * adapter that asks the image loader for each page. It then shows page 0 and schedules the advance
 * runnable. Each page selection goes through showPage, which updates the title and the dots. The
 * auto-advance stops on detach and is scheduled again on attach once an adapter exists.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: pages of images loaded by the image loader, advancing every delay time, with the
 * page's title and a dot per page below. A tap on a page is reported to the page listener.
 */
public class XBanner extends FrameLayout {
    private final ViewPager pager;
    private final TextView titleView;
    private final LinearLayout indicator;
    /**
     * The adapter and the auto-advance read the size of this list each time they need it.
     */
    private final List<Object> images = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnPageScrollListener pageListener;
    /**
     * Milliseconds between automatic page changes.
     */
    private int delayTime = 2000;
    private int bannerStyle = 1;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            // With fewer than two images the runnable neither moves the pager nor reposts itself,
            // so the cycle stops.
            if (images.size() > 1) {
                // Wraps around: with 3 images, page 2 moves to (2 + 1) % 3 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
                postDelayed(this, delayTime);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding / 2, padding, padding / 2);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        // Weight 1 lets the title take the width the dots leave free.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        indicator = new LinearLayout(context);
        bar.addView(indicator);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    /**
     * The images are copied, so later changes to the caller's list are not seen.
     */
    public XBanner setImages(List<?> images) {
        this.images.clear();
        this.images.addAll(images);
        return this;
    }

    public XBanner setTitles(List<String> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        return this;
    }

    public XBanner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public XBanner setOnPageScrollListener(OnPageScrollListener listener) {
        pageListener = listener;
        return this;
    }

    public XBanner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * Where the dots sit in the bottom bar (a Gravity value; 0 keeps them at the end).
     */
    public XBanner setIndicatorGravity(int gravity) {
        indicator.setGravity(gravity);
        return this;
    }

    /**
     * 0 shows neither dots nor titles; any other style shows both.
     */
    public XBanner setBannerStyle(int style) {
        bannerStyle = style;
        return this;
    }

    public XBanner start() {
        // Dropping a pending advance first keeps repeated start() calls from running two timers.
        removeCallbacks(advance);
        indicator.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // 6dp dots, spaced by a 3dp left margin.
            params.leftMargin = size / 2;
            indicator.addView(dot, params);
        }
        // A new adapter on each start makes the pager build its pages again from the current
        // images.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageLoader != null) {
                    // Without a loader the page stays an empty image view.
                    imageLoader.displayImage(container.getContext(), images.get(position), image);
                }
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageListener != null) {
                            // A tap reports the page's position through onPageChanged.
                            pageListener.onPageChanged(position);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Sets the title and the dots for the first page directly, without waiting for a selection
        // callback.
        showPage(0);
        postDelayed(advance, delayTime);
        return this;
    }

    private void showPage(int position) {
        boolean decorated = bannerStyle != 0;
        // The title shows only when the style is not 0 and a title exists for the page; with 2
        // titles and 3 images, page 2 hides it.
        titleView.setVisibility(decorated && position < titles.size() ? VISIBLE : GONE);
        if (position < titles.size()) {
            titleView.setText(titles.get(position));
        }
        indicator.setVisibility(decorated ? VISIBLE : GONE);
        // Every dot is recoloured: the selected position gets one colour and the others a
        // translucent one.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((GradientDrawable) indicator.getChildAt(i).getBackground()).setColor(i == position ? Color.WHITE : 0x88ffffff);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a second copy of the runnable from being queued.
        removeCallbacks(advance);
        // Restarts only once start() has set an adapter.
        if (pager.getAdapter() != null) {
            postDelayed(advance, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // No advances run while the view is detached.
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    /**
     * Loads one banner image (a URL, file or resource) into its view.
     */
    public interface ImageLoader {
        void displayImage(Context context, Object path, ImageView imageView);
    }
}
