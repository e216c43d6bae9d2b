/*
 * WebView that can report whether it is scrolled to the bottom by comparing the content height
 * with the visible bottom edge. The override of computeVerticalScrollRange makes that height
 * readable from outside the view.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 能监测滚动事件的WebView
 */

public class ScrollWebView extends WebView {
    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * webview是否滚动到底部
     */
    public boolean isScrolledToBottom() {
        // This needs an exact match: range 3000, height 1000 and scrollY 2000 give true, but any
        // sum above the range gives false.
        return computeVerticalScrollRange() == getHeight() + getScrollY();
    }

    /**
     * 获取内容的总高度
     */
    @Override
    public int computeVerticalScrollRange() {
        // It only delegates, but the public visibility lets code outside the view read the content
        // height.
        return super.computeVerticalScrollRange();
    }
}
