/*
 * Shows one category of the user's messages in a pull-to-refresh, load-more list, chosen by the
 * type of the MessageIndexEntity passed in the intent. The SwipeRecycler calls onRefresh and
 * onLoadMore, which both go through loadPage. loadPage picks the endpoint by type and appends
 * results, while createBinding and bindItem choose and fill one of two item layouts by the same
 * type. A LoadSir service over the list frame switches among empty, error, logout and content
 * states. System messages may carry an action that opens a web page after a token check, or posts
 * a bus event and closes the screen.
 */
package com.seldevo.android.ui.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.callback.EmptyCallback;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.LogoutCallback;
import com.seldevo.android.databinding.ActivityMessageTypeBinding;
import com.seldevo.android.databinding.ItemSystemMessageBinding;
import com.seldevo.android.databinding.MessageTypeBinding;
import com.seldevo.android.entity.CheckToken;
import com.seldevo.android.entity.MessageEntity;
import com.seldevo.android.entity.MessageIndexEntity;
import com.seldevo.android.entity.MessageList;
import com.seldevo.android.entity.MessageType;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.net.ResponseList;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.ui.me.UserDetailActivity;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.FrescoHelper;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.RoundCornersTransformation;
import com.seldevo.android.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quavifen.library.loadsir.callback.Callback;
import com.quavifen.library.loadsir.core.LoadSir;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;
import com.quavifen.library.swiperecyclerview.ListContracts;
import com.quavifen.library.swiperecyclerview.SwipeRecycler;

import io.reactivex.Flowable;

/**
 * Acts as its own empty-state listener, item binder and refresh/load-more listener, which is why
 * SwipeRecycler.create receives this three times.
 */
