/*
 * Backs the coin screen: it loads the two promotional banners, the coin totals and the sign-in
 * action from the API, and routes a tapped mission to a share, a profile page or the main
 * activity. Every request is wrapped by RxHelper and its subscription added to the fragment's
 * disposables, with results written straight into the two bindings or handed back to the fragment.
 * Unauthorized replies post a CodeEvent on RxBus and ask the fragment to reload its coin data. A
 * finished share is reported to the server and the reply shown as a toast.
 */
package com.seldevo.android.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.adapter.ListAdapter2;
import com.seldevo.android.databinding.FragmentCoinBinding;
import com.seldevo.android.databinding.HeaderCoinBinding;
import com.seldevo.android.entity.AdvertisingEntity;
import com.seldevo.android.entity.Coin;
import com.seldevo.android.entity.Mission;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.event.FocusEvent;
import com.seldevo.android.rx.observer.FailureListener;
import com.seldevo.android.rx.observer.ResultListener;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.ui.MainActivity;
import com.seldevo.android.ui.coin.CoinFragment;
import com.seldevo.android.ui.me.BaseDataActivity;
import com.seldevo.android.ui.me.BindingPhoneActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.ShareHelper;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.dialog.InviteDialog;
import com.seldevo.android.view.dialog.SignInDialog;
import com.seldevo.android.view.widget.NoticeDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 金币Presenter
 */
public class CoinPresenter {

    /**
     * Set by signIn and read inside its callback to refresh the list after a day is marked.
     */
    private ListAdapter2<Mission> missions;
    private CoinFragment coinFragment;
    private FragmentCoinBinding coinBinding;
    private HeaderCoinBinding missionBinding;

    /**
     * The presenter keeps no state of its own beyond these references and the adapter stored by
     * signIn.
     */
    public CoinPresenter(CoinFragment coinFragment, FragmentCoinBinding coinBinding, HeaderCoinBinding missionBinding) {
        this.coinFragment = coinFragment;
        this.coinBinding = coinBinding;
        this.missionBinding = missionBinding;
    }

