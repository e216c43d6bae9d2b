/*
 * Drives a coin and mission screen: a swipe-refresh list of missions, a header with coin totals
 * and the sign-in, invite-code and invite labels plus a banner, and a footer list of events. A
 * full load runs loadCoinIndex(true), which goes through parseMissions, then updateIndexInfo, then
 * setItems, then loadAdvertising, and parseMissions must run first because it fills the three
 * special-mission fields the header reads. When the user is logged out or the server answers
 * unauthorized, reloadMissions fills the screen from a locally built response instead. Sign-in,
 * bonus events from RxBus and the empty-state callbacks all come back to these same load paths.
 */
package com.seldevo.android.ui.coin;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.seldevo.android.R;
import com.seldevo.android.adapter.ListAdapter2;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.callback.EmptyCallback;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.LoadingCallback;
import com.seldevo.android.databinding.SeldevoEventItemBinding;
import com.seldevo.android.databinding.FooterGoldBinding;
import com.seldevo.android.databinding.GoldActivityBinding;
import com.seldevo.android.databinding.HeaderGoldBinding;
import com.seldevo.android.databinding.ItemLabelGoldLayoutBinding;
import com.seldevo.android.entity.SeldevoEventEntity;
import com.seldevo.android.entity.SeldevoEventList;
import com.seldevo.android.entity.AdvertisingEntity;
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
import com.seldevo.android.rx.observer.ResultListener;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.ui.me.BindingPhoneActivity;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.NotificationUtils;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.view.dialog.InviteDialog;
import com.seldevo.android.view.dialog.SignInDialog;
import com.seldevo.android.view.widget.NoticeDialog;
import com.quavifen.library.loadsir.core.LoadSir;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;
import com.quavifen.library.swiperecyclerview.ListContracts;
import com.quavifen.library.swiperecyclerview.SwipeRecycler;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CoinActivity extends BaseActivity
    implements EmptyStateListener, ListContracts.RefreshLoadMoreListener,
    ListContracts.ListViewTypeBinder<MissionEntitiy> {

  /**
   * Set only by updateCoinSummary. Despite its name, rank holds today's coins and rankText holds
   * the coin-to-price string that updateIndexInfo passes in.
   */
  private int coinCount;
  private int rank;
  private String rankText;

  private GoldActivityBinding activityBinding;
  private HeaderGoldBinding headerBinding;
  private FooterGoldBinding footerBinding;

  /**
   * The activity itself serves this recycler as its empty-state listener, its refresh and
   * load-more listener, and its view-type binder.
   */
  private SwipeRecycler<MissionEntitiy> swipeRecycler;
  private NotificationManager notificationManager;

  /**
   * Stays null until the first event response with items. The footer adapter is built with this
   * null value and gets the real list later through setItems.
   */
  private List<SeldevoEventEntity> eventList;
  private ListAdapter2 eventAdapter;

  /**
   * Binds each footer event row by setting the entity on the row binding's observable field. Rows
   * are inflated with no parent, so they are not attached to the RecyclerView here.
   */
  private ListAdapter2.ItemBinder<SeldevoEventEntity> eventItemCallback =
      new ListAdapter2.ItemBinder<SeldevoEventEntity>() {
        @Override public void bindItem(@NonNull SeldevoEventEntity item, @NonNull ViewDataBinding binding, int position) {
          ((SeldevoEventItemBinding) binding).seldevoEvent.set(item);
        }

        @Override public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
          return DataBindingUtil.inflate(
              getLayoutInflater(), R.layout.item_seldevo_event, null,
              false);
        }
      };

  /**
   * parseMissions pulls these three missions out of the list and stores them here, and
   * updateIndexInfo and writeInviteCode read them. loadCoinIndex(true) clears them before each
   * full load so a mission missing from the new response doesn't linger.
   */
  MissionEntitiy signInMission = null;
  MissionEntitiy inviteCodeMission = null;
  MissionEntitiy inviteRegisterMission = null;

  /**
   * Built once in buildFloatAnimations and played on a successful sign-in that pays a bonus. One
   * set drives each of the four header coin images.
   */
  private AnimationSet floatAnimSet1;
  private AnimationSet floatAnimSet2;
  private AnimationSet floatAnimSet3;
  private AnimationSet floatAnimSet4;
  private List<AdvertisingEntity> advertisingList = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The header and footer bindings are inflated before initViews because the SwipeRecycler
    // builder takes their root views.
    activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_gold);
    headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_gold, null, false);
    footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.footer_gold, null, false);
    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    initLoadService();
    initViews();
    subscribeBonusEvents();
  }

  private void initLoadService() {
    // The default state is the loading screen, so content stays hidden until showSuccess or
    // another callback is chosen. A tap on the error or empty page retries through
    // swipeRecycler.onRefresh. swipeRecycler only exists after initViews, and the listener first
    // reads it on a tap.
    loadService =
        new LoadSir.Builder().addCallback(new EmptyCallback())
            .addCallback(new ErrorCallback())
            .addCallback(new LoadingCallback())
            .setDefaultCallback(LoadingCallback.class)
            .build()
            .register(activityBinding.container,
                new com.quavifen.library.loadsir.callback.Callback.OnReloadListener() {
                  @Override public void onReload(View v) {
                    swipeRecycler.onRefresh();
                  }
                });
  }

  public void initViews() {
    initTitleBar();
    // The activity passes itself three times, once for each listener role it implements.
    swipeRecycler = SwipeRecycler.<MissionEntitiy>create(this, this, this)
        .bind(activityBinding.refreshView, activityBinding.recyclerView)
        .setFeatures(true, false)
        .setHeaderView(headerBinding.getRoot())
        .setFooterView(footerBinding.getRoot())
        .build();
    // imageView is the login entry. reloadMissions shows it, and the empty-state and onPositive
    // paths hide it.
    activityBinding.imageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        openPage(LoginActivity.class);
      }
    });

    // The animations read the header images' current getLeft and getTop as start offsets, so their
    // values depend on layout state at this call.
    buildFloatAnimations();
    initRecycler();
  }

  public void initTitleBar() {
    activityBinding.setTitle("赚金币");
    activityBinding.setMessage("收入记录");
    // The dimension is read as pixels, so the size unit is set to PX to avoid scaling it a second
    // time.
    activityBinding.titleInclude.subtitleView.setTextSize(
        TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x_40));
    activityBinding.titleInclude.subtitleView.setTextColor(ContextCompat.getColor(CoinActivity.this, R.color.color_333333));

    // The subtitle opens the income-record web page in ConcertActivity. ClickThrottle drops
    // repeated taps that arrive too quickly.
    activityBinding.titleInclude.subtitleView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (ClickThrottle.isClickAllowed()) {
          Intent intent = new Intent(CoinActivity.this,ConcertActivity.class);
          intent.putExtra("extra_key_url", "https://coin.example/#/stock-income");
          intent.putExtra("extra_key_title", "收入记录");
          startActivity(intent);
        }
      }
    });
  }

  private void initRecycler() {
    eventAdapter = new ListAdapter2<>(eventItemCallback, eventList);
    LinearLayoutManager llm = new LinearLayoutManager(this);
    llm.setOrientation(LinearLayoutManager.VERTICAL);
    footerBinding.footerRecyclerView.setLayoutManager(llm);
    footerBinding.footerRecyclerView.setAdapter(eventAdapter);
    footerBinding.footerRecyclerView.setFocusableInTouchMode(false);
    footerBinding.footerRecyclerView.requestFocus();
    // Events load once at setup and again on every onRefresh.
    loadSeldevoEvents();
  }

  @Override public void onResume() {
    super.onResume();
    // With notifications enabled, the server is told first, and checkNotificationFocus then starts
    // the full load on both success and failure. Otherwise the full load starts at once.
    if (NotificationUtils.areNotificationsEnabled(notificationManager, this)) {
      checkNotificationFocus();
    } else {
      loadCoinIndex(true);
    }
  }

  /**
   * The parameter names don't match their use. The first is shown as the total, the second goes
   * into rank and the third into rankText. For example, (120, 15, "0.12") shows "120" as the
   * total, fills gold_num_and_rank with 15 and "0.12", and styleSpans draws those two substrings
   * at text_size_18 in gray.
   */
  public void updateCoinSummary(int coins_record, int today_coins, String bonus_coins) {
    this.coinCount = coins_record;
    this.rank = today_coins;
    this.rankText = bonus_coins;
    headerBinding.totalGoldNum.setText(this.coinCount+"");

    headerBinding.todayGoldInfo.setText(AppTextUtils.styleSpans(
        String.format(getResources().getString(R.string.gold_num_and_rank), rank, rankText),
        new String[] { rank + "", rankText },
        (int)getResources().getDimension(R.dimen.text_size_18),
        getResources()
            .getColor(R.color.color_gray_333333)));
  }

  /**
   * Status 0 enables the sign-in button. Status 2 disables it and recolors the explanation. Any
   * other status leaves the button's enabled state as it was and only updates its texts.
   */
  public void updateIndexInfo(CoinIndexInfo coinIndex) {
    updateCoinSummary(coinIndex.getCoin(),coinIndex.getToday_coin(),coinIndex.getCoin_to_price());
    if (signInMission != null) {
      headerBinding.labelSignIn.setVisibility(View.VISIBLE);
      headerBinding.labelFrame.setVisibility(View.VISIBLE);
      if (signInMission.getStatus() == 0) {
        headerBinding.signBtn.setEnabled(true);
      } else if (signInMission.getStatus() == 2) {
        headerBinding.signBtn.setEnabled(false);
        headerBinding.signText.setTextColor(getResources().getColor(R.color.text_color_e0a34c));
      }
      headerBinding.signBtn.setText(signInMission.getStatus_text());
      headerBinding.signText.setText(signInMission.getMission_explain());
    } else {
      headerBinding.labelSignIn.setVisibility(View.GONE);
      headerBinding.labelFrame.setVisibility(View.GONE);
    }

    // The invite-code label is hidden once that mission reports status 2, or when the response has
    // no such mission.
    if (inviteCodeMission != null && inviteCodeMission.getStatus() != 2) {
      headerBinding.labelWriteInviteCode.setVisibility(View.VISIBLE);
      headerBinding.writeInviteCodeStatus.setText(inviteCodeMission.getMission_explain());
    } else {
      headerBinding.labelWriteInviteCode.setVisibility(View.GONE);
    }

    if (inviteRegisterMission != null) {
      headerBinding.labelInvite.setVisibility(View.VISIBLE);
      // inviteRegisterMission comes from this same mission list, so when it is non-null this check
      // passes.
      if (coinIndex.getMission_list() != null && coinIndex.getMission_list().size() > 0) {
        headerBinding.titleInvite.setText(inviteRegisterMission.getTitle());
        headerBinding.missionExplain.setText(inviteRegisterMission.getMission_explain());
      }
    } else {
      headerBinding.labelInvite.setVisibility(View.GONE);
    }
  }

  /**
   * The banner is shown only when the ad id is not -1 and the image string is non-empty. Every
   * other response, including null data, hides it.
   */
  private void loadAdvertising() {
    disposables.add(
        RxHelper.subscribe(ApiClient.getDeviceService().getAdvertising(),
            new ResultListener<Response<AdvertisingEntity>>() {
              @Override public void onResult(final Response<AdvertisingEntity> response) {
                if (response.data != null) {
                  if (response.data.getAd_id()!=-1 && !response.data.getImage().equals("")) {
                    headerBinding.activeLayout.setVisibility(View.VISIBLE);
                    headerBinding.activeLayout.setOnClickListener(new View.OnClickListener() {
                      @Override public void onClick(View v) {
                        // A tap opens the page only when the URL passes CommonUtils.isUrl and the
                        // click throttle allows it. The listener captures this response, so each
                        // new load replaces the target.
                        if (CommonUtils.isUrl(response.data.getUrl()) && ClickThrottle.isClickAllowed()) {
                          Intent intent = new Intent(CoinActivity.this,ConcertActivity.class);
                          intent.putExtra("extra_key_url", response.data.getUrl());
                          intent.putExtra("extra_key_title", response.data.getTitle());
                          startActivity(intent);
                        }
                      }
                    });
                    GlideHelper.getInstance()
                        .loadOriginal(headerBinding.coinBanner, response.data.getImage());
                  } else {
                    headerBinding.activeLayout.setVisibility(View.GONE);
                  }
                }else{
                  headerBinding.activeLayout.setVisibility(View.GONE);
                }
              }
            })
    );
  }

  /**
   * Does nothing while the button is disabled, which happens after a successful sign-in or a
   * status-2 mission. This keeps a second request from being sent on a repeat tap.
   */
  @TargetApi(21) public void sign(View view) {
    if (headerBinding.signBtn.isEnabled()) {
      disposables.add(
          RxHelper.subscribeWithContext(this, ApiClient.getTokenService().signIn(),
              new UnauthorizedListener() {
                @Override public void onResult(Object data) {
                  this.handleResult((Response) data);
                }

                @Override public void onUnauthorized(Response response) {
                  RxBus.getInstance()
                      .post(new CodeEvent(response, false, true));
                  // Besides the CodeEvent broadcast, the screen falls back to the local
                  // placeholder data.
                  reloadMissions();
                }

                @Override public void onFailure(Response response) {
                  LoadingDialogManager.getInstance()
                      .showLoading(CoinActivity.this, "签到失败", 2)
                      .show();
                }

                public void handleResult(final Response<SignIn> response) {
                  // Code 0 means signed in. The header switches to the done state straight from
                  // the response without waiting for a reload.
                  if (response.code == 0) {
                    headerBinding.signText.setTextColor(
                        getResources().getColor(R.color.text_color_e0a34c));
                    headerBinding.signText.setText(response.data.getNew_mission_explain());
                    headerBinding.signBtn.setEnabled(false);
                    headerBinding.signBtn.setText("已签到");
                    // A zero bonus skips the animation and the dialog, and also skips refreshing
                    // the coin numbers.
                    if (response.data.getBonus_coin() > 0) {
                      playFloatAnimations();
                      // The 600 ms delay lets the 500 ms moves and the 600 ms fade finish before
                      // the dialog opens. loadCoinIndex(false) then refreshes only the numbers and
                      // leaves the mission list untouched.
                      new Handler().postDelayed(new Runnable() {
                        public void run() {
                          SignInDialog dialog = new SignInDialog();
                          dialog.showCoins(getSupportFragmentManager(),
                              response.data.getBonus_coin());
                          loadCoinIndex(false);
                        }
                      }, 600);
                    }
                  } else {
                    // A non-zero code shows the server message in the loading dialog instead of
                    // changing the header.
                    LoadingDialogManager.getInstance()
                        .showLoading(CoinActivity.this, response.getMsg(), 2)
                        .show();
                  }
                }
              }
          )
      );
    }
  }

  public void inviteFriend(View view) {
    if (ClickThrottle.isClickAllowed()) {
      Intent intent = new Intent(this,ConcertActivity.class);
      intent.putExtra("extra_key_url", "https://coin.example/#/stock-invite");
      intent.putExtra("extra_key_title", "邀请好友");
      startActivity(intent);
    }
  }

  public void startCovertSharesActivity(View view) {
    if (ClickThrottle.isClickAllowed()) {
      // Unlike the other web pages opened here, this one passes no title extra.
      Intent intent = new Intent(this,ConcertActivity.class);
      intent.putExtra("extra_key_url", "https://coin.example/#/stock-withdraw");
      startActivity(intent);
    }
  }

  public void writeInviteCode(View view) {
    // An empty stored mobile number blocks the invite-code flow. In this dialog the "去绑定" label is
    // attached through setCancelButton, and it opens the phone-binding page. The other button has
    // a null listener.
    if (TextUtils.isEmpty(AppPrefs.getMobile(this))) {
      NoticeDialog dialog = new NoticeDialog(this, "填写邀请码需要先绑定手机号码");
      dialog.setConfirmButton(
          "取消", null);
      dialog.setCancelButton(
          "去绑定", new View.OnClickListener() {
            @Override public void onClick(View v) {
              openPage(BindingPhoneActivity.class);
            }
          });
      dialog.show();
      return;
    }

    // The invite dialog opens only for status 0. Any other status, or a missing mission, makes a
    // tap do nothing.
    if (inviteCodeMission != null && inviteCodeMission.getStatus() == 0) {
      InviteDialog dialog = new InviteDialog(this);
      dialog.show();
    }
  }

  /**
   * updateNetworkState actually returns the login state. A logged-in user sees the empty page. A
   * logged-out user gets placeholder missions instead.
   */
  @Override public void onEmpty() {
    if (updateNetworkState()) {
      loadService.showCallback(EmptyCallback.class);
      activityBinding.imageView.setVisibility(View.GONE);
    } else {
      reloadMissions();
    }
  }

  /**
   * Same split as onEmpty, but a logged-in user sees the error page.
   */
  @Override public void onNoContent() {
    if (updateNetworkState()) {
      loadService.showCallback(ErrorCallback.class);
      activityBinding.imageView.setVisibility(View.GONE);
    } else {
      reloadMissions();
    }
  }

  @Override public void onNotEmpty() {
    if (updateNetworkState()) {
      activityBinding.imageView.setVisibility(View.GONE);
    } else {
      reloadMissions();
    }
    // Runs on both branches, so the list is revealed whether real or placeholder data was loaded.
    loadService.showSuccess();
  }

  @Override public void onRefresh() {
    loadCoinIndex(true);
    loadSeldevoEvents();
  }

  @Override public void onLoadMore() {

  }

  @Override public int getViewType(int option) {
    // option is treated as a position offset by one row, and it is clamped so that both 0 and 1
    // read item 0. For example, option 3 checks item 2 and option == size checks the last item. A
    // row with a mission id gets type 1, which is the gold layout; any other row, or a position
    // out of range, gets type 0.
    if (option >= 0 && option <= swipeRecycler.getItems().size()) {
      int check = option - 1;
      final int index = (check < 0 ? 0 : check);
      if (swipeRecycler.getItems().get(index).getMission_id() != null) {
        return 1;
      } else {
        return 0;
      }
    }
    return 0;
  }

  @Override public void bindItem(@NonNull MissionEntitiy mission, @NonNull ViewDataBinding binding,
      int position) {
    // Type-0 rows use the empty layout and skip binding. Only bind_mobile rows get a tap handler,
    // and it opens the binding page until the mission reaches status 2.
    if (binding instanceof ItemLabelGoldLayoutBinding) {
      ItemLabelGoldLayoutBinding indexBinding = (ItemLabelGoldLayoutBinding) binding;
      if (mission.getMission_tag().equals("bind_mobile")) {
        indexBinding.label.bind(mission, new View.OnClickListener() {
          @Override public void onClick(View v) {
            if (mission.getStatus() != 2) {
              CoinActivity.this.openPage(BindingPhoneActivity.class);
            }
          }
        });
      } else {
        indexBinding.label.set(mission);
      }
    }
  }

  @Override public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
    // View type 0 comes from getViewType for rows without a mission id and uses the empty
    // label layout.
    if (viewType == 0) {
      return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_label_empty, null, false);
    }
    return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_label_gold_layout, null, false);
  }

  /**
   * flag true rebuilds the header labels, the mission list and the banner. flag false only
   * refreshes the coin numbers, as done after a sign-in. With flag true, the three special missions
   * are cleared first so that parseMissions sets them again from this response.
   */
  public void loadCoinIndex(boolean flag) {
    if (flag) {
      inviteCodeMission = null;
      signInMission = null;
      inviteRegisterMission = null;
    }
    disposables.add(
        RxHelper.subscribe(ApiClient.getTokenService().getCoinIndex(), new UnauthorizedListener() {
          @Override public void onResult(Object data) {
            this.handleResult((Response) data);
          }

          @Override public void onUnauthorized(Response response) {
            RxBus.getInstance().post(new CodeEvent(response, false, true));
            reloadMissions();
          }

          @Override public void onFailure(Response response) {
            // A failure that carries the network-anomaly string goes to checkEmptyState. Any other
            // failure goes to updateEmptyState.
            if (response.msg.equals(getString(R.string.network_anomaly))) {
              swipeRecycler.checkEmptyState();
            } else {
              swipeRecycler.updateEmptyState();
            }
          }

          public void handleResult(final Response<CoinIndexInfo> response) {
            if (flag) {
              // Null data, or an empty mission list while rows are already shown, keeps the
              // current rows and only updates the empty state. An empty list with no rows shown
              // still goes through parseMissions, which adds a blank placeholder row.
              if (response.data == null
                  || (response.data.getMission_list().size() == 0 &&
                  swipeRecycler.getItemCount() != 0)) {
                swipeRecycler.updateEmptyState();
                return;
              }
              // This must run before updateIndexInfo, which reads the special-mission fields
              // parseMissions sets.
              List<MissionEntitiy> missions = parseMissions(response);
              updateIndexInfo(response.data);
              swipeRecycler.setItems(missions);
              loadAdvertising();
            } else {
              // This partial refresh reads response.data without the null check that the full path
              // makes.
              updateCoinSummary(response.data.getCoin(),
                  response.data.getToday_coin(),
                  response.data.getCoin_to_price());
            }
          }
        })
    );
  }

  private void loadSeldevoEvents() {
    // Requests page 1 with a size of 1000, so all events arrive in one call.
    disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getSeldevoEvents(1, 1000),
        new ResultListener<Response<SeldevoEventList>>() {
          @Override public void onResult(Response<SeldevoEventList> response) {
            // An empty or null event list keeps the previously shown events rather than clearing
            // them.
            if (response.data.data != null && !response.data.data.isEmpty()) {
              eventList = response.data.data;
              eventAdapter.setItems(eventList);
            }
            // The footer heading follows the adapter: it is hidden when no events are held and
            // shown again once some arrive.
            if (eventAdapter.size() <= 0) {
              footerBinding.activeText.setVisibility(View.GONE);
            } else if (!footerBinding.activeText.isShown()) {
              footerBinding.activeText.setVisibility(View.VISIBLE);
            }
          }
        }));
  }

  /**
   * Special tags are stored in fields and left out of the list, and a later duplicate tag replaces
   * an earlier one. Completed missions (status 2) are appended at the end, and index counts them.
   * Others go in at size - index, just ahead of the completed block, so each group keeps the
   * response order. For example, a(2), b(0), c(2), d(1) gives [a], then [b,a], then [b,a,c], then
   * [b,d,a,c].
   */
  private List<MissionEntitiy> parseMissions(Response<CoinIndexInfo> response) {
    int index = 0;
    List<MissionEntitiy> missions = new ArrayList<>();
    for (int i = 0; i < response.data.getMission_list().size(); i++) {
      MissionEntitiy item = response.data.getMission_list().get(i);
      if (item.getMission_tag().equals("bind_invitation_code")) {
        inviteCodeMission = item;
        continue;
      }
      if (item.getMission_tag().equals("sign_in")) {
        signInMission = item;
        continue;
      }
      if (item.getMission_tag().equals("invite_register")) {
        inviteRegisterMission = item;
        continue;
      }
      if (item.getStatus() == 2) {
        index++;
        missions.add(item);
      } else {
        missions.add(missions.size() - index, item);
      }
    }
    // A blank mission keeps the list from being empty, so the header and footer still have a list
    // to hang on.
    if (missions.size() == 0) {
      missions.add(new MissionEntitiy());
    }
    return missions;
  }

  private void checkNotificationFocus() {
    disposables.add(
        RxHelper.subscribe(ApiClient.getTokenService().reportNotificationOpened(),
            new UnauthorizedListener() {
              @Override public void onResult(Object data) {
                this.handleResult((Response) data);
              }

              @Override public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, false, true));
                reloadMissions();
              }

              @Override public void onFailure(Response response) {
                loadCoinIndex(true);
              }

              public void handleResult(Response<FocusEvent> response) {
                // On success the stored notification flag is reset before the full load runs.
                PrefsHelper.putBoolean("extra_key_notification_choose_yes", false);
                loadCoinIndex(true);
              }
            }
        )
    );
  }

  /**
   * Handles bonus events posted on RxBus. Each one patches the header or rows at once and then
   * reloads everything through onRefresh.
   */
  private void subscribeBonusEvents() {
    disposables.add(RxBus.getInstance().subscribe(BonusCoinEntity.class, new Consumer<BonusCoinEntity>() {
      @Override public void accept(final BonusCoinEntity bonus) throws Exception {
        if (bonus.getBonus_source().equals("bonus_source_write_invite")) {
          headerBinding.writeInviteCodeStatus.setTextColor(
              getResources().getColor(R.color.text_color_e60039));
          headerBinding.writeInviteCodeStatus.setText("已完成");
          LoadingDialogManager.getInstance()
              .showLoading(CoinActivity.this, "绑定成功", 3)
              .show();
        }
        if (bonus.getBonus_source().equals("bonus_source_bind_mobile")) {
          // Marks every bind_mobile row as completed and redraws it. The onRefresh that follows
          // then rebuilds the list from the server.
          for (int i = 0; i < swipeRecycler.getItemCount(); i++) {
            if (swipeRecycler.getItems().get(i).getMission_tag().equals("bind_mobile")) {
              swipeRecycler.getItems().get(i).setStatus(2);
              swipeRecycler.getItems().get(i).setStatus_text("已绑定");
              swipeRecycler.notifyItemChangedAt(i);
            }
          }
        }
        onRefresh();
      }
    }));
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  @Override public boolean isEventBusEnabled() {
    return true;
  }

  @Override public void onPositive() {
    // Hides the login entry and reloads the footer events. The mission list is not reloaded here.
    super.onPositive();
    activityBinding.imageView.setVisibility(View.GONE);
    loadSeldevoEvents();
  }

  @Override public void onNegative() {
    // Falls back to the placeholder state.
    reloadMissions();
  }

  /**
   * Shows the income-record subtitle only for a logged-in user, and returns that same login state
   * to the empty-state callbacks.
   */
  public boolean updateNetworkState() {
    if (AppPrefs.isLogin(this)) {
      activityBinding.titleInclude.subtitleView.setVisibility(View.VISIBLE);
    } else {
      activityBinding.titleInclude.subtitleView.setVisibility(View.GONE);
    }
    return AppPrefs.isLogin(this);
  }

  private void reloadMissions() {
    // If rows are already shown, only the coin numbers are zeroed and the rows stay. Otherwise a
    // locally built index response goes through the same parse, header and list steps as a server
    // response.
    if (swipeRecycler.getItemCount() > 0) {
      updateCoinSummary(0, 0, "0.00");
    } else {
      Response<CoinIndexInfo> response = AppTextUtils.getCoinIndexResponse();
      List<MissionEntitiy> missions = parseMissions(response);
      updateIndexInfo(response.data);
      swipeRecycler.setItems(missions);
    }
    // This runs on both branches, so the login entry becomes visible whenever the placeholder path
    // runs.
    activityBinding.imageView.setVisibility(View.VISIBLE);
  }

  /**
   * 获取屏幕最小边尺寸
   */
  private int getScreenMinSide() {
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    int widthPixels = dm.widthPixels;
    int heightPixels = dm.heightPixels;
    // A 1080 x 1920 display gives 1080, so the result doesn't change with orientation.
    return (widthPixels <= heightPixels ? widthPixels : heightPixels);
  }

  /**
   * 播放动画
   */
  private void playFloatAnimations() {
    // Each image is set GONE right after its animation starts, and nothing in this class makes it
    // visible again.
    headerBinding.signGoldIv1.startAnimation(floatAnimSet1);
    headerBinding.signGoldIv1.setVisibility(View.GONE);
    headerBinding.signGoldIv2.startAnimation(floatAnimSet2);
    headerBinding.signGoldIv2.setVisibility(View.GONE);
    headerBinding.signGoldIv3.startAnimation(floatAnimSet3);
    headerBinding.signGoldIv3.setVisibility(View.GONE);
    headerBinding.signGoldIv4.startAnimation(floatAnimSet4);
    headerBinding.signGoldIv4.setVisibility(View.GONE);
  }

  private void buildFloatAnimations() {
    int screenWidth = getScreenMinSide();
    // The radius is 0.7 of the screen's short side, so a 1080-pixel side gives 756. The end
    // offsets are that radius times the sine or cosine of fixed radian angles.
    float radius = screenWidth * 0.7f;
    float endX1 = (float) (radius * Math.cos(1.7453293f));
    float endY1 = (float) -(radius * Math.sin(1.8849556f));
    float endX2 = (float) -(radius * Math.sin(2.120575f));
    float endY2 = (float) -(radius * Math.sin(2.443461f));

    int startX1 = headerBinding.signGoldIv1.getLeft();
    int startY1 = headerBinding.signGoldIv1.getTop();
    int startX2 = headerBinding.signGoldIv2.getLeft();
    int startY2 = headerBinding.signGoldIv2.getTop();
    int startX3 = headerBinding.signGoldIv3.getLeft();
    int startY3 = headerBinding.signGoldIv3.getTop();
    int startX4 = headerBinding.signGoldIv4.getLeft();
    int startY4 = headerBinding.signGoldIv4.getTop();

    // TranslateAnimation values are pixel offsets from the view's own position. The start offsets
    // are the views' left and top, and the four images rise by 500, 200, 400 and 600 pixels
    // respectively.
    TranslateAnimation translateAnimation1 =
        new TranslateAnimation(startX1, endX1, startY1, startY1 - 500);
    translateAnimation1.setDuration(500);
    translateAnimation1.setInterpolator(new AccelerateDecelerateInterpolator());
    // The second and fourth moves take endY1 and endY2 as their X end values.
    TranslateAnimation translateAnimation2 =
        new TranslateAnimation(startX2, endY1, startY2, startY2 - 200);
    translateAnimation2.setDuration(500);
    translateAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
    TranslateAnimation translateAnimation3 =
        new TranslateAnimation(startX3, endX2, startY3, startY3 - 400);
    translateAnimation3.setDuration(500);
    translateAnimation3.setInterpolator(new AccelerateDecelerateInterpolator());
    TranslateAnimation translateAnimation4 =
        new TranslateAnimation(startX4, endY2, startY4, startY4 - 600);
    translateAnimation4.setDuration(500);
    translateAnimation4.setInterpolator(new AccelerateDecelerateInterpolator());

    // A single fade instance is shared by all four sets. Its 600 ms outlasts the 500 ms moves, and
    // fillAfter keeps the images transparent once it ends.
    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
    alphaAnimation.setDuration(600);
    alphaAnimation.setFillAfter(true);

    // false means the sets don't share an interpolator, so each move keeps its own
    // AccelerateDecelerateInterpolator.
    floatAnimSet1 = new AnimationSet(false);
    floatAnimSet2 = new AnimationSet(false);
    floatAnimSet3 = new AnimationSet(false);
    floatAnimSet4 = new AnimationSet(false);

    floatAnimSet1.addAnimation(translateAnimation1);
    floatAnimSet2.addAnimation(translateAnimation2);
    floatAnimSet3.addAnimation(translateAnimation3);
    floatAnimSet4.addAnimation(translateAnimation4);
    floatAnimSet1.addAnimation(alphaAnimation);
    floatAnimSet2.addAnimation(alphaAnimation);
    floatAnimSet3.addAnimation(alphaAnimation);
    floatAnimSet4.addAnimation(alphaAnimation);
  }

}
