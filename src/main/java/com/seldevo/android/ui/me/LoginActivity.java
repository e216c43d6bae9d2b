/*
 * Drives the login screen, which offers phone-plus-password login, phone-plus-SMS-code login and
 * third-party authorization. initViews wires watchers that enable each login button only when its
 * fields pass format checks. The button handlers send requests through ApiClient and keep every
 * subscription in the inherited disposables container. On success they save the user and session
 * flags through AppPrefs and PrefsHelper, then call onRetry. onRetry and onLoginShare broadcast
 * success over RxBus and clear cancelLoginOnDestroy, which onDestroy reads to decide whether to
 * post "login_cancel".
 */
package com.seldevo.android.ui.me;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.databinding.ActivityLoginBinding;
import com.seldevo.android.entity.LoginInfoEntity;
import com.seldevo.android.entity.User;
import com.seldevo.android.maininterface.ErrorView;
import com.seldevo.android.maininterface.ShareView;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.presenter2.ThirdPartyLoginPresenter;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.event.LoginEvent;
import com.seldevo.android.rx.event.RegisterEvent;
import com.seldevo.android.rx.observer.FailureListener;
import com.seldevo.android.rx.observer.LoadingListener;
import com.seldevo.android.util.AppDataSyncManager;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.GoldPushScheduler;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.TouchKeyboardUtils;
import com.seldevo.android.view.widget.LoginOptionsView;
import com.seldevo.android.view.widget.PasswordVisibility;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

