/*
 * Manages a pull-to-refresh frame around a RecyclerView whose items arrive in pages. It installs a
 * layout manager, builds the DataAdapter inside a HeaderFooterAdapter, wires the frame's handler
 * and the scroll listeners, and tracks the page index and the no-more and error flags. Call one
 * init method first, then any setters, then apply, because apply creates the adapter and reads
 * headerView, footerView, scrollListener and pageListener. Loaded pages come back through setData,
 * appendData or prependData, which end the frame's refresh and report the empty state to the
 * EmptyStateListener through loadMore. getMostVisibleItem picks the visible row whose video cover
 * shows the largest share of its height.
 */
package com.seldevo.android.view.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.databinding.AdvertisementVideoBinding;
import com.seldevo.android.databinding.CategoryVideoBinding;
import com.seldevo.android.databinding.ItemFocusVideoBinding;
import com.seldevo.android.maininterface.OnRcvScrollListener;
import com.seldevo.android.util.CallerLogger;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;
import com.quavifen.library.swiperecyclerview.HeaderFooterAdapter;
import com.quavifen.library.swiperecyclerview.VisibleItemListener;
import com.quavifen.library.swiperecyclerview.rv.LoadingFooterView;

import in.srain.cube.views.ptr.OnUIRefreshCompletedListener;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 下拉刷新+加载更多列表管理器
 * 实例化管理器，需要设置RecyclerView和PtrClassicFrameLayout实例，(可选)添加空白页实例、数据绑定器实例、RecyclerView滚动兼听器、RecyclerView状态兼听器
 *
 * @param <T> 列表数据实体
 */
public class PtrRecyclerManager<T> extends AdapterContracts.BaseRecyclerAdapter<T> {
    private PtrClassicFrameLayout refreshLayout;
    private VisibleItemListener pageListener;
    private OnRcvScrollListener scrollListener;
    /**
     * appendData treats both 0 and 1 as the first page; a value below 1 with no items makes
     * isEmpty true.
     */
    private int pageIndex = 0;
    /**
     * Fixed at 10 and only exposed through getPageSize.
     */
    private int pageSize = 10;
    /**
     * noMore and errorState, together with pageIndex, choose the footer status in
     * updateFooterStatus.
     */
    private boolean refreshEnabled = true, footerEnabled = true, noMore = false, showFooter = true;
    private boolean errorState = false;
    private View loadingView;
    /**
     * Screen Y of the RecyclerView's top and bottom, filled once by computeScreenBounds and then
     * kept.
     */
    private Integer[] mTopYAndBottomY = null;

    public PtrRecyclerManager(AdapterContracts.RefreshCallback refreshListener, AdapterContracts.ItemBinder itemBinder) {
        super(refreshListener, itemBinder);
    }

    public static PtrRecyclerManager create(AdapterContracts.RefreshCallback refreshListener, AdapterContracts.ItemBinder itemBinder) {
        return new PtrRecyclerManager(refreshListener, itemBinder);
    }

    /**
     * Uses a vertical linear layout; both views must be set before apply.
     */
    public PtrRecyclerManager init(PtrClassicFrameLayout refreshLayout, RecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        initLinear(recyclerView, RecyclerView.VERTICAL);
        return this;
    }

    public PtrRecyclerManager initWithStateListener(PtrClassicFrameLayout refreshLayout, RecyclerView recyclerView, EmptyStateListener stateListener) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        applyStateListener(stateListener);
        initLinear(recyclerView, RecyclerView.VERTICAL);

