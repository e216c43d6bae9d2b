/*
 * Shows the signed-in user's feedback entries in a paged, swipe-refreshable list and lets them
 * open an entry or start a new one. SwipeRecycler drives the list by calling onRefresh and
 * onLoadMore, both of which go through loadFeedbacks. The request callbacks append rows or report
 * empty and failed states back through onEmpty, onNoContent and onNotEmpty, which switch the
 * LoadSir status page. An RxBus string subscription and the status page's reload action both
 * re-run the refresh. An image chosen in the picker comes back through onActivityResult and is
 * handed to UploadPresenter.
 */
package com.seldevo.android.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.base.TouchHideKeyboardActivity;
import com.seldevo.android.callback.EmptyCallback;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.LogoutCallback;
import com.seldevo.android.databinding.ActivityFeedbackBinding;
import com.seldevo.android.databinding.ItemFeedbackBinding;
import com.seldevo.android.entity.Feedback;
import com.seldevo.android.entity.FeedbackList;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.presenter2.UploadPresenter;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.FileUtil;
import com.seldevo.android.util.ImagePicker;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.dialog.FeedbackDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavifen.library.loadsir.callback.Callback;
import com.quavifen.library.loadsir.core.LoadSir;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;
import com.quavifen.library.swiperecyclerview.ListContracts;
import com.quavifen.library.swiperecyclerview.SwipeRecycler;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 我要吐槽
 */