/**
 * Both login modes share one screen and are switched by toggling layout visibility. The
 * implemented interfaces route clicks, third-party login callbacks, errors and password visibility
 * changes into this activity.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, ShareView, ErrorView, PasswordVisibility.VisibilityListener, LoginOptionsView.OnOptionsItemClickListener {
    /**
     * Set in onCreate and read by every handler and listener, so no handler may run before
     * onCreate has bound the layout.
     */
    private ActivityLoginBinding binding;
    /**
     * Comes from the "extra_key_class" extra and is null when that extra is missing. When non-null
     * it is reposted on RxBus after a successful password, code or third-party login.
     */
    private LoginEvent loginEvent;
    private ThirdPartyLoginPresenter thirdPartyLogin;
    /**
     * Overwritten in initViews with the "red_packet_remind" extra, which becomes null when the
     * extra is absent.
     */
    private String redPacketRemind = "";
    /**
     * Taken from the server's user object after a login and stored as a long under
     * "extra_key_gold_push_invite".
     */
    private int bindInvitationCodeTime = 0;
    /**
     * Starts true and is cleared only by onRetry and onLoginShare, so onDestroy posts
     * "login_cancel" only when neither success path ran.
     */
    private boolean cancelLoginOnDestroy = true;

    /**
     * Order matters here: the binding must exist before the presenter and initViews touch views.
     * setActivity hands this activity to the layout binding. A CodeEvent with a null value and two
     * false flags is posted before any views are set up.
     */
    @Override
    @RequiresApi(api = 21)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        this.binding.setActivity(this);
        // The presenter receives this activity twice, once in each position, plus the shared
        // disposables container, so its subscriptions are held alongside the ones created here.
        thirdPartyLogin = new ThirdPartyLoginPresenter(this, disposables, this);
        RxBus.getInstance().post(new CodeEvent(null, false, false));
        initViews();
        subscribeRegisterEvent();
    }

    /**
     * Reads the intent extras, starts the welcome animation and prefills the password-mode phone
     * field with the saved mobile number. It then installs text and focus listeners on all four
     * input fields.
     */
    private void initViews() {
        loginEvent = (LoginEvent) getIntent().getSerializableExtra("extra_key_class");
        redPacketRemind = getIntent().getStringExtra("red_packet_remind");

        binding.welcomeText.getPaint().setFakeBoldText(true);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.login_anim);
        //设置插值器
        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();//加速-减速
        animation.setInterpolator(accelerateDecelerateInterpolator);
        //false：结束后回到动画初始位置，true：结束后维持动画的最后一帧
        animation.setFillAfter(true);
        binding.welcomeText.startAnimation(animation);
        binding.qqIcon.setOnClickListener(this);
        binding.weiboIcon.setOnClickListener(this);
        binding.phoneCleanIcon.setOnClickListener(this);
        binding.weixinIcon.setOnClickListener(this);
        binding.statusIcon.setOnPasswordVisibilityListener(this);
        // The text is set before any watcher is attached later in this method, so no watcher
        // fires. The clear icon and button state are therefore computed by hand just below.
        binding.phoneEditText1.setText(AppPrefs.getMobile(LoginActivity.this));
        // Both login buttons start disabled with the normal background. The code-login button,
        // phoneCleanLayout, stays that way until the code-mode phone or code field changes.
        binding.phoneLayoutRelative.setBackground(getResources().getDrawable(R.drawable.bg_btn_normal));//设置背景
        binding.phoneLayoutRelative.setEnabled(false);
        binding.phoneCleanLayout.setBackground(getResources().getDrawable(R.drawable.bg_btn_normal));//设置背景
        binding.phoneCleanLayout.setEnabled(false);
        if (!TextUtils.isEmpty(binding.phoneEditText1.getText().toString())) {
            binding.phoneCleanIcon.setVisibility(View.VISIBLE);
        } else {
            binding.phoneCleanIcon.setVisibility(View.GONE);
        }
        // At startup the password button is enabled when both fields are merely non-empty. The
        // watchers below apply the stricter isInputValid check once either field is edited.
        if (!TextUtils.isEmpty(binding.phoneEditText1.getText().toString()) && !TextUtils.isEmpty(binding.passwordEditText.getText().toString())) {
            binding.phoneLayoutRelative.setBackground(getResources().getDrawable(R.drawable.selector_login_btn));//设置背景
            binding.phoneLayoutRelative.setEnabled(true);
        } else {
            binding.phoneLayoutRelative.setBackground(getResources().getDrawable(R.drawable.bg_btn_normal));//设置背景
            binding.phoneLayoutRelative.setEnabled(false);
        }
        // An empty field hides the clear icon and disables the button. Otherwise the icon is shown
        // and isInputValid decides the button state. For example, a phone that passes the format
        // check with a 5-character password still leaves the button disabled.
        binding.phoneEditText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @TargetApi(21)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(binding.phoneEditText1.getText().toString())) {
                    binding.phoneLayoutRelative.setEnabled(false);
                    binding.phoneCleanIcon.setVisibility(View.GONE);
                    binding.phoneLayoutRelative.setBackground(getResources().getDrawable(R.drawable.bg_btn_normal));//设置背景
                } else {
                    binding.phoneCleanIcon.setVisibility(View.VISIBLE);
                    if (isInputValid()) {
                        binding.phoneLayoutRelative.setBackground(getResources().getDrawable(R.drawable.selector_login_btn));//设置背景
                        binding.phoneLayoutRelative.setEnabled(true);
                    } else {
                        binding.phoneLayoutRelative.setBackground(getResources().getDrawable(R.drawable.bg_btn_normal));//设置背景
                        binding.phoneLayoutRelative.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each focus listener recolors only the underline beneath its own field. line1View through
        // line4View belong, in order, to the password-mode phone, the password, the code-mode
        // phone and the code field.
        binding.phoneEditText1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//已经获取焦点

                    binding.line1View.setBackgroundColor(Color.parseColor("#ffdb4f"));
                } else {//未获取焦点
                    binding.line1View.setBackgroundColor(Color.parseColor("#cccccc"));
                }
            }
        });
        binding.passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//已经获取焦点

                    binding.line2View.setBackgroundColor(Color.parseColor("#ffdb4f"));
                } else {//未获取焦点
                    binding.line2View.setBackgroundColor(Color.parseColor("#cccccc"));
                }
            }
        });
        // Follows the same pattern as the phone watcher, but shows or hides the visibility toggle
        // statusIcon instead of the clear icon.
        binding.passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @RequiresApi(api = 21)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(binding.passwordEditText.getText().toString())) {
                    binding.statusIcon.setVisibility(View.GONE);
                    binding.phoneLayoutRelative.setEnabled(false);
                    binding.phoneLayoutRelative.setBackground(getResources().getDrawable(R.drawable.bg_btn_normal));//设置背景
                } else {
                    binding.statusIcon.setVisibility(View.VISIBLE);
                    if (isInputValid()) {
                        binding.phoneLayoutRelative.setBackground(getResources().getDrawable(R.drawable.selector_login_btn));//设置背景
                        binding.phoneLayoutRelative.setEnabled(true);
                    } else {
                        binding.phoneLayoutRelative.setBackground(getResources().getDrawable(R.drawable.bg_btn_normal));//设置背景
                        binding.phoneLayoutRelative.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The button is enabled only when the trimmed phone passes isPhoneNumber and the trimmed
        // code has at least 4 characters. For example, a valid phone with a 3-character code keeps
        // it disabled.
        binding.phoneEditText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @TargetApi(21)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(binding.phoneEditText2.getText().toString())) {
                    binding.phoneCleanLayout.setEnabled(false);
                    binding.phoneCleanLayout.setBackground(getResources().getDrawable(R.drawable.bg_btn_normal));//设置背景
                } else if (AppTextUtils.isPhoneNumber(binding.phoneEditText2.getText().toString().trim()) && binding.messageEditText.getText().toString().trim().length() >= 4) {
                    binding.phoneCleanLayout.setBackground(getResources().getDrawable(R.drawable.selector_login_btn));//设置背景
                    binding.phoneCleanLayout.setEnabled(true);
                } else {
                    binding.phoneCleanLayout.setBackground(getResources().getDrawable(R.drawable.bg_btn_normal));//设置背景
                    binding.phoneCleanLayout.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.phoneEditText2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//已经获取焦点

                    binding.line3View.setBackgroundColor(Color.parseColor("#ffdb4f"));
                } else {//未获取焦点
                    binding.line3View.setBackgroundColor(Color.parseColor("#cccccc"));
                }
            }
        });
        binding.messageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//已经获取焦点

                    binding.line4View.setBackgroundColor(Color.parseColor("#ffdb4f"));
                } else {//未获取焦点
                    binding.line4View.setBackgroundColor(Color.parseColor("#cccccc"));
                }
            }
        });
        // Delegates to updateLoginButtonState with the code field, so the phone and code watchers
        // apply the same enable rule.
        binding.messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButtonState(binding.messageEditText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Handles the icons registered in initViews. The three social icons start authorization
     * through the presenter. Clearing the phone text fires its watcher, which then hides the clear
     * icon and disables the button.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_qq_iv:
                thirdPartyLogin.authorizeQQ();
                break;
            case R.id.login_weibo_iv:
                thirdPartyLogin.authorizeWeibo();
                break;
            case R.id.login_weixin_iv:
                thirdPartyLogin.authorizeWeChat();
                break;
            case R.id.phone_clean_iv:
                binding.phoneEditText1.setText("");
                break;
        }
    }

    public void toClose(View view) {
        finish();
    }

    /**
     * Shows the password layout and hides the code layout, with phoneHintView and passwordHintView
     * toggled the opposite way. Each mode keeps its own fields, so text typed in one mode stays
     * when switching back.
     */
    public void toPasswordLogin(View view) {
        binding.phoneHintView.setVisibility(View.VISIBLE);
        binding.passwordHintView.setVisibility(View.GONE);
        binding.loginPasswordLayout.setVisibility(View.VISIBLE);
        binding.loginMessageLayout.setVisibility(View.GONE);
    }

    public void toMessageLogin(View view) {
        binding.phoneHintView.setVisibility(View.GONE);
        binding.passwordHintView.setVisibility(View.VISIBLE);
        binding.loginPasswordLayout.setVisibility(View.GONE);
        binding.loginMessageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Validates the code-mode phone locally first. When it is empty or fails isPhoneNumber, a
     * prompt is shown and nothing is sent. Otherwise an SMS code is requested and, on success, the
     * countdown on registerCodeView starts. The untrimmed text is sent, while the watchers check
     * the trimmed value.
     */
    public void getCode(View view) {
        final String phone = binding.phoneEditText2.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            LoadingDialogManager.getInstance().showLoading(this, "请输入手机号", 2).show();
        } else if (!AppTextUtils.isPhoneNumber(phone)) {
            LoadingDialogManager.getInstance().showLoading(this, "请输入正确的手机号", 2).show();
        } else {

            LoadingDialogManager.getInstance().showLoading(this, "正在获取验证码", 1).show();
            disposables.add(RxHelper.subscribe(ApiClient.getTokenService().sendCode(phone), new FailureListener<Response<Object>>() {
                @Override
                public void onFailure(Response response) {
                    LoadingDialogManager.getInstance().showLoading(LoginActivity.this, response.getMsg(), 2).show();
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onResult(Response<Object> result) {
                    LoadingDialogManager.getInstance().showLoading(LoginActivity.this, "发送验证码成功", 3).show();
                    // The response can arrive after the screen has been closed, so the countdown
                    // only starts while the activity is not finishing.
                    if (!LoginActivity.this.isFinishing())
                        binding.registerCodeView.startCountDown();
                }

            }));
        }
    }

    /**
     * Sends the raw phone and password with a freshly generated app signature. The LoadingListener
     * shows the dialog while the request runs and dismisses it afterwards. On success it stores
     * the user and token, sets the login flag, writes the whole LoginInfoEntity as JSON, records
     * the bind time and the current time for the gold push keys, sets the VIP flag, then hands off
     * to onRetry.
     */
    public void loginByPassword(View view) {
        disposables.add(RxHelper.subscribe(new LoadingListener() {
            @Override
            public void showLoading() {
                LoadingDialogManager.getInstance().showLoading(LoginActivity.this, "正在登录", 1).show();
            }

            @Override
            public void hideLoading() {
                LoadingDialogManager.getInstance().showLoading(LoginActivity.this, "", 1).dismiss();
            }
        }, ApiClient.getDeviceService().loginWithPassword(binding.phoneEditText1.getText().toString(), binding.passwordEditText.getText().toString(), AppUtils.generateAppSign()), new FailureListener<Response<LoginInfoEntity>>() {
            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(LoginActivity.this, response.getMsg(), 2).show();
            }

            @Override
            public void onResult(Response<LoginInfoEntity> result) {
                Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                // The password text is passed to saveUserEntity here. The code-login path passes
                // the SMS code in the same position.
                AppPrefs.saveUserEntity(LoginActivity.this, result.data.getUser(), binding.passwordEditText.getText().toString(), result.data.getAccess_token(), true);
                PrefsHelper.putBoolean("extra_key_is_login", true);
                PrefsHelper.putString("extra_key_user_info", new Gson().toJson(result.data));
                bindInvitationCodeTime = result.data.getUser().getBind_invitation_code_time();
                Logger.logWarn("bindTimeByPassword", bindInvitationCodeTime + "");
                PrefsHelper.putLong("extra_key_gold_push_invite", bindInvitationCodeTime);
                PrefsHelper.putLong("extra_key_gold_push_logout", System.currentTimeMillis());
                // Any grade other than 2, for example 0 or 1, writes false, so a VIP flag left by
                // an earlier account is overwritten.
                if (result.data.getUser().getUser_grade() == 2) {
                    PrefsHelper.putBoolean("extra_key_vip", true);
                } else {
                    PrefsHelper.putBoolean("extra_key_vip", false);
                }
                // onRetry broadcasts the success and clears cancelLoginOnDestroy, but it does not
                // finish this activity.
                LoginActivity.this.onRetry();
            }
        }));
    }

    /**
     * Follows the same success flow as loginByPassword. It sends the code-mode phone, the SMS code
     * and the distribution channel from CommonUtils.getChannel along with the app signature.
     */
    public void loginByCode(View view) {
        disposables.add(RxHelper.subscribe(new LoadingListener() {
            @Override
            public void showLoading() {
                LoadingDialogManager.getInstance().showLoading(LoginActivity.this, "正在登录", 1).show();
            }

            @Override
            public void hideLoading() {
                LoadingDialogManager.getInstance().showLoading(LoginActivity.this, "", 1).dismiss();
            }
        }, ApiClient.getDeviceService().loginWithCode(binding.phoneEditText2.getText().toString(), binding.messageEditText.getText().toString(), CommonUtils.getChannel(getBaseContext()), AppUtils.generateAppSign()), new FailureListener<Response<LoginInfoEntity>>() {
            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(LoginActivity.this, response.getMsg(), 2).show();
            }

            @Override
            public void onResult(Response<LoginInfoEntity> result) {
                Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                AppPrefs.saveUserEntity(LoginActivity.this, result.data.getUser(), binding.messageEditText.getText().toString(), result.data.getAccess_token(), true);
                PrefsHelper.putBoolean("extra_key_is_login", true);
                PrefsHelper.putString("extra_key_user_info", new Gson().toJson(result.data));
                bindInvitationCodeTime = result.data.getUser().getBind_invitation_code_time();
                Logger.logWarn("bindTimeByCode", bindInvitationCodeTime + "");
                PrefsHelper.putLong("extra_key_gold_push_invite", bindInvitationCodeTime);
                PrefsHelper.putLong("extra_key_gold_push_logout", System.currentTimeMillis());
                if (result.data.getUser().getUser_grade() == 2) {
                    PrefsHelper.putBoolean("extra_key_vip", true);
                } else {
                    PrefsHelper.putBoolean("extra_key_vip", false);
                }
                LoginActivity.this.onRetry();
            }

        }));
    }

    /**
     * Only the emptiness check uses the field passed in. The enable rule always reads both
     * code-mode fields, so a valid phone with a 4-character code enables the button, while a code
     * such as "12" keeps it disabled.
     */
    private void updateLoginButtonState(EditText editText) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            binding.phoneCleanLayout.setBackground(getResources().getDrawable(R.drawable.bg_btn_normal));//设置背景
            binding.phoneCleanLayout.setEnabled(false);
        } else if (AppTextUtils.isPhoneNumber(binding.phoneEditText2.getText().toString().trim()) && binding.messageEditText.getText().toString().trim().length() >= 4) {
            binding.phoneCleanLayout.setBackground(getResources().getDrawable(R.drawable.selector_login_btn));//设置背景
            binding.phoneCleanLayout.setEnabled(true);
        } else {
            binding.phoneCleanLayout.setBackground(getResources().getDrawable(R.drawable.bg_btn_normal));//设置背景
            binding.phoneCleanLayout.setEnabled(false);
        }
    }

    /**
     * Forwards activity results so that authorization started by the presenter can complete. The
     * base class handles the result first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        thirdPartyLogin.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The subscription is kept in disposables with the others. Each RegisterEvent is accepted and
     * passed to the empty handler below.
     */
    private void subscribeRegisterEvent() {
        disposables.add(RxBus.getInstance().subscribe(RegisterEvent.class, new Consumer<RegisterEvent>() {
            @Override
            public void accept(RegisterEvent event)
                    throws Exception {
                this.onRegisterEvent(event);
            }

            // The register event is received but needs no further handling here
            public void onRegisterEvent(RegisterEvent event) throws Exception {
            }
        }));
    }

    /**
     * Runs the base handling first, then closes this screen.
     */
    @Override
    public void onPositive() {
        super.onPositive();
        finish();
    }

    @Override
    public void onOptionSelected(int position) {
    }

    /**
     * 统计登录行为
     */
    @Override
    public void onLoginShare(User user, SHARE_MEDIA platform) {
        // Third-party success path. Unlike onRetry, it takes the bind time from the user passed in
        // and also schedules the invite push through GoldPushScheduler. It does not post
        // "login_success". It dismisses the loading dialog that onShareFinish shows.
        cancelLoginOnDestroy = false;
        StatService.setUserId(this, "" + AppPrefs.getUserId(this));
        if (loginEvent != null) {
            RxBus.getInstance().post(loginEvent);
        }
        bindInvitationCodeTime = user.getBind_invitation_code_time();
        Logger.logWarn("bindTimeByPassword", bindInvitationCodeTime + "");
        PrefsHelper.putLong("extra_key_gold_push_invite", bindInvitationCodeTime);
        GoldPushScheduler.scheduleInvitePush(bindInvitationCodeTime, this);
        LoadingDialogManager.getInstance().showLoading(LoginActivity.this, "", 1).dismiss();
    }

    @Override
    public void onShareStart(SHARE_MEDIA shareMedia) {

    }

    @Override
    public void onShareFinish() {
        // Shows the loading dialog that onLoginShare later dismisses.
        LoadingDialogManager.getInstance().showLoading(LoginActivity.this, "正在登录", 1).show();
    }

    @Override
    public void onShareCancel(SHARE_MEDIA shareMedia) {

    }

    @Override
    public void showError(int code, String message) {

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Returns true only when the trimmed password-mode phone passes isPhoneNumber and the trimmed
     * password has at least 6 characters. For example, "abc12" fails and "abc123" passes. Both
     * password-mode watchers call it.
     */
    public boolean isInputValid() {
        if (!AppTextUtils.isPhoneNumber(binding.phoneEditText1.getText().toString().trim())) {
            return false;
        } else if (binding.passwordEditText.getText().toString().trim().length() >= 6) {

        } else {
            return false;
        }
        return true;
    }

    /**
     * Shared success step for password and code login. It posts "login_success", then attaches the
     * data sync manager and reposts loginEvent. It also rewrites the login flag, clears the saved
     * gold entity to an empty string and stamps the current time under
     * "extra_key_gold_push_logout", which the callers have already written once.
     */
    @Override
    public void onRetry() {
        cancelLoginOnDestroy = false;
        StatService.setUserId(this, "" + AppPrefs.getUserId(this));
        RxBus.getInstance().post("login_success");
        AppDataSyncManager.getInstance().attach(this);
        if (loginEvent != null) {
            RxBus.getInstance().post(loginEvent);
        }
        PrefsHelper.putBoolean("extra_key_is_login", true);
        PrefsHelper.putString("extra_key_gold_entity", "");
        PrefsHelper.putLong("extra_key_gold_push_logout", System.currentTimeMillis());
    }

    /**
     * Only ACTION_DOWN calls the keyboard helper, so each gesture triggers it once. The event
     * always continues to super, so the views still receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            TouchKeyboardUtils.hideKeyboardOnOutsideTouch(event, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onShown() {
        // Swapping the transformation method can move the cursor, so it is put back at the end
        // after showing the password as plain text.
        binding.passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        binding.passwordEditText.setSelection(binding.passwordEditText.getText().toString().length()); //将光标移至文字末尾
    }

    @Override
    public void onHidden() {
        // Masks the password again and restores the cursor at the end, in the same way as onShown.
        binding.passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.passwordEditText.setSelection(binding.passwordEditText.getText().toString().length()); //将光标移至文字末尾
    }

    /**
     * After super, it may post up to three RxBus strings: "login_cancel" when no success path ran,
     * "logout_success" when AppPrefs reports no login, and "LoginActivity" every time. For
     * example, leaving through toClose without logging in posts all three, unless a login was
     * saved elsewhere.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cancelLoginOnDestroy) {
            RxBus.getInstance().post("login_cancel");
        }
        if (!AppPrefs.isLogin(this)) {
            RxBus.getInstance().post("logout_success");
        }
        RxBus.getInstance().post("LoginActivity");
    }
}
