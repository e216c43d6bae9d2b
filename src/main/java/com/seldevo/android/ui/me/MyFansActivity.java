/*
 * Shows a list of fans in a pull-to-refresh, load-more list and lets each row follow or unfollow
 * that fan. RefreshListManager drives paging: onRefresh asks for the first batch, onLoadMore
 * passes the last row's follow_id as a cursor, and loadFans advances the page, sets the
 * no-more-data flag and appends the batch. A follow tap goes through requestFollow, which patches
 * the matching row via updateFollowState and broadcasts an AttentionEvent. FocusEvents from
 * elsewhere patch rows the same way. List status changes switch the LoadSir container between
 * empty, error and content views.
 */
package com.seldevo.android.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.callback.EmptyCallback;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.LoadingCallback;
import com.seldevo.android.databinding.ActivityMyFansBinding;
import com.seldevo.android.databinding.ItemMyFansBinding;
import com.seldevo.android.entity.BonusCoinEntity;
import com.seldevo.android.entity.FanEntity;
import com.seldevo.android.entity.FansList;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.AttentionEvent;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.event.FocusEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.view.loadmore.ListContract;
import com.seldevo.android.view.loadmore.RefreshListManager;
import com.quavifen.library.loadsir.callback.Callback;
import com.quavifen.library.loadsir.core.LoadSir;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;

import io.reactivex.functions.Consumer;

/**
 * The activity is its own item binder, load-more listener and empty-state listener, so
 * RefreshListManager calls back into the methods below.
 */
public class MyFansActivity extends BaseActivity implements ListContract.ItemBinder<FanEntity>, ListContract.LoadMoreListener, EmptyStateListener {