    public void loadTopBanner() {
        // A banner counts only when it has data and a non-empty image; otherwise the top-right
        // icon is hidden.
        this.coinFragment.disposables.add(RxHelper.subscribe(ApiClient.getDeviceService().getTopBanner(),
                new ResultListener<Response<AdvertisingEntity>>() {

                    @Override
                    public void onResult(final Response<AdvertisingEntity> response) {
                        if (response.data != null && !TextUtils.isEmpty(response.data.getImage())) {
                            missionBinding.iconRight.setVisibility(View.VISIBLE);
                            missionBinding.iconRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 判断url
                                    if (AppUtils.isHttpUrl(response.data.getUrl()) && ClickThrottle.isClickAllowed()) {
                                        // The click re-checks the URL with isHttpUrl and the
                                        // throttle, so a banner without an http link is shown but
                                        // does nothing.
                                        Intent intent = new Intent(coinFragment.getContext(), ConcertActivity.class);
                                        intent.putExtra("extra_key_url", response.data.getUrl());
                                        intent.putExtra("extra_key_title", response.data.getTitle());
                                        coinFragment.getContext().startActivity(intent);
                                    }
                                }
                            });
                            GlideHelper.getInstance().loadOriginal(missionBinding.iconRight, response.data.getImage());
                        } else {
                            missionBinding.iconRight.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    public void loadBottomBanner() {
        // Same rule as the top banner, but visibility and clicks go to the whole bottom root
        // layout while the image goes into badgeIcon.
        this.coinFragment.disposables.add(RxHelper.subscribe(ApiClient.getDeviceService().getAdvertising(),
                new ResultListener<Response<AdvertisingEntity>>() {

                    @Override
                    public void onResult(final Response<AdvertisingEntity> response) {
                        if (response.data != null && !TextUtils.isEmpty(response.data.getImage())) {
                            missionBinding.rootLayout.setVisibility(View.VISIBLE);
                            missionBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 判断url
                                    if (AppUtils.isHttpUrl(response.data.getUrl()) && ClickThrottle.isClickAllowed()) {
                                        Intent intent = new Intent(coinFragment.getContext(), ConcertActivity.class);
                                        intent.putExtra("extra_key_url", response.data.getUrl());
                                        intent.putExtra("extra_key_title", response.data.getTitle());
                                        coinFragment.getContext().startActivity(intent);
                                    }
                                }
                            });
                            GlideHelper.getInstance().loadOriginal(missionBinding.badgeIcon, response.data.getImage());
                        } else {
                            missionBinding.rootLayout.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    public void loadCoinInfo() {
        // Uses UnauthorizedListener so an expired session is handled apart from other failures.
        this.coinFragment.disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getCoinInfo(), new UnauthorizedListener<Response<Coin>>() {
            @Override
            public void onResult(Response<Coin> response) {
                if (response.data != null) {
                    // A reply without data leaves the current coin view unchanged.
                    coinFragment.showCoin(response.data);
                }
            }

            @Override
            public void onUnauthorized(Response response) {
                // The third flag is false here and true in signIn.
                RxBus.getInstance().post(new CodeEvent(response, false, false));
                coinFragment.loadCoin();
            }

            @Override
            public void onFailure(Response response) {
                // The message is matched against the network-anomaly string: that case shows the
                // error page, and any other failure falls back to checkEmptyState on the mission
                // list.
                if (response.msg.equals(coinFragment.getString(R.string.network_anomaly))) {
                    coinFragment.missionRecycler.showError();
                } else {
                    coinFragment.missionRecycler.checkEmptyState();
                }
            }
        }));
    }


    public void signIn(final ListAdapter2<Mission> missions, final Coin coin) {
        this.missions = missions;
        // contentFrame's enabled state gates the request; when disabled nothing is sent and the
        // call only stores the adapter.
        if (missionBinding.contentFrame.isEnabled()) {

            // Passes the fragment as host, unlike the other requests here.
            this.coinFragment.disposables.add(RxHelper.subscribeWithHost(coinFragment, ApiClient.getTokenService().requestSignIn(),
                    new UnauthorizedListener<Response<Mission>>() {

                        @Override
                        public void onResult(final Response<Mission> response) {
                            // Only code 0 is treated as success; any other code shows the server
                            // message in the loading dialog.
                            if (response.code == 0) {
                                // Status 2 and the server's bonus_coin are written into the shared
                                // Coin object, and setFirstMission rebinds the header from it.
                                coin.getSignIn().status = 2;
                                coin.getSignIn().coin = response.data.bonus_coin;
                                missionBinding.setFirstMission(coin.getSignIn());

                                if (coin.getSignInList() != null && !coin.getSignInList().isEmpty()) {
                                    // Marks only the first entry in the sign-in list not yet
                                    // signed in with status 1, then refreshes the adapter once and
                                    // stops.
                                    for (Mission mission : coin.getSignInList()) {
                                        if (!mission.isSignIn()) {
                                            mission.status = 1;
                                            CoinPresenter.this.missions.notifyDataSetChanged();
                                            break;
                                        }
                                    }
                                }
                                if (coin != null) {
                                    // Pre-increment updates the stored count before display: with
                                    // sign_in_count 3 the header shows 4 and the Coin object keeps
                                    // 4.
                                    missionBinding.setCount(++coin.sign_in_count);
                                }
                                // The dialog shows the bonus just stored and the invitation title.
                                new SignInDialog().showWithMessage(coinFragment.getFragmentManager(), coin.getSignIn().coin, coin.getInvitationTitle());
                            } else {
                                LoadingDialogManager.getInstance().showLoading(coinFragment.getContext(), response.getMsg(),
                                        2).show();
                            }
                        }

                        @Override
                        public void onFailure(Response response) {
                            // Failures reuse the same loading dialog with the failure message.
                            LoadingDialogManager.getInstance().showLoading(coinFragment.getContext(), response.getMsg(),
                                    2).show();
                        }

                        @Override
                        public void onUnauthorized(Response response) {
                            RxBus.getInstance().post(new CodeEvent(response, false, true));
                            // After posting the event the fragment reloads its coin data, as in
                            // loadCoinInfo.
                            coinFragment.loadCoin();
                        }
                    }));
        }
    }

    /**
     * 弹出邀请弹窗
     */
    public void showInviteDialog() {
        // Entering an invite code needs a bound phone, so an empty stored mobile number opens a
        // prompt instead of the invite dialog.
        if (TextUtils.isEmpty(AppPrefs.getMobile(coinFragment.getContext()))) {
            NoticeDialog dialog = new NoticeDialog(coinFragment.getContext(), "填写邀请码需要先绑定手机号码");
            dialog.setConfirmButton("取消", null);
            // The button set through setCancelButton carries the binding action, while the one
            // from setConfirmButton has no listener.
            dialog.setCancelButton("去绑定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 绑定手机号
                    coinFragment.startActivityClearTop(BindingPhoneActivity.class);
                }
            });
            dialog.show();
        } else {
            new InviteDialog(coinFragment.getContext()).show();
        }
    }


    public void dispatchMission(Mission mission) {
        // 任务标签
        switch (mission.mission_tag) {
            // A null mission_tag throws NullPointerException, since a String switch dereferences
            // it; unknown tags fall through to showHome.
            case "invite_register":
                share(SHARE_MEDIA.WEIXIN);
                break;
            case "share_video_to_friend":
                share(SHARE_MEDIA.WEIXIN);
                break;
            // Only this tag shares to WEIXIN_CIRCLE; invite_register and share_video_to_friend
            // both use WEIXIN.
            case "share_video_to_message":
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case "bind_mobile":   // 绑定手机号
                coinFragment.startActivityClearTop(BindingPhoneActivity.class);
                break;
            case "change_avatar":
            case "change_nickname":
                coinFragment.startActivityClearTop(BaseDataActivity.class);
                break;
            case "public_video_pass":
            case "public_video_hot":
                // The shooting and home actions need MainActivity; under any other host activity
                // these tags do nothing.
                if (coinFragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) coinFragment.getActivity()).startShooting();
                }
                break;
            default:
                if (coinFragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) coinFragment.getActivity()).showHome();
                }
                break;
        }
    }


    /**
     * 第三方app的分享
     */
    public void share(final SHARE_MEDIA share_media) {
        // Shares the bundled promotion image; only a successful result is reported, mapped to the
        // platform's code by ShareHelper, while cancel and start are ignored.
        ShareHelper.shareResource(this.coinFragment.getActivity(), share_media, R.drawable.img_promotion, new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA media) {
                reportShare(ShareHelper.getPlatformCode(media));
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable error) {
                ToastUtils.getInstance().showToast("分享失败!");
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {

            }

            @Override
            public void onStart(SHARE_MEDIA media) {

            }
        });

    }

    public void reportShare(int type) {
        // The first argument is sent as null, with the app signature from generateAppSign and the
        // platform code; either reply ends in a toast.
        this.coinFragment.disposables.add(RxHelper.subscribe(ApiClient.getTokenService().reportShare(
                null, AppUtils.generateAppSign(), type), new FailureListener<Response<FocusEvent>>() {
            @Override
            public void onFailure(Response response) {
                ToastUtils.getInstance().showToast(response.getMsg());
            }

            @Override
            public void onResult(Response<FocusEvent> response) {
                ToastUtils.getInstance().showToast("分享任务成功!");
            }
        }));
    }

    public void hideLoading() {
        // Skips the dismissal once the hosting activity is finishing.
        if (!coinFragment.getActivity().isFinishing()) {
            LoadingDialogManager.getInstance().dismissLoading();
        }
    }
}
