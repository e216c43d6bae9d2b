/*
 * Runs the coin screen: a header with the coin balance, today's coin count and rank, sign-in,
 * invite-code and invite-friend rows, and a refreshable list of the remaining missions. Each
 * resume calls loadCoinIndex, directly or after refreshFocusStatus. loadCoinIndex sends the
 * response through buildMissionList, which moves three tagged missions into fields and orders the
 * rest, then through showIndexInfo for the header, then into the adapter. When AppPrefs reports no
 * login, or a request is unauthorized, loadCachedData shows placeholder data under a mask whose
 * click opens login. Bonuses posted on RxBus, including sign-in's own, are added to the summary
 * fields that showCoinSummary keeps.
 */
package com.seldevo.android.ui.coin;

import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.callback.EmptyCallback;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.LoadingCallback;
import com.seldevo.android.databinding.FragmentGoldBinding;
import com.seldevo.android.databinding.HeaderGoldBinding;
import com.seldevo.android.databinding.ItemLabelGoldLayoutBinding;
import com.seldevo.android.entity.BonusCoinEntity;
import com.seldevo.android.entity.CoinIndexInfo;
import com.seldevo.android.entity.MissionEntitiy;
import com.seldevo.android.entity.SignIn;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.event.FocusEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.ui.me.BindingPhoneActivity;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.NotificationUtils;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.view.dialog.InviteDialog;
import com.seldevo.android.view.dialog.SignInDialog;
import com.seldevo.android.view.widget.NoticeDialog;
import com.quavifen.library.loadsir.callback.Callback;
import com.quavifen.library.loadsir.core.LoadSir;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;
import com.quavifen.library.swiperecyclerview.ListContracts;
import com.quavifen.library.swiperecyclerview.SwipeRecycler;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is passed to SwipeRecycler as all three listeners, so empty-state changes, refresh
 * requests, item layouts and view types all come back to methods in this class.
 */
public class CoinFragment2 extends BaseFragment implements EmptyStateListener, ListContracts.RefreshLoadMoreListener, ListContracts.ListViewTypeBinder<MissionEntitiy> {

    /**
     * Fraction of the shorter screen side used as the radius for the cards' horizontal targets; a
     * 1080 px side gives a radius of 756 px.
     */
    private static final float CIRCLE_RING_RADIUS_MULTIPLE = 0.7f;
    /**
     * Multiplied by 2, 4, 5 or 6 to give each card's upward travel in pixels, for example 5 * 100
     * = 500 px for the first card.
     */
    private static final float MILLI_STEP_MULTIPLE = 100f;
    private static final int CARD_ANIM_DURATION = 500;
    /**
     * Used both as the fade length and as the delay before the sign-in dialog opens, so the dialog
     * appears only once the cards have faded.
     */
    private static final int VIEW_HIDE_DURATION = 600;
    private static final float ALPHA_TRANSPARENT = 0.0F;
    private static final float ALPHA_OPAQUE = 1.0F;
    private FragmentGoldBinding binding;
    private HeaderGoldBinding contentBinding;
    private SwipeRecycler<MissionEntitiy> missionAdapter;
    private AnimationSet cardAnimSet1, cardAnimSet2, cardAnimSet3, cardAnimSet4;

    /**
     * The last summary shown, kept so a bonus event can add to it without a new request.
     */
    private int coin;
    private int todayCoin;
    private String todayTopRank;