public class FeedbackActivity extends TouchHideKeyboardActivity
        implements EmptyStateListener, ListContracts.ListItemBinder<Feedback>,
        ListContracts.RefreshLoadMoreListener {

    /**
     * Binding for the activity layout. Its contentView is the area the status page covers, and its
     * text view is shown only while the list has content.
     */
    private ActivityFeedbackBinding binding;
    /**
     * Paging list of Feedback rows. This activity acts as its item binder, its refresh and
     * load-more listener, and its empty-state listener.
     */
    private SwipeRecycler<Feedback> feedbackList;
    private UploadPresenter pictureHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        // Shares disposables with this activity's list requests.
        pictureHelper = new UploadPresenter(this, disposables);
        // loadService is registered before initRecycler starts the first refresh, so the state
        // callbacks and the unauthorized path that call it find it already set.
        initLoadService();
        initRecycler();
        observeRefreshEvents();
    }

    /** 监听刷新事件 */
    private void observeRefreshEvents() {
        disposables.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String event) throws Exception {
                // A login_success event and an extra_key_refresh event both reload from the first
                // page; any other string is ignored.
                if ("login_success".equals(event)) {
                    feedbackList.onRefresh();
                } else if ("extra_key_refresh".equals(event)) {
                    feedbackList.onRefresh();
                }
            }
        }));
    }

    /** 使用SwipeRecycler作为List的数据源 */
    private void initRecycler() {
        binding.setTitle("我要吐槽");
        // The activity supplies all three roles that SwipeRecycler.create takes.
        feedbackList = SwipeRecycler.create(this, this, this)
                .bind(binding.swipeRefreshLayout, binding.recyclerView)
                .build();
        feedbackList.onRefresh();
    }

    /** 初始化加载状态页，重新加载时已登录则刷新列表 */
    private void initLoadService() {
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new LogoutCallback())
                .build()
                .register(binding.contentView, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View view) {
                        // While logged out, reload does nothing, so the logout page stays until a
                        // login_success event refreshes the list.
                        if (AppPrefs.isLogin(FeedbackActivity.this)) {
                            feedbackList.onRefresh();
                        }
                    }
                });
    }

    public void onClickFeedback(View view) {
        new FeedbackDialog().showDialog(getSupportFragmentManager());
    }

    @Override
    public void onRefresh() {
        // No request is started once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // A null lastId asks for the first page.
        loadFeedbacks(null);
    }

    @Override
    public void onLoadMore() {
        if (isFinishing()) {
            return;
        }
        // Paging works by cursor: the id of the last loaded row becomes lastId. For example, if
        // the last row has feedback_id 21, the request carries lastId 21 plus the page size. While
        // no rows are loaded, no request is sent.
        if (feedbackList.getItems() != null && feedbackList.getItems().size() > 0) {
            loadFeedbacks(feedbackList.getItems().get(feedbackList.getItems().size() - 1).getFeedback_id());
        }
    }

    private void loadFeedbacks(Integer lastId) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService()
                .getFeedbackList(lastId, feedbackList.getPageSize()),
                new UnauthorizedListener<Response<FeedbackList>>() {

            @Override
            public void onUnauthorized(Response response) {
                // Posts the unauthorized response as a CodeEvent, stops the refresh or load-more
                // indicator, and covers the list with the logout page.
                RxBus.getInstance().post(new CodeEvent(response, true, true));
                feedbackList.finishLoading();
                loadService.showCallback(LogoutCallback.class);
            }

            @Override
            public void onFailure(Response response) {
                feedbackList.finishLoading();
                // Only a failure whose message equals the network_anomaly string re-checks the
                // empty state. Other failures just stop the indicator and keep the current rows.
                if (response.msg.equals(getString(R.string.network_anomaly))) {
                    feedbackList.checkEmptyState();
                }
            }

            @Override
            public void onResult(Response<FeedbackList> response) {
                if (!isFinishing()) {
                    // The empty state is set only when a refresh returns no rows. An empty
                    // load-more page is still passed to appendItems and adds nothing.
                    if (feedbackList.isRefreshing() && response.data.getOpinion_feedback_list().size() <= 0) {
                        feedbackList.updateEmptyState();
                    }
                    feedbackList.appendItems(response.data.getOpinion_feedback_list());
                }
            }
        }));
    }

    @Override
    public void bindItem(@NonNull Feedback feedback,
                         @NonNull ViewDataBinding binding, int index) {
        ItemFeedbackBinding itemBinding = (ItemFeedbackBinding) binding;
        // reply_status 1 shows the reply marker and any other value hides it. Both branches are
        // needed because item views are reused.
        if (feedback.getReply_status() == 1) {
            itemBinding.redPoint.setVisibility(View.VISIBLE);
        } else {
            itemBinding.redPoint.setVisibility(View.GONE);
        }
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the reply marker on the row's own object before opening the details, so
                // the list shows the entry as read without reloading.
                if (feedback.getReply_status() == 1) {
                    feedback.setReply_status(0);
                    itemBinding.redPoint.setVisibility(View.GONE);
                }
                Intent intent = new Intent(FeedbackActivity.this, FeedbackDetailsActivity.class);
                // FeedbackDetailsActivity reads the entry back from this key with
                // getSerializableExtra and shows an error toast if it is missing.
                intent.putExtra("extra_key_object", feedback);
                startActivity(intent);
            }
        });
        itemBinding.content.setText(AppTextUtils.ellipsize(feedback.getContent(), 13));
        itemBinding.date.setText(feedback.getCreate_time());
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // The row is inflated with no parent and is not attached.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_feedback, null, false);
    }

    @Override
    public void onEmpty() {
        loadService.showCallback(EmptyCallback.class);
        // The text view is hidden whenever a status page replaces the list, and onNotEmpty shows
        // it again.
        binding.text.setVisibility(View.GONE);
    }

    @Override
    public void onNoContent() {
        loadService.showCallback(ErrorCallback.class);
        binding.text.setVisibility(View.GONE);
    }

    @Override
    public void onNotEmpty() {
        loadService.showSuccess();
        binding.text.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for ImagePicker's request code is handled. Only the first
        // selected image is used, and its compressed copy is preferred when there is one.
        if (resultCode == RESULT_OK && requestCode == ImagePicker.REQUEST_CODE) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() > 0) {
                LocalMedia media = result.get(0);
                String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                // Files above 16 MB are rejected with a toast. A file of exactly 16 passes,
                // because the check is strictly greater.
                if (FileUtil.getFileSizeMb(path) > 16) {
                    ToastUtils.getInstance().showToast("图片不能超过16MB");
                    return;
                }
                // The upload is tagged TYPE_FEEDBACK_EXTRA and runs on the disposables shared with
                // the list requests.
                pictureHelper.startUpload(UploadPresenter.TYPE_FEEDBACK_EXTRA, path);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter and closes any loading dialog still showing when the screen is
        // destroyed.
        pictureHelper = null;
        LoadingDialogManager.getInstance().dismissLoading();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
