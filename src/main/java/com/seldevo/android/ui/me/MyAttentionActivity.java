/*
 * Shows the signed-in user's followed accounts as a paged list, where each row can toggle its
 * follow state and a tap opens that user's detail page. The RefreshListManager built in
 * initToolbar drives refresh and load-more by calling back into onRefresh, onLoadMore,
 * createBinding and bindItem. It reports the list state through onEmpty, onNotEmpty and
 * onNoContent, which swap the LoadSir layers registered over contentView. Follow toggles go
 * through requestFollow, and its reply updates the matching row in place through
 * findPositionByUserId. FocusEvents posted elsewhere update matching rows the same way, and the
 * list is refreshed each time the screen resumes.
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
import com.seldevo.android.databinding.ActivityMyAttentionBinding;
import com.seldevo.android.databinding.MyAttentionListviewBinding;
import com.seldevo.android.callback.EmptyCallback;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.LoadingCallback;
import com.seldevo.android.entity.BonusCoinEntity;
import com.seldevo.android.entity.FollowEntity;
import com.seldevo.android.entity.FollowList;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.rx.event.AttentionEvent;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.event.FocusEvent;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.view.loadmore.ListContract;
import com.seldevo.android.view.loadmore.RefreshListManager;
import com.quavifen.library.loadsir.callback.Callback;
import com.quavifen.library.loadsir.core.LoadSir;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;

import io.reactivex.functions.Consumer;

/**
 * @description：我的关注活动页面
 */
