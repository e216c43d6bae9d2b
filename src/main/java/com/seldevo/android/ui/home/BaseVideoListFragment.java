/*
 * Base fragment for home video lists. It inflates the list layout, builds a VideoListPlayer tied
 * to the pull-to-refresh frame and the recycler view, and starts the first load with an auto
 * refresh. Visibility changes from the pager, the home page and the lifecycle all end in one of
 * two actions: resume the player or pause it. Subclasses fetch data in onRefresh and onLoadMore,
 * and the empty, failed and filled states switch the load widget.
 */
package com.seldevo.android.ui.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.databinding.FragmentHotVideoBinding;
import com.seldevo.android.view.loadmore.AdapterContracts;
import com.seldevo.android.view.video.VideoListPlayer;
import com.seldevo.android.view.widget.LoadWidget;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;

/**
 * 首页视频列表(及经VideoListFragment的分类视频列表)的基类: 列表播放器、下拉刷新、上拉加载和空状态; 子类在onRefresh/onLoadMore中请求数据
 */
public class BaseVideoListFragment extends BaseFragment implements AdapterContracts.RefreshCallback, EmptyStateListener {
    protected FragmentHotVideoBinding binding;
    protected VideoListPlayer videoPlayer;
    protected int listType = VideoListPlayer.TYPE_LIST;
    /**
     * Set only after the binding and player exist. The visibility callbacks return early while it
     * is false, because videoPlayer would still be null.
     */
    protected boolean viewCreated = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hot_video, container, false);
        initHomeState();
        viewCreated = true;
        return binding.getRoot();
    }

    /**
     * 创建播放器和列表(listType由子类先设置), 然后加载首屏
     */
    public void initHomeState() {
        // The fragment is passed both as item callback and as refresh callback, so the list's pull
        // gestures come back to loadMore and refresh below.
        videoPlayer = new VideoListPlayer(getActivity(), this, disposables, listType)
                .setFragmentManager(getFragmentManager())
                .setClassName(getClass().getSimpleName())
                .setItemCallback(this)
                .setupList(binding.ptrFrameLayout, binding.recyclerView, this);
        binding.loadWidget.setOnLoadWidgetClickListener(new LoadWidget.OnLoadWidgetClickListener() {
            @Override
            public void onReload() {
                // Tapping the widget after an error retries from the first page.
                onRefresh();
            }
        });
        registerWifiReceiver();
        loadInitialData();
    }

    protected void loadInitialData() {
        binding.loadWidget.showLoading();
        // The loading view stays until one of the empty-state callbacks below hides it or replaces
        // it with a message.
        binding.ptrFrameLayout.autoRefresh();
    }

    /** 从第一页加载 */
    public void onRefresh() {
        // Clears the no-more-data mark left by the last page, so paging can go on after a reload.
        // Overrides should keep this call.
        binding.ptrFrameLayout.resetNoMoreData();
    }

    /** 加载下一页 */
    public void onLoadMore() {
    }

    /** 页面回到前台或重新可见: 继续播放 */
    public void onResumeRefresh() {
        videoPlayer.setVisible(true);
        videoPlayer.onResume();
    }

    /** 列表下拉 */
    @Override
    public void loadMore() {
        // In this wiring, loadMore is the pull-down event and maps to a reload of the first page.
        onRefresh();
    }

    /** 列表上拉 */
    @Override
    public void refresh() {
        // refresh is the pull-up event and fetches the next page.
        onLoadMore();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may call this before the view exists; without this check videoPlayer would be
        // null.
        if (!viewCreated) {
            return;
        }
        if (isVisibleToUser) {
            onResumeRefresh();
        } else {
            videoPlayer.setVisible(false);
            videoPlayer.pausePlaybackState();
        }
    }

    /**
     * The home page shows or hides this tab while it stays the current page (e.g. another main
     * tab is chosen): the player follows, as with setUserVisibleHint.
     */
    public void setVisibleToUser(boolean shown) {
        if (!viewCreated) {
            return;
        }
        if (shown) {
            onResumeRefresh();
        } else {
            videoPlayer.setVisible(false);
            videoPlayer.pausePlaybackState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a page the user can see resumes playback, so hidden pager pages stay paused when
        // the activity returns.
        if (getUserVisibleHint()) {
            onResumeRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses whether or not this page is visible; onResume later restores only the visible
        // one.
        videoPlayer.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // videoPlayer is null when onCreateView never ran for this fragment.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    public void onEmpty() {
        // Shown when a load returns no items; onNoContent shows the network message instead.
        binding.loadWidget.showError("暂无视频");
    }

    @Override
    public void onNoContent() {
        binding.loadWidget.showError(getString(R.string.network_anomaly));
    }

    @Override
    public void onNotEmpty() {
        binding.loadWidget.hideAll();
    }
}
