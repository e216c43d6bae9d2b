/*
 * Callbacks for a pull-to-refresh header as it moves, becomes ready to release, refreshes,
 * finishes and resets. It also reports its height and takes a refresh time.
 */
package com.seldevo.android.view.widget;

public interface RefreshHeader {

    /**
     * 开始刷新
     */
    void onStartRefresh();

    /**
     * 当布局移动的时候
     */
    void onHeaderMove(double offset, int headerHeight, int moveHeight);

    /**
     * 头部刷新完成
     */
    void onRefreshFinished(boolean success);

    /**
     * 刷新头部准备好，可以释放刷新了
     */
    void onReady();

    void onRelease();

    /**
     * 正在刷新
     */
    void onRefreshing();

    /**
     * 刷新完成重置头部
     */
    void onStateReset();

    /**
     * 获取头部高度
     */
    int getHeaderHeight();

    void setRefreshTime(long time);
}
