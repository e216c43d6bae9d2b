package com.seldevo.android.ui.home;

import android.content.Intent;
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
import com.seldevo.android.databinding.ItemFollowBinding;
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

import io.reactivex.functions.Consumer;

/**
 * 搜索结果-用户
 */
public class UserFragment extends BaseFragment implements EmptyStateListener, ListContracts.ListItemBinder<Search>, ListContracts.RefreshLoadMoreListener {

    private FragmentComplexBinding binding;
    private RefreshRecyclerHelper<Search> swipeRecycler;
    private VideoCardBinder followHelper;
    private String keyword;
    private String lastId;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_complex, container, false);
        followHelper = new VideoCardBinder(getActivity());
        swipeRecycler = RefreshRecyclerHelper.create(this, this, this)
                .setupVertical(binding.swipeRefreshLayout, binding.recyclerView).build();
        observeFollowChanges();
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

    /** 关注状态修改 */
    private void observeFollowChanges() {
        disposables.add(RxBus.getDefault().subscribe(Search.class, new Consumer<Search>() {
            @Override
            public void accept(Search user) throws Exception {
                for (Search search : swipeRecycler.getItems()) {
                    if (search.user_id == user.user_id) {
                        search.user_follow = user.user_follow;
                        swipeRecycler.refreshItem(search);
                    }
                }
            }
        }));
    }

    /** 执行搜索 */
    public void search(String keyword) {
        this.keyword = keyword;
        if (loadService != null) {
            loadService.showCallback(SearchLoadingCallback.class);
        }
        if (swipeRecycler != null) {
            swipeRecycler.clearAll();
            swipeRecycler.onRefresh();
        }
    }

    /** 请求一页用户 */
    public void requestSearchPage(String lastId, String keyword) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().search(swipeRecycler.nextPage(), lastId, SearchComplexLayout.TAB_USER, keyword),
                new FailureListener<Response<SearchList>>() {
                    @Override
                    public void onResult(Response<SearchList> result) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        swipeRecycler.setNoMoreData(swipeRecycler.getPageIndex() > 1 && result.data.getUser_list().isEmpty());
                        UserFragment.this.lastId = result.data.getLast_id();
                        swipeRecycler.appendItems(result.data.getUser_list());
                    }

                    @Override
                    public void onFailure(Response errorResponse) {
                        swipeRecycler.onLoadError();
                        if (errorResponse.getMsg().equals(getString(R.string.network_anomaly))) {
                            swipeRecycler.updateEmptyView();
                        }
                        ToastUtils.getInstance().showToast(errorResponse.getMsg());
                    }
                }));
    }

    @Override
    public void onRefresh() {
        if (!TextUtils.isEmpty(keyword)) {
            requestSearchPage(null, keyword);
        }
    }

    @Override
    public void onLoadMore() {
        if (swipeRecycler.getItemCount() > 0 && !TextUtils.isEmpty(keyword)) {
            requestSearchPage(lastId, keyword);
        }
    }

    @Override
    public void bindItem(@NonNull final Search search, @NonNull ViewDataBinding binding, int position) {
        ItemFollowBinding itemBinding = (ItemFollowBinding) binding;
        itemBinding.divider.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        FrescoHelper.getInstance().loadUri(itemBinding.avatar, search.head_img);
        itemBinding.nickname.setText(search.nickname);
        itemBinding.followButton.setSelected(search.user_follow == 1);
        itemBinding.vipIcon.setVisibility(search.user_grade == 2 ? View.VISIBLE : View.GONE);
        View.OnClickListener openUser = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                intent.putExtra("userId", search.user_id);
                getActivity().startActivity(intent);
            }
        };
        itemBinding.avatar.setOnClickListener(openUser);
        itemBinding.nickname.setOnClickListener(openUser);
        itemBinding.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    followHelper.toggleFollow(search);
                }
            }
        });
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_follow, parent, false);
    }

    @Override
    public void onEmpty() {
        loadService.showCallback(SearchEmptyCallback.class);
    }

    @Override
    public void onNoContent() {
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onNotEmpty() {
        loadService.showSuccess();
    }
}
