/*
 * Lets the user bind or unbind a pay account, showing one of two included layouts: alipayInfo for
 * a bound account and bindAlipay for the entry form. Account and real name come first from intent
 * extras and then from getBindPayInfo, and showBoundState switches the layouts based on them.
 * Binding submits the form, posts a masked BindPayEntity on RxBus and reloads from the server.
 * Unbinding opens VerificationCodeDialog with type 4, and its outcome comes back as a StatusEntity
 * on RxBus.
 */
package com.seldevo.android.ui.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.base.TouchHideKeyboardActivity;
import com.seldevo.android.databinding.ActivityBindAlipayBinding;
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
 * Description : 绑定支付宝
 */

public class BindAlipayActivity extends TouchHideKeyboardActivity {
    private ActivityBindAlipayBinding binding;
    /**
     * Both fields start from intent extras and are later replaced by server data, form input, or
     * masked text after a successful bind; showBoundState reads them.
     */
    private String account = "";
    private String realName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_alipay);
        binding.bindAlipay.setActivity(this);
        binding.alipayInfo.setActivity(this);
        binding.setTitle("");
        loadIntentData();
        observeUnbindStatus();
    }

    public void loadIntentData() {
        account = getIntent().getStringExtra("extra_key_account");
        realName = getIntent().getStringExtra("extra_key_real_name");
        // Shows the state from the extras at once, before the server reply arrives; a missing
        // account extra gives the unbound form.
        showBoundState(!TextUtils.isEmpty(account));
        loadBindPayInfo();
    }

    public void loadBindPayInfo() {
        disposables.add(RxHelper.execute(
                ApiClient.getTokenService().getBindPayInfo(),
                new UnauthorizedListener<Response<BindPayEntity>>() {
                    @Override
                    public void onResult(Response<BindPayEntity> objectResponse) {
                        onSuccess(objectResponse);
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        RxBus.getInstance().post(new CodeEvent(response, true, true));
                    }

                    @Override
                    public void onFailure(Response response) {
                        LoadingDialogManager.getInstance().
                                showLoading(BindAlipayActivity.this, response.getMsg(), 2).show();
                    }

                    public void onSuccess(Response<BindPayEntity> response) {
                        // A null alipay part leaves the state taken from the extras in place.
                        if (response.data.getAlipay() != null) {
                            account = response.data.getAlipay().getAccount();
                            realName = response.data.getAlipay().getReal_name();
                            showBoundState(!TextUtils.isEmpty(account));
                        }
                    }
                }));
    }

    /**
     * 展示绑定状态
     *
     * @param isBind
     */
    public void showBoundState(boolean isBind) {
        if (isBind) {
            binding.alipayInfo.getRoot().setVisibility(View.VISIBLE);
            binding.bindAlipay.getRoot().setVisibility(View.GONE);
            binding.alipayInfo.accountText.setText(realName + "(" + account + ")");
        } else {
            binding.alipayInfo.getRoot().setVisibility(View.GONE);
            binding.bindAlipay.getRoot().setVisibility(View.VISIBLE);
            // With a known real name the field is filled and locked, so only the account can be
            // entered.
            if (!TextUtils.isEmpty(realName)) {
                binding.bindAlipay.realNameEdit.setText(realName);
                binding.bindAlipay.realNameEdit.setFocusable(false);
                binding.bindAlipay.realNameEdit.setFocusableInTouchMode(false);
                binding.bindAlipay.realNameEdit.setClickable(false);
            } else {
                binding.bindAlipay.realNameEdit.setFocusable(true);
                binding.bindAlipay.realNameEdit.setFocusableInTouchMode(true);
                binding.bindAlipay.realNameEdit.setClickable(true);
            }
        }
    }

    /**
     * 点击解绑
     *
     * @param view
     */
    public void unBindAlipay(View view) {
        // The result comes back through observeUnbindStatus, which only acts on a StatusEntity
        // with the same type 4.
        new VerificationCodeDialog().showWithType(getSupportFragmentManager(), 4);
    }

    public void bindAlipay(View view) {
        // Values are copied into the fields before validation, so even a rejected submit replaces
        // the stored account and name.
        account = binding.bindAlipay.accountEdit.getText().toString();
        realName = binding.bindAlipay.realNameEdit.getText().toString();

        if (TextUtils.isEmpty(account)) {
            LoadingDialogManager.getInstance().
                    showLoading(BindAlipayActivity.this, "支付宝账号不能为空", 2).show();
            return;
        }

        if (TextUtils.isEmpty(realName)) {
            LoadingDialogManager.getInstance().
                    showLoading(BindAlipayActivity.this, "真实姓名不能为空", 2).show();
            return;
        }

        disposables.add(RxHelper.execute(
                ApiClient.getTokenService().bindPayAccount(0, realName, account),
                new UnauthorizedListener<Response<Object>>() {
                    @Override
                    public void onResult(Response<Object> objectResponse) {
                        onSuccess(objectResponse);
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        RxBus.getInstance().post(new CodeEvent(response, false, true));
                    }

                    @Override
                    public void onFailure(Response response) {
                        LoadingDialogManager.getInstance().
                                showLoading(BindAlipayActivity.this, response.getMsg(), 2).show();
                    }

                    public void onSuccess(Response<Object> response) {
                        // Masks everything after the first character of the name, e.g. "ABC" keeps
                        // "A" and passes "BC" to repeatStars.
                        realName = realName.
                                replace(realName.substring(1),
                                        AppTextUtils.repeatStars(realName.substring(1)));

                        // Phone-number accounts have characters 3 to 7 masked, e.g. "13812345678"
                        // passes "12345" to repeatStars; other accounts are posted as entered.
                        if (AppTextUtils.isPhoneNumber(account)) {
                            account = account.
                                    replace(account.substring(3, 8),
                                            AppTextUtils.repeatStars(account.substring(3, 8)));
                        }

                        // Posts the masked values for other listeners and shows the masked pair
                        // here, then reloads so the fields get the server's values.
                        RxBus.getInstance().post(new BindPayEntity().getPayInfoBean(0, account, realName));
                        LoadingDialogManager.getInstance().
                                showLoading(BindAlipayActivity.this, "", 3).show();
                        showBoundState(true);
                        loadBindPayInfo();
                    }
                }));
    }

    public void observeUnbindStatus() {
        disposables.add(RxBus.getInstance().subscribe(StatusEntity.class, new Consumer<StatusEntity>() {
            @Override
            public void accept(StatusEntity statusEntity) throws Exception {
                handleStatus(statusEntity);
            }

            public void handleStatus(StatusEntity statusEntity) throws Exception {
                if (statusEntity != null) {
                    // Ignores statuses of other unbind types; on success the form returns and an
                    // empty pay info is posted on RxBus so that listeners clear the account.
                    if (statusEntity.getUntieType() == 4) {
                        if (statusEntity.isUnbindSuccess()) {
                            showBoundState(false);
                            RxBus.getInstance().post(new BindPayEntity().getPayInfoBean(0, "", ""));
                            LoadingDialogManager.getInstance().
                                    showLoading(BindAlipayActivity.this, "", 3).show();
                        } else {
                            LoadingDialogManager.getInstance().
                                    showLoading(BindAlipayActivity.this, "", 2).show();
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
