/*
 * Tells a GridLayoutManager how many columns each position takes. Positions the checker reports as
 * a header or footer take the configured spanSize, so passing the grid's span count makes them
 * full width; all other items take 1.
 */
package com.seldevo.android.view.widget;

import android.support.v7.widget.GridLayoutManager;

/**
 * 在GridView中使用头部布局时的请求设置占的格子数
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * 记录占用的格子数
     */
    private int spanSize = 1;
    /**
     * 头部布局监测器
     */
    private HeaderFooterChecker checker;

    public HeaderSpanSizeLookup(HeaderFooterChecker checker, int spanSize) {
        this.checker = checker;
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isHeadFoot = checker.isHeader(position) || checker.isFooter(position);
        return isHeadFoot ? spanSize : 1;
    }

}
