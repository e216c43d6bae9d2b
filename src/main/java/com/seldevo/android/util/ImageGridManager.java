/*
 * Fills a row of rounded image views from a list of URLs and sizes each view by the shape of its
 * image. One shared instance keeps the last bound layouts, views, URLs and count, so each bind
 * replaces the previous caller's views. loadImages first hides every view, then fetches a bitmap
 * through GlideHelper for each URL that has a view. The callback picks a wide layout, a tall
 * layout or, on failure, a default image, and loads the image again into the view for display.
 */
package com.seldevo.android.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.CustomRoundImageView;

import java.util.List;

/**
 * 通用的 GridImage Manager
 */
public class ImageGridManager {
    private static volatile ImageGridManager instance;

    /**
     * layouts and imageViews are parallel, with index i of each belonging to the same cell, so
     * layouts must be at least as long as imageViews.
     */
    private LinearLayout[] layouts;
    private CustomRoundImageView[] imageViews;
    private List<String> urls;
    private int maxCount = 4;

    private ImageGridManager() {
        // 私有构造函数，防止外部实例化
    }

    public static ImageGridManager getInstance() {
        if (instance == null) {
            synchronized (ImageGridManager.class) {
                if (instance == null) {
                    instance = new ImageGridManager();
                }
            }
        }
        return instance;
    }

    public void bind(LinearLayout[] layouts, CustomRoundImageView[] imageViews, List<String> urls, int maxCount) {
        this.layouts = layouts;
        this.imageViews = imageViews;
        this.urls = urls;
        this.maxCount = maxCount;

        loadImages();
    }

    public void bindWithDefaultCount(LinearLayout[] layouts, CustomRoundImageView[] imageViews, List<String> urls) {
        // Reuses the count from the last bind, which is 4 if no other value was ever bound.
        bind(layouts, imageViews, urls, this.maxCount);
    }

    public void loadImages() {
        int imageUrlSize = (urls != null) ? urls.size() : 0;
        int imageViewSize = (imageViews != null) ? imageViews.length : 0;

        resetViews();

        // Loads as many cells as the smaller of the two counts: 5 URLs and 3 views load 3, while 2
        // URLs and 3 views leave the third view hidden.
        for (int index = 0; index < imageUrlSize && index < imageViewSize; index++) {
            imageViews[index].setVisibility(View.VISIBLE);

            // These are captured as locals so the asynchronous callback uses this cell's view,
            // layout and URL even if a later bind replaces the fields.
            CustomRoundImageView imageView = imageViews[index];
            LinearLayout linearLayout = layouts[index];
            String url = urls.get(index);

            GlideHelper.getInstance().loadBitmap(imageViews[index].getContext(), urls.get(index), new GlideHelper.BitmapCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {

                    // An image counts as wide only when it is wider than tall, so a square image
                    // takes the tall branch. In the wide branch the height follows the view's
                    // width: view width 600 and an 800 x 600 bitmap give 600 * 600 / 800 = 450,
                    // with square corners.
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        //宽图
                        int bitmapWidth = bitmap.getWidth();
                        int bitmapHeight = bitmap.getHeight();

                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        int imageViewHeight = imageView.getWidth() * bitmapHeight / bitmapWidth;
                        params.height = imageViewHeight;
                        imageView.setRadius(0);
                        imageView.setLayoutParams(params);
                        imageView.setBackgroundResource(R.drawable.round_theme_img_bg);
                        // The fetched bitmap is only measured; the view itself is filled by a
                        // separate load of the same URL.
                        GlideHelper.getInstance().loadUserImage(imageView, url);
                        linearLayout.setBackgroundResource(R.drawable.round_theme_img_bg);
                    } else {
                        //长图
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // Tall images get the fixed y_272 height and radius-5 corners, with a
                        // transparent cell background instead of the themed one.
                        params.height = (int) imageView.getContext().getResources().getDimension(R.dimen.y_272);
                        imageView.setRadius(5);
                        imageView.setLayoutParams(params);

                        linearLayout.setBackgroundResource(R.drawable.transparent_bg);
                        GlideHelper.getInstance().loadRoundedNoFade(imageView, url, 5);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // A failed fetch gets the tall layout, with ic_default shown in place of the
                    // image.
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    params.height = (int) imageView.getContext().getResources().getDimension(R.dimen.y_272);
                    imageView.setRadius(5);
                    imageView.setLayoutParams(params);

                    linearLayout.setBackgroundResource(R.drawable.transparent_bg);
                    GlideHelper.getInstance().loadRoundedNoFade(imageView, R.drawable.ic_default, 5);
                }
            });

        }
    }

    public void resetViews() {

        // INVISIBLE rather than GONE keeps each cell's space, so the grid does not collapse while
        // images load.
        for (int i = 0; i < imageViews.length; i++) {
            imageViews[i].setVisibility(View.INVISIBLE);
            layouts[i].setBackgroundResource(R.drawable.transparent);
        }
    }
}
