/*
 * Binds a mobile number to the current account: the user asks for a verification code, then
 * submits the number, the code and a password entered twice. BindingViewModel combines four
 * observable fields into an enabled flag for the layout. The click handlers read the EditTexts
 * directly, check lengths and call sendVerificationCode or bindPhone. A successful bind saves the
 * number in AppPrefs, posts the bonus coin result on the bus and closes the screen. The two
 * agreement links open a web page in ConcertActivity, behind a click throttle.
 */
package com.seldevo.android.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.base.TouchHideKeyboardActivity;
import com.seldevo.android.databinding.ActivityBindingPhoneBinding;
import com.seldevo.android.entity.BonusCoinEntity;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.view.widget.RegisterAgreement;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;
import io.reactivex.Observable;

/**
 * 绑定手机号
 */

public class BindingPhoneActivity extends TouchHideKeyboardActivity implements RegisterAgreement.AgreementClickListener {

    private ActivityBindingPhoneBinding binding;
    /**
     * View model handed to the layout as its presenter.
     */
    private BindingViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_binding_phone);
        viewModel = new BindingViewModel();
        initView();
    }

    private void initView() {
        binding.setTitle("绑定手机号");
        binding.setPresenter(viewModel);
        binding.agreement.setOnAgreementClickListener(this);
    }

    /**
     * Holds the four form values as observable fields; enabled is true only while all four are
     * non-empty.
     */
    public class BindingViewModel {
        public ObservableField<String> phone = new ObservableField<>();
        public ObservableField<String> code = new ObservableField<>();
        public ObservableField<String> password = new ObservableField<>();
        public ObservableField<String> confirmPassword = new ObservableField<>();

        /**
         * Starts false, so the flag is off until the combined stream first emits.
         */
        public ObservableBoolean enabled = new ObservableBoolean(false);

        public BindingViewModel() {

            // combineLatest emits nothing until every one of the four sources has produced a
            // value, and after that it emits on each change. Example: phone "13800000000", code
            // "1234", and "abcdef" in both password fields give true; clearing any one of them
            // gives false.
            Observable.combineLatest(RxHelper.toObservable(phone), RxHelper.toObservable(code), RxHelper.toObservable(password),
                    RxHelper.toObservable(confirmPassword), new Function4<String, String, String, String, Boolean>() {
                        @Override
                        public Boolean apply(String phone, String code, String password, String confirmPassword) throws Exception {
                            return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword);
                        }
                    }).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The combiner returns a Boolean, so this cast only unboxes it.
                    boolean enable = (boolean) o;
                    enabled.set(enable);
                }
            });
        }
    }

    public void onClickVerificationCode(View v) {
        String phone = binding.inviteInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            LoadingDialogManager.getInstance().showLoading(this, "请输入手机号", 2).show();
        } else if (binding.inviteInput.getText().toString().length() < 11) {
            LoadingDialogManager.getInstance().showLoading(this, "请输入正确的手机号", 2).show();
        } else {
            // The loading message is shown right after the request is started.
            sendVerificationCode(binding.inviteInput.getText().toString());
            LoadingDialogManager.getInstance().showLoading(this, "正在获取验证码", 1).show();
        }
    }

    public void onClickButton(View v) {
        // Values come from the EditTexts, not the view model: the password is read from codeInput,
        // its confirmation from phoneInput and the code from extraInput.
        String phone = binding.inviteInput.getText().toString();
        String password = binding.codeInput.getText().toString();
        String confirmPwd = binding.phoneInput.getText().toString();
        String code = binding.extraInput.getText().toString();

        // Checks run in order and stop at the first failure: empty phone, phone under 11
        // characters, code under 4, password under 6, mismatched passwords. Example: a valid phone
        // with code "123" shows the code message even if the passwords also differ.
        if (TextUtils.isEmpty(phone)) {
            LoadingDialogManager.getInstance().showLoading(this, "请输入手机号", 2).show();
            return;
        } else if (phone.length() < 11) {
            LoadingDialogManager.getInstance().showLoading(this, "请输入正确的手机号", 2).show();
            return;
        } else if (code.length() < 4) {
            LoadingDialogManager.getInstance().showLoading(this, "请输入正确的验证码", 2).show();
            return;
        } else if (password.length() < 6) {
            LoadingDialogManager.getInstance().showLoading(this, "密码不能少于6位", 2).show();
            return;
        } else if (!password.equals(confirmPwd)) {
            LoadingDialogManager.getInstance().showLoading(this, "两次密码输入不一致", 2).show();
            return;
        }
        bindPhone(phone, code, password);
    }

    private void bindPhone(String mobile, String code, String password) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().bindMobile(mobile, code, password), new UnauthorizedListener() {
            @Override
            public void onResult(Object obj) {
                handleBindSuccess((Response<BonusCoinEntity>) obj);
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, true, true));
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(BindingPhoneActivity.this, response.getMsg(), 2).show();
            }

            public void handleBindSuccess(Response<BonusCoinEntity> response) {
                LoadingDialogManager.getInstance().showLoading(BindingPhoneActivity.this, "绑定手机号成功", 3).show();
                // Saves the number that was sent in the request, not a fresh read of the input.
                AppPrefs.saveMobile(BindingPhoneActivity.this, mobile);

                // Broadcasts the bonus coin returned by the server together with the fixed source
                // tag "bonus_source_bind_mobile".
                RxBus.getInstance().post(new BonusCoinEntity(response.data.getBonus_coin(), Integer.valueOf(1),
                        "bonus_source_bind_mobile"));
                // The screen closes as soon as the bind succeeds.
                finish();
            }
        }));
    }

    public void sendVerificationCode(String mobile) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().sendBindMobileCode(mobile), new UnauthorizedListener() {
            @Override
            public void onResult(Object obj) {
                handleSendSuccess((Response<Object>) obj);
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, true, true));
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(BindingPhoneActivity.this, response.getMsg(), 2).show();
            }

            public void handleSendSuccess(Response<Object> response) {
                LoadingDialogManager.getInstance().showLoading(BindingPhoneActivity.this, "发送验证码成功", 3).show();
                // The response can arrive after the user has left, so the countdown only starts
                // while the activity is still alive.
                if (!isFinishing()) {
                    binding.getCodeView.startCountDown();
                }
            }
        }));
    }

    @Override
    public void onUserAgreementClicked() {
        // The throttle drops rapid repeat taps, so a burst of taps opens the page once.
        if (ClickThrottle.isClickAllowed()) {
            Intent intent = new Intent(this, ConcertActivity.class);
            // The policy page address is passed to ConcertActivity as the "extra_key_url" extra.
            intent.putExtra("extra_key_url", "https://api.app.example/index/util/servicePolicy");
            startActivity(intent);
        }
    }

    @Override
    public void onPrivacyPolicyClicked() {
        if (ClickThrottle.isClickAllowed()) {
            Intent intent = new Intent(this, ConcertActivity.class);
            intent.putExtra("extra_key_url", "https://api.app.example/index/util/privacyPolicy");
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still showing so it does not outlive the activity.
        LoadingDialogManager.getInstance().dismissLoading();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

}
