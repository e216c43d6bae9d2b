/*
 * Lists blacklisted users with pull-to-refresh and paged loading, and lets each row switch between
 * removing the user from the blacklist and adding them back. RefreshListManager drives the list:
 * it calls onRefresh and onLoadMore, both of which call loadBlackList, and the network callbacks
 * hand results back through appendData, nextPage and the finish methods. LoadSir wraps the frame
 * layout and switches between empty, error, logout and content states, driven by the
 * EmptyStateListener callbacks and the base class's onNegative and onPositive. bindItem fills each
 * row and wires its button to unblockUser or blockUser. Those flip the item's black flag and
 * redraw only that row, so users removed from the blacklist stay listed until the next refresh.
 */
package com.seldevo.android.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.callback.EmptyCallback;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.LoadingCallback;
import com.seldevo.android.callback.LogoutCallback;
import com.seldevo.android.databinding.ActivityBlacklistBinding;
import com.seldevo.android.databinding.BlackListBinding;
import com.seldevo.android.entity.BlackListUser;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.net.ResponseList;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.view.loadmore.ListContract;
import com.seldevo.android.view.loadmore.RefreshListManager;
import com.quavifen.library.loadsir.core.LoadSir;
import com.quavifen.library.loadsir.callback.Callback;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;

/**
 * 黑名单
 */

public class BlackListActivity extends BaseActivity implements ListContract.ItemBinder<BlackListUser>, ListContract.LoadMoreListener, EmptyStateListener {

    private ActivityBlacklistBinding binding;