public class MyAttentionActivity extends BaseActivity implements ListContract.ItemBinder<FollowEntity>,
        ListContract.LoadMoreListener, EmptyStateListener {
    private ActivityMyAttentionBinding binding;
    /**
     * Holds the loaded rows and the paging state. It is created in initToolbar, so it is null only
     * until onCreate reaches that step.
     */
    private RefreshListManager<FollowEntity> pageHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_attention);
        initToolbar();
        // initToolbar must run first because it builds pageHelper, and the reload listener
        // registered here calls pageHelper.refreshData().
        initLoadSir();
        //  监听关注事件
        subscribeFocusEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a resume before the helper exists. Refreshing on every resume
        // picks up follow changes made on other screens, and on first launch it also triggers the
        // initial load.
        if (pageHelper != null) {
            pageHelper.refreshData();
        }
    }

    @Override
    public void onEmpty() {
        // Status callbacks can arrive after a network reply while the activity is closing, so the
        // LoadSir layer is not switched then. The same guard is used in onNoContent and
        // onNotEmpty.
        if (!isFinishing()) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void onNoContent() {
        if (!isFinishing()) {
            // A no-content state shows the error layer, not the empty layer. Reloading from either
            // layer goes through the listener registered in initLoadSir, which calls
            // pageHelper.refreshData().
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
        // A refresh asks for the first page with no last id, a fixed page size of 10 and a null
        // action. Load-more instead sends the helper's page size and an empty action.
        requestFollowList(null, 10, null);
    }

    @Override
    public void onLoadMore() {
        // Paging is keyed by the last loaded row. With 20 rows whose last follow_id is 57, the
        // request is (57, getPageSize(), ""). With no rows there is nothing to page from, so the
        // loading indicator is just closed.
        if (pageHelper.getItemCount() > 0) {
            requestFollowList(pageHelper.getItems().get(pageHelper.getItemCount() - 1).getFollow_id(),
                    pageHelper.getPageSize(), "");
        } else {
            pageHelper.finishLoading();
        }
    }

    @Override
    public void bindItem(@NonNull FollowEntity entity, @NonNull ViewDataBinding binding, int position) {
        // createBinding always inflates item_my_attention_listview, so this cast holds for every
        // row.
        MyAttentionListviewBinding my_binding = (MyAttentionListviewBinding) binding;
        //  加载用户头像
        GlideHelper.getInstance().loadUserImage(my_binding.image, entity.getHead_img_url());
        //  加载用户昵称
        my_binding.nickname.setText(entity.getNickname());
        //  判断是否关注
        my_binding.hasFocusOn.setSelected(entity.getIs_follow() == 1);
        //  判断用户等级
        if (entity.getUser_grade() == 2) {
            // Only user_grade 2 shows the grade icon, and every other value hides it explicitly,
            // so a recycled row never keeps the previous row's icon.
            my_binding.ivUserGrade.setVisibility(View.VISIBLE);
        } else {
            my_binding.ivUserGrade.setVisibility(View.GONE);
        }
        //  点击关注
        my_binding.hasFocusOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  获取关注标志传至后台
                int attendFlag = entity.getIs_follow() == 1 ? 0 : 1;
                // The flag sent is the opposite of the row's state: is_follow 1 sends 0 and
                // anything else sends 1. The row itself is not touched here; it changes only when
                // requestFollow's reply arrives.
                requestFollow(entity.getUser_id(), attendFlag);
            }
        });
        //  点击条目进入用户详情页
        my_binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAttentionActivity.this, UserDetailActivity.class);
                intent.putExtra("userId", entity.getUser_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one layout. The row is inflated with a null
        // parent, so the root's XML layout params are not resolved against the RecyclerView here.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_my_attention_listview, null, false);
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        binding.setTitle("我的关注");
        binding.includeTitle.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The activity fills every callback role the helper uses: it implements ItemBinder,
        // LoadMoreListener and EmptyStateListener.
        pageHelper = RefreshListManager.create(this, this)
                .attachLinear(binding.refreshView, binding.recyclerView)
                .setStatusCallback(this)
                .build();
    }

    /**
     * 初始化加载页面
     */
    private void initLoadSir() {
        // loadService comes from BaseActivity. LoadSir wraps contentView so that the empty, error
        // and loading layers can replace it, and showSuccess returns to the list.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new LoadingCallback())
                .build()
                .register(binding.contentView, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View view) {
                        pageHelper.refreshData();
                    }
                });
    }

    //  注册事件
    public void subscribeFocusEvent() {
        // The subscription is filtered by FocusEvent.class, so the raw Consumer's Object can be
        // cast safely. It is kept in disposables next to the request subscriptions.
        disposables.add(RxBus.getInstance().subscribe(FocusEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleFocusEvent((FocusEvent)o);
            }

            public void handleFocusEvent(FocusEvent event) throws Exception {
                //   把关注和取消关注事件同步到关注页面
                int position = findPositionByUserId(event.getUser_id());
                // Events for users who are not in the loaded list are ignored. Only the first
                // matching row is updated, and notifyItemChanged receives the entity, not its
                // index.
                if (position != -1) {
                    pageHelper.getItems().get(position).setIs_follow(event.getIsFollow());
                    pageHelper.notifyItemChanged(pageHelper.getItems().get(position));
                }
            }
        }));
    }

    /**
     * 根据用户ID查找列表位置
     *
     * @param userId 用户ID
     * @return 列表位置，未找到时为 -1
     */
    public int findPositionByUserId(int userId) {
        // Scans the loaded rows in order and compares user_id. For rows with ids [5, 9, 9], userId
        // 9 returns 1 and userId 7 returns -1.
        for (int i = 0; i < pageHelper.getItemCount(); i++) {
            if (userId == pageHelper.getItems().get(i).getUser_id()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 关注/取消关注操作
     *
     * @param userId     用户ID
     * @param followFlag flag 0：取消关注 1：关注
     */
    public void requestFollow(final Integer userId, final Integer followFlag) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().followUser(userId, followFlag),
                new UnauthorizedListener<Response<BonusCoinEntity>>() {
                    @Override
                    public void onResult(Response<BonusCoinEntity> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        RxBus.getInstance().post(new CodeEvent(response, true, true));
                    }

                    @Override
                    public void onFailure(Response response) {
                        // Two codes are treated as a known final state rather than an error. 119
                        // marks the row followed and 120 marks it unfollowed, each showing
                        // updateFollowState's success toast. Any other code shows the server
                        // message.
                        if (response.code == 119) {
                            updateFollowState(userId, 1, 0);
                        } else if (response.code == 120) {
                            updateFollowState(userId, 0, 0);
                        } else {
                            LoadingDialogManager.getInstance().showLoading(MyAttentionActivity.this, response.getMsg(),
                                    2).show();
                        }
                    }

                    public void onSuccess(Response<BonusCoinEntity> response) {
                        // The bonus falls back to 0 when the reply has no data or no bonus_coin.
                        // updateFollowState does not read this value.
                        if (response.data == null || response.data.getBonus_coin() == null) {
                            updateFollowState(userId, followFlag, 0);
                        } else {
                            updateFollowState(userId, followFlag, response.data.getBonus_coin());
                        }
                        //  发送关注事件
                        RxBus.getInstance().post(new AttentionEvent(followFlag, userId));
                    }
                }));
    }

    /**
     * 更改关注/取消关注状态
     *
     * @param userId     用户ID
     * @param followFlag flag
     */
    public void updateFollowState(int userId, int followFlag, Integer bonus) {
        // The toast and the row update happen only while the user is still in the loaded list.
        // followFlag 1 shows the follow message and any other value shows the unfollow message.
        int position = findPositionByUserId(userId);
        if (position != -1) {
            //  提示关注结果
            if (followFlag == 1) {
                LoadingDialogManager.getInstance().showLoading(this, "关注成功", 3).show();
            } else {
                LoadingDialogManager.getInstance().showLoading(this, "取消关注成功", 3).show();
            }
            pageHelper.getItems().get(position).setIs_follow(followFlag);
            pageHelper.notifyItemChanged(pageHelper.getItems().get(position));
        }
    }

    /**
     * 获取关注列表数据
     *
     * @param lastId   上一页最后一个ID
     * @param pageSize 每页数量
     * @param action   请求标识，加载更多时为 ""
     */
    public void requestFollowList(Integer lastId, Integer pageSize, String action) {
        // lastId and action are both null for a refresh. For load-more they are the last row's
        // follow_id and "".
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getFollowList(lastId, pageSize, action),
                new UnauthorizedListener<Response<FollowList>>() {
                    @Override
                    public void onResult(Response<FollowList> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        RxBus.getInstance().post(new CodeEvent(response, true, true));
                    }

                    @Override
                    public void onFailure(Response response) {
                        if (!isFinishing()) {
                            // Failures are told apart by comparing the message text with the
                            // network_anomaly string: a match calls finishWithStatus and anything
                            // else calls finishLoading. msg must be non-null for this comparison.
                            if (response.msg.equals(getString(R.string.network_anomaly))) {
                                pageHelper.finishWithStatus();
                            } else {
                                pageHelper.finishLoading();
                            }
                            LoadingDialogManager.getInstance().showLoading(MyAttentionActivity.this, response.getMsg(),
                                    2).show();
                        }
                    }

                    public void onSuccess(Response<FollowList> response) {
                        if (!isFinishing()) {
                            // The page index is advanced before it is read. Only a page whose
                            // index is above 1 can set no-more-data, and only when it returns an
                            // empty list, so a short but non-empty page keeps load-more enabled.
                            pageHelper.nextPage();
                            if (pageHelper.getPageIndex() > 1) {
                                if (response.data.getFollow_list().size() > 0) {
                                    pageHelper.setNoMoreData(false);
                                } else {
                                    pageHelper.setNoMoreData(true);
                                }
                            } else {
                                pageHelper.setNoMoreData(false);
                            }
                            // getFollow_list must be non-null, since its size is read above. An
                            // empty list is still appended.
                            pageHelper.appendData(response.data.getFollow_list());
                        }
                    }
                }));
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
