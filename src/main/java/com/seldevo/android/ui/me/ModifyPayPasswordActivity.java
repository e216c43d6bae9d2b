/*
 * Changes the payment password with a code texted to the mobile number stored in AppPrefs. The
 * activity is its own binding view model, so its public methods taking a View are reachable from
 * the layout. modifyPayPwd checks the form through validateForm and sends the request only when no
 * error message comes back. sendPayPwdSms requests the code and starts the countdown. Both
 * requests go into the inherited disposables, and unauthorized replies are posted to RxBus as a
 * CodeEvent.
 */
package com.seldevo.android.ui.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.base.TouchHideKeyboardActivity;
import com.seldevo.android.databinding.ModifyPayPasswordBinding;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.LoadingDialogManager;

public class ModifyPayPasswordActivity extends TouchHideKeyboardActivity {

    private ModifyPayPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_pay_password);
        binding.setViewModel(this);
        binding.setTitle("修改支付密码");

        showMaskedPhone();
    }

    public void showMaskedPhone() {
        String originalPhone = AppPrefs.getMobile(this);
        // With no stored number the label keeps its layout text; otherwise the masked number fills
        // the send_phone_code format string.
        if (!TextUtils.isEmpty(originalPhone)) {
            String maskedPhone = AppTextUtils.maskPhoneNumber(originalPhone);
            binding.sendMsgText.setText(String.format(getResources().getString(R.string.send_phone_code), maskedPhone));
        }
    }

    public void forgetPayPassword(View view) {
        openPage(ForgetPayPasswordActivity.class);
    }

    public void modifyPayPwd(View view) {

        // These values are read for the request; validateForm reads the same fields again on its
        // own.
        String code = binding.codeEdit.getText().toString();
        String payPassword = binding.payPasswordEdit.getText().toString();
        String repeatPassword = binding.repeatPasswordEdit.getText().toString();

        String errMsg = validateForm();
        // A null result from validateForm means every check passed.
        if (TextUtils.isEmpty(errMsg)) {
            disposables.add(RxHelper.subscribe(ApiClient.getTokenService().modifyPayPassword(code, payPassword, repeatPassword), new UnauthorizedListener<Response<Object>>() {

                @Override
                public void onResult(Response<Object> response) {
                    LoadingDialogManager.getInstance().showLoading(ModifyPayPasswordActivity.this, "设置成功", 3).show();
                    // finish is delayed by 2000 ms so the success dialog stays visible before the
                    // screen closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ModifyPayPasswordActivity.this.finish();
                        }
                    }, 2000L);
                }

                @Override
                public void onFailure(Response response) {
                    LoadingDialogManager.getInstance().showLoading(ModifyPayPasswordActivity.this, response.getMsg(), 2).show();
                }

                @Override
                public void onUnauthorized(Response response) {
                    // Unlike the login-password and phone screens, this CodeEvent's second flag is
                    // false.
                    RxBus.getInstance().post(new CodeEvent(response, false, true));
                }
            }));
        } else {
            LoadingDialogManager.getInstance().showLoading(this, errMsg, 2).show();
        }
    }

    public void sendPayPwdSms(View view) {
        String phone = AppPrefs.getMobile(ModifyPayPasswordActivity.this);
        // Without a stored number the tap does nothing and no message is shown.
        if (!TextUtils.isEmpty(phone)) {
            disposables.add(RxHelper.subscribe(ApiClient.getTokenService().sendSetPayPwdSms(phone), new UnauthorizedListener<Response<Object>>() {

                @Override
                public void onResult(Response<Object> response) {
                    LoadingDialogManager.getInstance().showLoading(ModifyPayPasswordActivity.this, "发送验证码成功", 3).show();
                    // The reply can arrive after the user has left, so the countdown starts only
                    // while the activity is not finishing.
                    if (!isFinishing()) {
                        binding.sendCodeView.startCountDown();
                    }
                }

                @Override
                public void onFailure(Response response) {
                    LoadingDialogManager.getInstance().showLoading(ModifyPayPasswordActivity.this, response.getMsg(), 2).show();
                }

                @Override
                public void onUnauthorized(Response response) {
                    RxBus.getInstance().post(new CodeEvent(response, false, true));
                }
            }));
        }
    }

    /**
     * Returns the message of the first failing check, or null when all pass, so order matters:
     * code "12345" with pay password "abc12" gets the 6-16 message because length is tested before
     * strength, and "abcdef" passes length and then goes to AppTextUtils.isStrongPassword.
     */
    public String validateForm() {
        String code = binding.codeEdit.getText().toString();
        String payPassword = binding.payPasswordEdit.getText().toString();
        String repeatPassword = binding.repeatPasswordEdit.getText().toString();

        String errMsg = null;
        if (TextUtils.isEmpty(code)) {
            errMsg = "验证码不能为空";
        } else if (code.length() < 4) {
            errMsg = "验证码错误";
        } else if (TextUtils.isEmpty(payPassword)) {
            errMsg = "支付密码不能为空";
        } else if (payPassword.length() < 6) {
            errMsg = "请输入6-16位的支付密码";
            //检验密码强弱
        } else if (!AppTextUtils.isStrongPassword(payPassword)) {
            errMsg = "支付密码由大写字母、小写字母和数字三种格式中的至少两种组合";
        } else if (TextUtils.isEmpty(repeatPassword)) {
            errMsg = "确认密码不能为空";
        } else if (!payPassword.equals(repeatPassword)) {
            errMsg = "两次密码输入不一致";
        }
        return errMsg;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
