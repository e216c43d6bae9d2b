/*
 * Contract for a load-more footer tied to an XRefreshView. It reports its height, starts and stops
 * loading, and reports loading state, completion and errors.
 */
package com.seldevo.android.view.widget;

public interface RefreshFooter {


    void setRefreshView(XRefreshView view);

    /**
     * 获取底部高度
     */
    int getFooterHeight();

    /**
     * 设置自动加载更多
     */
    void setAutoLoadMore(boolean isAutoLoadMore);

    void startLoadMore();

    /**
     * 停止加载更多
     */
    void stopLoadMore();

    void setEnableLoadMore(boolean isEnable);

    void onLoadComplete();

    void onLoadError();

    boolean isLoading();
}
