/*
 * Builds the discovery screen: a list of video categories below a header that holds a banner
 * carousel and a two-column grid of hot search words. One refresh through onRefresh starts three
 * separate requests. Hot searches and banners fill header views directly. Categories go to
 * swipeRecycler, which binds rows through bindItem and createBinding and reports list state back
 * through onEmpty, onNoContent and onNotEmpty. Those callbacks switch loadService between the
 * empty, error and success views, and a reload from the error view asks swipeRecycler to refresh
 * again. Tapping the search bar or a hot word opens SearchActivity, and tapping a category opens
 * CategoryVideoActivity.
 */
package com.seldevo.android.ui.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.adapter.ListAdapter2;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.callback.EmptyCallback;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.LoadingCallback;
import com.seldevo.android.databinding.FragmentDiscoveryBinding;
import com.seldevo.android.databinding.HeaderDiscoveryBinding;
import com.seldevo.android.databinding.ItemDiscoveryBinding;
import com.seldevo.android.databinding.ItemFlowBinding;
import com.seldevo.android.entity.AdvertisingEntity;
import com.seldevo.android.entity.HotSearch;
import com.seldevo.android.entity.HotSearchList;
import com.seldevo.android.entity.ProductionBannerEntity;
import com.seldevo.android.entity.VideoCategory;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.net.ResponseList;
import com.seldevo.android.presenter.BannerCarousel;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.observer.FailureListener;
import com.seldevo.android.rx.observer.ResultListener;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quavifen.library.loadsir.callback.Callback;
import com.quavifen.library.loadsir.core.LoadSir;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;
import com.quavifen.library.swiperecyclerview.ListContracts;
import com.quavifen.library.swiperecyclerview.SwipeRecycler;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现
 */