    private ActivityMyFansBinding binding;
    /**
     * Holds the loaded rows, page index and no-more-data flag; every row lookup and update in this
     * class goes through it.
     */
    private RefreshListManager<FanEntity> paging;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_fans);
        // initToolbar also builds paging and starts the first load. The status callbacks read
        // loadService, which initLoadSir assigns next, and the FocusEvent handler reads paging.
        initToolbar();
        initLoadSir();
        subscribeFocusEvents();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEmpty() {
        // Responses can land after the activity has started finishing, so each status callback
        // checks isFinishing before touching loadService.
        if (!isFinishing()) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void onNoContent() {
        // The no-content state uses the error layout, whose reload listener refreshes from the
        // first page.
        if (!isFinishing()) {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void onNotEmpty() {
        if (!isFinishing()) {
            loadService.showSuccess();
        }
    }



    @Override
    public void onRefresh() {
        // A null offset and a null type request the first batch, sized by paging's page size.
        loadFans(null, paging.getPageSize(), null);
    }

    @Override
    public void onLoadMore() {
        // The cursor is the last loaded row's follow_id, and type is an empty string rather than
        // the null used on refresh. With no rows there is no cursor, so loading just stops.
        if (paging.getItemCount() > 0) {
            loadFans(paging.getItems()
                    .get(paging.getItemCount() - 1)
                    .getFollow_id(), paging.getPageSize(), "");
        } else {
            paging.finishLoading();
        }
    }

    @Override
    public void bindItem(@NonNull final FanEntity entity, @NonNull ViewDataBinding itemBinding, int position) {
        ItemMyFansBinding binding = (ItemMyFansBinding) itemBinding;
        GlideHelper.getInstance().loadUserImage(binding.image, (Object) entity.getHead_img_url());
        binding.nickname.setText(entity.getNickname());
        // Only an is_follow of exactly 1 shows the button as selected.
        binding.focusOn.setSelected(entity.getIs_follow() == 1);
        // Both branches set visibility because bound views are reused for other rows. A grade of 2
        // shows the badge and any other value hides it.
        if(entity.getUser_grade() == 2){
            binding.ivUserGrade.setVisibility(View.VISIBLE);
        }else {
            binding.ivUserGrade.setVisibility(View.GONE);
        }
        binding.getRoot()
                .setOnClickListener(view -> {
                    Intent intent = new Intent(this, UserDetailActivity.class);
                    intent.putExtra("userId", entity.getUser_id());
                    startActivity(intent);
                });

        binding.focusOn.setOnClickListener(view -> {
            // Requests the opposite state: 1 sends 0, and any other value sends 1. The row itself
            // stays unchanged until the server answers.
            int followState = entity.getIs_follow() == 1 ? 0 : 1;
            requestFollow(entity.getUser_id(), followState);
        });
    }

    @Override
    public ViewDataBinding createBinding(final ViewGroup parent, final int viewType) {
        // Inflated unattached with no parent; viewType is ignored, so every row uses the same
        // layout.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_my_fans_listview, null, false);
    }


    private void initToolbar() {
        binding.setTitle("");
        binding.titleLayout.backIcon.setOnClickListener(v -> finish());
        // Builds paging with this activity as binder, listener and status callback, then starts
        // the first load.
        paging = RefreshListManager.create(this, this)
                .attachLinear(binding.refreshView, binding.recyclerView)
                .setStatusCallback(this)
                .build();
        paging.refreshData();
    }

    private void initLoadSir() {
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new LoadingCallback())
                .build()
                .register(binding.contentView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Tapping the empty or error view reloads from the first page.
                paging.refreshData();
            }
        });
    }

    public void subscribeFocusEvents() {
        disposables.add(RxBus.getInstance()
                .subscribe(FocusEvent.class, (Consumer<FocusEvent>) focusEvent -> {
                    // Events for users not in the loaded list are ignored. Only the first matching
                    // row is updated and redrawn.
                    int index = findPositionByUserId(focusEvent.getUser_id());
                    if (index != -1) {
                        paging.getItems()
                                .get(index)
                                .setIs_follow(focusEvent.getIsFollow());
                        paging.notifyItemChanged(paging.getItems()
                                .get(index));
                    }
                }));
    }

    public void requestFollow(Integer user_id, Integer type) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().followUser(user_id, type), new UnauthorizedListener<Response<BonusCoinEntity>>() {

            @Override
            public void onResult(Response<BonusCoinEntity> response) {
                onSuccess(response);
            }

            @Override
            public void onUnauthorized(Response response) {
                // Authorization failures are posted as a CodeEvent on RxBus for another subscriber
                // to handle.
                RxBus.getInstance()
                        .post(new CodeEvent(response, true, true));
            }

            @Override
            public void onFailure(Response response) {
                // Codes 119 and 120 are resolved locally. 119 stores the row as followed and 120
                // as not followed, both with a bonus of 0. Other codes only show the server
                // message.
                if (response.code == 119) {
                    updateFollowState(user_id, 1, 0);
                } else if (response.code == 120) {
                    updateFollowState(user_id, 0, 0);
                } else {
                    LoadingDialogManager.getInstance()
                            .showLoading(MyFansActivity.this, response.getMsg(), 2)
                            .show();
                }
            }

            public void onSuccess(Response<BonusCoinEntity> response) {
                // A missing data object or bonus value becomes 0. After the row update, an
                // AttentionEvent carrying the requested state informs other subscribers.
                if (response.data == null || response.data.getBonus_coin() == null) {
                    updateFollowState(user_id, type, 0);
                } else {
                    updateFollowState(user_id, type, response.data.getBonus_coin());
                }
                RxBus.getInstance()
                        .post(new AttentionEvent(type, user_id));
            }
        }));
    }

    /**
     * Does nothing, not even the message, when the user is no longer in the loaded list. Type 1
     * shows the follow message and any other value shows the unfollow message; then the row is
     * stored and redrawn.
     */
    public void updateFollowState(int user_id, int type, Integer bonus_coin) {
        int index = findPositionByUserId(user_id);
        if (index != -1) {
            if (type == 1) {
                LoadingDialogManager.getInstance()
                        .showLoading(this, "", 3)
                        .show();
            } else {
                LoadingDialogManager.getInstance()
                        .showLoading(this, "取消关注成功", 3)
                        .show();
            }
            paging.getItems()
                    .get(index)
                    .setIs_follow(type);
            paging.notifyItemChanged(paging.getItems()
                    .get(index));
        }
    }

    public int findPositionByUserId(int user_id) {
        // Linear scan that returns the first row whose user_id matches, or -1 when none does; both
        // callers check for -1.
        for (int i = 0; i < paging.getItemCount(); i++) {
            FanEntity fanEntity = paging.getItems()
                    .get(i);
            if (fanEntity.getUser_id() == user_id) {
                return i;
            }
        }
        return -1;
    }

    public void loadFans(Integer offset, Integer limit, String type) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getFans(offset, limit, type),
                new UnauthorizedListener<Response<FansList>>() {
            @Override
            public void onResult(Response<FansList> response) {
                onSuccess(response);
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance()
                        .post(new CodeEvent(response, true, true));
            }

            @Override
            public void onFailure(Response response) {
                // A failure whose message equals the network-anomaly string ends loading through
                // finishWithStatus. Any other failure uses finishLoading. Both show the message.
                if (!isFinishing()) {
                    if (response.msg.equals(getString(R.string.network_anomaly))) {
                        paging.finishWithStatus();
                    } else {
                        paging.finishLoading();
                    }
                    LoadingDialogManager.getInstance()
                            .showLoading(MyFansActivity.this, response.getMsg(), 2)
                            .show();
                }
            }

            public void onSuccess(Response<FansList> response) {
                if (!isFinishing()) {
                    // The page index advances before the check, so an empty batch sets
                    // no-more-data only after the first page. An empty first page keeps load-more
                    // enabled.
                    paging.nextPage();
                    if (paging.getPageIndex() > 1 && response.data.getFans_list()
                            .size() <= 0) {
                        paging.setNoMoreData(true);
                    } else {
                        paging.setNoMoreData(false);
                    }
                    paging.appendData(response.data.getFans_list());
                }
            }
        }));
    }


}
