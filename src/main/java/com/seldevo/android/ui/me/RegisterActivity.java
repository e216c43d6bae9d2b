/*
 * Registers an account from a phone number, an SMS verification code and a password. Three text
 * watchers keep the register button enabled only while all three fields hold text. The get-code
 * tap checks the number's length, requests a code and starts the view's countdown on success. A
 * successful registration broadcasts a RegisterEvent with the credentials and closes the screen.
 * Touches outside the focused field hide the soft keyboard, and the password visibility widget
 * switches the field between masked and plain text.
 */
package com.seldevo.android.ui.me;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.databinding.ActivityRegisterBinding;
import com.seldevo.android.maininterface.ReplyView;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.RegisterEvent;
import com.seldevo.android.rx.observer.FailureListener;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.SoftKeyboardDetector;
import com.seldevo.android.util.TouchKeyboardUtils;
import com.seldevo.android.view.widget.PasswordVisibility;
import com.seldevo.android.view.widget.RegisterAgreement;

import java.util.HashMap;

/**
 * The activity implements the ReplyView, PasswordVisibility and RegisterAgreement listeners
 * itself, so those widgets call back into its methods.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, ReplyView,
        PasswordVisibility.VisibilityListener, RegisterAgreement.AgreementClickListener {

    private ActivityRegisterBinding binding;

    private SoftKeyboardDetector keyboardHelper;
    /**
     * Starts as the "mobile" intent extra, but each get-code or register tap replaces it with the
     * phone field's text.
     */
    private String phoneNumber;

    private int screenHeight = 0;//屏幕高度
    /**
     * Target scale for zoomIn and start scale for zoomOut; 0.8 shrinks the view to 80 percent.
     */
    private float scaleFactor = 0.8f;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);

        keyboardHelper = new SoftKeyboardDetector(findViewById(android.R.id.content));
        initViews();
    }

    private void initViews() {
        screenHeight = this.getResources()
                .getDisplayMetrics().heightPixels; //获取屏幕高度
        binding.setTitle("");
        phoneNumber = getIntent().getStringExtra("mobile");
        // The password starts masked and the register button starts disabled until all three
        // fields have text.
        binding.pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.registerBtn.setEnabled(false);
        binding.registerBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_normal));
        binding.codeLineIv.setBackgroundColor(Color.parseColor(""));

        binding.codeEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                binding.codeLineIv.setBackgroundColor(Color.parseColor(""));
            } else {
                binding.codeLineIv.setBackgroundColor(Color.parseColor(""));
            }
        });

        // All three watchers share one rule: the button is enabled only when code, password and
        // mobile are all non-empty. Each watcher rereads every field, because a change in any one
        // can complete or break the set. Text is compared with an empty string without trimming,
        // so a field holding only spaces counts as filled.
        binding.codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!binding.codeEt.getText()
                        .toString()
                        .equals("")) {
                    // 判断各个be是否都为空

                    if (binding.pwdEt.getText()
                            .toString()
                            .equals("") || binding.mobileEt.getText()
                            .toString()
                            .equals("")) {

                        binding.registerBtn.setEnabled(false);
                        binding.registerBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_normal));

                    } else {
                        binding.registerBtn.setEnabled(true);
                        binding.registerBtn.setBackground(getResources().getDrawable(R.drawable.selector_login_btn));

                    }

                } else {
                    binding.registerBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_normal));
                    binding.registerBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Besides the shared rule, the password watcher shows the visibility toggle only
                // while a password is present and hides it again when the field is cleared.
                if (!binding.pwdEt.getText()
                        .toString()
                        .equals("")) {
                    binding.pwdLayout.setPasswordVisibilityToggleEnabled(true);

                    // 判断各个be是否都为空

                    if (binding.mobileEt.getText()
                            .toString()
                            .equals("") || binding.codeEt.getText()
                            .toString()
                            .equals("")) {
                        binding.registerBtn.setEnabled(false);
                        binding.registerBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_normal));

                    } else {
                        binding.registerBtn.setEnabled(true);
                        binding.registerBtn.setBackground(getResources().getDrawable(R.drawable.selector_login_btn));
                    }
                } else {
                    binding.pwdLayout.setPasswordVisibilityToggleEnabled(false);
                    binding.registerBtn.setEnabled(false);
                    binding.registerBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_normal));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.mobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon shows only while the mobile field has text. Clearing through
                // phoneCleanIv sets the text to empty, which runs this watcher again and disables
                // the button.
                if (!binding.mobileEt.getText()
                        .toString()
                        .equals("")) {
                    binding.phoneCleanIv.setVisibility(View.VISIBLE);

                    // 判断各个be是否都为空
                    if (binding.pwdEt.getText()
                            .toString()
                            .equals("") || binding.codeEt.getText()
                            .toString()
                            .equals("")) {
                        binding.registerBtn.setEnabled(false);
                        binding.registerBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_normal));

                    } else {
                        binding.registerBtn.setEnabled(true);
                        binding.registerBtn.setBackground(getResources().getDrawable(R.drawable.selector_login_btn));
                    }
                } else {
                    binding.registerBtn.setEnabled(false);
                    binding.phoneCleanIv.setVisibility(View.GONE);
                    binding.registerBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_normal));

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // One onClick handles the get-code, register, return and clear taps by view id.
        binding.agreement.setOnAgreementClickListener(this);
        binding.getCodeView.setOnClickListener(this);
        binding.registerBtn.setOnClickListener(this);
        binding.returnBtn.setOnClickListener(this);
        binding.phoneCleanIv.setOnClickListener(this);
    }

    @Override
    public void onShown() {
        binding.pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // Puts the cursor back after the last character once the text is redrawn unmasked;
        // onHidden does the same after masking.
        binding.pwdEt.setSelection(binding.pwdEt.getText()
                .toString()
                .length());
    }

    @Override
    public void onHidden() {
        binding.pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.pwdEt.setSelection(binding.pwdEt.getText()
                .toString()
                .length());

    }

    @Override
    public void onUserAgreementClicked() {
        // ClickThrottle drops rapid repeat taps, so only one policy page opens. The page address
        // travels in the extra_key_url extra.
        if (ClickThrottle.isClickAllowed()) {
            Intent intent = new Intent(this, ConcertActivity.class);
            intent.putExtra("extra_key_url", "https://api.service.example/index/util/servicePolicy");
            startActivity(intent);
        }
    }

    @Override
    public void onPrivacyPolicyClicked() {
        if (ClickThrottle.isClickAllowed()) {
            Intent intent = new Intent(this, ConcertActivity.class);
            intent.putExtra("extra_key_url", "https://api.service.example/index/util/privacyPolicy");
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getCode:
                phoneNumber = binding.mobileEt.getText()
                        .toString();
                // Only the length is checked. Fewer than 11 characters is rejected with a message,
                // and 11 or more is sent whether or not it is all digits. Example: 1380013 has 7
                // characters and is rejected.
                if (null != phoneNumber && !phoneNumber.equals("")) {
                    if (phoneNumber.length() < 11) {
                        LoadingDialogManager.getInstance()
                                .showLoading(this, "请输入正确的手机号", 2)
                                .show();
                    } else {
                        // The progress message is shown right after the request is subscribed. The
                        // request's own callbacks then show either the server message or the
                        // success message.
                        requestVerifyCode(phoneNumber);
                        LoadingDialogManager.getInstance()
                                .showLoading(this, "正在获取验证码", 1)
                                .show();
                    }
                } else {
                    LoadingDialogManager.getInstance()
                            .showLoading(this, "请输入手机号", 2)
                            .show();
                }
                break;

            case R.id.register_btn:
                phoneNumber = binding.mobileEt.getText()
                        .toString();
                // No empty check is needed, because the button is only enabled while the mobile
                // field has text; the same 11-character minimum applies. Password and code are
                // sent untrimmed, with the channel from CommonUtils.
                if (phoneNumber.length() < 11) {
                    LoadingDialogManager.getInstance()
                            .showLoading(this, "请输入正确的手机号", 2)
                            .show();
                } else {
                    register(phoneNumber, binding.pwdEt.getText()
                            .toString(), binding.codeEt.getText()
                            .toString(), CommonUtils.getChannel(getBaseContext()));
                }
                break;
            case R.id.return_btn:

                finish();

                break;
            case R.id.phone_clean_iv:
                binding.mobileEt.setText("");
                break;
        }
    }

    public boolean isInputValid() {
        String newPassword = binding.pwdEt.getText()
                .toString()
                .trim();
        String code = binding.codeEt.getText()
                .toString()
                .trim();
        String mobile = binding.mobileEt.getText()
                .toString()
                .trim();
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        if (code.length() < 4) {
            return false;
        }

        if (TextUtils.isEmpty(newPassword)) {
            return false;
        }
        if (newPassword.trim()
                .length() < 6) {
            return false;
        }

        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        return true;
    }


    public void requestVerifyCode(String mobile) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().sendVerifyCode(mobile),
                new FailureListener<Response<Object>>() {
            @Override
            public void onFailure(Response response) {
                // A failed code request shows the server message and leaves the countdown idle, so
                // the user can ask again.
                LoadingDialogManager.getInstance()
                        .showLoading(RegisterActivity.this, response.getMsg(), 2)
                        .show();
            }

            @Override
            public void onResult(Response<Object> response) {
                LoadingDialogManager.getInstance()
                        .showLoading(RegisterActivity.this, "发送验证码成功", 3)
                        .show();
                // The countdown starts only after the server accepts the request, and not if the
                // activity is already closing.
                if (!isFinishing()) {
                    binding.getCodeView.startCountDown();
                }
            }
        }));
    }

    public void register(String mobile, String password, String code, String channel) {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().register(mobile, password, code, channel),
                new FailureListener<Response<Object>>() {
                    @Override
                    public void onFailure(Response response) {
                        // Any registration failure shows the server message and keeps the screen
                        // open, so the user can correct the input.
                        LoadingDialogManager.getInstance()
                                .showLoading(RegisterActivity.this, response.getMsg(), 2)
                                .show();
                    }

                    @Override
                    public void onResult(Response<Object> response) {
                        Toast.makeText(RegisterActivity.this,
                                "",
                                Toast.LENGTH_LONG)
                                .show();
                        // The new mobile and password are broadcast on RxBus as a RegisterEvent
                        // before the screen closes, so subscribers can use them.
                        RxBus.getInstance()
                                .post(new RegisterEvent(mobile, password));
                        if (!isFinishing()) {
                            finish();
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shrinks the view to scaleFactor and lifts it by dist pixels, running all three animations
     * together over 300 ms. The pivot is the bottom centre, so scaling keeps the bottom edge fixed
     * while the translation moves the whole view up. Example: a dist of 200 ends at translationY
     * -200.
     */
    public void zoomIn(final View view, float dist) {    //dist缩放移动Y的距离
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator mAnimatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, scaleFactor);
        ObjectAnimator mAnimatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, scaleFactor);
        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(view, "translationY", 0.0f, -dist);
        mAnimatorSet.play(mAnimatorTranslateY).with(mAnimatorScaleX).with(mAnimatorScaleY);
        mAnimatorSet.setDuration(300);
        mAnimatorSet.start();
    }

    public void zoomOut(final View view) {
        // A view at translationY 0 is treated as not zoomed and left alone. Otherwise it animates
        // from its current offset back to 0 and from scaleFactor back to full size.
        if (view.getTranslationY() == 0.0f)
            return;
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator mAnimatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", scaleFactor, 1.0f);
        ObjectAnimator mAnimatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", scaleFactor, 1.0f);
        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0.0f);
        mAnimatorSet.play(mAnimatorTranslateY).with(mAnimatorScaleX).with(mAnimatorScaleY);
        mAnimatorSet.setDuration(300);
        mAnimatorSet.start();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(final int errCode, final String errMsg) {

    }

    @Override
    public void showDeleteError(int code, String msg) {

    }

    @Override
    public void hideLoading2() {

    }

    @Override
    public void showReply(HashMap<String, Object> response) {

    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only on ACTION_DOWN is the focused view passed to TouchKeyboardUtils to hide the
        // keyboard for outside touches. Every event still goes to super, so the touch is delivered
        // normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            TouchKeyboardUtils.hideKeyboardOnOutsideTouch(ev, view, this);
        }
        return super.dispatchTouchEvent(ev);
    }

}
