/*
 * Runs a coin screen made of a header (a seven-column sign-in strip plus two featured missions), a
 * footer and a pull-to-refresh list of missions. onCreateView inflates the three bindings and
 * passes the fragment and header bindings to CoinPresenter. It then subscribes to bonus events,
 * registers the LoadSir states and builds the recycler. Each onResume calls onRefresh, which asks
 * the presenter to load banners and coin info, and the public showCoin fills the header and list.
 * The fields coin and missions are shared by showCoin, the bonus handler and the sign-in cell
 * binder. When AppPrefs reports no login, the empty-state callbacks fill the screen from a bundled
 * response and show a mask that opens login on tap.
 */
package com.seldevo.android.ui.coin;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.adapter.ListAdapter2;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.callback.EmptyCallback;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.LoadingCallback;
import com.seldevo.android.callback2.StartCallback;
import com.seldevo.android.databinding.FooterCoinBinding;
import com.seldevo.android.databinding.FragmentCoinBinding;
import com.seldevo.android.databinding.HeaderCoinBinding;
import com.seldevo.android.databinding.ItemCoinBinding;
import com.seldevo.android.databinding.ItemSignInBinding;
import com.seldevo.android.entity.BonusCoinEntity;
import com.seldevo.android.entity.Coin;
import com.seldevo.android.entity.Mission;
import com.seldevo.android.presenter.CoinPresenter;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.LoadingDialogManager;
import com.quavifen.library.loadsir.callback.Callback;
import com.quavifen.library.loadsir.core.LoadSir;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;
import com.quavifen.library.swiperecyclerview.ListContracts;
import com.quavifen.library.swiperecyclerview.SwipeRecycler;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 金币
 */
