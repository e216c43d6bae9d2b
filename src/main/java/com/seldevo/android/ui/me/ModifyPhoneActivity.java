/*
 * Changes the bound mobile number: the user enters the current number, the login password, a new
 * number and a code sent to that new number. onClickVerificationCode checks the new-number field
 * and requests the code through sendPhoneCode. onClickButton checks all four inputs in turn before
 * changePhone submits them. Requests go into the inherited disposables and are answered through
 * UnauthorizedListener, with unauthorized replies posted to RxBus as a CodeEvent. On success the
 * new number is written to AppPrefs, and PhoneViewModel enables submission once all four fields
 * are non-empty.
 */
package com.seldevo.android.ui.me;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.seldevo.android.base.TouchHideKeyboardActivity;
import com.seldevo.android.databinding.ActivityModifyPhoneBinding;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.LoadingDialogManager;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;
import io.reactivex.Observable;

public class ModifyPhoneActivity extends TouchHideKeyboardActivity {

    private ActivityModifyPhoneBinding binding;
    private PhoneViewModel viewModel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, com.seldevo.android.R.layout.activity_modify_phone);
        viewModel = new PhoneViewModel();
        setupView();
    }

    /** 初始化View */
    private void setupView() {
        binding.setTitle("修改手机号");
        binding.setViewModel(viewModel);
    }

    public void onClickVerificationCode(View view) {
        // The code goes to the new number typed in editPhone; anything shorter than 11 characters,
        // e.g. 10 digits, is refused before any request.
        if (TextUtils.isEmpty(binding.editPhone.getText().toString())) {
            LoadingDialogManager.getInstance().showLoading(this, "请输入手机号", 2).show();
        } else if (binding.editPhone.getText().toString().length() < 11) {
            LoadingDialogManager.getInstance().showLoading(this, "请输入正确的手机号", 2).show();
        } else {
            sendPhoneCode(binding.editPhone.getText().toString());
            // The request is subscribed first; its callbacks later call showLoading again with the
            // outcome.
            LoadingDialogManager.getInstance().showLoading(this, "正在获取验证码", 1).show();
        }
    }

    public void onClickButton(View view) {
        // editAccount holds the current number and editPhone the new one.
        String account = binding.editAccount.getText().toString();
        String password = binding.editPassword.getText().toString();
        String phone = binding.editPhone.getText().toString();
        String code = binding.editCode.getText().toString();
        // Checks run in field order and stop at the first failure: current number present and at
        // least 11 characters, password at least 6, new number present and at least 11, code at
        // least 4. A 3-character code is refused only after the other fields pass.
        if (TextUtils.isEmpty(account)){
            LoadingDialogManager.getInstance().showLoading(this, "请输入原手机号", 2).show();
            return;
        }
        if (account.length() < 11) {
            LoadingDialogManager.getInstance().showLoading(this, "请输入正确的原手机号", 2).show();
            return;
        }
        if (password.length() < 6) {
            LoadingDialogManager.getInstance().showLoading(this, "密码不能少于6位", 2).show();
            return;
        }
        if (TextUtils.isEmpty(phone)){
            LoadingDialogManager.getInstance().showLoading(this, "请输入新手机号", 2).show();
            return;
        }
        if (phone.length() < 11) {
            LoadingDialogManager.getInstance().showLoading(this, "请输入正确的新手机号", 2).show();
            return;
        }
        if (code.length() < 4) {
            LoadingDialogManager.getInstance().showLoading(this, "请输入正确的验证码", 2).show();
            return;
        }
        changePhone(account, password, phone, code);
    }

    /**
     * phone is final because the anonymous listener reads it on success.
     */
    private void changePhone(String account, String password, final String phone, String code) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService()
                .modifyPhone(account, password, phone, code), new UnauthorizedListener<Response<Object>>() {

            @Override
            public void onResult(Response<Object> response) {
                LoadingDialogManager.getInstance()
                        .showLoading(ModifyPhoneActivity.this,
                                "修改手机号成功", 3)
                        .show();
                // Later reads of AppPrefs.getMobile, such as in the password screens, get the new
                // number.
                AppPrefs.saveMobile(ModifyPhoneActivity.this, phone);
                ModifyPhoneActivity.this.finish();
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance()
                        .showLoading(ModifyPhoneActivity.this,
                                response.getMsg(), 2)
                        .show();
            }

            @Override
            public void onUnauthorized(Response response) {
                // Unauthorized replies are not handled here but posted on RxBus as a CodeEvent
                // with both flags true.
                RxBus.getInstance().post(new CodeEvent(response, true, true));
            }
        }));
    }

    public void sendPhoneCode(String phone) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService()
                .sendModifyPhoneCode(phone), new UnauthorizedListener<Response<Object>>() {

            @Override
            public void onResult(Response<Object> response) {
                LoadingDialogManager.getInstance()
                        .showLoading(ModifyPhoneActivity.this,
                                "发送验证码成功", 3)
                        .show();
                // The reply can arrive after the user has left, so the countdown view is started
                // only while the activity is not finishing.
                if (!isFinishing()) {
                    binding.codeView.startCountDown();
                }
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance()
                        .showLoading(ModifyPhoneActivity.this,
                                response.getMsg(), 2)
                        .show();
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, true, true));
            }
        }));
    }

    public class PhoneViewModel {

        public ObservableField<String> oldPhone = new ObservableField<>();
        public ObservableField<String> password = new ObservableField<>();
        public ObservableField<String> newPhone = new ObservableField<>();
        public ObservableField<String> code = new ObservableField<>();
        public ObservableBoolean submitEnabled = new ObservableBoolean(false);

        public PhoneViewModel() {
            // combineLatest emits only after all four field streams have emitted once;
            // submitEnabled stays false until then and afterwards tracks whether every field is
            // non-empty.
            Observable.combineLatest(
                    RxHelper.fromField(oldPhone),
                    RxHelper.fromField(password),
                    RxHelper.fromField(newPhone),
                    RxHelper.fromField(code),
                    new Function4<String, String, String, String, Boolean>() {
                        @Override
                        public Boolean apply(String oldPhone,String password,String newPhone,String code) throws Exception {
                            // Only emptiness is tested; the length rules live in onClickButton.
                            return !TextUtils.isEmpty(oldPhone) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(newPhone)
                                    && !TextUtils.isEmpty(code);
                        }
                    }
            ).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean submitEnabled) throws Exception {
                    PhoneViewModel.this.submitEnabled.set(submitEnabled);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the shared LoadingDialogManager to dismiss its dialog as this screen is destroyed.
        LoadingDialogManager.getInstance().dismissLoading();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
