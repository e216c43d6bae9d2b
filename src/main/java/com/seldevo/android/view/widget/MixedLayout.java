/*
 * Lays out one line of text followed by a row of small images loaded from URLs, all centred
 * vertically. setData decides whether the content changed, and rebuild then recreates the
 * children. Each image-load callback adds the image's width to imagesWidth and narrows the text's
 * maximum width so the text and images share the row. loadGeneration ties each callback to the
 * rebuild that started it, so loads that finish after their content was replaced are dropped.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.util.GlideHelper;

import java.util.List;

public class MixedLayout extends LinearLayout {

    private String text;
    /**
     * Created once and reused across rebuilds, so its size, colour and single-line ellipsis are
     * set only the first time.
     */
    private TextView textView;
    private List<String> images;
    /**
     * Running total of loaded image widths for the current content. setData resets it to 0.
     */
    private int imagesWidth = 0;
    private boolean needsRebuild = true;
    /**
     * Incremented by every rebuild that runs, and compared inside each load callback.
     */
    private int loadGeneration = 0;

    public MixedLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public MixedLayout(Context context) {
        this(context, null);
    }

    public MixedLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setData(String text, List<String> images) {
        needsRebuild = true;
        imagesWidth = 0;

        // A rebuild is skipped only when the new text equals the old non-empty text and both image
        // lists are non-empty, the same size, and equal entry by entry with no empty entries.
        // Example: going from ("hi", [a, b]) to ("hi", [a, b]) keeps the views; ("hi", [a]), ("",
        // [a, b]) or ("hi", []) each rebuild.
        if (!TextUtils.isEmpty(this.text) && this.text.equals(text)) {
            needsRebuild = false;
        }

        if (this.images != null && images != null && !this.images.isEmpty() && !images.isEmpty() && !needsRebuild) {
            if (this.images.size() != images.size()) {
                needsRebuild = true;
            } else {
                for (int i = 0; i < this.images.size(); i++) {
                    if (TextUtils.isEmpty(this.images.get(i)) || TextUtils.isEmpty(images.get(i))) {
                        needsRebuild = true;
                        break;
                    }

                    if (!this.images.get(i).equals(images.get(i))) {
                        needsRebuild = true;
                        break;
                    } else {
                        needsRebuild = false;
                    }
                }
            }
        } else {
            needsRebuild = true;
        }

        this.text = text;
        this.images = images;
        rebuild();
    }

    private void rebuild() {
        if (!needsRebuild) {
            return;
        }

        // Bumped before the old views are removed, so callbacks still pending for old images see a
        // mismatch and stop.
        loadGeneration++;
        if (getChildCount() > 0) {
            removeAllViews();
        }

        if (!TextUtils.isEmpty(text)) {
            addTextView();
        }

        if (images != null && !images.isEmpty()) {
            for (String url : images) {
                addImage(url);
            }
        }
    }

    private void addTextView() {
        if (textView == null) {
            textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x_40));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_gray_333333));
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxLines(1);
        }

        textView.setText(text);
        // The reused text view was removed by removeAllViews above, so it can be added again.
        addView(textView);
    }

    private void addImage(String url) {
        final ImageView imageView = new ImageView(getContext());
        final int generation = loadGeneration;
        imageView.setLayoutParams(new LayoutParams(getResources().getDimensionPixelSize(R.dimen.x_56), getResources().getDimensionPixelSize(R.dimen.x_56)));
        imageView.setPadding(getResources().getDimensionPixelSize(R.dimen.x_6), 0, 0, 0);
        GlideHelper.getInstance().loadDrawable(getContext(), url, new GlideHelper.DrawableCallback() {
            @Override
            public void onDrawableLoaded(Drawable drawable) {
                // This callback belongs to an earlier rebuild, so it must not change the current
                // views.
                if (generation != loadGeneration) {
                    return;
                }
                imageView.setImageDrawable(drawable);
                imagesWidth += measureChildWidth(imageView);
                // No text view exists when only images were set
                if (textView != null) {
                    // Example: the row measures 600 px, two loaded images total 120 px, padding is
                    // 0 and x_16 is 16 px. That gives the text a maximum width of 464 px, and the
                    // end of the text is ellipsized.
                    textView.setMaxWidth(MixedLayout.this.getMeasuredWidth() - (imagesWidth + getPaddingLeft() + getPaddingRight()) - getResources().getDimensionPixelSize(R.dimen.x_16));
                }
            }
        });
        addView(imageView);
    }

    private int measureChildWidth(View child) {
        // UNSPECIFIED in both directions, so the result is the drawable's natural width plus the
        // left padding set in addImage.
        int measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(measureSpec, measureSpec);
        return child.getMeasuredWidth();
    }
}
