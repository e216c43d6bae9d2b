/*
 * Shows the reply thread of one feedback entry and lets the user post a message with an optional
 * image. The entry arrives as a Serializable Feedback extra, and its id keys both the paged thread
 * request in loadDetails and the post in submitFeedback. Picking an image runs through a runtime
 * permission request, the gallery, onActivityResult and UploadPresenter. An RxBus FeedbackDetails
 * event that carries an image then fills the preview and stores imageValue, which submitFeedback
 * sends along with the typed text. A successful post clears the form and reloads the thread from
 * its first page.
 */
package com.seldevo.android.ui.me;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseDataBindingActivity;
import com.seldevo.android.callback.EmptyCallback;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.LogoutCallback;
import com.seldevo.android.databinding.ActivityFeedbackDetailsBinding;
import com.seldevo.android.databinding.ItemListFeedbackBinding;
import com.seldevo.android.entity.Feedback;
import com.seldevo.android.entity.FeedbackDetailList;
import com.seldevo.android.entity.FeedbackDetails;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.presenter2.UploadPresenter;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.FrescoHelper;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.ImagePicker;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.PermissionDeniedDialog;
import com.seldevo.android.util.PermissionRationaleDialog;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.util.FileUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;
import com.quavifen.library.swiperecyclerview.ListContracts;
import com.quavifen.library.swiperecyclerview.SwipeRecycler;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 吐槽详情
 */
