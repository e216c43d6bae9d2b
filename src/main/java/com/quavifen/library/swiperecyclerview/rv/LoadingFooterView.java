/*
 * Builds, in code, a centred horizontal row holding a small spinner and a text, starting at status
 * 0. setStatus switches the spinner's and the text's visibility and wording, and makes the footer
 * itself visible again on every call.
 */
package com.quavifen.library.swiperecyclerview.rv;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Default load-more footer of the list helpers. Status 0 shows the spinner and "loading", 1 (a
 * refresh is running) hides the footer's content, 2 tells that there is no more data and 3 that
 * loading failed.
 */
public class LoadingFooterView extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        // 12 dp converted to pixels, e.g. 24 px at density 2; used on all sides and between the
        // spinner and the text.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context);
        // The spinner is a 20 dp square, e.g. 40 px at density 2.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        addView(textView);
        setStatus(0);
    }

    public void setStatus(int status) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(status == 0 ? VISIBLE : GONE);
        // Status 1 hides the text but keeps its space, so the footer keeps its height; any status
        // other than 2 or 3 gets the loading text.
        textView.setVisibility(status == 1 ? INVISIBLE : VISIBLE);
        textView.setText(status == 2 ? "没有更多了" : status == 3 ? "加载失败" : "正在加载...");
    }

    /**
     * Takes a color resource id, which is resolved here, not a color value.
     */
    public void setLoadingTextColor(@ColorRes int color) {
        textView.setTextColor(ContextCompat.getColor(getContext(), color));
    }
}