        return this;
    }

    /**
     * Vertical staggered grid with the given column count; unlike the grid variants it sets no
     * state listener.
     */
    public PtrRecyclerManager initStaggered(PtrClassicFrameLayout refreshLayout, RecyclerView recyclerView, int columns) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        initStaggered(recyclerView, columns, RecyclerView.VERTICAL);
        return this;
    }


    /**
     * @param columnCount  列数
     * @param stateListener 状态兼听器
     */
    public PtrRecyclerManager initGridWithStateListener(PtrClassicFrameLayout refreshLayout, RecyclerView recyclerView, int columnCount, EmptyStateListener stateListener) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        applyStateListener(stateListener);
        initGrid(recyclerView, columnCount);
        return this;
    }

    public PtrRecyclerManager initGrid(PtrClassicFrameLayout refreshLayout, RecyclerView recyclerView, int columnCount) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        initGrid(recyclerView, columnCount);
        return this;
    }


    public PtrRecyclerManager setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        return this;
    }

    public PtrRecyclerManager setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        return this;
    }

    public PtrRecyclerManager setHeaderView(View headerView) {
        // Only apply adds the header to the list, but every position notify in the base class
        // shifts by 1 as soon as this is non-null.
        this.headerView = headerView;
        return this;
    }

    public PtrRecyclerManager setFooterView(View footerView) {
        this.footerView = footerView;
        return this;
    }

    /**
     * refreshEnabled gates checkCanDoRefresh; footerEnabled gates the loading footer and its
     * status updates.
     */
    public PtrRecyclerManager<T> setEnabledFlags(boolean refreshEnabled, boolean footerEnabled) {
        this.refreshEnabled = refreshEnabled;
        this.footerEnabled = footerEnabled;
        return this;
    }

    public PtrRecyclerManager<T> setStateListener(EmptyStateListener stateListener) {
        applyStateListener(stateListener);
        return this;
    }

    public PtrRecyclerManager<T> setPageListener(VisibleItemListener pageListener) {
        this.pageListener = pageListener;
        return this;
    }

    public PtrRecyclerManager<T> addScrollListener(OnRcvScrollListener listener) {
        // Needs init first because it uses recyclerView; any listener set here also stops apply
        // from creating its own page-tracking listener.
        this.scrollListener = listener;
        recyclerView.addOnScrollListener(scrollListener);
        return this;
    }

    public PtrRecyclerManager<T> addAutoLoadListener() {
        // Starts the frame's load-more as soon as a scroll begins, unless a refresh or load-more
        // is already running.
        scrollListener = new OnRcvScrollListener() {
            @Override
            public void onScrollStart(int start) {
                super.onScrollStart(start);
                if (!refreshLayout.isRefreshing() && !refreshLayout.isLoadingMore()) {

                    refreshLayout.autoLoadMore();
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        return this;

    }

    public PtrClassicFrameLayout getRefreshLayout() {
        return refreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public PtrRecyclerManager apply() {
        configureRefresh();
        // A new DataAdapter is built on each call, so items from an earlier apply are dropped.
        adapter = new DataAdapter<T>();
        headerFooterAdapter = new HeaderFooterAdapter(adapter);
        if (headerView != null) {
            headerFooterAdapter.addHeaderView(headerView);
        }
        if (footerView != null) {
            headerFooterAdapter.addFooterView(footerView);
        }
        recyclerView.setAdapter(headerFooterAdapter);
        // The built-in listener is created only when there is no other scroll listener and a
        // pageListener is set; without any listener getMostVisibleItem has no positions to read.
        if (scrollListener == null) {
            if (pageListener != null) {
                scrollListener = new OnRcvScrollListener() {
                    @Override
                    public void onScrollIdle(int lastVisiblePosition) {
                        super.onScrollIdle(lastVisiblePosition);
                        // When scrolling stops, reports the row with the largest visible cover
                        // share, or -1 if there is none.
                        int mostVisibleItem=getMostVisibleItem();
                        if (pageListener != null) {
                            pageListener.onMaxItemVisible(mostVisibleItem);
                        }

                    }

                    @Override
                    public void onLastVisibleChanged(int lastVisiblePosition) {
                        super.onLastVisibleChanged(lastVisiblePosition);
                        if (pageListener != null) {
                            // The last visible position from the listener is passed on as it
                            // stands.
                            pageListener.onFirstVisibleItemChanged(lastVisiblePosition);

                        }
                    }

                    @Override
                    public void onLoadMore() {
                        super.onLoadMore();
                        if (refreshListener != null) {
                            // A running load-more is completed first; in both cases the frame's
                            // autoLoadMore is triggered again.
                            if (refreshLayout.isLoadingMore()) {
                                refreshLayout.loadMoreComplete();
                                refreshLayout.autoLoadMore();
                            } else {
                                refreshLayout.autoLoadMore();
                            }
                        }
                    }
                };
                recyclerView.addOnScrollListener(scrollListener);
            }
        }
        return this;
    }

    /**
     * Pull-to-refresh is off and the header stays visible during a refresh. Handler onRefreshBegin (a pull
     * down) calls loadMore, which this tree's listeners read as "reload from the start", and
     * onLoadMoreBegin (the end reached) calls refresh, the next page; both do nothing without a
     * refresh listener.
     */
    private void configureRefresh() {
        //刷新
        refreshLayout.setLastUpdateTimeRelateObject(this);
        // Frame tuning: drag resistance, the ratio of header height needed to trigger, and the
        // close duration.
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(300);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
        refreshLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (refreshListener != null) {
                    if (refreshLayout.isLoadingMore()) {
                        refreshLayout.loadMoreComplete();
                        refreshListener.loadMore();
                    } else {
                        refreshListener.loadMore();
                    }
                }
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if (refreshListener != null) {
                    if (refreshLayout.isLoadingMore()) {
                        refreshLayout.loadMoreComplete();
                    }
                    refreshListener.refresh();
                }

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The frame's default check runs against the RecyclerView instead of the view
                // passed in, so the list's own scroll position decides; refreshEnabled false
                // blocks it outright.
                return refreshEnabled && super.checkCanDoRefresh(frame, recyclerView, header);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Load-more has no enable flag here, only the default check on the RecyclerView.
                return super.checkCanDoLoadMore(frame, recyclerView, footer);
            }
        });
        refreshLayout.setOnUIRefreshCompletedListener(new OnUIRefreshCompletedListener() {

            @Override
            public void onUIRefreshCompleted() {
                // The listener's load-more state is reset after every finished refresh.
                if (scrollListener != null) {
                    scrollListener.resetLoadMore();
                }
                // Once refresh finishes, if the most visible item is not the last one (index
                // getItemCount() - 1), the list scrolls down by the y_180 dimension.
                // getMostVisibleItem needs a scroll listener here.
                if (scrollListener != null && (getItemCount() - 1) > getMostVisibleItem()) {
                    recyclerView.smoothScrollBy(0, (int) refreshLayout.getContext().getResources().getDimension(R.dimen.y_180));
                }
            }
        });
    }

    /**
     * Creates a LoadingFooterView on first use and installs it as the load-more view only when
     * showFooter is true; headerFooterAdapter must already exist, so this needs apply first.
     */
    private void addFooterIfNeeded() {
        if (footerEnabled) {
            if (loadingView == null) {
                loadingView = new LoadingFooterView(recyclerView.getContext());
            }
            if (showFooter) {
                headerFooterAdapter.setLoadMoreView(loadingView);
            }

        }
    }

    public void setLoadingVisible(boolean visible) {
        if (loadingView != null) {
            // GONE rather than INVISIBLE, so a hidden footer takes no space.
            if (visible) {
                loadingView.setVisibility(View.VISIBLE);
            } else {
                loadingView.setVisibility(View.GONE);

            }
        }
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int nextPage() {
        // Returns the new value, e.g. 0 becomes 1 for the first page loaded.
        pageIndex++;
        return pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isEmpty() {
        // True only when pageIndex is below 1 and the list is empty; page 1 with no items is not
        // empty.
        return pageIndex < 1 && getItems().size() == 0;
    }

    public int getPageSize() {
        return pageSize;
    }


    public void refreshData() {
        // Resets to page 0 and asks the callback to refresh; the data comes back later through
        // setData or appendData.
        pageIndex = 0;
        if (refreshListener != null) {
            refreshListener.refresh();
        }
    }


    /**
     * 重新设置数据
     *
     * @param data 最新页码数据
     */
    public void setData(List<T> data) {
        // This runs before the new items are added, so its empty-state report and most-visible
        // count see the old list; the loadMore call at the end reports on the new one.
        notifyListsChanged();
        // A null list keeps the old items but still resets the page to 0.
        if (data != null) {
            notifyLoadStatus();
            if (data.size() != 0) {
                getItems().addAll(data);
            }
            adapter.notifyDataSetChanged();
        }

        pageIndex = 0;
        loadMore();
    }

    public void prependData(List<T> data) {
        notifyListsChanged();
        if (data != null) {
            // New items go to the front, and the whole list is redrawn even when data is null.
            getItems().addAll(0, data);

        }
        adapter.notifyDataSetChanged();
        // Runs a second time so the empty state and most visible row reflect the new items.
        notifyListsChanged();
    }


    public void appendData(List<T> data) {
        if (data == null) {
            return;
        }
        // Pages 0 and 1 replace the list: all items are cleared, and the new ones are added with
        // one full redraw.
        if (pageIndex == 1 || pageIndex == 0) {
            notifyLoadStatus();
            if (data.size() != 0) {
                getItems().addAll(data);
            }
            adapter.notifyDataSetChanged();

        } else {
            // Later pages are inserted at the old size, plus 1 with a header, e.g. 20 items and a
            // header report inserts from 21.
            int index = getItems().size();
            if (headerView == null) {
                adapter.addItems(index, data);
            } else {
                adapter.addItems(index + 1, data);
            }
        }
        notifyListsChanged();
        // An empty page steps the index back so that the same number is requested next, e.g.
        // nextPage gives 3, an empty result leaves 2, and the next nextPage gives 3 again.
        if (data.size() == 0) {
            pageIndex--;
        }

    }

    public void clearItems() {
        adapter.clearItems();
    }

    public void rollbackPage() {
        // Undoes one nextPage, e.g. 3 back to 2, after finishing the frame's refresh.
        notifyListsChanged();
        pageIndex--;

    }

    /**
     * Resets the scroll listener, updates the empty state, calls refreshComplete() on the refresh layout, then
     * re-reports the most visible item. Needs refreshLayout to be set.
     */
    public void notifyListsChanged() {

        if (scrollListener != null) {
            scrollListener.resetLoadMore();
        }
        loadMore();
        refreshLayout.refreshComplete();
        if (scrollListener != null) {
            // The idle callback is called directly, so with the built-in listener pageListener
            // gets the current most visible row.
            scrollListener.onScrollIdle(getMostVisibleItem());
        }
    }

    private void updateFooterStatus(boolean hasMore) {

        // Status 3 for an error wins over 2 for no more, then 1 on page 0 and 0 on later pages; a
        // footer that is not a LoadingFooterView is hidden instead, so loadingView must be set
        // when footerEnabled is true.
        if (footerEnabled) {
            if (loadingView instanceof LoadingFooterView) {
                LoadingFooterView loadview = (LoadingFooterView) loadingView;

                if (errorState) {
                    loadview.setStatus(3);
                } else {
                    if (noMore) {
                        loadview.setStatus(2);
                    } else {
                        if (pageIndex < 1) {
                            loadview.setStatus(1);
                        } else {
                            loadview.setStatus(0);
                        }
                    }
                }
            } else {
                loadingView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    public void setError(boolean error) {
        this.errorState = error;
    }


    /**
     * 如果向数据集合中添加了项，必须调用下列函数刷新
     *
     */
    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadMore();
    }

    public void loadMore() {

        // Reports empty or not empty to the state listener and loads nothing; an empty list gives
        // onEmpty here.
        if (stateListener != null) {
            if (getItems() != null) {
                if (getItems().size() == 0) {
                    stateListener.onEmpty();
                } else {
                    stateListener.onNotEmpty();
                }
            } else {
                stateListener.onEmpty();
            }
        }
    }

    /**
     * 刷新空状态
     */
    public void refreshEmptyState() {
        refreshLayout.refreshComplete();
        if (stateListener != null) {
            if (getItems() != null) {
                // Unlike loadMore, an empty list is reported with onNoContent.
                if (getItems().size() > 0) {
                    stateListener.onNotEmpty();
                } else {
                    stateListener.onNoContent();
                }
            } else {
                stateListener.onNoContent();
            }
        }
    }

    private PtrRecyclerManager.BindingViewHolder getViewHolder(int index) {
        // Returns null for positions that are not laid out, and for holders that are not a
        // BindingViewHolder.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(index);
        if (viewHolder instanceof BindingViewHolder) {
            return (BindingViewHolder) viewHolder;
        }
        return null;
    }

    /**
     * Pixel height of the row's cover view that lies inside the list's screen bounds, clipped at
     * the top or bottom, e.g. a list from 100 to 1100 with a 300px cover at 950 gives 1100 - 950 =
     * 150, and a cover at 0 gives 0 + 300 - 100 = 200.
     */
    private int getVisibleHeight(int index) {
        computeScreenBounds();
        PtrRecyclerManager.BindingViewHolder viewHolder = getViewHolder(index);
        if (viewHolder == null) {
            return 0;
        }
        // Only the three binding types with a cover view are measured; any other row counts as 0.
        if (viewHolder.getBinding() instanceof ItemFocusVideoBinding) {
            ItemFocusVideoBinding binding = (ItemFocusVideoBinding) viewHolder.getBinding();
            int[] itemLocation = new int[2];
            binding.videoCover.getLocationOnScreen(itemLocation);
            int itemHeight = binding.videoCover.getHeight(); //获取当前item的高度
            int finalHeight = 0;
            if (itemLocation[1] <= mTopYAndBottomY[0]) {
                finalHeight = itemLocation[1] + itemHeight - mTopYAndBottomY[0];
            } else if (itemLocation[1] + itemHeight >= mTopYAndBottomY[1]) {
                finalHeight = mTopYAndBottomY[1] - itemLocation[1];
            } else {
                finalHeight = itemHeight;
            }

            return finalHeight;
        } else if (viewHolder.getBinding() instanceof CategoryVideoBinding) {
            CategoryVideoBinding binding = (CategoryVideoBinding) viewHolder.getBinding();
            int[] itemLocation = new int[2];
            binding.scrubVideoCover.getLocationOnScreen(itemLocation);
            int itemHeight = binding.scrubVideoCover.getHeight(); //获取当前item的高度
            int finalHeight = 0;
            if (itemLocation[1] <= mTopYAndBottomY[0]) {
                finalHeight = itemLocation[1] + itemHeight - mTopYAndBottomY[0];
            } else if (itemLocation[1] + itemHeight >= mTopYAndBottomY[1]) {
                finalHeight = mTopYAndBottomY[1] - itemLocation[1];
            } else {
                finalHeight = itemHeight;
            }

            return finalHeight;
        } else if (viewHolder.getBinding() instanceof AdvertisementVideoBinding) {
            AdvertisementVideoBinding binding = (AdvertisementVideoBinding) viewHolder.getBinding();
            int[] itemLocation = new int[2];
            binding.rlCover.getLocationOnScreen(itemLocation);
            int itemHeight = binding.rlCover.getHeight(); //获取当前item的高度
            int finalHeight = 0;
            if (itemLocation[1] <= mTopYAndBottomY[0]) {
                finalHeight = itemLocation[1] + itemHeight - mTopYAndBottomY[0];
            } else if (itemLocation[1] + itemHeight >= mTopYAndBottomY[1]) {
                finalHeight = mTopYAndBottomY[1] - itemLocation[1];
            } else {
                finalHeight = itemHeight;
            }

            return finalHeight;
        } else {
            return 0;
        }


    }

    /**
     * 获得列表当前可见位置中最大显示范围的下标(计算该下标只获取从第一个可见下标到最后一个可见下标中 内容显示比例最大的下标)
     */
    public int getMostVisibleItem() {
        // scrollListener must be set, by addScrollListener, addAutoLoadListener or apply, before
        // this is called.
        int firstVisiableItem = scrollListener.getFirstVisiblePosition();
        int lastVisiableItem = scrollListener.getLastVisiblePosition();
        CallerLogger.logLong("firstVisiableItem----" + firstVisiableItem);
        CallerLogger.logLong("lastVisiableItem----" + lastVisiableItem);
        int returnPosition = -1;
        //保证获得的当前可见下标不溢出
        if (firstVisiableItem >= 0 && lastVisiableItem >= 0) {

            float maxRatio = 0.0f;
            //遍历查出可视区正在显示视频的最大专注比例的item

            for (int i = firstVisiableItem; i <= lastVisiableItem; i++) {

                // Only a strictly larger ratio replaces the current best, so on a tie the earlier
                // row is kept.
                if (getVisibleRatio(i) > maxRatio) {
                    maxRatio = getVisibleRatio(i);
                    returnPosition = i;
                }

                //如果取到比例为1的item 即为最专注展示的item
                if (maxRatio >= 1.0f) {
                   return returnPosition;
                }
            }
            return returnPosition;
        } else {
            return returnPosition;
        }
    }

    public void computeScreenBounds() {
        // Bounds are taken only the first time, so they describe the list as it was at that
        // moment.
        if (mTopYAndBottomY == null) {
            //获取RecyclerView的长度 就是整个列表的长度
            mTopYAndBottomY = new Integer[2];
            int height;
            int[] location = new int[2];
            location[0] = 0;
            location[1] = 0;
            height = recyclerView.getHeight();
            recyclerView.getLocationOnScreen(location);//获取列表在屏幕上的位置
            mTopYAndBottomY[0] = location[1];//列表顶部距屏幕的Y值
            mTopYAndBottomY[1] = height + mTopYAndBottomY[0];//列表最底部在屏幕上的Y值
            CallerLogger.logLong("mTopYAndBottomY[0]---" + mTopYAndBottomY[0]);
            CallerLogger.logLong("mTopYAndBottomY[0]---" + mTopYAndBottomY[1]);

        }

    }

    /**
     * 获取某个下标的可见比例
     */
    public float getVisibleRatio(int index) {
        // Visible cover height divided by its full height, e.g. 150 of 300 gives 0.5; negative
        // indexes and rows that are not laid out give 0.
        if (index < 0) {
            return 0.0f;
        } else {

            PtrRecyclerManager.BindingViewHolder holder = getViewHolder(index);
            if (holder == null) {
                return 0.0f;
            }
            if (holder.getBinding() instanceof ItemFocusVideoBinding) {
                ItemFocusVideoBinding binding = (ItemFocusVideoBinding) holder.getBinding();
                if (binding == null) {
                    return 0.0f;
                }
                float total = binding.videoCover.getHeight();//item的总高度
                float onewShowHeight = getVisibleHeight(index);//此时显示出来的子item高度
                float factor = onewShowHeight / total;//取出视频真实显示高度与总高度的比例
                return factor;
            } else if (holder.getBinding() instanceof CategoryVideoBinding) {
                CategoryVideoBinding binding = (CategoryVideoBinding) holder.getBinding();
                if (binding == null) {
                    return 0.0f;
                }
                float total = binding.scrubVideoCover.getHeight();//item的总高度
                float onewShowHeight = getVisibleHeight(index);//此时显示出来的子item高度
                float factor = onewShowHeight / total;//取出视频真实显示高度与总高度的比例
                return factor;
            } else if (holder.getBinding() instanceof AdvertisementVideoBinding) {
                AdvertisementVideoBinding binding = (AdvertisementVideoBinding) holder.getBinding();
                if (binding == null) {
                    return 0.0f;
                }
                float total = binding.rlCover.getHeight();//item的总高度
                float onewShowHeight = getVisibleHeight(index);//此时显示出来的子item高度
                float factor = onewShowHeight / total;//取出视频真实显示高度与总高度的比例
                return factor;
            } else {
                return 0.0f;
            }

        }
    }

    private void applyStateListener(EmptyStateListener stateListener) {
        this.stateListener = stateListener;
    }
}
