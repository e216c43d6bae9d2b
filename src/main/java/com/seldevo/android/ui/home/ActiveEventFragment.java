/*
 * Shows a single-column, paged list of event items with pull-to-refresh, and switches the content
 * area between empty, error, logout and success overlays. onCreateView must build the scroll
 * listener before setupList, because setupList hands that listener to the list controller. The
 * controller calls back into refresh and loadMore, and both call loadEvents with a page size of 5.
 * The response listener then updates currentPage, hasMore and the controller's page index, which
 * the next refresh reads to pick between the first page, the next page and "no more data".
 */
package com.seldevo.android.ui.home;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.callback.EmptyCallback;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.LogoutCallback;
import com.seldevo.android.databinding.SeldevoEventItemBinding;
import com.seldevo.android.databinding.FragmentActivityVideoBinding;
import com.seldevo.android.entity.SeldevoEventEntity;
import com.seldevo.android.entity.SeldevoEventList;
import com.seldevo.android.maininterface.OnRcvScrollListener;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.view.loadmore.AdapterContracts;
import com.seldevo.android.view.loadmore.PtrRecyclerManager;
import com.quavifen.library.loadsir.callback.Callback;
import com.quavifen.library.loadsir.core.LoadSir;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;

public class ActiveEventFragment extends BaseFragment
    implements AdapterContracts.ItemBinder<SeldevoEventEntity>,
    AdapterContracts.RefreshCallback,
    EmptyStateListener {

  /**
   * True when the last response's current_page differed from last_page; refresh only asks for
   * another page while this is set.
   */
  private boolean hasMore = false;

  private FragmentActivityVideoBinding binding;

  private PtrRecyclerManager<SeldevoEventEntity> listController;

  private OnRcvScrollListener scrollListener;

  /**
   * Holds the page number reported by the latest response; refresh adds one to it to request the
   * following page.
   */
  private Integer currentPage = 1;

  /**
   * Allows a single re-send after an unauthorized response; any result or failure clears it.
   */
  private boolean unauthorizedRetried;

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = (FragmentActivityVideoBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_activity_video, null, false);
    adjustHeaderHeight();
    // Must run before setupList: if the order were reversed, setupList would register the
    // still-unassigned scrollListener field.
    setupScrollListener();
    setupList();
    return binding.getRoot();
  }

  public void adjustHeaderHeight() {
    int statusHeight = AppUtils.getStatusBarHeight(getContext());
    ViewGroup.LayoutParams layoutParams = binding.topView.getLayoutParams();
    // The header height is the status-bar height plus the y_160 dimension, so the header content
    // sits below the status bar.
    layoutParams.height = (int) (statusHeight + getResources().getDimension(R.dimen.y_160));
    binding.topView.setLayoutParams(layoutParams);
  }

  private void setupList() {
    // A grid with span 1 gives a single column; this fragment is passed as both the item binder
    // and the refresh callback.
    listController =
        PtrRecyclerManager.create(this, this)
            .initGrid(binding.ptrFrameLayout, binding.recyclerView, 1)
            .setStateListener(this)
            .addScrollListener(scrollListener)
            .apply();
    setupLoadSir();
  }

  private void setupLoadSir() {
    // Wraps contentView in the inherited loadService; tapping reload on any of the three callback
    // screens re-runs the controller's refreshData.
    loadService =
        new LoadSir.Builder().addCallback(new EmptyCallback()).addCallback(new ErrorCallback()).addCallback(new LogoutCallback()).build().register(binding.contentView, new Callback.OnReloadListener() {
          @Override public void onReload(View context) {
            listController.refreshData();
          }
        });
  }

  public void setupScrollListener() {
    scrollListener = new OnRcvScrollListener() {
      @Override public void onScrollStart(int appBarOffset) {
        super.onScrollStart(appBarOffset);
        onLoadMore();
      }
    };
  }

  /**
   * listController is still null before onCreateView. Page index 0 means nothing has loaded yet,
   * so any hint change at that point starts an automatic refresh.
   */
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (listController != null && listController.getPageIndex() == 0) {
      binding.ptrFrameLayout.autoRefresh();
    }
  }

  @Override public void onEmpty() {
    loadService.showCallback(EmptyCallback.class);
  }

  @Override public void onNoContent() {
    loadService.showCallback(EmptyCallback.class);
  }

  @Override public void onNotEmpty() {
    loadService.showSuccess();
  }

  /**
   * Clears the no-more-data flag and reloads from the first page: a null page is passed to the
   * service with refresh set.
   */
  @Override public void loadMore() {
    binding.ptrFrameLayout.resetNoMoreData();
    loadEvents(null, 5, true);
  }

  /**
   * With nothing loaded yet, this fetches the first page. With hasMore set, it fetches currentPage
   * + 1: for example, after page 2 of 3 it requests page 3. Otherwise it only marks the list as
   * having no more data.
   */
  @Override public void refresh() {
    if (hasMore || listController.getPageIndex() == 0) {
      if (listController.getPageIndex() == 0) {
        loadEvents(null, 5, true);
      } else {
        currentPage += 1;
        loadEvents(currentPage, 5, false);
      }
    } else {
      binding.ptrFrameLayout.setNoMoreData();
      listController.notifyListsChanged();
    }
  }

  @Override
  public void bindItem(@NonNull SeldevoEventEntity item, @NonNull ViewDataBinding binding,
      int position) {
    // The cast relies on the binding coming from createBinding below.
    SeldevoEventItemBinding itemBinding = (SeldevoEventItemBinding) binding;
    itemBinding.seldevoEvent.set(item);
  }

  @Override
  public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
    SeldevoEventItemBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_seldevo_event, null, false);
    return itemBinding;
  }

  public void loadEvents(final Integer page, final Integer pageSize, final boolean refresh) {
    disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getSeldevoEvents(page, pageSize), new UnauthorizedListener() {
      @Override public void onResult(Object o) {
        unauthorizedRetried = false;
        handleResult((Response) o);
      }

      public void handleResult(Response<SeldevoEventList> result) {
        // The server's page number overwrites the locally incremented one, so the next request
        // continues from what was actually returned.
        currentPage = result.data.current_page;
        if (binding.loadWidget.getIsShown()) {
          binding.loadWidget.hideAll();
        }

        // An empty response shows the empty state only while nothing has been loaded; on later
        // pages it falls through to the append path.
        if ((result.data.data == null || result.data.data.size() == 0) && listController.getPageIndex() == 0) {
          onEmpty();
        } else {
          // A refresh resets the page index to 0 and then advances it to 1; a next-page load
          // advances it by one from wherever it is.
          if (refresh) {
            listController.setPageIndex(0);
            listController.nextPage();
          } else {
            listController.nextPage();
          }

          listController.appendData(result.data.data);
          // Scrolls down by the y_320 dimension only after a non-empty next page, so new rows come
          // into view.
          if (!refresh && result.data.data != null && result.data.data.size() > 0) {
            binding.recyclerView.smoothScrollBy(0, (int) (getResources().getDimension(R.dimen.y_320)));
          }

          // Uses intValue because == on two boxed Integers compares references, which can differ
          // for equal values outside the small-integer cache. For example, current_page 3 and
          // last_page 3 give hasMore false.
          if (result.data.current_page.intValue() == result.data.last_page.intValue()) {
            hasMore = false;
          } else {
            hasMore = true;
          }
        }
      }

      @Override public void onFailure(Response result) {
        unauthorizedRetried = false;
        if (binding.loadWidget.getIsShown()) {
          binding.loadWidget.hideAll();
        }
        // refreshEmptyState runs only when the failure message matches the network_anomaly string.
        // Every failure re-notifies the list.
        if (result.msg.equals(getString(R.string.network_anomaly))) {
          listController.notifyListsChanged();
          listController.refreshEmptyState();
        } else {
          listController.notifyListsChanged();
        }
      }

      @Override public void onUnauthorized(Response result) {
        // The CodeEvent is posted on every unauthorized answer, including the one that follows the
        // retry.
        RxBus.getInstance().post(new CodeEvent(result, false, true));
        // Re-sends the same request once; a second unauthorized answer stops there.
        if (!unauthorizedRetried) {
          unauthorizedRetried = true;
          loadEvents(page, pageSize, refresh);
        } else {
          // Clearing the flag after the second answer lets a later, separate request retry once
          // again.
          unauthorizedRetried = false;
        }
      }
    }));
  }
}