@Deprecated
public class CoinFragment extends BaseFragment
        implements EmptyStateListener, ListContracts.ListItemBinder<Mission>, ListContracts.RefreshLoadMoreListener {

    /**
     * Created in onCreateView and used for loading, sign-in, the invite dialog, mission dispatch
     * and hiding the loading indicator in onDestroy.
     */
    private CoinPresenter presenter;

    private FragmentCoinBinding coinBinding;

    private HeaderCoinBinding headerBinding;

    private FooterCoinBinding footerBinding;

    /**
     * Built in setupRecyclerView; the LoadSir reload listener and the bonus handler both work
     * through it, so neither may run before that build.
     */
    public SwipeRecycler<Mission> missionRecycler;

    private ListAdapter2<Mission> adapter;

    /**
     * Optional observer told at the end of every onRefresh; when it is null, notification is
     * skipped.
     */
    private StartCallback refreshListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        coinBinding = (FragmentCoinBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_coin, container, false);
        headerBinding = (HeaderCoinBinding) DataBindingUtil.inflate(inflater, R.layout.header_coin, container, false);
        footerBinding = (FooterCoinBinding) DataBindingUtil.inflate(inflater, R.layout.footer_coin, container, false);
        presenter = new CoinPresenter(this, coinBinding, headerBinding);
        // These steps need the bindings above: the subscription and the recycler header and footer
        // use them, and LoadSir wraps coinBinding.contentView.
        subscribeBonusEvents();
        setupLoadingCallback();
        setupRecyclerView();
        return coinBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from login or a mission screen refetches banners
        // and coin info.
        onRefresh();
    }

    private void subscribeBonusEvents() {
        disposables.add(RxBus.getInstance().subscribe(BonusCoinEntity.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleBonus((BonusCoinEntity) o);
            }

            public void handleBonus(BonusCoinEntity entity) throws Exception {
                // The invite branch sets the bind-invitation mission's status to 2 and rebinds the
                // header's second mission. That update is skipped if showCoin has not yet stored
                // coin, but the success dialog is still shown.
                if (entity.getBonus_source().equals("bonus_source_write_invite")) {
                    if (coin != null) {
                        coin.getBindInvitationCode().status = 2;
                        headerBinding.setSecondMission(coin.getBindInvitationCode());
                    }
                    LoadingDialogManager.getInstance()
                            .showLoading(getContext(), "绑定邀请码成功", 3)
                            .show();
                } else if (entity.getBonus_source().equals("bonus_source_bind_mobile")) {
                    // Marks only the first list mission tagged bind_mobile with status 2 and
                    // refreshes just that row; if none match, the list is left as it was.
                    for (Mission mission : missionRecycler.getItems()) {
                        if (mission.mission_tag.equals("bind_mobile")) {
                            mission.status = 2;
                            missionRecycler.refreshItem(mission);
                            break;
                        }
                    }
                }
            }
        }));
    }

    /**
     * LoadingCallback is the default, so contentView shows loading until a showSuccess or
     * showCallback call from the empty-state callbacks. Reload from the empty or error view
     * restarts the list refresh.
     */
    private void setupLoadingCallback() {
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback()).addCallback(new ErrorCallback())
                .addCallback(new LoadingCallback()).setDefaultCallback(LoadingCallback.class)
                .build().register(coinBinding.contentView, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View view) {
                        missionRecycler.onRefresh();
                    }
                });
    }

    private void setupRecyclerView() {
        setupHeader();
        // The fragment serves as the empty-state listener, the mission item binder and the refresh
        // listener at once.
        missionRecycler = SwipeRecycler.create(this, this, this)
                .bind(coinBinding.refreshView, coinBinding.recyclerView)
                .setFeatures(true, false)
                .setHeaderView(headerBinding.getRoot())
                .setFooterView(footerBinding.getRoot())
                .build();

        coinBinding.mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the mask, which loadCoin shows for logged-out users, opens LoginActivity
                // through startActivityClearTop.
                startActivityClearTop(LoginActivity.class);
            }
        });
    }

    /**
     * Binds each sign-in day cell and its connector lines. A cell's left line follows its own
     * isSignIn and its right line follows the next day's. The first cell hides its left line and
     * the last hides its right line. Example with days 0–2 signed: cell 1's right line reads day 2
     * and turns yellow; cell 2's right line reads day 3 and stays light. Index lookups go through
     * the missions field, so it must match the adapter's items.
     */
    private ListAdapter2.ItemBinder<Mission> missionListener = new ListAdapter2.ItemBinder<Mission>() {
        @Override
        public void bindItem(@NonNull Mission mission, @NonNull ViewDataBinding binding, int position) {
            ItemSignInBinding itemBinding = (ItemSignInBinding) binding;
            itemBinding.coin.setText(mission.coin + getResources().getString(R.string.coin));
            itemBinding.day.setText(mission.getSignInDay());

            updateSignInIcon(itemBinding, mission);
            if (position == 0) {
                itemBinding.leftLine.setVisibility(View.INVISIBLE);
                setGradientBackground(itemBinding.rightLine, missions.get(position + 1).isSignIn());
            } else if (position == missions.size() - 1) {
                itemBinding.rightLine.setVisibility(View.INVISIBLE);
                setGradientBackground(itemBinding.leftLine, mission.isSignIn());
            } else {
                itemBinding.leftLine.setVisibility(View.VISIBLE);
                itemBinding.rightLine.setVisibility(View.VISIBLE);
                setGradientBackground(itemBinding.leftLine, mission.isSignIn());
                setGradientBackground(itemBinding.rightLine, missions.get(position + 1).isSignIn());
            }
        }

        @Override
        public ViewDataBinding createBinding(ViewGroup parent, int position) {
            return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_sign_in, null, false);
        }
    };

    /**
     * Both stay null until showCoin; missions changes only when a response has a non-null
     * sign_in_list.
     */
    private List<Mission> missions;
    private Coin coin;

    private void setupHeader() {
        // missions is still null at this point; showCoin later supplies the items through
        // adapter.setItems.
        adapter = new ListAdapter2<>(missionListener, missions);
        // Seven columns, so a seven-entry sign-in list fills a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        headerBinding.recyclerView.setLayoutManager(layoutManager);
        headerBinding.recyclerView.setAdapter(adapter);
        headerBinding.recyclerView.setFocusableInTouchMode(false);
        headerBinding.recyclerView.requestFocus();
        headerBinding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClickThrottle drops rapid repeat taps, so one tap opens ConcertActivity once
                // with the url and title extras.
                if (ClickThrottle.isClickAllowed()) {
                    Intent intent = new Intent(getContext(), ConcertActivity.class);
                    intent.putExtra("extra_key_url", "https://coin.example/#/stock-income");
                    intent.putExtra("extra_key_title", "收入记录");
                    startActivity(intent);
                }
            }
        });
        headerBinding.contentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the adapter and the current coin, which is null until showCoin has run.
                presenter.signIn(adapter, coin);
            }
        });
        headerBinding.countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isClickAllowed()) {
                    Intent intent = new Intent(getContext(), ConcertActivity.class);
                    intent.putExtra("extra_key_url", "https://coin.example/#/stock-invite");
                    intent.putExtra("extra_key_title", "邀请好友");
                    startActivity(intent);
                }
            }
        });

        headerBinding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.showInviteDialog();
            }
        });
    }

    private void updateSignInIcon(ItemSignInBinding itemBinding, Mission mission) {
        if (mission.isSignIn()) {
            itemBinding.coin.setBackgroundResource(R.drawable.ic_coin_item_has_text);
            itemBinding.signInIcon.setImageResource(R.drawable.ic_coin_item_has_sign_in);
        } else {
            itemBinding.coin.setBackgroundResource(R.drawable.ic_coin_item_no_text);
            itemBinding.signInIcon.setImageResource(R.drawable.ic_coin_item_no_sign_in);
        }
    }

    private void setGradientBackground(View view, boolean isSignIn) {
        view.setBackgroundResource(isSignIn ? R.drawable.shape_gradient_yellow : R.drawable.shape_light_yellow_line);
    }

    /**
     * Integer.valueOf throws NumberFormatException if sign_in_count is not numeric. The sign-in
     * strip is replaced only when sign_in_list is non-null; otherwise the previous strip stays
     * while the header texts and the mission list are always overwritten.
     */
    public void showCoin(Coin response) {
        this.coin = response;
        headerBinding.setCount(Integer.valueOf(response.sign_in_count));
        if (response.sign_in_list != null) {
            this.missions = response.getSignInList();
            adapter.setItems(response.getSignInList());
        }
        headerBinding.setFirstMission(this.coin.getSignIn());
        headerBinding.setSecondMission(this.coin.getBindInvitationCode());
        headerBinding.timeText.setText(response.getInvitationTitle());
        headerBinding.subtitleText.setText(response.getInvitationContent());
        missionRecycler.setItems(response.mission_list);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Starts three presenter loads, then notifies refreshListener without waiting for them to
        // finish.
        presenter.loadTopBanner();
        presenter.loadBottomBanner();
        presenter.loadCoinInfo();

        if (refreshListener != null) {
            refreshListener.onStart();
        }
    }

    @Override
    public void bindItem(@NonNull final Mission mission, @NonNull ViewDataBinding binding, int position) {
        ItemCoinBinding itemBinding = (ItemCoinBinding) binding;

        itemBinding.coin.setText(getResources().getString(R.string.plus) + mission.coin);
        itemBinding.title.setText(mission.title);
        itemBinding.content.setText(mission.mission_explain);

        if (mission.isCompleteMission()) {
            itemBinding.button.setText("已完成");
            itemBinding.button.setEnabled(false);
        } else {
            itemBinding.button.setText("去完成");
            itemBinding.button.setEnabled(true);
            itemBinding.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.dispatchMission(mission);
                }
            });
        }
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int position) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_coin, null, false);
    }

    public void setRefreshListener(StartCallback refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void onNotEmpty() {
        if (isNetworkAvailable()) {
            coinBinding.mask.setVisibility(View.GONE);
        } else {
            loadCoin();
        }

        loadService.showSuccess();
    }

    @Override
    public void onEmpty() {
        // Logged in shows the empty view; logged out falls back to loadCoin and leaves the LoadSir
        // state unchanged.
        if (isNetworkAvailable()) {
            loadService.showCallback(EmptyCallback.class);
            coinBinding.mask.setVisibility(View.GONE);
        } else {
            loadCoin();
        }
    }

    @Override
    public void onNoContent() {
        // Same split as onEmpty, but a logged-in user sees the error view.
        if (isNetworkAvailable()) {
            loadService.showCallback(ErrorCallback.class);
            coinBinding.mask.setVisibility(View.GONE);
        } else {
            loadCoin();
        }
    }

    @Override
    public void onPositive() {
        // After the base handling, hides the mask and reloads everything.
        super.onPositive();
        coinBinding.mask.setVisibility(View.GONE);
        onRefresh();
    }

    @Override
    public void onNegative() {
        loadCoin();
    }

    /**
     * Despite the name, this returns the login flag from AppPrefs and not network state; every
     * caller treats false as logged out.
     */
    public boolean isNetworkAvailable() {
        return AppPrefs.isLogin(getContext());
    }

    public void loadCoin() {
        // Bundled data is shown only when the list is empty, so a loaded list is not overwritten.
        // The mask is shown either way.
        if (missionRecycler.getItemCount() == 0) {
            showCoin(AppTextUtils.getCoinResponse().data);
        }
        coinBinding.mask.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the presenter to hide any loading indicator once the fragment is destroyed.
        presenter.hideLoading();
    }
}
