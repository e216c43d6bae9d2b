/*
 * Resets the pay password using a verification code sent to a phone number. getCode checks the
 * number, asks the server to send the code, and starts the button countdown on success.
 * forgetPayPwd runs validateForm, which fills the four form fields and returns an error message or
 * null, then sends those fields to resetPayPassword. After a successful reset the screen waits two
 * seconds, then closes any ModifyPayPasswordActivity and itself. Prompts and failures are all
 * shown through LoadingDialogManager's message dialog.
 */
package com.seldevo.android.ui.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.seldevo.android.App;
import com.seldevo.android.R;
import com.seldevo.android.base.TouchHideKeyboardActivity;
import com.seldevo.android.databinding.ForgetPayPasswordActivityBinding;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.LoadingDialogManager;

/**
 * 忘记支付密码
 */

public class ForgetPayPasswordActivity extends TouchHideKeyboardActivity {

    /**
     * Form values captured by validateForm, and phone also by getCode. The reset request reads
     * them, so validateForm has to run before that request is built.
     */
    private String phone, verifyCode, payPassword, confirmPassword;
    private ForgetPayPasswordActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_pay_password);
        binding.setActivity(this);
        binding.setKeyword("忘记支付密码");
    }

    /** 获取验证码 */
    public void getCode(View view) {
        // The phone number is read from the inputCode field; validateForm reads the same field.
        phone = binding.inputCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            LoadingDialogManager.getInstance()
                    .showLoading(ForgetPayPasswordActivity.this, "请输入手机号",
                            2).show();
            return;
        }
        // A number that fails the phone check never reaches the server and gets a prompt instead.
        if (AppTextUtils.isPhoneNumber(phone)) {
            disposables.add(RxHelper.subscribe(ApiClient.getTokenService()
                    .sendPayPasswordCode(phone), new UnauthorizedListener<Response<Object>>() {
                @Override
                public void onUnauthorized(Response response) {
                    // Posts the unauthorized response as a CodeEvent and leaves the form as typed.
                    RxBus.getInstance().post(new CodeEvent(response, false, true));
                }

                @Override
                public void onFailure(Response response) {
                    LoadingDialogManager.getInstance()
                            .showLoading(ForgetPayPasswordActivity.this, "发送验证码失败",
                                    2)
                            .show();
                }

                @Override
                public void onResult(Response<Object> response) {
                    LoadingDialogManager.getInstance()
                            .showLoading(ForgetPayPasswordActivity.this, "发送验证码成功",
                                    3)
                            .show();
                    // The countdown starts only after the server accepts the request, and only if
                    // the screen is still open.
                    if (!isFinishing()) {
                        binding.getCodeView.startCountDown();
                    }
                }
            }));
        } else {
            LoadingDialogManager.getInstance()
                    .showLoading(ForgetPayPasswordActivity.this, "请输入正确的手机号",
                            2).show();
        }
    }

    /** 忘记支付密码 */
    public void forgetPayPwd(View view) {
        String validate = validateForm();
        // validateForm returns null when every check passes, and TextUtils.isEmpty treats null as
        // empty. So only a valid form is sent; otherwise the returned message is shown.
        if (TextUtils.isEmpty(validate)) {
            disposables.add(RxHelper.subscribe(ApiClient.getTokenService()
                    .resetPayPassword(phone, verifyCode, payPassword, confirmPassword),
                    new UnauthorizedListener<Response<Object>>() {
                @Override
                public void onUnauthorized(Response response) {
                    RxBus.getInstance().post(new CodeEvent(response, false, true));
                }

                @Override
                public void onFailure(Response response) {
                    LoadingDialogManager.getInstance()
                            .showLoading(ForgetPayPasswordActivity.this, response.getMsg(),
                                    2)
                            .show();
                }

                @Override
                public void onResult(Response<Object> response) {
                    LoadingDialogManager.getInstance()
                            .showLoading(ForgetPayPasswordActivity.this, "设置成功",
                                    3)
                            .show();
                    // The 2000 ms delay keeps the success message visible before this screen and
                    // any ModifyPayPasswordActivity are closed together.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            App.getInstance().finishActivitiesOf(ModifyPayPasswordActivity.class);
                            finish();
                        }
                    }, 2000);
                }
            }));
        } else {
            LoadingDialogManager.getInstance()
                    .showLoading(ForgetPayPasswordActivity.this, validate,
                            2).show();
        }
    }

    /** 表单校验 */
    public String validateForm() {
        // inputCode holds the phone number and inputPhone holds the verification code.
        phone = binding.inputCode.getText().toString();
        verifyCode = binding.inputPhone.getText().toString();
        payPassword = binding.inputPassword.getText().toString();
        confirmPassword = binding.inputRepeatPassword.getText().toString();
        // Checks run in order, and the first failing check's message is returned. For example,
        // code 1234 with password abc12 passes the code checks but fails the six-character
        // minimum. abcdef passes the length check and then depends on isStrongPassword.
        if (TextUtils.isEmpty(phone)) {
            return "手机号码不能为空";
        } else if (!AppTextUtils.isPhoneNumber(phone)) {
            return "请输入正确的手机号码";
        } else if (TextUtils.isEmpty(verifyCode)) {
            return "验证码不能为空";
        } else if (verifyCode.length() < 4) {
            return "验证码错误";
        } else if (TextUtils.isEmpty(payPassword)) {
            return "支付密码不能为空";
        } else if (payPassword.length() < 6) {
            return "支付密码不能少于6位";
        } else if (!AppTextUtils.isStrongPassword(payPassword)) {
            return "支付密码由大写字母、小写字母和数字三种格式中的至少两种组合";
        } else if (TextUtils.isEmpty(confirmPassword)) {
            return "确认密码不能为空";
        } else if (!payPassword.equals(confirmPassword)) {
            // Equality is checked last, so a mismatch is reported only for a password that already
            // meets the length and strength rules.
            return "两次密码输入不一致";
        } else {
            return null;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
