/*
 * Lets a signed-in user change the login password with a code texted to the mobile number stored
 * in AppPrefs. onCreate loads that number, closing the screen if none is stored, and shows it
 * masked. onClickVerificationCode requests the code, and onClickButton checks the form before
 * submitPasswordChange sends the code and both password entries. Each request goes into the
 * inherited disposables and is answered through UnauthorizedListener. On success the stored
 * password is cleared and MainActivity is opened, while PasswordViewModel turns the three inputs
 * into a submitEnabled flag for the layout.
 */
package com.seldevo.android.ui.me;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.seldevo.android.App;
import com.seldevo.android.base.TouchHideKeyboardActivity;
import com.seldevo.android.databinding.ModifyPasswordBinding;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.ui.MainActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.ToastUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.Observable;

public class ModifyPasswordActivity extends TouchHideKeyboardActivity {

    private ModifyPasswordBinding binding;
    private PasswordViewModel viewModel;

    /**
     * Stored mobile number, set once in onCreate; both the label and the code request use it, so
     * the user types no number on this screen.
     */
    private String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, com.seldevo.android.R.layout.activity_modify_password);
        viewModel = new PasswordViewModel();
        // loadPhone must run before setupView, which masks this number into the label.
        loadPhone();
        setupView();
    }

    private void loadPhone() {
        this.phone = AppPrefs.getMobile(this);
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "获取手机号失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
    }

    /** 初始化View */
    private void setupView() {
        binding.setTitle("修改密码");
        String maskedPhone = AppTextUtils.maskMiddle(phone);
        binding.showBindingPhoneText.setText("已绑定手机号" + maskedPhone + "，点击下方获取验证码");
        binding.setViewModel(viewModel);
    }

    public void onClickVerificationCode(View view) {
        // 验证是否绑定手机号
        if (TextUtils.isEmpty(phone)) {
            LoadingDialogManager.getInstance().showLoading(this, "请输入手机号", 2).show();
        } else if (phone.length() < 11) {
            LoadingDialogManager.getInstance().showLoading(this, "请输入正确的手机号", 2).show();
        } else {
            // The request is subscribed before the loading dialog is shown; its callbacks later
            // call showLoading again with the success text or the server's message.
            sendVerificationCode();
            LoadingDialogManager.getInstance().showLoading(this, "正在获取验证码", 1).show();
        }
    }

    public void onClickButton(View view) {
        // The code is read from confirmPasswordEdit and the confirmation from oldPasswordEdit, and
        // the checks and the request below follow that mapping of binding ids.
        String code = binding.confirmPasswordEdit.getText().toString();
        String newPassword = binding.newPasswordEdit.getText().toString();
        String confirmPassword = binding.oldPasswordEdit.getText().toString();
        // Checks run in order and the first failure returns: code "123" stops here; code "1234"
        // with password "abc12" stops at the 6-character minimum; "abc123" against "abc124" stops
        // at the equality test.
        if (code.length() <4 ) {
            LoadingDialogManager.getInstance().showLoading(this, "请输入正确的验证码", 2).show();
            return;
        }
        if (newPassword.length() <6) {
            LoadingDialogManager.getInstance().showLoading(this, "密码不能少于6位", 2).show();
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            LoadingDialogManager.getInstance().showLoading(this, "两次密码输入不一致", 2).show();
            return;
        }
        submitPasswordChange(code, newPassword, confirmPassword);
    }

    private void submitPasswordChange(String code, String newPassword, String confirmPassword) {
        // UnauthorizedListener routes the reply to onResult, onFailure or onUnauthorized; the
        // subscription is kept in the inherited disposables.
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService()
                .modifyPassword(code, newPassword, confirmPassword), new UnauthorizedListener<Response<Object>>() {

            @Override
            public void onResult(Response<Object> response) {
                ToastUtils.getInstance().showToast("修改密码成功,请重新登录");
                // checkLogin runs first, then the stored password is blanked and MainActivity
                // opened, so no saved password is kept after the change, in line with the re-login
                // toast.
                App.getInstance().checkLogin();
                AppPrefs.setPassword(ModifyPasswordActivity.this,"");
                ModifyPasswordActivity.this.openPage(MainActivity.class);
                ModifyPasswordActivity.this.finish();
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance()
                        .showLoading(ModifyPasswordActivity.this,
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

    private void sendVerificationCode() {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService()
                .sendModifyPasswordCode(phone), new UnauthorizedListener<Response<Object>>() {

            @Override
            public void onResult(Response<Object> response) {
                LoadingDialogManager.getInstance()
                        .showLoading(ModifyPasswordActivity.this,
                                "发送验证码成功", 3)
                        .show();
                // The reply can arrive after the user has left, so the countdown view is started
                // only while the activity is not finishing.
                if (!isFinishing()) {
                    binding.verificationCodeView.startCountDown();
                }
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance()
                        .showLoading(ModifyPasswordActivity.this,
                                response.getMsg(), 2)
                        .show();
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, true, true));
            }
        }));
    }

    public class PasswordViewModel {

        public ObservableField<String> code = new ObservableField<>();
        public ObservableField<String> password = new ObservableField<>();
        public ObservableField<String> confirmPassword = new ObservableField<>();
        public ObservableBoolean submitEnabled = new ObservableBoolean(false);

        public PasswordViewModel() {
            // combineLatest emits only after each of the three field streams has emitted once,
            // then again on every change; until then submitEnabled keeps its initial false.
            Observable.combineLatest(
                    RxHelper.fromField(code),
                    RxHelper.fromField(password),
                    RxHelper.fromField(confirmPassword),
                    new Function3<String, String, String, Boolean>() {
                        @Override
                        public Boolean apply(String code, String password, String confirmPassword) throws Exception {
                            // Only non-emptiness is checked here; lengths and matching are left to
                            // onClickButton, so an enabled button can still be refused.
                            return !TextUtils.isEmpty(code) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword);
                        }
                    }
            ).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean submitEnabled) throws Exception {
                    PasswordViewModel.this.submitEnabled.set(submitEnabled);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // LoadingDialogManager is reached through getInstance, so it is told to dismiss its dialog
        // when this screen is destroyed.
        LoadingDialogManager.getInstance().dismissLoading();
    }

    @Override
    public boolean isEventBusEnabled() {
        // Answers the base-class hook with true for this screen.
        return true;
    }
}
