/*
 * Shows the bound WeChat pay account or, if none is bound, a form to bind one with a real name.
 * onCreate sets up the layout and then loadBindInfo fills account and realName from the launching
 * intent, draws them at once through refreshBindView, and asks the server for bind info that
 * overwrites both fields and redraws. The account and realName fields are the state every path
 * reads and writes, and whether realName is empty decides which panel is visible. Unbinding starts
 * a verification dialog, and its outcome comes back as a bus event handled in observeUnbindResult.
 */
package com.seldevo.android.ui.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.base.TouchHideKeyboardActivity;
import com.seldevo.android.databinding.ActivityBindWechatBinding;
import com.seldevo.android.entity.BindPayEntity;
import com.seldevo.android.entity.StatusEntity;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.view.dialog.VerificationCodeDialog;

import io.reactivex.functions.Consumer;

/**
 * 绑定微信
 */

public class BindWechatActivity extends TouchHideKeyboardActivity {

    /**
     * Root binding; bindWeixin and weixinInfo are nested bindings for the bind form and the
     * bound-info panel.
     */
    private ActivityBindWechatBinding binding;
    /**
     * Bound account name; stays null when neither the intent nor the server supplies one.
     */
    private String account;
    /**
     * Real name of the bound account; refreshBindView shows the info panel only when this is
     * non-empty.
     */
    private String realName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_wechat);
        binding.bindWeixin.setActivity(this);
        binding.weixinInfo.setActivity(this);
        binding.setTitle("微信绑定");
        // Must run after the binding is created, because refreshBindView writes straight into its
        // views.
        loadBindInfo();
        observeUnbindResult();
    }

    public void loadBindInfo() {
        account = getIntent().getStringExtra("extra_key_account");
        realName = getIntent().getStringExtra("extra_key_real_name");
        refreshBindView();
        fetchBindInfo();
    }

    public void refreshBindView() {
        // The account label is only rewritten when an account is known, so an empty account leaves
        // the label text unchanged.
        if (!TextUtils.isEmpty(account)) {
            String nick = String.format(getResources().getString(R.string.bind_wechat_nickname), account);
            binding.bindWeixin.bindNameText.setText(AppTextUtils.colorSpan(nick, account, getResources().getColor(R.color.text_color_333333)));
            binding.weixinInfo.bindName.setText(account);
        }
        // Example: realName "Li" shows weixinInfo and hides bindWeixin; null or "" does the
        // reverse.
        if (!TextUtils.isEmpty(realName)) {
            binding.weixinInfo.getRoot().setVisibility(View.VISIBLE);
            binding.bindWeixin.getRoot().setVisibility(View.GONE);
        } else {
            binding.weixinInfo.getRoot().setVisibility(View.GONE);
            binding.bindWeixin.getRoot().setVisibility(View.VISIBLE);
        }
    }

    public void bindWechat(View v) {
        // The typed name goes into the realName field before the request is sent, and it stays
        // there whether or not the request succeeds.
        realName = binding.bindWeixin.realNameEdit.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            LoadingDialogManager.getInstance().showLoading(this, "真实姓名不能为空", 2).show();
        } else {
            disposables.add(RxHelper.subscribe(ApiClient.getTokenService().bindPayAccount(Integer.valueOf(1), realName, null), new UnauthorizedListener() {
                @Override
                public void onResult(Object obj) {
                    handleBindSuccess((Response<Object>) obj);
                }

                @Override
                public void onUnauthorized(Response response) {
                    // Unauthorized responses are passed on the bus as a CodeEvent; this call
                    // passes false as the second flag, where fetchBindInfo passes true.
                    RxBus.getInstance().post(new CodeEvent(response, false, true));
                }

                @Override
                public void onFailure(Response response) {
                    LoadingDialogManager.getInstance().showLoading(BindWechatActivity.this, response.getMsg(), 2).show();
                }

                public void handleBindSuccess(Response<Object> response) {
                    // Posts the new pay info to bus subscribers, built from the account field as
                    // it was loaded earlier and the name just typed.
                    RxBus.getInstance().post(new BindPayEntity().getPayInfoBean(Integer.valueOf(1), account, realName));
                    LoadingDialogManager.getInstance().showLoading(BindWechatActivity.this, "绑定成功", 3).show();
                    // realName is now non-empty, so this redraw switches the screen to the info
                    // panel.
                    refreshBindView();
                }
            }));
        }
    }


    /**
     * The unbind result does not come back here. It arrives through the StatusEntity subscription
     * made in observeUnbindResult.
     */
    public void unBindWechat(View v) {
        // The type 3 given to the dialog is the untie type that observeUnbindResult filters on.
        new VerificationCodeDialog().showWithType(getSupportFragmentManager(), 3);
    }

    public void fetchBindInfo() {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getBindPayInfo(), new UnauthorizedListener() {
            @Override
            public void onResult(Object obj) {
                handleBindInfo((Response<BindPayEntity>) obj);
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, true, true));
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(BindWechatActivity.this, response.getMsg(), 2).show();
            }

            public void handleBindInfo(Response<BindPayEntity> response) {
                // When the response has no wechat entry, the intent values stay in place and the
                // view is not redrawn.
                if (response.data.getWechat() != null) {
                    account = response.data.getWechat().getAccount();
                    realName = response.data.getWechat().getReal_name();
                    refreshBindView();
                }
            }
        }));
    }

    // 监听解绑结果
    public void observeUnbindResult() {
        disposables.add(RxBus.getInstance().subscribe(StatusEntity.class, new Consumer<StatusEntity>() {
            @Override
            public void accept(StatusEntity statusEntity) throws Exception {
                if (statusEntity != null) {
                    // Only events of untie type 3 are handled; events of any other type are
                    // ignored here.
                    if (statusEntity.getUntieType() == 3) {
                        if (statusEntity.isUnbindSuccess() == true) {
                            // On success an entry with empty account and name is posted, so
                            // subscribers see the account cleared, and then the screen closes.
                            RxBus.getInstance().post(new BindPayEntity().getPayInfoBean(Integer.valueOf(1), "",
                                    ""));
                            finish();
                        } else {
                            LoadingDialogManager.getInstance().showLoading(BindWechatActivity.this, "解绑失败", 2).show();
                        }
                    }
                }
            }
        }));
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

}
