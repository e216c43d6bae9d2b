/*
 * Shows search results for a keyword: matching users in a vertical list inside the header, and
 * matching videos in a two-column grid managed by swipeRecycler. search stores the keyword,
 * cancels any request in flight, clears both lists and asks the helper to refresh. onRefresh and
 * onLoadMore then call requestSearchPage, which sends the helper's page number and the lastId
 * cursor. The first page fills the user list and decides between empty, user-only and normal
 * results, while later pages only add videos. Follow changes posted on RxBus as Search objects
 * update matching user rows, and empty or error states are shown through loadService.
 */
package com.seldevo.android.ui.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.adapter.ListAdapter2;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.SearchEmptyCallback;
import com.seldevo.android.callback.SearchLoadingCallback;
import com.seldevo.android.databinding.FragmentComplexBinding;
import com.seldevo.android.databinding.HeaderSearchResultBinding;
import com.seldevo.android.databinding.ItemFollowBinding;
import com.seldevo.android.databinding.ItemSearchVideoBinding;
import com.seldevo.android.entity.Search;
import com.seldevo.android.entity.SearchList;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.presenter.VideoCardBinder;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.observer.FailureListener;
import com.seldevo.android.ui.me.UserDetailActivity;
import com.seldevo.android.util.FrescoHelper;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.widget.SearchComplexLayout;
import com.quavifen.library.loadsir.callback.Callback;
import com.quavifen.library.loadsir.core.LoadSir;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;
import com.quavifen.library.swiperecyclerview.ListContracts;
import com.quavifen.library.swiperecyclerview.RefreshRecyclerHelper;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 搜索结果
 */
public class SearchResultFragment extends BaseFragment implements EmptyStateListener, ListContracts.ListItemBinder<Search>, ListContracts.RefreshLoadMoreListener {