    /**
     * Filled by buildMissionList and reset to null by loadCoinIndex before each request; a null
     * field means the last response had no mission with that tag, so its header row is hidden.
     */
    MissionEntitiy signInMission = null;
    MissionEntitiy inviteCodeMission = null;
    MissionEntitiy inviteFriendMission = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the root is returned as the fragment's view.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_gold, null, false);
        initLoadSir();
        initHeader();
        initRecycler();
        subscribeBonusEvent();
        return binding.getRoot();
    }

    private void initLoadSir() {
        // Loading is the default, so the content stays covered until the adapter reports success,
        // empty or error.
        LoadSir loadSir = new LoadSir.Builder()
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new LoadingCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();
        // loadService is an inherited field; the later empty, error and success states are
        // switched on it.
        loadService = loadSir.register(binding.contentView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // Reload goes through the adapter, which is built later in initRecycler; the
                // listener only runs after a tap, by which time the adapter exists.
                missionAdapter.onRefresh();
            }
        });
    }

    public void initRecycler() {
        missionAdapter = SwipeRecycler.create(this, this, this)
                .bind(binding.refreshView, binding.recyclerView)
                .setFeatures(true, false)
                .build();
        // The mask is made visible by loadCachedData over placeholder content; tapping anywhere on
        // it opens login.
        binding.maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityClearTop(LoginActivity.class);
            }
        });
        initCardAnimations();
    }

    public void initHeader() {
        binding.setTitle("赚金币");
        binding.setSubtitle("收入记录");
        // The subtitle opens the income record page in ConcertActivity, which takes a URL and a
        // title as extras; isNetworkAvailable hides it when no login is stored.
        binding.titleLayout.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ConcertActivity.class);
                intent.putExtra("extra_key_url", "https://coin.app.example/#/stock-income");
                intent.putExtra("extra_key_title", "收入记录");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both paths end in loadCoinIndex: refreshFocusStatus calls onRefresh after its request
        // succeeds or fails, so the index loads once per resume either way.
        if (NotificationUtils.isAllowedByAppOps(getContext())) {
            refreshFocusStatus();
        } else {
            loadCoinIndex();
        }
    }

    /**
     * Stores the values before rendering so bonus events can add to the latest totals.
     */
    public void showCoinSummary(int coin, int todayCoin, String todayTopRank) {
        this.coin = coin;
        this.todayCoin = todayCoin;
        this.todayTopRank = todayTopRank;
        // Appending an empty string passes a String; TextView.setText(int) would read the number
        // as a resource id.
        contentBinding.totalGoldNum.setText(coin + "");
        // The format string is filled with today's coins and rank, and the same two values are
        // passed as the substrings to style with the 18 size and main colour; for 30 and "5%",
        // both "30" and "5%" are styled.
        contentBinding.todayGoldInfo.setText(
                AppTextUtils.styleSpans(String.format(getResources().getString(R.string.gold_num_and_rank), todayCoin, todayTopRank),
                        new String[]{todayCoin + "", todayTopRank},
                        (int) getResources().getDimension(R.dimen.text_size_18),
                        getResources().getColor(R.color.main_color)));
    }

    /**
     * Reads signInMission, inviteCodeMission and inviteFriendMission, so buildMissionList must
     * already have run on the same response.
     */
    public void showIndexInfo(CoinIndexInfo data) {
        showCoinSummary(data.getCoin(), data.getToday_coin(), data.getToday_top());
        //签到奖励
        if (signInMission != null) {
            contentBinding.labelSignIn.setVisibility(View.VISIBLE);
            contentBinding.labelFrame.setVisibility(View.VISIBLE);
            // Status 0 enables the button and status 2 disables it and recolours the text; any
            // other status leaves the button's enabled state as it was.
            if (signInMission.getStatus() == 0) {
                contentBinding.signBtn.setEnabled(true);
            } else if (signInMission.getStatus() == 2) {
                contentBinding.signBtn.setEnabled(false);
                contentBinding.signText.setTextColor(getResources().getColor(R.color.text_color_e0a34c));
            }
            contentBinding.signBtn.setText(signInMission.getStatus_text());
            contentBinding.signText.setText(signInMission.getMission_explain());
        } else {
            contentBinding.labelSignIn.setVisibility(View.GONE);
            contentBinding.labelFrame.setVisibility(View.GONE);
        }
        //绑定邀请码
        if (inviteCodeMission != null && inviteCodeMission.getStatus() != 2) {
            contentBinding.labelWriteInviteCode.setVisibility(View.VISIBLE);
            contentBinding.writeInviteCodeStatus.setText(inviteCodeMission.getMission_explain());
        } else {
            contentBinding.labelWriteInviteCode.setVisibility(View.GONE);
        }
        //邀请好友
        if (inviteFriendMission != null) {
            contentBinding.labelInvite.setVisibility(View.VISIBLE);
            if (data.getMission_list() != null && data.getMission_list().size() > 0) {
                contentBinding.titleInvite.setText(inviteFriendMission.getTitle());
                contentBinding.missionExplain.setText(inviteFriendMission.getMission_explain());
            }
        } else {
            contentBinding.labelInvite.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the request only while the button is enabled; after a success the button is disabled,
     * so further taps do nothing.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void sign(View v) {
        if (contentBinding.signBtn.isEnabled()) {
            disposables.add(RxHelper.request(this, ApiClient.getTokenService().signIn(), new UnauthorizedListener() {
                @Override
                public void onResult(Object t) {
                    handleSignIn((Response<SignIn>) t);
                }

                @Override
                public void onUnauthorized(Response apiResponse) {
                    // Posts an unauthorized CodeEvent, then falls back to placeholder data under
                    // the login mask.
                    RxBus.getInstance().post(new CodeEvent(apiResponse, false, true));
                    loadCachedData();
                }

                @Override
                public void onFailure(Response response) {
                    LoadingDialogManager.getInstance().showLoading(getActivity(), "签到失败", 2).show();
                }

                // Code 0 is success; any other code shows the server message instead.
                public void handleSignIn(@NonNull final Response<SignIn> response) {
                    if (response.code == 0) {
                        contentBinding.signText.setTextColor(getResources().getColor(R.color.text_color_e0a34c));
                        contentBinding.signText.setText(response.data.getNew_mission_explain());
                        contentBinding.signBtn.setEnabled(false);
                        contentBinding.signBtn.setText("已签到");
                        // This fragment's own subscription in subscribeBonusEvent receives the
                        // event; the sign-in source matches neither special branch there, so it
                        // only adds the bonus to the summary.
                        RxBus.getInstance().post(new BonusCoinEntity(response.data.getBonus_coin(), 1, "bonus_source_sign_in"));
                        // The cards animate only when the bonus is positive. The dialog is posted
                        // VIEW_HIDE_DURATION (600 ms) later, after the 500 ms move and the 600 ms
                        // fade.
                        if (response.data.getBonus_coin() > 0) {
                            hideCardViews();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    new SignInDialog().showCoins(getFragmentManager(), response.data.getBonus_coin());
                                }
                            }, VIEW_HIDE_DURATION);
                        }
                    } else {
                        LoadingDialogManager.getInstance().showLoading(getActivity(), response.getMsg(), 2).show();
                    }
                }

            }));
        }
    }

    public void inviteFriend(View v) {
        Intent intent = new Intent(getContext(), ConcertActivity.class);
        intent.putExtra("extra_key_url", "https://coin.app.example/#/stock-invite");
        intent.putExtra("extra_key_title", "邀请好友");
        startActivity(intent);
    }

    /**
     * Unlike the other web pages, no title extra is passed.
     */
    public void startCovertSharesActivity(View view) {
        Intent intent = new Intent(getContext(), ConcertActivity.class);
        intent.putExtra("extra_key_url", "https://coin.app.example/#/stock-withdraw");
        startActivity(intent);
    }

    public void writeInviteCode(View v) {
        // An invite code needs a stored mobile number. In the dialog, the button set with
        // setCancelButton carries the bind action, while the one set with setConfirmButton has no
        // listener.
        if (TextUtils.isEmpty(AppPrefs.getMobile(getContext()))) {

            NoticeDialog dialog = new NoticeDialog(getContext(), "填写邀请码需要先绑定手机号码");
            dialog.setConfirmButton("取消", null);
            dialog.setCancelButton("去绑定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityClearTop(BindingPhoneActivity.class);
                }
            });
            dialog.show();
        } else if (inviteCodeMission != null && inviteCodeMission.getStatus() == 0) {
            new InviteDialog(getContext()).show();
        }
    }

    @Override
    public void onEmpty() {
        if (isNetworkAvailable()) {
            loadService.showCallback(EmptyCallback.class);
            binding.maskView.setVisibility(View.GONE);
        } else {
            loadCachedData();
        }
    }

    @Override
    public void onNoContent() {
        if (isNetworkAvailable()) {
            loadService.showCallback(ErrorCallback.class);
            binding.maskView.setVisibility(View.GONE);
        } else {
            loadCachedData();
        }
    }

    @Override
    public void onNotEmpty() {
        // Success is shown in both branches; for a logged-out user it reveals the placeholder rows
        // under the mask.
        if (isNetworkAvailable()) {
            binding.maskView.setVisibility(View.GONE);
        } else {
            loadCachedData();
        }
        loadService.showSuccess();
    }

    @Override
    public void onPositive() {
        super.onPositive();
        binding.maskView.setVisibility(View.GONE);
    }

    @Override
    public void onNegative() {
        loadCachedData();
    }


    @Override
    public void onRefresh() {
        loadCoinIndex();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void bindItem(@NonNull final MissionEntitiy mission, @NonNull ViewDataBinding itemBinding, int position) {
        if (itemBinding instanceof ItemLabelGoldLayoutBinding) {
            ItemLabelGoldLayoutBinding binding = (ItemLabelGoldLayoutBinding) itemBinding;
            // Only the bind-mobile mission gets a click handler, and it opens phone binding unless
            // the mission is complete (status 2).
            if (mission.getMission_tag().equals("bind_mobile")) {
                binding.label.bind(mission, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //绑定手机奖励
                        if (mission.getStatus() != 2) {
                            startActivityClearTop(BindingPhoneActivity.class);
                        }
                    }
                });
            } else {
                binding.label.set(mission);
            }
        }
    }


    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int itemType) {
        // Type 0 gives the empty layout and any other type the gold layout, matching the two
        // values getViewType returns.
        if (itemType == 0) {
            return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_label_empty, null, false);
        } else {
            return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_label_gold_layout, null, false);
        }
    }

    @Override
    public int getViewType(int index) {
        // The index is shifted back by one and clamped at 0, so indexes 0 and 1 both read item 0
        // and index 3 reads item 2. An index equal to the size still passes and reads the last
        // item. Items with a mission id are type 1; the blank placeholder from buildMissionList
        // has none and is type 0.
        if (index >= 0 && index <= missionAdapter.getItems().size()) {
            int position = 0;
            if (index - 1 >= 0) {
                position = index - 1;
            }
            if (missionAdapter.getItems().get(position).getMission_id() != null) {
                return 1;
            } else {
                return 0;
            }
        }
        return 0;
    }

    public void loadCoinIndex() {
        // Cleared first so that a response lacking a tag hides that header row instead of leaving
        // the earlier mission.
        inviteCodeMission = null;
        signInMission = null;
        inviteFriendMission = null;
        disposables.add(RxHelper.request(ApiClient.getTokenService().getCoinIndex(), new UnauthorizedListener() {
            @Override
            public void onResult(Object t) {
                handleCoinIndex((Response<CoinIndexInfo>) t);
            }

            @Override
            public void onUnauthorized(Response apiResponse) {
                RxBus.getInstance().post(new CodeEvent(apiResponse, false, true));
                loadCachedData();
            }

            @Override
            public void onFailure(Response response) {
                // A network error lets the adapter re-check its empty state, which calls the
                // empty-state listeners; any other failure just ends the loading indicator.
                if (response.msg.equals(getString(R.string.network_anomaly))) {
                    missionAdapter.checkEmptyState();
                } else {
                    missionAdapter.finishLoading();
                }
            }

            public void handleCoinIndex(@NonNull Response<CoinIndexInfo> response) {
                // Replaces the list when the response has data with missions, or with data while
                // the list is still empty, so the first load fills it. Otherwise the current rows
                // stay and only the loading state ends.
                if (response.data != null && (response.data.getMission_list().size() != 0 || missionAdapter.getItemCount() == 0)) {
                    // buildMissionList must run before showIndexInfo, because it fills the three
                    // mission fields the header reads.
                    List<MissionEntitiy> missionEntities = buildMissionList(response);
                    showIndexInfo(response.data);
                    missionAdapter.setItems(missionEntities);
                } else {
                    missionAdapter.finishLoading();
                }
            }
        }));
    }

    @NonNull
    private List<MissionEntitiy> buildMissionList(@NonNull Response<CoinIndexInfo> response) {
        List<MissionEntitiy> missionEntities = new ArrayList<MissionEntitiy>();
        int complete = 0;
        for (int i = 0; i < response.data.getMission_list().size(); i++) {
            MissionEntitiy mission = response.data.getMission_list().get(i);
            if (mission.getMission_tag().equals("bind_invitation_code")) {
                //填写邀请码
                inviteCodeMission = mission;
            } else if (mission.getMission_tag().equals("sign_in")) {
                //每日签到
                signInMission = mission;
            } else if (mission.getMission_tag().equals("invite_register")) {
                //邀请好友
                inviteFriendMission = mission;
            } else {
                //列表
                if (mission.getStatus() == 2) {
                    //把已完成的排到下面
                    missionEntities.add(mission);
                    complete++;
                } else {
                    missionEntities.add(missionEntities.size() - complete, mission);
                }
            }
        }
        // An empty list gets one blank MissionEntitiy. Its null mission id makes getViewType
        // return type 0, so the empty-item layout shows.
        if (missionEntities.size() == 0) {
            missionEntities.add(new MissionEntitiy());
        }
        return missionEntities;
    }

    /**
     * Reports that notifications are allowed. Success clears the stored notification flag and
     * refreshes, and failure refreshes anyway. Unauthorized shows placeholder data without a
     * refresh.
     */
    private void refreshFocusStatus() {
        disposables.add(RxHelper.request(ApiClient.getTokenService().reportNotificationOpened(), new UnauthorizedListener() {
            @Override
            public void onResult(Object t) {
                handleFocus((Response<FocusEvent>) t);
            }

            @Override
            public void onUnauthorized(Response apiResponse) {
                RxBus.getInstance().post(new CodeEvent(apiResponse, false, true));
                loadCachedData();
            }

            @Override
            public void onFailure(Response response) {
                onRefresh();
            }

            public void handleFocus(@NonNull Response<FocusEvent> response) {
                PrefsHelper.putBoolean("extra_key_notification_choose_yes", false);
                onRefresh();
            }
        }));
    }

    /**
     * Returns whether AppPrefs reports a login, and on each call shows or hides the income-record
     * subtitle to match.
     */
    public boolean isNetworkAvailable() {
        if (AppPrefs.isLogin(getContext())) {
            binding.titleLayout.subtitleView.setVisibility(View.VISIBLE);
        } else {
            binding.titleLayout.subtitleView.setVisibility(View.GONE);
        }
        return AppPrefs.isLogin(getContext());
    }

    private void loadCachedData() {
        // When rows already exist they are kept and the summary is zeroed, which also resets the
        // stored totals that bonuses add to. Otherwise a stored response from AppTextUtils goes
        // through the same build-and-show path as a network response.
        if (missionAdapter.getItemCount() > 0) {
            showCoinSummary(0, 0, "0%");
        } else {
            Response<CoinIndexInfo> response = AppTextUtils.getCoinIndexResponse();
            List<MissionEntitiy> missionEntities = buildMissionList(response);
            showIndexInfo(response.data);
            missionAdapter.setItems(missionEntities);
        }
        binding.maskView.setVisibility(View.VISIBLE);
    }

    /**
     * The shorter side in pixels, so the card radius is the same in portrait and landscape.
     */
    private int getScreenMinSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return width > height ? height : width;
    }

    /**
     * Each card runs its own animation set, started in the same pass; the cards are marked GONE
     * right after their animations start.
     */
    private void hideCardViews() {
        contentBinding.signGoldIv1.startAnimation(cardAnimSet1);
        contentBinding.signGoldIv1.setVisibility(View.GONE);
        contentBinding.signGoldIv2.startAnimation(cardAnimSet2);
        contentBinding.signGoldIv2.setVisibility(View.GONE);
        contentBinding.signGoldIv3.startAnimation(cardAnimSet3);
        contentBinding.signGoldIv3.setVisibility(View.GONE);
        contentBinding.signGoldIv4.startAnimation(cardAnimSet4);
        contentBinding.signGoldIv4.setVisibility(View.GONE);
    }

    private void initCardAnimations() {
        // Each horizontal target is the radius times a trig value of a fixed angle.
        double radius = getScreenMinSize() * CIRCLE_RING_RADIUS_MULTIPLE;
        float x1 = (float) (radius * Math.cos(1.7453293F));
        float x2 = (float) (radius * -Math.sin(1.8849556F));
        float x3 = (float) (radius * -Math.sin(2.120575F));
        float x4 = (float) (radius * -Math.sin(2.443461F));
        int startX1 = contentBinding.signGoldIv1.getLeft();
        int startY1 = contentBinding.signGoldIv1.getTop();
        int startX2 = contentBinding.signGoldIv2.getLeft();
        int startY2 = contentBinding.signGoldIv2.getTop();
        int startX3 = contentBinding.signGoldIv3.getLeft();
        int startY3 = contentBinding.signGoldIv3.getTop();
        int startX4 = contentBinding.signGoldIv4.getLeft();
        int startY4 = contentBinding.signGoldIv4.getTop();
        // The four-float TranslateAnimation takes absolute pixel offsets, so each card moves from
        // its left/top offset to its target x and to its top minus 500, 200, 400 and 600 px for
        // cards 1 to 4.
        TranslateAnimation transAnim1 = new TranslateAnimation(startX1, x1, startY1, startY1 - 5 * MILLI_STEP_MULTIPLE);
        transAnim1.setDuration(CARD_ANIM_DURATION);
        transAnim1.setInterpolator(new AccelerateDecelerateInterpolator());
        TranslateAnimation transAnim2 = new TranslateAnimation(startX2, x2, startY2, startY2 - 2 * MILLI_STEP_MULTIPLE);
        transAnim2.setDuration(CARD_ANIM_DURATION);
        transAnim2.setInterpolator(new AccelerateDecelerateInterpolator());
        TranslateAnimation transAnim3 = new TranslateAnimation(startX3, x3, startY3, startY3 - 4 * MILLI_STEP_MULTIPLE);
        transAnim3.setDuration(CARD_ANIM_DURATION);
        transAnim3.setInterpolator(new AccelerateDecelerateInterpolator());
        TranslateAnimation transAnim4 = new TranslateAnimation(startX4, x4, startY4, startY4 - 6 * MILLI_STEP_MULTIPLE);
        transAnim4.setDuration(CARD_ANIM_DURATION);
        transAnim4.setInterpolator(new AccelerateDecelerateInterpolator());
        // One fade instance with fill-after is shared by all four sets, so the cards stay
        // transparent once it ends.
        AlphaAnimation alphaAnim = new AlphaAnimation(ALPHA_OPAQUE, ALPHA_TRANSPARENT);
        alphaAnim.setDuration(VIEW_HIDE_DURATION);
        alphaAnim.setFillAfter(true);
        // false means each child keeps its own interpolator and duration: the 500 ms move and the
        // 600 ms fade.
        cardAnimSet1 = new AnimationSet(false);
        cardAnimSet2 = new AnimationSet(false);
        cardAnimSet3 = new AnimationSet(false);
        cardAnimSet4 = new AnimationSet(false);
        cardAnimSet1.addAnimation(transAnim1);
        cardAnimSet2.addAnimation(transAnim2);
        cardAnimSet3.addAnimation(transAnim3);
        cardAnimSet4.addAnimation(transAnim4);
        cardAnimSet1.addAnimation(alphaAnim);
        cardAnimSet2.addAnimation(alphaAnim);
        cardAnimSet3.addAnimation(alphaAnim);
        cardAnimSet4.addAnimation(alphaAnim);
    }

    /**
     * Subscribed once in onCreateView and held in disposables. Every BonusCoinEntity posted on the
     * bus, from this fragment or elsewhere, passes through here.
     */
    private void subscribeBonusEvent() {
        disposables.add(RxBus.getInstance().subscribe(BonusCoinEntity.class, new Consumer() {

            @Override
            public void accept(Object o) throws Exception {
                handleBonusCoin((BonusCoinEntity) o);
            }

            public void handleBonusCoin(@io.reactivex.annotations.NonNull BonusCoinEntity bonusCoinEntity) throws Exception {
                //填写邀请码奖励
                if (bonusCoinEntity.getBonus_source().equals("bonus_source_write_invite")) {
                    inviteCodeMission.setStatus(2);
                    inviteCodeMission.setStatus_text("已完成");
                    contentBinding.writeInviteCodeStatus.setTextColor(getResources().getColor(R.color.text_color_e60039));
                    contentBinding.writeInviteCodeStatus.setText("已完成");
                    LoadingDialogManager.getInstance().showLoading(getContext(), "绑定成功", 3).show();
                }
                if (bonusCoinEntity.getBonus_source().equals("bonus_source_bind_mobile")) {
                    // Every list row tagged bind_mobile is marked complete and redrawn, so its
                    // click handler from bindItem stops opening phone binding.
                    for (int i = 0; i < missionAdapter.getItemCount(); i++) {
                        if (missionAdapter.getItems().get(i).getMission_tag().equals("bind_mobile")) {
                            missionAdapter.getItems().get(i).setStatus(2);
                            missionAdapter.getItems().get(i).setStatus_text("已绑定");
                            missionAdapter.notifyItemChangedAt(i);
                        }
                    }
                }
                // Runs for every source: a bonus of 5 on totals of 100 and 20 shows 105 and 25,
                // and the rank text stays the same.
                showCoinSummary(coin + bonusCoinEntity.getBonus_coin(), todayCoin + bonusCoinEntity.getBonus_coin(), todayTopRank);
            }
        }));
    }

}