public class MessageTypeActivity extends BaseActivity implements EmptyStateListener,
        ListContracts.ListItemBinder<MessageEntity>,
        ListContracts.RefreshLoadMoreListener {

    private SwipeRecycler<MessageEntity> swipeRecycler;
    private ActivityMessageTypeBinding binding;
    /**
     * Read once in onCreate; its type decides the endpoint, the item layout and the binding branch
     * for the life of the screen.
     */
    private MessageIndexEntity messageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_type);
        // messageIndex must be read before initViews, because the first refresh started there
        // switches on its type.
        readIntentExtra();
        initLoadSir();
        initViews();
    }

    private void readIntentExtra() {
        messageIndex = (MessageIndexEntity) getIntent().getSerializableExtra("extra_key_object");

        // A missing extra shows a toast and closes the screen.
        if (messageIndex == null) {
            ToastUtils.getInstance().showToast("");
            finish();
        }
    }

    private void initLoadSir() {
        // Wraps the list frame with empty, error and logout states; a reload tap refreshes the
        // list only while the user is logged in.
        loadService = new LoadSir.Builder()
            .addCallback(new EmptyCallback())
            .addCallback(new ErrorCallback())
            .addCallback(new LogoutCallback())
            .build()
            .register(binding.frameLayout, new Callback.OnReloadListener() {
                @Override
                public void onReload(View view) {
                    if (AppPrefs.isLogin(MessageTypeActivity.this)) {
                        swipeRecycler.onRefresh();
                    }
                }
            });
    }

    private void initViews() {
        binding.headBinding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        swipeRecycler = SwipeRecycler.create(this, this, this)
                .bind(binding.swipeRefreshLayout, binding.recyclerView)
                .build();
        // Starts the first page right after the recycler is bound.
        refreshList();
    }

    public void refreshList() {
        // Logged-out users trigger no request; the logout_success string is posted on the bus
        // instead.
        if (AppPrefs.isLogin(MessageTypeActivity.this)) {
            swipeRecycler.onRefresh();
        } else {
            RxBus.getDefault().post("logout_success");
        }
    }

    /**
     * Fetches one page. lastId is null for a refresh and is the message id of the last loaded item
     * for load-more, so paging is keyed by message id rather than page number.
     */
    public void loadPage(final Integer lastId, Integer pageSize) {
        // Stays null if the type matches none of the five cases. Each matching case also sets the
        // screen title, so the title is rewritten on every page load.
        Flowable observable = null;

        switch (messageIndex.getType()) {
            case MessageType.AT_ME:
                binding.setTitle("");
                observable = ApiClient.getTokenService().getTypeZeroMessages(lastId, pageSize);
                break;
            case MessageType.LIKE:
                binding.setTitle("");
                observable = ApiClient.getTokenService().getLikeMessages(lastId, pageSize);
                break;
            case MessageType.SHARE:
                binding.setTitle("");
                observable = ApiClient.getTokenService().getTypeTwoMessages(lastId, pageSize);
                break;
            case MessageType.COMMENT:
                binding.setTitle("");
                observable = ApiClient.getTokenService().getCommentMessages(lastId, pageSize);
                break;
            case MessageType.SYSTEM_MESSAGE:
                binding.setTitle("");
                observable = ApiClient.getTokenService().getSystemMessages(lastId, pageSize);
                break;
        }

        // System messages return a ResponseList whose data is the item list itself, while the
        // other types return a Response wrapping a MessageList, so each branch needs its own
        // listener type.
        if (messageIndex.getType() == MessageType.SYSTEM_MESSAGE) {  // message
            disposables.add(
                    RxHelper.subscribe(observable, new UnauthorizedListener<ResponseList<MessageEntity>>() {
                        @Override
                        public void onUnauthorized(Response response) {
                            RxBus.getDefault().post(new CodeEvent(response,true,true));
                            swipeRecycler.finishLoading();
                        }

                        @Override
                        public void onFailure(Response response) {
                            // A parsing error on a recycler with a positive page size marks the
                            // list as having no more data. Every failure then ends the loading
                            // indicator, and only the network anomaly message switches to the
                            // error view.
                            if (swipeRecycler.getPageSize() > 0 && response.msg.equals(getString(R.string.parsing_data_error))) {
                                swipeRecycler.setNoMoreData(true);
                            }
                            swipeRecycler.finishLoading();
                            if (response.msg.equals(getString(R.string.network_anomaly))){
                                swipeRecycler.showError();
                            }
                        }

                        @Override
                        public void onResult(ResponseList<MessageEntity> response) {
                            // Results that arrive after the activity has begun finishing are
                            // dropped.
                            if (!isFinishing()) {
                                // An empty page ends paging only during load-more; an empty
                                // refresh result is still appended without setting no-more-data.
                                if (!swipeRecycler.isRefreshing() && response.data.size() <= 0) {
                                    swipeRecycler.setNoMoreData(true);
                                }
                                swipeRecycler.appendItems(response.data);
                            }
                        }

                    })
            );
        } else {
            disposables.add(
                    RxHelper.subscribe(observable, new UnauthorizedListener<Response<MessageList>>() {

                        @Override
                        public void onUnauthorized(Response response) {
                            RxBus.getDefault().post(new CodeEvent(response,true,true));
                            swipeRecycler.finishLoading();
                        }

                        @Override
                        public void onFailure(Response response) {
                            // Unlike the system branch, a parsing error here does not mark the end
                            // of data; only a network anomaly shows the error view.
                            swipeRecycler.finishLoading();
                            if (response.msg.equals(getString(R.string.network_anomaly))){
                                swipeRecycler.showError();
                            }
                        }

                        @Override
                        public void onResult(Response<MessageList> o) {
                            handleMessages(o);
                        }

                        public void handleMessages(Response<MessageList> response) {
                            if (!isFinishing()) {
                                // Same rule as the system branch, applied to the list nested
                                // inside MessageList.
                                if (!swipeRecycler.isRefreshing() && response.data.getMessage_list().size() <= 0) {
                                    swipeRecycler.setNoMoreData(true);
                                }
                                swipeRecycler.appendItems(response.data.getMessage_list());
                            }
                        }

                    })
            );
        }
    }

    /**
     * 跳转外链之前检查token是否合法
     */
    public void checkTokenAndOpen(final String url) {
        // Sends the stored access token to the check endpoint, so the session is confirmed by the
        // server before any page opens.
        disposables.add(
                RxHelper.subscribe(ApiClient.getTokenService().checkToken(AppPrefs.getAccessToken(this)), new UnauthorizedListener() {

                    @Override
                    public void onResult(Object o) {
                        handleToken((Response<CheckToken>) o);
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        // Unlike the list requests, this CodeEvent is posted with its first flag
                        // false.
                        RxBus.getDefault().post(new CodeEvent(response,false,true));
                    }

                    @Override
                    public void onFailure(Response response) {
                        LoadingDialogManager.getInstance().showLoading(MessageTypeActivity.this, response.getMsg(),2).show();
                    }

                    public void handleToken(Response<CheckToken> response) {
                        // Status 1 with an http URL opens ConcertActivity, but only when
                        // ClickThrottle allows the click. A non-http URL shows a dialog instead,
                        // and any other status posts logout_success.
                        if (response.data.getStatus() == 1) {
                            if (AppUtils.isHttpUrl(url)) {
                                if (ClickThrottle.isClickAllowed()) {
                                    Intent intent = new Intent(MessageTypeActivity.this, ConcertActivity.class);
                                    intent.putExtra("extra_key_url", url);
                                    startActivity(intent);
                                }
                            } else {
                                LoadingDialogManager.getInstance().showLoading(MessageTypeActivity.this, "",2).show();
                            }
                        } else {
                            RxBus.getDefault().post("logout_success");
                        }
                    }
                })
        );
    }

    @Override
    public void onRefresh() {
        // A refresh always starts from a null lastId and uses the recycler's page size.
        if (!isFinishing()) {
            loadPage(null, swipeRecycler.getPageSize());
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more needs at least one loaded item, because the last item's message id is the
        // cursor. For example, with 20 items it passes the id of item 19.
        if (!isFinishing() && swipeRecycler.getItems() != null && swipeRecycler.getItems().size() > 0) {
            loadPage(swipeRecycler.getItems().get(swipeRecycler.getItems().size() - 1).getMessage_id(), swipeRecycler.getPageSize());
        }
    }

    @Override
    public void bindItem(@NonNull final MessageEntity item, @NonNull ViewDataBinding binding, int position) {

        // A null type binds nothing. The system type casts to the system item binding and every
        // other type to MessageTypeBinding, matching the layout that createBinding inflated.
        if(messageIndex.getType()!=null){
            if (messageIndex.getType() == MessageType.SYSTEM_MESSAGE) {  // message
                final ItemSystemMessageBinding itemSystemMessageBinding = (ItemSystemMessageBinding) binding;
                itemSystemMessageBinding.title.setText(item.getMessage());
                itemSystemMessageBinding.time.setText(item.getCreate_time());

                // Rows are recycled, so both branches set visibility and the click listener.
                // Without a cover image, clearing the listener stops a reused row from opening a
                // previous image.
                if (TextUtils.isEmpty(item.getCover_img())) {
                    itemSystemMessageBinding.picture.setVisibility(View.GONE);
                    itemSystemMessageBinding.divider.setVisibility(View.GONE);
                    itemSystemMessageBinding.picture.setOnClickListener(null);
                } else {
                    itemSystemMessageBinding.picture.setVisibility(View.VISIBLE);
                    itemSystemMessageBinding.divider.setVisibility(View.VISIBLE);
                    FrescoHelper.getInstance().loadCenterCrop(itemSystemMessageBinding.picture, item.getCover_img());
                    itemSystemMessageBinding.picture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openImage(item.getCover_img());
                        }
                    });
                }

                // The action area appears only when both the action info and its parameter exist.
                // A tap dispatches on the action name, and an unrecognised name does nothing.
                if (item.getApp_action_info() != null && item.getApp_action_info().getAppActionParam()!=null) {
                    itemSystemMessageBinding.container.setVisibility(View.VISIBLE);
                    itemSystemMessageBinding.content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // openWeb needs a login and then the token check. The other two
                            // actions post their own name on the bus and close this screen.
                            if (item.getApp_action_info().getAppAction().equals("openWeb")) {
                                if (AppPrefs.isLogin(MessageTypeActivity.this)) {
                                    checkTokenAndOpen(item.getApp_action_info().getAppActionParam().getUrl());
                                } else {
                                    RxBus.getDefault().post("logout_success");
                                }
                            } else if (item.getApp_action_info().getAppAction().equals("openAppIndex")) {
                                RxBus.getDefault().post("openAppIndex");
                                finish();
                            }else if(item.getApp_action_info().getAppAction().equals("User.index")){
                                RxBus.getDefault().post("User.index");
                                finish();
                            }
                        }
                    });
                } else {
                    itemSystemMessageBinding.container.setVisibility(View.GONE);
                    itemSystemMessageBinding.content.setOnClickListener(null);
                }
            } else {
                final MessageTypeBinding messageTypeBinding = (MessageTypeBinding) binding;

                // COMMENT shows the comment text itself; the other listed cases set fixed text.
                switch (messageIndex.getType()) {
                    case MessageType.AT_ME:
                        messageTypeBinding.type.setText("");
                        break;
                    case MessageType.LIKE:
                        messageTypeBinding.type.setText("赞了我的视频");
                        break;
                    case MessageType.COMMENT:
                        messageTypeBinding.type.setText(item.getComment());
                        break;
                }

                // A user grade of 2 shows cvVip; any other grade hides it.
                if(item.getUser_grade()==2){
                    messageTypeBinding.cvVip.setVisibility(View.VISIBLE);
                } else {
                    messageTypeBinding.cvVip.setVisibility(View.GONE);
                }

                // Status picks the thumbnail. 0 and 1 disable the image without loading one. 2
                // enables it and loads the first cover if the list is non-empty. 4 and 7 show
                // videoTv and the delete drawable with the image disabled.
                if (item.getStatus() == 0) {
                    messageTypeBinding.videoTv.setVisibility(View.GONE);
                    messageTypeBinding.videoImage.setEnabled(false);
                } else if (item.getStatus() == 1) {
                    messageTypeBinding.videoTv.setVisibility(View.GONE);
                    messageTypeBinding.videoImage.setEnabled(false);
                } else if (item.getStatus() == 2) {
                    messageTypeBinding.videoImage.setEnabled(true);
                    messageTypeBinding.videoTv.setVisibility(View.GONE);
                    if (item.getCover_img_list() != null && item.getCover_img_list().size() > 0) {
                        loadImage(messageTypeBinding.videoImage, item.getCover_img_list().get(0));
                    }
                } else if (item.getStatus() == 4) {
                    messageTypeBinding.videoTv.setVisibility(View.VISIBLE);
                    loadImage(messageTypeBinding.videoImage, R.drawable.ic_delete);
                    messageTypeBinding.videoImage.setEnabled(false);
                } else if (item.getStatus() == 7) {
                    messageTypeBinding.videoTv.setVisibility(View.VISIBLE);
                    messageTypeBinding.videoImage.setEnabled(false);
                    loadImage(messageTypeBinding.videoImage, R.drawable.ic_delete);
                }

                messageTypeBinding.name.setText(item.getNickname());
                messageTypeBinding.time.setText(item.getCreate_time());
                GlideHelper.getInstance().loadUserImage(messageTypeBinding.avatar, item.getHead_img_url());

                // The listener is set on every row, but a disabled view does not deliver taps to
                // it, so in practice only status 2 rows open VideoDetailsActivity.
                messageTypeBinding.videoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MessageTypeActivity.this, VideoDetailsActivity.class);
                        intent.putExtra("videoId", item.getVideo_id());
                        intent.putExtra("message_id", item.getMessage_id());
                        intent.putExtra("direction",item.getDirection());
                        startActivity(intent);
                    }
                });

                // The first row hides itemDecoration and every later row shows it; this is set on
                // each bind because rows are reused.
                if (position == 0) {
                    messageTypeBinding.itemDecoration.setVisibility(View.GONE);
                } else {
                    messageTypeBinding.itemDecoration.setVisibility(View.VISIBLE);
                }

                messageTypeBinding.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the sender's profile by user id, whatever the message status.
                        Intent intent = new Intent(MessageTypeActivity.this, UserDetailActivity.class);
                        intent.putExtra("userId",item.getUser_id());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // The choice depends only on the message type and never on viewType, so every row in one
        // screen uses the same layout.
        if (messageIndex.getType() == MessageType.SYSTEM_MESSAGE) {  // message
            return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_system_message, null, false);
        } else {
            return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_message_type, null, false);
        }
    }

    @Override
    public void onEmpty() {
        // Maps the recycler's reported states onto LoadSir: empty shows EmptyCallback, no content
        // shows ErrorCallback, and not empty shows the list.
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
    public void onPositive() {
        // After the base handling, a positive choice reloads the list from the first page.
        super.onPositive();
        swipeRecycler.onRefresh();
    }

    @Override
    public void onNegative() {
        super.onNegative();
        // After the base handling, a negative choice swaps the list for the logout state.
        loadService.showCallback(LogoutCallback.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog left by the shared LoadingDialogManager instance so it does not
        // remain after this screen.
        LoadingDialogManager.getInstance().dismissLoading();
    }

    /**
     * Accepts either a URL or a drawable resource. It center-crops, passes 3 to
     * RoundCornersTransformation, caches on disk, and shows ic_default while loading or on error.
     */
    private void loadImage(ImageView imageView, Object object) {
        Glide.with(this)
                .load(object)
                .apply(new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.ic_default)
                                .error(R.drawable.ic_default)
                                .transform(new RoundCornersTransformation(this, 3))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .dontAnimate()
                ).into(imageView);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