    private FragmentComplexBinding binding;
    /**
     * Holds the user rows in the header; the grid's videos are held by swipeRecycler.
     */
    private ListAdapter2<Search> adapter;
    private HeaderSearchResultBinding headerBinding;
    private RefreshRecyclerHelper<Search> swipeRecycler;
    /**
     * The current search term. It may be set by search before the view exists, in which case
     * triggerInitialSearch runs it once the view is built.
     */
    private String keyword;
    private VideoCardBinder followHelper;
    /**
     * Cursor from the last page received, sent with load-more requests; a refresh sends null
     * instead.
     */
    private String lastId;
    /**
     * Kept apart from disposables so a new search can cancel only the pending page request.
     */
    private Disposable searchDisposable;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_complex, container, false);
        // Created before initRecycler so bindItem can use it for video cards.
        followHelper = new VideoCardBinder(getActivity());
        initRecycler();
        // Must run after initRecycler, because the handler reads adapter, which initHeader
        // creates.
        observeFollowChanges();
        initLoadSir();
        // 查询数据
        triggerInitialSearch();
        return binding.getRoot();
    }

    /** 初始化RecyclerView */
    private void initRecycler() {
        // 创建用户头部
        initHeader();
        // RecyclerView
        swipeRecycler = RefreshRecyclerHelper.create(this, this, this)
                .setupGrid(binding.swipeRefreshLayout, binding.recyclerView, 2)
                .setHeaderView(headerBinding.getRoot()).build();
    }

    /** 已有关键字时执行搜索 */
    private void triggerInitialSearch() {
        // 查询数据
        if (!TextUtils.isEmpty(keyword)) {
            search(keyword);
        }
    }

    /** 初始化loadsir */
    private void initLoadSir() {
        // Wraps contentView so the search-specific loading and empty views can replace it.
        loadService = new LoadSir.Builder().addCallback(new ErrorCallback())
                .addCallback(new SearchEmptyCallback())
                .addCallback(new SearchLoadingCallback())
                .build().register(binding.contentView, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View view) {
                        swipeRecycler.onRefresh(); // 加载失败时,重新加载
                    }
                });
    }

    /** 关注状态修改 */
    private void observeFollowChanges() {
        disposables.add(RxBus.getDefault().subscribe(Search.class, new Consumer<Search>() {
            @Override
            public void accept(Search user) throws Exception {
                // Events without a user are ignored. Every user row with the same user_id takes
                // the new user_follow value and is redrawn; video cards in the grid are not
                // touched here.
                if (user != null) {
                    // 搜索结果更新关注状态
                    for (Search search : adapter.getItems()) {
                        if (search.user_id == user.user_id) {
                            search.user_follow = user.user_follow; // 更新关注状态
                            adapter.updateItem(search); // 刷新列表
                        }
                    }
                }
            }
        }));
    }

    /** 创建用户头部布局 */
    private void initHeader() {
        // 创建一个List
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_search_result, null, false);
        // Starts with an empty list; users are added on the first page of each search.
        adapter = new ListAdapter2<>(createItemRenderer(), new ArrayList<Search>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        headerBinding.headerRecyclerView.setLayoutManager(layoutManager);
        headerBinding.headerRecyclerView.setAdapter(adapter);
    }

    /** 创建ItemBinder */
    private ListAdapter2.ItemBinder<Search> createItemRenderer() {
        return new ListAdapter2.ItemBinder<Search>() {
            @Override
            public void bindItem(@NonNull final Search search, @NonNull ViewDataBinding binding, int position) {
                // The first row hides its divider with INVISIBLE, which keeps its space. The
                // follow button is drawn selected when user_follow is 1, and vipIcon is shown only
                // when user_grade is 2.
                ItemFollowBinding itemBinding = (ItemFollowBinding) binding;
                // 绑定数据
                if (position == 0) itemBinding.divider.setVisibility(View.INVISIBLE);
                else itemBinding.divider.setVisibility(View.VISIBLE);
                // 头像
                FrescoHelper.getInstance().loadUri(itemBinding.avatar, search.head_img);
                // 名称
                itemBinding.nickname.setText(search.nickname);
                // 是否关注
                itemBinding.followButton.setSelected(search.user_follow == 1);
                // 是否大V
                if (search.user_grade == 2) {
                    itemBinding.vipIcon.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.vipIcon.setVisibility(View.GONE);
                }
                // 监听
                itemBinding.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 进入用户详情
                        if (getActivity() == null || getActivity().isFinishing()) {
                            // Clicks after the fragment has lost its activity, or while that
                            // activity is finishing, are ignored.
                            return;
                        }
                        // The user's id is passed under "userId".
                        Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                        intent.putExtra("userId", search.user_id);
                        getActivity().startActivity(intent);
                    }
                });
                // Same navigation as the avatar click.
                itemBinding.nickname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 进入用户详情
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                        intent.putExtra("userId", search.user_id);
                        getActivity().startActivity(intent);
                    }
                });
                itemBinding.followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // 关注或取消
                        if (followHelper != null) {
                            // The row's Search is passed on; follow changes broadcast on RxBus are
                            // applied in observeFollowChanges.
                            followHelper.toggleFollow(search);
                        } else {
                            followHelper = new VideoCardBinder(getActivity());
                        }
                    }
                });
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_follow, null, false);
            }
        };
    }

    /** 执行搜索 */
    public void search(String keyword) {
        // Stored first so onRefresh can read it. The later steps each check for null because
        // search may be called before onCreateView.
        this.keyword = keyword;
        // 初始化显示中
        if (loadService != null) {
            loadService.showCallback(SearchLoadingCallback.class);
        }
        // Cancels the earlier request so its late result cannot mix with this keyword's results.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        // 清空当前列表
        if (adapter != null) {
            adapter.clear();
        }
        if (swipeRecycler != null) {
            // The helper is cleared before it refreshes, so videos from the previous keyword do
            // not stay in the grid.
            swipeRecycler.clearAll();
            // 重新查询数据
            swipeRecycler.onRefresh();
        }
    }

    /** 请求一页搜索结果 */
    public void requestSearchPage(String lastId, String keyword) {
        // 请求网络
        searchDisposable = RxHelper.subscribe(ApiClient.getTokenService().search(swipeRecycler.nextPage(), lastId, SearchComplexLayout.TAB_ALL, keyword),
                new FailureListener<Response<SearchList>>() {
                    @Override
                    public void onResult(Response<SearchList> result) {
                        // A result that arrives after the activity is gone or finishing is
                        // dropped.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // Page one resets the user list and sets the video label from this
                        // response. If users and videos are both empty, the empty video list is
                        // appended so the helper can report emptiness. If there are users but no
                        // videos, onLoadError ends loading and showSuccess keeps the user list
                        // visible. For example, 2 users and 0 videos take the second path.
                        if (swipeRecycler.getPageIndex() == 1) {
                            adapter.clear();
                            // 用户
                            if (result.data.user_list != null && result.data.user_list.size() > 0) {
                                adapter.addItems(adapter.size(), result.data.user_list);
                            }
                            // 视频
                            if (result.data.video_list != null && result.data.video_list.size() > 0) {
                                headerBinding.videoText.setVisibility(View.VISIBLE);
                            } else {
                                headerBinding.videoText.setVisibility(View.INVISIBLE);
                            }
                            // 同时为空,执行正常流程
                            if(result.data.getUser_list().isEmpty() && result.data.getVideo_list().isEmpty()) {
                                swipeRecycler.appendItems(result.data.getVideo_list());
                                return;
                            } else if(!result.data.getUser_list().isEmpty() && result.data.getVideo_list().isEmpty()){
                                swipeRecycler.onLoadError();
                                loadService.showSuccess();
                                return;
                            }
                        }
                        // No more data is set only when a later page returns no videos; page one
                        // always allows loading more.
                        if (swipeRecycler.getPageIndex() > 1) {
                            if(result.data.video_list.size()<=0){
                                swipeRecycler.setNoMoreData(true);
                            }else {
                                swipeRecycler.setNoMoreData(false);
                            }
                        } else {
                            swipeRecycler.setNoMoreData(false);
                        }
                        // 最后一条的ID
                        SearchResultFragment.this.lastId = result.data.getLast_id();
                        // 追加更多数据
                        swipeRecycler.appendItems(result.data.video_list);
                    }

                    @Override
                    public void onFailure(Response errorResponse) {
                        // 显示错误信息
                        swipeRecycler.onLoadError();
                        if(errorResponse.msg.equals(getString(R.string.network_anomaly))){
                            swipeRecycler.updateEmptyView();
                        }
                        ToastUtils.getInstance().showToast(errorResponse.msg.toString());
                    }
                });
        // Also tracked by disposables so it is released together with the fragment's other
        // subscriptions.
        disposables.add(searchDisposable);
    }

    /** 下拉刷新 */
    @Override
    public void onRefresh() {
        // 搜索
        if (!TextUtils.isEmpty(keyword)) {
            // A refresh sends a null cursor, and nothing is requested while the keyword is empty.
            requestSearchPage(null, keyword);
        }
    }

    /** 加载更多 */
    @Override
    public void onLoadMore() {
        // 继续搜索
        if (swipeRecycler.getItemCount() > 0 && !TextUtils.isEmpty(keyword)) {
            // Load-more runs only once the grid has items and a keyword is set, and it passes the
            // saved lastId.
            requestSearchPage(lastId, keyword);
        }
    }

    @Override
    public void bindItem(@NonNull Search search, @NonNull ViewDataBinding binding, int position) {
        // The video card shows the title and a cover from head_img; binding the follow state is
        // handed to followHelper.
        ItemSearchVideoBinding itemBinding = (ItemSearchVideoBinding) binding;
        // 视频描述
        itemBinding.title.setText(search.title);
        // 背景图
        FrescoHelper.getInstance().loadUri(itemBinding.videoCover, search.head_img);
        if (followHelper != null) {
            followHelper.bind(itemBinding, search);
        } else {
            followHelper = new VideoCardBinder(getActivity());
        }
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // Inflated without a parent.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_search_video, null, false);
    }

    @Override
    public void onEmpty() {
        // The search-specific empty view replaces the content.
        loadService.showCallback(SearchEmptyCallback.class);
    }

    @Override
    public void onNoContent() {
        // Error view; its reload click asks swipeRecycler to refresh.
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onNotEmpty() {
        loadService.showSuccess();
    }
}