public class DiscoveryFragment extends BaseFragment implements EmptyStateListener, ListContracts.ListItemBinder<VideoCategory>, ListContracts.RefreshLoadMoreListener{
    private FragmentDiscoveryBinding binding;
    private HeaderDiscoveryBinding headerBinding;
    private BannerCarousel bannerHelper;
    /**
     * Shared with bannerHelper from construction; onEmpty reads it to decide whether the header
     * still has something to show.
     */
    private List<AdvertisingEntity> advertisingList= new ArrayList<>();
    /**
     * Backing list for the hot search adapter; loadHotSearch repoints this field at each
     * response's list, and onEmpty reads it.
     */
    private List<HotSearch> hotSearchList = new ArrayList<>();
    private ListAdapter2 adapter;
    private SwipeRecycler<VideoCategory> swipeRecycler;
    /**
     * Cover height in pixels, computed on first use by adjustCoverHeight and then reused; zero
     * means it has not been computed yet.
     */
    private int itemHeight;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discovery, container, false);
        // The header is inflated without a parent because swipeRecycler attaches its root as the
        // list header.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.header_discovery,null,false);

        //显示广告页
        final BaseActivity baseActivity = (BaseActivity) getActivity();
        // getActivity() is cast to BaseActivity here, so this fragment must be hosted by a
        // BaseActivity.
        bannerHelper = new BannerCarousel(baseActivity, advertisingList, headerBinding.viewPager, headerBinding.indicatorView);

        //创建recyclerView
        initRecycler();
        //初始化loadService
        initLoadSir();

        return binding.getRoot();
    }

    private void initLoadSir(){
        // LoadSir wraps contentView so it can swap in the error, empty or loading view; a reload
        // click asks swipeRecycler to refresh.
        loadService = new LoadSir.Builder().addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .build().register(binding.contentView, new Callback.OnReloadListener(){
            @Override
            public void onReload(View view) {
                swipeRecycler.onRefresh();
            }
        });
    }

    /** 初始化RecyclerView */
    private void initRecycler() {
        // 创建一个List
        initHotSearchGrid();
        // This fragment is passed three times, matching the three interfaces it implements, and
        // the header root becomes the list header.
        swipeRecycler= SwipeRecycler.create(this,this,this)
                .bind(binding.swipeRefreshLayout,binding.recyclerView)
                .setFeatures(true,false)
                .setHeaderView(headerBinding.getRoot())
                .build();
        // 首次加载
        swipeRecycler.onRefresh();
        binding.searchLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // A null word opens the search page with no preset text, since openSearch only
                // adds the extra for a non-empty word.
                openSearch(null);
            }
        });
    }

    /**  创建RecyclerView网格布局 */
    private void initHotSearchGrid() {
        // 创建一个List
        adapter = createHotSearchAdapter();
        // Two columns, so hot words are laid out in pairs per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        headerBinding.flowRecyclerView.setLayoutManager(layoutManager);
        headerBinding.flowRecyclerView.setAdapter(adapter);
    }

    /** 加载热门搜索 */
    public void loadHotSearch(){
        // 请求网络
        disposables.add(RxHelper.subscribe(ApiClient.getDeviceService().getHotSearch(0),
                new ResultListener<Response<HotSearchList>>(){
                    @Override
                    public void onResult(Response<HotSearchList> response){
                        // Only a non-empty hot list shows the title and divider. An empty or null
                        // list hides both and leaves any earlier items in the adapter.
                        if(response.data.hot_list!=null && response.data.hot_list.size() > 0){
                            headerBinding.hotSearchText.setVisibility(View.VISIBLE);
                            headerBinding.line.setVisibility(View.VISIBLE);
                            // When items from an earlier load exist, the list is cleared and a new
                            // adapter built around it is attached, so the grid starts empty before
                            // the new words are added.
                            if(!hotSearchList.isEmpty()){
                                hotSearchList.clear();
                                adapter = createHotSearchAdapter();
                                headerBinding.flowRecyclerView.setAdapter(adapter);
                            }
                            // The field now points at the response list, which onEmpty checks; the
                            // words reach the grid through addItems at the adapter's end.
                            hotSearchList=response.data.hot_list;
                            adapter.addItems(adapter.size(), hotSearchList);
                        }else{
                            headerBinding.hotSearchText.setVisibility(View.GONE);
                            headerBinding.line.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    /** 加载banner广告轮播 */
    private void loadBanners() {
        // Autoplay stays off while the request is pending and is turned back on only when two or
        // more ads arrive.
        bannerHelper.setAutoPlay(false);
        // 请求网络
        disposables.add(RxHelper.subscribe(ApiClient.getDeviceService().getBanners(),
                new ResultListener<Response<ProductionBannerEntity>>() {
                        @Override
                         public void onResult(Response<ProductionBannerEntity> response) {
                                if (response.data.getAd_list()!=null &&response.data.getAd_list().size() > 0) {
                                    headerBinding.activeLayout.setVisibility(View.VISIBLE);
                                    headerBinding.line.setVisibility(View.VISIBLE);
                                    // 显示第1张
                                    bannerHelper.setData(response.data.getAd_list());
                                    // The indicator count is read from advertisingList, the list
                                    // shared with the carousel at construction, not from the
                                    // response itself.
                                    headerBinding.indicatorView.setSelected(0);
                                    headerBinding.indicatorView.setCount(advertisingList.size());
                                    // A single ad locks the pager on page 0 and cancels any
                                    // scheduled scroll. With two or more ads the pager is unlocked
                                    // and the next auto-scroll is scheduled, so one ad gives a
                                    // fixed banner and three ads give a rotating one.
                                    if (response.data.getAd_list().size() < 2) {
                                        headerBinding.viewPager.setCurrentItem(0);
                                        headerBinding.viewPager.setLocked(true);
                                        bannerHelper.cancelScheduled();
                                    } else {
                                        bannerHelper.setAutoPlay(true);
                                        headerBinding.viewPager.setLocked(false);
                                        bannerHelper.scheduleNext();
                                    }
                                } else {
                                    // With no ads, the banner area and the shared divider line are
                                    // hidden.
                                    headerBinding.activeLayout.setVisibility(View.GONE);
                                    headerBinding.line.setVisibility(View.GONE);
                                }
                            }
                }));
    }

    /** 加载分类数据 */
    private void loadCategories() {
        // 请求网络
        disposables.add(RxHelper.subscribe(ApiClient.getDeviceService().getVideoCategories(),
                new FailureListener<ResponseList<VideoCategory>>() {
                    @Override
                    public void onFailure(Response errorResponse) {
                        // Loading always ends first; an empty-state check also runs only when the
                        // message equals the network anomaly string.
                        swipeRecycler.endLoad();
                        if(errorResponse.msg.equals(getString(R.string.network_anomaly))){
                            swipeRecycler.checkEmptyState();}
                    }

                    @Override
                    public void onResult(ResponseList<VideoCategory> result) {
                        // 显示分类
                        List<VideoCategory> list= (List<VideoCategory>) result.data.clone();
                        for(VideoCategory category:result.data){
                            if(category!=null && category.getCover_img_list().isEmpty()){
                                list.remove(category);
                            }
                        }
                        // Categories go through swipeRecycler, which drives the empty-state
                        // callbacks below.
                        swipeRecycler.appendItems(list);
                    }
                }));
    }

    /** 下拉刷新 */
    @Override
    public void onRefresh() {
        // The three requests run independently; only the category request feeds swipeRecycler,
        // while the other two update header views.
        loadHotSearch();
        loadBanners();
        loadCategories();
    }

    /** 加载更多 */
    @Override
    public void onLoadMore() {
    }

    /** 数据绑定 */
    @Override
    public void bindItem(@NonNull final VideoCategory category, @NonNull ViewDataBinding binding, int position) {
        // All three covers get the same computed height before any image is loaded.
        ItemDiscoveryBinding itemBinding = (ItemDiscoveryBinding) binding;
        // 调整封面高度
        adjustCoverHeight(itemBinding.image);
        adjustCoverHeight(itemBinding.image2);
        adjustCoverHeight(itemBinding.image3);
        //绑定数据
        itemBinding.name.setText(category.name);
        // Images are set by cover count, and a slot without a cover is cleared with a null Uri so
        // a reused row does not keep another category's image. A list with more than three covers
        // reaches default and sets no image.
        if(!category.cover_img_list.isEmpty()){
            switch (category.cover_img_list.size()){
                case 1:FrescoHelper.getInstance().loadCenterCrop(itemBinding.image,category.cover_img_list.get(0));
                    itemBinding.image2.setImageURI((Uri) null);
                    itemBinding.image3.setImageURI((Uri) null);
                    break;
                case 2:
                    FrescoHelper.getInstance().loadCenterCrop(itemBinding.image,category.cover_img_list.get(0));
                    FrescoHelper.getInstance().loadCenterCrop(itemBinding.image2,category.cover_img_list.get(1));
                    itemBinding.image3.setImageURI((Uri) null);
                    break;
                case 3:
                    FrescoHelper.getInstance().loadCenterCrop(itemBinding.image,category.cover_img_list.get(0));
                    FrescoHelper.getInstance().loadCenterCrop(itemBinding.image2,category.cover_img_list.get(1));
                    FrescoHelper.getInstance().loadCenterCrop(itemBinding.image3,category.cover_img_list.get(2));
                    break;
                default:break;
            }
        }
        // 标签点击事件
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The category id and name travel as extras for CategoryVideoActivity.
                Intent intent = new Intent(getContext(),CategoryVideoActivity.class);
                intent.putExtra("extra_key_id",category.category_id);
                intent.putExtra("extra_key_title",category.name);
                startActivity(intent);
            }
        });
    }
    /** 调整封面图片高度（按每行三张计算）*/
    private void adjustCoverHeight(SimpleDraweeView view) {
        // Computed once per fragment. The integer division happens before the cast to double: with
        // a screen width of 1080 and an x_38 of 80 px, (1080 - 80) / 3 = 333, and 333 × 1.4036697…
        // ≈ 467.4, so itemHeight becomes 467.
        if (itemHeight < 1) {
            itemHeight = (int) (((double) ((AppUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelSize(R.dimen.x_38))/3))* 1.4036697247706422 );
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = itemHeight;
        view.setLayoutParams(layoutParams);
    }
    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // Inflated without a parent; the parent argument is not used.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_discovery, null, false);
    }

    @Override
    public void onEmpty() {
        // With no categories, the empty view appears only when the header also has no hot searches
        // and no ads; otherwise the success view stays so the header remains visible.
        if(hotSearchList.isEmpty() && advertisingList.isEmpty()){
            loadService.showCallback(EmptyCallback.class);
        }else{
            loadService.showSuccess();
        }
    }

    @Override
    public void onNoContent() {
        // Error view; its reload click triggers a new refresh through the listener set in
        // initLoadSir.
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onNotEmpty() {
        loadService.showSuccess();
    }

    /** 创建热门搜索适配器 */
    private ListAdapter2 createHotSearchAdapter() {
        // The adapter is built over the current hotSearchList object, and loadHotSearch rebuilds
        // it after clearing that list.
        return new ListAdapter2<HotSearch>(new ListAdapter2.ItemBinder<HotSearch>(){
                @Override
                public void bindItem(@NonNull final HotSearch hotSearch, @NonNull ViewDataBinding binding, int position) {
                    ItemFlowBinding itemBinding = (ItemFlowBinding) binding;
                    itemBinding.mixedLayout.setData(hotSearch.getWord(),hotSearch.getFlag());
                    // 搜索
                    itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each hot word opens SearchActivity with that word preset.
                            openSearch(hotSearch.getWord());
                        }
                    });
                }

                @Override
                public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                    return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_flow, null, false);
                }
            }, hotSearchList);
    }

    /** 打开搜索页 */
    private void openSearch(String word) {
        Intent intent = new Intent(getContext(), SearchActivity.class);
        // A null or empty word leaves the extra out.
        if (!TextUtils.isEmpty(word)) {
            intent.putExtra("extra_key_string", word);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // The carousel's auto-scroll is stopped after the base class finishes its own teardown.
        bannerHelper.stopAutoPlay();
    }
}