    /**
     * Owns the list items and the page index, and controls the refresh and load-more state of the
     * list.
     */
    private RefreshListManager<BlackListUser> listHelper;
    /**
     * True after a refresh request and false after a load-more request; onFailure reads it to
     * decide whether a parse error shows the empty state.
     */
    private boolean isRefreshing;
    /**
     * Holds the button of the row bound most recently; every bindItem call overwrites it.
     */
    private TextView actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_blacklist);
        binding.setTitle("黑名单");
        initLoadService();
        initRecyclerView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This also runs after onCreate, so it performs the first load, and the list is reloaded
        // each time the screen comes back.
        if (!isFinishing()) {
            listHelper.refreshData();
        }

    }

    @Override
    public void onEmpty() {
        // Status callbacks from the list manager map onto LoadSir states: empty shows
        // EmptyCallback, no content shows ErrorCallback, and any data shows the content.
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
    public void onRefresh() {
        if (!isFinishing()) {
            // The first page uses load type 0 and a null offset, and asks for 10 items.
            loadBlackList(Integer.valueOf(0), null, Integer.valueOf(10));
            isRefreshing = true;
        }
    }

    @Override
    public void onLoadMore() {
        if (!isFinishing()) {
            // Load-more pages by cursor: the offset is the blacklist_id of the last loaded item,
            // so a last id of 57 sends (1, 57, 10). With no items there is nothing to page from,
            // and loading just stops.
            if (listHelper.getItemCount() > 0) {
                loadBlackList(Integer.valueOf(1), listHelper.getItems().get(listHelper.getItemCount() - 1).getBlacklist_id(), Integer.valueOf(10));
                isRefreshing = false;
            } else {
                listHelper.finishLoading();
            }
        }
    }

    @Override
    public void onNegative() {
        super.onNegative();
        // After the base class handles onNegative, the logout state is shown over the list.
        loadService.showCallback(LogoutCallback.class);
    }

    @Override
    public void onPositive() {
        super.onPositive();
        // After the base class handles onPositive, the first page is reloaded.
        onRefresh();
    }

    private void initLoadService() {
        // Registers the four LoadSir states over frameLayout; a reload from any state view
        // refreshes the list from the start.
        loadService = new LoadSir.Builder().addCallback(new EmptyCallback()).addCallback(new ErrorCallback()).addCallback(new LogoutCallback()).addCallback(new LoadingCallback())
                .build().register(binding.frameLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View view) {
                        listHelper.refreshData();
                    }
                });
    }

    @Override
    public void bindItem(@NonNull BlackListUser user, @NonNull ViewDataBinding binding, final int position) {
        // The cast holds because createBinding always inflates item_black_list.
        final BlackListBinding itemBinding = (BlackListBinding) binding;

        GlideHelper.getInstance().loadUserImage((ImageView) itemBinding.headPortrait, user.getHead_img());
        itemBinding.nickname.setText(user.getNickname());

        // Default button style before the item's black flag is checked.
        actionButton = itemBinding.action;
        actionButton.setText("移出");
        actionButton.setTextColor(getResources().getColor(R.color.text_color_ffffff));
        actionButton.setSelected(true);

        // A user_grade of 2 shows the userGrade view; any other value hides it.
        if (user.getUser_grade() == 2) {
            itemBinding.userGrade.setVisibility(View.VISIBLE);
        } else {
            itemBinding.userGrade.setVisibility(View.GONE);
        }

        if (!isFinishing()) {
            if (user != null) {
                // The button follows the item's black flag: true shows "移出", selected, and a click
                // unblocks; false shows "拉黑", unselected, and a click blocks.
                if (user.getBlack() == true) {
                    actionButton.setText("移出");
                    actionButton.setTextColor(getResources().getColor(R.color.text_color_ffffff));
                    actionButton.setSelected(true);
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Fast double taps are ignored, so one tap sends one request.
                            if (CommonUtils.isFastDoubleClick()) {
                                return;
                            }
                            // Looks up the user id by the position captured when this row was
                            // bound.
                            unblockUser(listHelper.getItems().get(position).getBlack_user_id(), position);
                        }
                    });

                } else {
                    actionButton.setText("拉黑");
                    actionButton.setTextColor(getResources().getColor(R.color.text_color_333333));
                    actionButton.setSelected(false);
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CommonUtils.isFastDoubleClick()) {
                                return;
                            }
                            blockUser(listHelper.getItems().get(position).getBlack_user_id(), position);
                        }
                    });
                }
            } else {
                itemBinding.action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionButton.setText("移出");
                        actionButton.setTextColor(getResources().getColor(R.color.text_color_ffffff));
                        actionButton.setSelected(true);
                        if (CommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        unblockUser(listHelper.getItems().get(position).getBlack_user_id(), position);
                    }
                });

            }
        }

        // Tapping the row opens UserDetailActivity with the listed user's id under "userId".
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BlackListActivity.this, UserDetailActivity.class);
                intent.putExtra("userId", user.getBlack_user_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // Inflated with a null parent and not attached; the RecyclerView adds the view itself.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_black_list, null, false);
    }


    public void initRecyclerView() {
        // Linear list over refreshView and recyclerView with the footer hidden; this activity
        // receives the onEmpty, onNoContent and onNotEmpty callbacks.
        listHelper = RefreshListManager.create(this, this).attachLinear(binding.refreshView, binding.recyclerView).setShowFooter(false).setStatusCallback(this)
                .build();
    }

    /**
     * Used by both refresh and load-more; loadType and offset choose which page is fetched, and
     * length sets its size.
     */
    public void loadBlackList(final Integer loadType, Integer offset, Integer length) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getBlackList(loadType, offset, length), new UnauthorizedListener<ResponseList<BlackListUser>>() {
            @Override
            public void onUnauthorized(Response error) {
                RxBus.getInstance().post(new CodeEvent(error, true, true));

                if (!isFinishing()) {
                    listHelper.finishWithStatus();
                }
            }

            @Override
            public void onFailure(Response error) {

                // A network-anomaly message ends loading with finishWithStatus; any other message
                // uses finishLoading.
                if (!isFinishing()) {
                    if (error.msg.equals(getString(R.string.network_anomaly))) {
                        listHelper.finishWithStatus();
                    } else {
                        listHelper.finishLoading();
                    }

                    // A parsing-data error shows the empty state only on a refresh and shows
                    // nothing on load-more; any other message is shown in a dialog.
                    if (error.msg.equals(getString(R.string.parsing_data_error))) {
                        if (isRefreshing) {
                            loadService.showCallback(EmptyCallback.class);
                        }
                    } else {
                        LoadingDialogManager.getInstance().showLoading(BlackListActivity.this, error.getMsg(), 2).show();
                    }
                }

            }

            @Override
            public void onResult(ResponseList<BlackListUser> response) {
                listHelper.setFooterVisible(false);
                if (!isFinishing()) {
                    // The page index advances on each successful response. An empty result sets
                    // noMoreData only once the index is above 1, so an empty first page is not
                    // marked as the end.
                    listHelper.nextPage();
                    if (listHelper.getPageIndex() > 1 && response.data.size() <= 0) {
                        listHelper.setNoMoreData(true);
                    } else {
                        listHelper.setNoMoreData(false);
                    }

                    // The data is appended even when empty, so the list manager still gets its
                    // status update.
                    listHelper.appendData(response.data);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listHelper.getPageIndex() > 1) {
                                // On pages after the first, the list is nudged down 100 pixels so
                                // the newly appended rows come into view.
                                binding.recyclerView.smoothScrollBy(0, 100);
                            }
                        }
                    });
                }

            }
        }));


    }


    /**
     * The user stays in the list: only the item's black flag is cleared and that row is redrawn,
     * which switches its button to "拉黑".
     */
    public void unblockUser(Integer target_id, final int position) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().removeBlacklist(target_id), new UnauthorizedListener() {
            @Override
            public void onResult(Object obj) {
                handleUnblockSuccess((Response<Object>) obj);
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, true, true));
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(BlackListActivity.this, response.getMsg(), 2).show();
            }

            public void handleUnblockSuccess(Response<Object> response) {
                LoadingDialogManager.getInstance().showLoading(BlackListActivity.this, "解除成功", 3).show();
                // Uses the position captured at bind time to find the item to update.
                listHelper.getItems().get(position).setBlack(false);
                listHelper.notifyItemAt(position);
            }
        }));
    }

    /**
     * Reverse of unblockUser: on success the item's black flag is set and the row is redrawn with
     * the "移出" button.
     */
    public void blockUser(Integer target_id, final int position) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().addBlacklist(target_id), new UnauthorizedListener() {
            @Override
            public void onResult(Object obj) {
                handleBlockSuccess((Response<Object>) obj);
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, true, true));
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(BlackListActivity.this, response.getMsg(), 2).show();
            }

            public void handleBlockSuccess(Response<Object> response) {
                LoadingDialogManager.getInstance().showLoading(BlackListActivity.this, "拉黑成功", 3).show();
                listHelper.getItems().get(position).setBlack(true);
                listHelper.notifyItemAt(position);
            }
        }));
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
