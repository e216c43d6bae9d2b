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
 * 分类视频列表的基类: 列表播放器、下拉刷新、上拉加载和空状态; 子类在prepareData中读参数, 在onRefresh/onLoadMore中请求数据
 */
public class VideoListFragment extends BaseFragment implements AdapterContracts.RefreshCallback, EmptyStateListener {
    protected FragmentHotVideoBinding binding;
    protected VideoListPlayer videoHelper;
    protected int listType = VideoListPlayer.TYPE_FEED;
    protected boolean viewCreated = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hot_video, container, false);
        prepareData();
        viewCreated = true;
        return binding.getRoot();
    }

    /**
     * 创建播放器和列表(子类先读参数、设置listType), 然后加载首屏
     */
    public void prepareData() {
        videoHelper = new VideoListPlayer(getActivity(), this, disposables, listType)
                .setFragmentManager(getFragmentManager())
                .setClassName(getClass().getSimpleName())
                .setItemCallback(this)
                .setupList(binding.ptrFrameLayout, binding.recyclerView, this);
        binding.loadWidget.setOnLoadWidgetClickListener(new LoadWidget.OnLoadWidgetClickListener() {
            @Override
            public void onReload() {
                onRefresh();
            }
        });
        registerWifiReceiver();
        binding.loadWidget.showLoading();
        binding.ptrFrameLayout.autoRefresh();
    }

    /** 从第一页加载 */
    public void onRefresh() {
        binding.ptrFrameLayout.resetNoMoreData();
    }

    /** 加载下一页 */
    public void onLoadMore() {
    }

    /** 页面回到前台或重新可见: 继续播放 */
    protected void onPageVisible() {
        videoHelper.setVisible(true);
        videoHelper.onResume();
    }

    /** 没有更多数据且不能续播时收起加载 */
    protected void handleNoMoreData() {
        binding.ptrFrameLayout.loadMoreComplete();
    }

    /** 列表下拉 */
    @Override
    public void loadMore() {
        onRefresh();
    }

    /** 列表上拉 */
    @Override
    public void refresh() {
        onLoadMore();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewCreated) {
            return;
        }
        if (isVisibleToUser) {
            onPageVisible();
        } else {
            videoHelper.setVisible(false);
            videoHelper.pausePlaybackState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onPageVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        videoHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoHelper != null) {
            videoHelper.release();
        }
    }

    @Override
    public void onEmpty() {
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
