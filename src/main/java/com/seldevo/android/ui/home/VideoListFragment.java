/*
 * Thin layer over BaseVideoListFragment. initHomeState is routed through prepareData so that a
 * subclass can read its arguments first. loadInitialData sets the videoHelper alias before the
 * first load. onResumeRefresh goes through onPageVisible.
 */
package com.seldevo.android.ui.home;

import com.seldevo.android.view.video.VideoListPlayer;

/**
 * 分类视频列表的基类: BaseVideoListFragment的列表播放器、下拉刷新、上拉加载和空状态, 用分类页的名字;
 * 子类在prepareData中读参数, 在onRefresh/onLoadMore中请求数据
 */
public class VideoListFragment extends BaseVideoListFragment {
    /** 与videoPlayer是同一个播放器 */
    protected VideoListPlayer videoHelper;

    public VideoListFragment() {
        // Feed type by default; a subclass may set its own before prepareData calls the base
        // setup.
        listType = VideoListPlayer.TYPE_FEED;
    }

    @Override
    public void initHomeState() {
        prepareData();
    }

    /**
     * 创建播放器和列表(子类先读参数、设置listType), 然后加载首屏
     */
    public void prepareData() {
        super.initHomeState();
    }

    @Override
    protected void loadInitialData() {
        // Alias is set before the base load, so it is ready for anything that load triggers.
        videoHelper = videoPlayer;
        super.loadInitialData();
    }

    @Override
    public void onResumeRefresh() {
        onPageVisible();
    }

    /** 页面回到前台或重新可见: 继续播放 */
    protected void onPageVisible() {
        super.onResumeRefresh();
    }

    /** 没有更多数据且不能续播时收起加载 */
    protected void handleNoMoreData() {
        binding.ptrFrameLayout.loadMoreComplete();
    }
}
