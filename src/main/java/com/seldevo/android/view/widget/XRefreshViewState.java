/*
 * Enumerates the states of a refresh and load-more view; it carries no data or behaviour.
 */
package com.seldevo.android.view.widget;

public enum XRefreshViewState {

    //准备刷新
    STATE_READY,

    // 下拉刷新
    STATE_REFRESHING,

    STATE_NORMAL,

    // 上拉加载
    STATE_LOADING,

    // 刷新/加载完成
    STATE_COMPLETE,

    STATE_FINISHED,

    // 松手加载更多
    STATE_RELEASE_TO_LOADMORE,
}