public class FeedbackDetailsActivity extends BaseDataBindingActivity
        implements EmptyStateListener, ListContracts.ListItemBinder<FeedbackDetails>,
        ListContracts.RefreshLoadMoreListener {

    /**
     * Binding for the screen's own content; createContentView returns its root to the base
     * activity.
     */
    private ActivityFeedbackDetailsBinding binding2;
    private SwipeRecycler<FeedbackDetails> detailsList;
    private UploadPresenter pictureHelper;

    /**
     * Entry whose thread is shown. It is set by readIntentFeedback and read by every list request
     * and by submit.
     */
    private Feedback feedback;

    @Override
    public View createContentView() {
        binding2 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_feedback_details, null, false);
        // Upload requests share this activity's disposables with the list and submit requests.
        pictureHelper = new UploadPresenter(this, disposables);
        observeDetailsEvents();
        // Must run before bindViews, because the first refresh there reads feedback's id in
        // loadDetails.
        readIntentFeedback();
        bindViews();
        return binding2.getRoot();
    }

    @Override
    public String getTitleText() {
        return "吐槽内容";
    }

    @Override
    public void reloadContent() {
        // Base-class reload hook; restarts the thread from its first page.
        detailsList.onRefresh();
    }

    /** 监听图片上传成功事件 */
    private void observeDetailsEvents() {
        disposables.add(RxBus.getInstance().subscribe(FeedbackDetails.class, new Consumer<FeedbackDetails>() {
            @Override
            public void accept(FeedbackDetails event) throws Exception {
                // Events without an image are ignored. Otherwise the value is kept for the next
                // submit, the image is shown in the left slot, and the right view appears as the
                // way to remove it.
                if (!TextUtils.isEmpty(event.getImage())) {
                    imageValue = event.getValue();
                    GlideHelper.getInstance().loadBitmap(binding2.leftImage, event.getImage());
                    binding2.rightImage.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    private void readIntentFeedback() {
        feedback = (Feedback) getIntent().getSerializableExtra("extra_key_object");
        if (feedback == null) {
            ToastUtils.getInstance().showToast("数据解析异常");
            finish();
            return;
        }
    }

    private void bindViews() {
        detailsList = SwipeRecycler.create(this, this, this)
                .bind(binding2.swipeRefreshLayout, binding2.recyclerView)
                .build();
        detailsList.onRefresh();

        binding2.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery opens only after the storage and camera permissions are granted.
                requestPermissionsAndPick(permissions);
            }
        });
        binding2.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the chosen image: restores the add placeholder, hides this control and
                // clears the value that submitFeedback would send.
                binding2.leftImage.setImageResource(R.drawable.ic_add_image);
                binding2.rightImage.setVisibility(View.GONE);
                imageValue = "";
            }
        });
        binding2.submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text blocks the post with a prompt even when an image is chosen. After
                // that, ClickThrottle.isClickAllowed gates repeated taps before anything is sent.
                if (TextUtils.isEmpty(binding2.inputEdit.getText().toString())) {
                    LoadingDialogManager.getInstance()
                            .showLoading(FeedbackDetailsActivity.this, "请输入吐槽内容", 2).show();
                    return;
                }
                if (ClickThrottle.isClickAllowed()) {
                    submitFeedback();
                }
            }
        });

        setIgnoringView(binding2.leftImage);
        setIgnoringView(binding2.submitText);
    }

    /** 提交吐槽 */
    private void submitFeedback() {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService()
                        .submitFeedback(feedback.getFeedback_id(),
                                binding2.inputEdit.getText().toString(), imageValue),
                new UnauthorizedListener<Response<Object>>() {
                    @Override
                    public void onUnauthorized(Response response) {
                        // Unlike the thread request, an unauthorized submit only posts the
                        // CodeEvent and leaves the form and list as they are.
                        RxBus.getInstance().post(new CodeEvent(response, true, true));
                    }

                    @Override
                    public void onFailure(Response response) {
                        // Shows the server's message and keeps the typed text and chosen image, so
                        // the user can send again.
                        LoadingDialogManager.getInstance()
                                .showLoading(FeedbackDetailsActivity.this, response.getMsg(), 2).show();
                    }

                    @Override
                    public void onResult(Response<Object> response) {
                        ToastUtils.getInstance().showToast("提交成功");
                        // Resets the image slot, text and imageValue so the next post starts
                        // empty, then reloads the thread from the first page so the new message
                        // appears.
                        binding2.leftImage.setImageResource(R.drawable.ic_add_image);
                        binding2.rightImage.setVisibility(View.GONE);
                        binding2.inputEdit.setText("");
                        imageValue = "";
                        detailsList.onRefresh();
                        AppUtils.hideKeyboard(FeedbackDetailsActivity.this);
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // A null lastId requests the first page.
        loadDetails(null);
    }

    @Override
    public void onLoadMore() {
        // Cursor paging: the last loaded reply's feedback_id becomes lastId. For example, a last
        // id of 57 leads to getFeedbackDetails(entry id, 57). Nothing is requested while the list
        // is empty.
        if (detailsList.getItems() != null && detailsList.getItems().size() > 0) {
            loadDetails(detailsList.getItems().get(detailsList.getItems().size() - 1).getFeedback_id());
        }
    }

    public void loadDetails(Integer lastId) {
        // Every page is keyed by the entry's own id from the intent; lastId only moves the cursor
        // within that thread.
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService()
                .getFeedbackDetails(feedback.getFeedback_id(), lastId),
                new UnauthorizedListener<Response<FeedbackDetailList>>() {

            @Override
            public void onUnauthorized(Response response) {
                // After posting the CodeEvent, stops the indicator and covers the thread with the
                // logout page.
                RxBus.getInstance().post(new CodeEvent(response, true, true));
                detailsList.finishLoading();
                loadService.showCallback(LogoutCallback.class);
            }

            @Override
            public void onFailure(Response response) {
                detailsList.finishLoading();
                // Only the network_anomaly message re-checks the empty state. Any other failure
                // just stops the indicator.
                if (response.msg.equals(getString(R.string.network_anomaly))) {
                    detailsList.checkEmptyState();
                }
            }

            @Override
            public void onResult(Response<FeedbackDetailList> response) {
                if (!isFinishing()) {
                    // Switches to the empty state only when a refresh returns no replies. Empty
                    // load-more pages still go through appendItems.
                    if (detailsList.isRefreshing() && response.data.getOpinion_feedback_detail().size() <= 0) {
                        detailsList.updateEmptyState();
                    }
                    detailsList.appendItems(response.data.getOpinion_feedback_detail());
                }
            }
        }));
    }

    @Override
    public void bindItem(@NonNull FeedbackDetails details,
                         @NonNull ViewDataBinding binding, int index) {
        ItemListFeedbackBinding itemBinding = (ItemListFeedbackBinding) binding;
        itemBinding.name.setText(details.getName());
        itemBinding.date.setText(details.getCreate_time());
        // The divider is hidden on the first row only. Both branches set it because rows are
        // reused.
        if (index == 0) {
            itemBinding.line.setVisibility(View.GONE);
        } else {
            itemBinding.line.setVisibility(View.VISIBLE);
        }
        // Text and image are each hidden when empty, so a reply can show text only, image only, or
        // both.
        if (TextUtils.isEmpty(details.getContent())) {
            itemBinding.content.setVisibility(View.GONE);
        } else {
            itemBinding.content.setVisibility(View.VISIBLE);
            itemBinding.content.setText(details.getContent());
        }
        if (TextUtils.isEmpty(details.getImage())) {
            itemBinding.image.setVisibility(View.GONE);
            // Removing the listener stops a reused row from opening the previous row's image.
            itemBinding.image.setOnClickListener(null);
        } else {
            itemBinding.image.setVisibility(View.VISIBLE);
            FrescoHelper.getInstance().loadCenterCrop(itemBinding.image, details.getImage());
            itemBinding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the reply's image in full with a fixed title.
                    openImageWithTitle("我要吐槽", details.getImage());
                }
            });
        }
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // The row is inflated with no parent and is not attached.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_list_feedback, null, false);
    }

    @Override
    public void onEmpty() {
        loadService.showCallback(EmptyCallback.class);
    }

    @Override
    public void onNoContent() {
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onNotEmpty() {
        loadService.showSuccess();
    }

    @Override
    public void onBackClick() {
        super.onBackClick();
        // Closes the screen after the base back handling.
        finish();
    }

    /**
     * Value of the uploaded image from the last FeedbackDetails event. It is null before any
     * upload and an empty string after removal or a successful post.
     */
    private String imageValue;
    /**
     * Both permissions are requested together before the gallery opens.
     */
    private String[] permissions = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /** 请求权限并处理回调 */
    private void requestPermissionsAndPick(String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new PermissionRationaleDialog())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        ImagePicker.openImageGallery(FeedbackDetailsActivity.this);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> data) {
                        // Shows the denied-permission dialog only when a permission is permanently
                        // denied. After an ordinary denial nothing happens, and tapping the image
                        // slot asks again.
                        if (AndPermission.hasAlwaysDeniedPermission(FeedbackDetailsActivity.this, data)) {
                            new PermissionDeniedDialog(FeedbackDetailsActivity.this).show(FeedbackDetailsActivity.this, data);
                        }
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled, using the first selected image and
        // preferring its compressed copy.
        if (resultCode == RESULT_OK && requestCode == ImagePicker.REQUEST_CODE) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() > 0) {
                LocalMedia media = result.get(0);
                String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                // Images above 16 MB are refused with a toast. Exactly 16 passes the strict
                // comparison.
                if (FileUtil.getFileSizeMb(path) > 16) {
                    ToastUtils.getInstance().showToast("图片不能超过16MB");
                    return;
                }
                // The upload is tagged TYPE_FEEDBACK_DETAILS. The preview changes only when a
                // FeedbackDetails event reaches observeDetailsEvents.
                pictureHelper.startUpload(UploadPresenter.TYPE_FEEDBACK_DETAILS, path);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter and closes any loading dialog still showing.
        pictureHelper = null;
        LoadingDialogManager.getInstance().dismissLoading();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
