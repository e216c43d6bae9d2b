/*
 * Sets the payment password using an SMS code. The saved mobile number is shown masked and is also
 * where sendPayPwdSms sends the code. setPayPaw checks the form with validateForm before sending
 * the code and both passwords. On success it posts a StatusEntity with pay status 1 on RxBus and
 * closes after two seconds. In both requests an unauthorized response is posted as a CodeEvent
 * rather than shown here.
 */
package com.seldevo.android.ui.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.base.TouchHideKeyboardActivity;
import com.seldevo.android.databinding.SetPayPasswordBinding;
import com.seldevo.android.entity.StatusEntity;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.LoadingDialogManager;

/**
 * 设置支付密码: 短信验证码发往绑定的手机, 设置成功后通知提现页已设置支付密码
 */
public class SetPayPasswordActivity extends TouchHideKeyboardActivity {

    private SetPayPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_password_activity);
        binding.setActivity(this);
        binding.setTitle("设置支付密码");

        String phone = AppPrefs.getMobile(this);
        if (!TextUtils.isEmpty(phone)) {
            // The send_phone_code format is filled with the masked number; without a saved number
            // the layout's own text stays.
            binding.sendMsgText.setText(String.format(getResources().getString(R.string.send_phone_code), AppTextUtils.maskPhoneNumber(phone)));
        }
    }

    public void sendPayPwdSms(View view) {
        String phone = AppPrefs.getMobile(this);
        // With no saved number nothing is sent and no message is shown.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().sendSetPayPwdSms(phone), new UnauthorizedListener<Response<Object>>() {
            @Override
            public void onResult(Response<Object> response) {
                LoadingDialogManager.getInstance().showLoading(SetPayPasswordActivity.this, "发送验证码成功", 3).show();
                // The dialog is shown in any case, but the countdown starts only while the
                // activity is alive.
                if (!isFinishing()) {
                    binding.sendCodeView.startCountDown();
                }
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(SetPayPasswordActivity.this, response.getMsg(), 2).show();
            }

            @Override
            public void onUnauthorized(Response response) {
                // Unauthorized responses are forwarded on RxBus to whatever subscribes to
                // CodeEvent.
                RxBus.getInstance().post(new CodeEvent(response, false, true));
            }
        }));
    }

    public void setPayPaw(View view) {
        String code = binding.codeInput.getText().toString();
        String payPassword = binding.payPasswordInput.getText().toString();
        String repeatPassword = binding.repeatPasswordInput.getText().toString();

        // Any rule failure stops here, before a request is made.
        String errMsg = validateForm(code, payPassword, repeatPassword);
        if (errMsg != null) {
            LoadingDialogManager.getInstance().showLoading(this, errMsg, 2).show();
            return;
        }
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().setPayPassword(code, payPassword, repeatPassword), new UnauthorizedListener<Response<Object>>() {
            @Override
            public void onResult(Response<Object> response) {
                LoadingDialogManager.getInstance().showLoading(SetPayPasswordActivity.this, "设置成功", 3).show();
                // 提现页订阅了StatusEntity, 收到后显示已设置
                RxBus.getInstance().post(new StatusEntity().setPayStatus(1));
                // Finishing is delayed by 2000 ms, which leaves the success dialog on screen until
                // then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SetPayPasswordActivity.this.finish();
                    }
                }, 2000L);
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(SetPayPasswordActivity.this, response.getMsg(), 2).show();
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, false, true));
            }
        }));
    }

    /**
     * 返回第一条不满足的规则, 全部满足时返回null
     */
    private String validateForm(String code, String payPassword, String repeatPassword) {
        // Rules are checked in a fixed order and the first failure wins: for code "1234" with
        // password and repeat both "abc", the length message is returned, and a mismatch is
        // reported only after the strength check passes.
        if (TextUtils.isEmpty(code)) {
            return "验证码不能为空";
        } else if (TextUtils.isEmpty(payPassword)) {
            return "支付密码不能为空";
        } else if (payPassword.length() < 6) {
            return "请输入6-16位的支付密码";
        } else if (!AppTextUtils.isStrongPassword(payPassword)) {
            return "支付密码由大写字母、小写字母和数字三种格式中的至少两种组合";
        } else if (!payPassword.equals(repeatPassword)) {
            return "两次密码输入不一致";
        }
        return null;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
