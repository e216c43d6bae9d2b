/*
 * Shows a timed online award in one of three states: a countdown, a claim button, or the result of
 * a claim. showByType draws each state from values kept in PrefsHelper (the period time, the
 * online time so far and the coins for the current period) and records it in dialogType, so that
 * onPause, onResume and the ZeroTimeEvent handler act on the state now shown. The countdown view
 * takes this dialog as its completion listener, and onRefresh moves it to the claim state. The
 * claim button calls requestOnlineAward, whose response writes the next period into PrefsHelper
 * and shows either a new countdown or the awarded state.
 */
package com.seldevo.android.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.databinding.DialogPeriodAwardBinding;
import com.seldevo.android.entity.DialogShowEvent;
import com.seldevo.android.entity.OnlineAward;
import com.seldevo.android.entity.ZeroTimeEvent;
import com.seldevo.android.maininterface.RefreshView;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.CallerLogger;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class PeriodAwardDialog extends BaseDialogFragment implements View.OnClickListener,
        RefreshView {
    /**
     * State codes for newInstance and showByType: 0 shows the timer, 1 shows the claim button, 2
     * shows the claimed result.
     */
    public static Integer TYPE_COUNT_DOWN = 0;
    public static Integer TYPE_GET_AWARD = 1;
    public static Integer TYPE_AWARDED = 2;

    public PeriodAwardDialog periodAwardDialog;
    private DialogPeriodAwardBinding binding;
    /**
     * Null until createContentView runs, which is why onResume checks it.
     */
    private Integer dialogType;


    /**
     * The type goes into the arguments so that createContentView can read it back and setAwardCoin
     * has a bundle to write to.
     */
    public static PeriodAwardDialog newInstance(Integer type) {
        PeriodAwardDialog dialog = new PeriodAwardDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_key_dialog_type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The coins a claim gave, which TYPE_AWARDED shows. Kept in the arguments with the type.
     */
    public PeriodAwardDialog setAwardCoin(Integer coin) {
        // getArguments is only non-null when the dialog came from newInstance, so other instances
        // must not call this.
        getArguments().putInt("extra_key_award_coin", coin);
        return this;
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    private Context context;

    @Override
    public View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        binding = (DialogPeriodAwardBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_period_award, null, false);
        context = getContext();
        // dialogType starts with this type and showByType keeps it current, so onPause and
        // onResume act on the type now shown.
        dialogType = getArguments().getInt("extra_key_dialog_type", 1);
        showByType(dialogType);
        bindClickListeners();
        subscribeZeroTimeEvent();
        return binding.getRoot();
    }

    private void subscribeZeroTimeEvent() {
        disposables.add(RxBus.getInstance().subscribe(ZeroTimeEvent.class, new Consumer<ZeroTimeEvent>() {

            @Override
            public void accept(ZeroTimeEvent zeroTimeEvent) throws Exception {
                handleZeroTime(zeroTimeEvent);
            }

            // With a nonzero award start stored, a countdown or claim state is redrawn as a
            // countdown, which recomputes the remaining time. With no start, only a countdown is
            // touched: its message gets the current coin value and its timer is disposed. The
            // awarded state is left alone in both branches.
            public void handleZeroTime(ZeroTimeEvent zeroTimeEvent) throws Exception {
                if (PrefsHelper.getOnlineAwardStart() != 0) {
                    if (dialogType == TYPE_COUNT_DOWN || dialogType == TYPE_GET_AWARD) {
                        showByType(TYPE_COUNT_DOWN);
                    }
                } else {
                    if (dialogType == TYPE_COUNT_DOWN) {
                        binding.loadingLayout.message
                                .setText(String.format(getString(R.string.count_down_message), PrefsHelper.getLong("extra_key_current_period_award_coin")));
                        binding.loadingLayout.AwardCountDown.disposeTimer();
                    }
                }
            }
        }));
    }

    public void showByType(int type) {
        dialogType = type;
        // The timer starts from getRemainingTime and reports completion to this dialog.
        if (type == TYPE_COUNT_DOWN) {
            binding.successLayout.getRoot().setVisibility(View.GONE);
            binding.loadingLayout.getRoot().setVisibility(View.VISIBLE);
            binding.loadingLayout.btnSubmit.setVisibility(View.GONE);
            binding.loadingLayout.countingLayout.setVisibility(View.VISIBLE);
            binding.loadingLayout.message.setText(String.format(getString(R.string.count_down_message), PrefsHelper.getLong("extra_key_current_period_award_coin")));
            binding.loadingLayout.AwardCountDown.setCountDown(getRemainingTime());
            binding.loadingLayout.AwardCountDown.setCountDownOnCompleteListener(this);
        } else if (type == TYPE_GET_AWARD) {
            binding.successLayout.getRoot().setVisibility(View.GONE);
            binding.loadingLayout.getRoot().setVisibility(View.VISIBLE);
            binding.loadingLayout.btnSubmit.setVisibility(View.VISIBLE);
            binding.loadingLayout.countingLayout.setVisibility(View.GONE);
            binding.loadingLayout.message.setText(String.format(getString(R.string.get_period_award_message), PrefsHelper.getLong("extra_key_current_period_award_coin")));
        } else if (type == TYPE_AWARDED) {
            binding.successLayout.getRoot().setVisibility(View.VISIBLE);
            binding.loadingLayout.getRoot().setVisibility(View.GONE);
            binding.successLayout.message.setText(String.format(getString(R.string.awarded_success_message), getArguments().getInt("extra_key_award_coin")));
        }
    }


    public void bindClickListeners() {
        // Tags select the action in onClick: 0 claims the award, 1 closes the dialog
        binding.loadingLayout.btnSubmit.setTag(0);
        binding.closeButton.setTag(1);
        binding.loadingLayout.btnSubmit.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch ((int) v.getTag()) {
            case 0:
                requestOnlineAward();
                break;
            case 1:
                dismiss();
                break;
        }
    }

    @Override
    public void showDialog(FragmentManager transaction) {
        super.showDialog(transaction);
        RxBus.getInstance().post(new DialogShowEvent().show());
    }

    @Override
    public void onRefresh() {
        showByType(TYPE_GET_AWARD);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dismiss event pairs with the show event posted in showDialog; disposing the timer
        // here keeps it from outliving the dialog.
        RxBus.getInstance().post(new DialogShowEvent().dismiss());
        binding.loadingLayout.AwardCountDown.disposeTimer();
    }

    public void stopCountDown() {
        // Only a visible timer is stopped; when it is hidden the call does nothing.
        if (binding.loadingLayout.AwardCountDown.getVisibility() == View.VISIBLE) {
            binding.loadingLayout.AwardCountDown.stopCountDown();
        }
    }

    /**
     * Period time minus online time, never below zero. A period of 600 with an online time of 450
     * gives 150; an online time of 700 gives -100, which is clamped to 0.
     */
    public long getRemainingTime() {
        long awardTime = PrefsHelper.getLong("extra_key_current_period_time")
                - PrefsHelper.getLong("extra_key_online_time");
        return awardTime < 0 ? 0 : awardTime;
    }


    public void requestOnlineAward() {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().receiveOnlineAward(AppUtils.generateAppSign()),
                new UnauthorizedListener<Response<OnlineAward>>() {

                    @Override
                    public void onResult(final Response<OnlineAward> response) {
                        handleAwardResponse(response);
                    }

                    @Override
                    public void onUnauthorized(Response model) {
                        RxBus.getInstance().post(new CodeEvent(model, false, true));
                    }

                    @Override
                    public void onFailure(Response response) {
                        // A message equal to the network anomaly string is shown as is; any other
                        // failure gets one fixed failure toast.
                        if (response.getMsg().equals(getString(R.string.network_anomaly))) {
                            ToastUtils.getInstance().showToast(getString(R.string.network_anomaly));
                        } else {
                            ToastUtils.getInstance().showToast("获取在线红包奖励失败");
                        }
                    }

                    public void handleAwardResponse(Response<OnlineAward> response) {
                        if (response.data.getCoin() == 0) {//0金币领取
                            // A zero-coin reply whose next period and last time both match the
                            // stored values changes nothing, so the user is told to try later. A
                            // zero-coin reply with a new schedule stores it and restarts the
                            // countdown without showing a reward.
                            if (PrefsHelper.getLong("extra_key_current_period_time") == response.data.getNext() && PrefsHelper.getLong("extra_key_last_time") == response.data.getLast()) {
                                ToastUtils.getInstance().showToast("请稍后再领取");

                            } else {
                                //直接重置
                                PrefsHelper.putLong("extra_key_last_time", response.data.getLast());
                                PrefsHelper.putLong("extra_key_online_award_start", response.data.getNext());
                                PrefsHelper.putLong("extra_key_current_period_time", response.data.getNext());
                                PrefsHelper.putLong("extra_key_current_period_award_coin", response.data.getNextCoin());
                                // Zeroing the online time in both branches makes getRemainingTime
                                // return the whole next period: with next at 300, the countdown
                                // starts from 300 - 0 = 300.
                                PrefsHelper.putLong("extra_key_online_time", 0);
                                CallerLogger.logLong("periodTime--" + PrefsHelper.getLong("extra_key_current_period_time"));
                                CallerLogger.logLong("onlineTime--" + PrefsHelper.getLong("extra_key_online_time"));
                                showByType(TYPE_COUNT_DOWN);
                            }

                        } else {
                            // A paid claim stores the same schedule fields. It then saves the coin
                            // into the arguments, because the awarded state reads the coin from
                            // there.
                            PrefsHelper.putLong("extra_key_online_award_start", response.data.getNext());
                            PrefsHelper.putLong("extra_key_current_period_time", response.data.getNext());
                            PrefsHelper.putLong("extra_key_current_period_award_coin", response.data.getNextCoin());
                            PrefsHelper.putLong("extra_key_last_time", response.data.getLast());
                            PrefsHelper.putLong("extra_key_online_time", 0);
                            CallerLogger.logLong("periodTime--" + PrefsHelper.getLong("extra_key_current_period_time"));
                            CallerLogger.logLong("onlineTime--" + PrefsHelper.getLong("extra_key_online_time"));
                            setAwardCoin(response.data.getCoin());
                            showByType(TYPE_AWARDED);
                        }
                    }
                }));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is disposed only in the countdown state; onResume builds it again.
        if (dialogType == TYPE_COUNT_DOWN) {
            binding.loadingLayout.AwardCountDown.disposeTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing the current state restarts a countdown from the remaining time now stored.
        if (dialogType != null) {
            showByType(dialogType);
        }
    }
}
