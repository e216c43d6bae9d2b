/*
 * Shows one type of search result as a paged grid and reloads it whenever a new keyword arrives.
 * search(keyword) stores the keyword, shows the loading view, drops any pending request, clears
 * the list and restarts loading through the helper. onRefresh asks for the first page with a null
 * cursor, while onLoadMore sends the lastId from the previous response. The helper's empty-state
 * callbacks switch the LoadSir views between loading, empty, error and content. Subclasses
 * override setupList, searchType and itemsOf to reuse the same requests and paging.
 */
package com.seldevo.android.ui.home;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.SearchEmptyCallback;
import com.seldevo.android.callback.SearchLoadingCallback;
import com.seldevo.android.databinding.FragmentComplexBinding;
import com.seldevo.android.databinding.ItemSearchVideoBinding;
import com.seldevo.android.entity.Search;
import com.seldevo.android.entity.SearchList;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.presenter.VideoCardBinder;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.observer.FailureListener;
import com.seldevo.android.util.FrescoHelper;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.widget.SearchComplexLayout;
import com.quavifen.library.loadsir.callback.Callback;
import com.quavifen.library.loadsir.core.LoadSir;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;
import com.quavifen.library.swiperecyclerview.ListContracts;
import com.quavifen.library.swiperecyclerview.RefreshRecyclerHelper;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 搜索结果-视频; UserFragment用同一套请求和分页, 只换搜索类型、列表、条目和关注更新
 */
public class VideoFragment extends BaseFragment implements EmptyStateListener, ListContracts.ListItemBinder<Search>, ListContracts.RefreshLoadMoreListener {

    protected FragmentComplexBinding binding;
    protected RefreshRecyclerHelper<Search> swipeRecycler;
    protected VideoCardBinder followHelper;
    private String keyword;
    /**
     * Cursor from the last response, sent with each load-more request; refresh always sends null
     * instead.
     */
    private String lastId;
    /**
     * Kept so that a new search can dispose the request still in flight, which stops an old
     * keyword's page from landing in the cleared list.
     */
    private Disposable searchDisposable;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_complex, container, false);
        followHelper = new VideoCardBinder(getActivity());
        // The fragment passes itself as item binder, refresh/load-more listener and empty-state
        // listener, and setupList lets a subclass pick the layout. Both this and loadService must
        // exist before the search(keyword) call below, because search skips them while they are
        // null.
        swipeRecycler = setupList(RefreshRecyclerHelper.create(this, this, this)).build();
        // Wraps contentView with error, empty and loading views; a reload from any of them
        // restarts the list through the helper's refresh.
        loadService = new LoadSir.Builder().addCallback(new ErrorCallback())
                .addCallback(new SearchEmptyCallback())
                .addCallback(new SearchLoadingCallback())
                .build().register(binding.contentView, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View view) {
                        swipeRecycler.onRefresh();
                    }
                });
        // search()在视图创建前调用时只记下了关键字
        if (!TextUtils.isEmpty(keyword)) {
            search(keyword);
        }
        return binding.getRoot();
    }

    /** 两列网格 */
    protected RefreshRecyclerHelper<Search> setupList(RefreshRecyclerHelper<Search> list) {
        return list.setupGrid(binding.swipeRefreshLayout, binding.recyclerView, 2);
    }

    /** 本页的搜索类型 */
    protected int searchType() {
        return SearchComplexLayout.TAB_VIDEO;
    }

    /** 一页结果中本页列出的条目 */
    protected List<Search> itemsOf(SearchList data) {
        return data.getVideo_list();
    }

    /** 执行搜索 */
    public void search(String keyword) {
        this.keyword = keyword;
        // Null until onCreateView has run, which is why search() can be called early and only
        // records the keyword.
        if (loadService != null) {
            loadService.showCallback(SearchLoadingCallback.class);
        }
        // Stops the earlier page request before the list is cleared.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        if (swipeRecycler != null) {
            swipeRecycler.clearAll();
            swipeRecycler.onRefresh();
        }
    }

    /** 请求一页结果 */
    public void requestSearchPage(String lastId, String keyword) {
        // Page number comes from the helper's nextPage(), the cursor from the caller, and the type
        // from searchType(), so a subclass changes the query without touching this method.
        searchDisposable = RxHelper.subscribe(ApiClient.getTokenService().search(swipeRecycler.nextPage(), lastId, searchType(), keyword),
                new FailureListener<Response<SearchList>>() {
                    @Override
                    public void onResult(Response<SearchList> result) {
                        // A response that arrives after the activity is gone or finishing is
                        // dropped without touching the views.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // An empty page counts as the end only after the first page: for example,
                        // page 3 with 0 items sets no-more-data, while an empty page 1 is left to
                        // the helper's empty state.
                        swipeRecycler.setNoMoreData(swipeRecycler.getPageIndex() > 1 && itemsOf(result.data).isEmpty());
                        // Cursor is stored before the items are appended, so the next load-more
                        // sends this page's last_id.
                        VideoFragment.this.lastId = result.data.getLast_id();
                        swipeRecycler.appendItems(itemsOf(result.data));
                    }

                    @Override
                    public void onFailure(Response errorResponse) {
                        // The helper is always told of the error, but the empty view is refreshed
                        // only when the message equals the network_anomaly string; the toast is
                        // shown in every case.
                        swipeRecycler.onLoadError();
                        if (errorResponse.getMsg().equals(getString(R.string.network_anomaly))) {
                            swipeRecycler.updateEmptyView();
                        }
                        ToastUtils.getInstance().showToast(errorResponse.getMsg());
                    }
                });
        disposables.add(searchDisposable);
    }

    @Override
    public void onRefresh() {
        // Without a keyword, a refresh requests nothing.
        if (!TextUtils.isEmpty(keyword)) {
            requestSearchPage(null, keyword);
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more runs only once the list holds items, so the cursor from an earlier page is the
        // one sent.
        if (swipeRecycler.getItemCount() > 0 && !TextUtils.isEmpty(keyword)) {
            requestSearchPage(lastId, keyword);
        }
    }

    @Override
    public void bindItem(@NonNull Search search, @NonNull ViewDataBinding binding, int position) {
        // The cast relies on createBinding always inflating item_search_video; a subclass that
        // changes one must change the other.
        ItemSearchVideoBinding itemBinding = (ItemSearchVideoBinding) binding;
        itemBinding.title.setText(search.title);
        FrescoHelper.getInstance().loadUri(itemBinding.videoCover, search.cover_img);
        // followHelper fills the rest of the card from the same Search item.
        followHelper.bind(itemBinding, search);
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_search_video, parent, false);
    }

    @Override
    public void onEmpty() {
        // No results: the search-empty view replaces the list.
        loadService.showCallback(SearchEmptyCallback.class);
    }

    @Override
    public void onNoContent() {
        // No content after a failure: the error view, whose reload restarts the list.
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onNotEmpty() {
        // Items exist: the list itself is shown.
        loadService.showSuccess();
    }
}
