/*
 * Manages the account's bound phone and its QQ, WeChat and Weibo links, each shown as a switch. On
 * every resume the phone is read from AppPrefs and the bind list is fetched from the server, which
 * checks the matching switches and stores one BindInfoBean per type. Turning on a switch with no
 * bean starts third-party authorization through ThirdPartyLoginPresenter. The user-info callbacks
 * then send the token to the server with requestUnbind. Turning off a bound switch requires a
 * phone, asks for confirmation and opens VerificationCodeDialog; the outcome is handled from
 * StatusEntity events on RxBus. currentSwitch holds the last toggled switch so that bus and share
 * callbacks can move it back.
 */
package com.seldevo.android.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.databinding.AccountManagementBinding;
import com.seldevo.android.entity.BindInfo;
import com.seldevo.android.entity.BindPayEntity;
import com.seldevo.android.entity.QQUserInfo;
import com.seldevo.android.entity.StatusEntity;
import com.seldevo.android.entity.User;
import com.seldevo.android.entity.WBUserInfo;
import com.seldevo.android.entity.WXUserInfo;
import com.seldevo.android.maininterface.ShareView;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.presenter2.ThirdPartyLoginPresenter;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.view.dialog.VerificationCodeDialog;
import com.seldevo.android.view.widget.NoticeDialog;
import com.seldevo.android.view.widget.SwitchButton;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

public class AccountManagementActivity extends BaseActivity implements ThirdPartyLoginPresenter.LoginListener, ShareView {

    private AccountManagementBinding binding;
    /**
     * Assigned only in onSwitchChanged and read by the StatusEntity handler and the share
     * callbacks, which all assume a switch has already been toggled.
     */
    private SwitchButton currentSwitch;

    private String phone;

    /**
     * A null bean means that platform is not bound. handleBindInfo sets each bean and onUnbound
     * clears it, and onSwitchChanged branches on it.
     */
    private BindInfo.BindInfoBean qqBindInfo, wechatBindInfo, weiboBindInfo;

    /**
     * These codes match the server's type field (0 QQ, 1 WeChat, 2 Weibo). They are passed to the
     * API calls and to VerificationCodeDialog.
     */
    private final int qqType = 0;
    private final int wechatType = 1;
    private final int weiboType = 2;

    private ThirdPartyLoginPresenter thirdPartyLoginPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_management);
        setupListeners();
        subscribeStatusEvents();
        initPresenter();
    }

    private void subscribeStatusEvents() {
        disposables.add(RxBus.getInstance().subscribe(StatusEntity.class, new Consumer<StatusEntity>() {
            @Override
            public void accept(StatusEntity entity) throws Exception {
                onStatus(entity);
            }

            public void onStatus(StatusEntity entity) throws Exception {
                if (entity != null) {
                    // On success getUntieType selects which bean and label to clear. On failure
                    // the switch the user turned off is set back to checked.
                    if (entity.isUnbindSuccess()) {
                        onUnbound(currentSwitch, entity.getUntieType());
                    } else {
                        currentSwitch.setChecked(true);
                    }
                }
            }
        }));
    }

    private void setupListeners() {
        binding.setText("账户管理");

        // The mapping is not by position: switchTwo and labelThree are QQ, switchThree and
        // valueText are WeChat, and switchOne and labelOne are Weibo.
        binding.switchTwo.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                onSwitchChanged(view, qqBindInfo, qqType, isChecked);
            }
        });
        binding.switchThree.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                onSwitchChanged(view, wechatBindInfo, wechatType, isChecked);
            }
        });
        binding.switchOne.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                onSwitchChanged(view, weiboBindInfo, weiboType, isChecked);
            }
        });

        // With no stored phone this row leads to binding a phone; otherwise it leads to changing
        // it.
        binding.layoutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(phone)) {
                    openPage(BindingPhoneActivity.class);
                } else {
                    openPage(ModifyPhoneActivity.class);
                }
            }
        });
        // The password row is reachable only when a phone is stored, because refreshBindInfo hides
        // layoutOne otherwise.
        binding.layoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(ModifyPasswordActivity.class);
            }
        });
    }

    private void initPresenter() {
        thirdPartyLoginPresenter = new ThirdPartyLoginPresenter(this, disposables, this);
        thirdPartyLoginPresenter.setListener(AccountManagementActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on the phone-binding pages or in dialogs
        // opened from here.
        refreshBindInfo();
    }

    private void refreshBindInfo() {
        phone = AppPrefs.getMobile(AccountManagementActivity.this);
        if (TextUtils.isEmpty(phone)) {
            binding.labelTwo.setText("未绑定");
            binding.labelTwo.setTextColor(ContextCompat.getColor(AccountManagementActivity.this, R.color.red));
            binding.layoutOne.setVisibility(View.GONE);
        } else {
            binding.labelTwo.setText(AppTextUtils.maskMiddle(phone));
            binding.labelTwo.setTextColor(ContextCompat.getColor(AccountManagementActivity.this, R.color.color_gray_999999));
            binding.layoutOne.setVisibility(View.VISIBLE);
        }

        // A failed request changes nothing on screen. An unauthorized response is posted to RxBus
        // as a CodeEvent.
        disposables.add(RxHelper.request(ApiClient.getTokenService().getBindInfo(), new UnauthorizedListener() {
            @Override
            public void onResult(Object t) {
                handleBindInfo((Response<BindInfo>) t);
            }

            @Override
            public void onUnauthorized(Response res) {
                RxBus.getInstance().post(new CodeEvent(res, true, true));
            }

            @Override
            public void onFailure(Response res) {
                //do nothing
            }

            public void handleBindInfo(Response<BindInfo> res) {
                // With an empty list nothing changes, and entries with types other than 0, 1 or 2
                // are skipped. For each known type the switch is checked and the nickname shown,
                // and the bean is stored with a display name that confirmUnbind puts in its
                // question.
                if (res.data.getBind_info().size() > 0) {
                    for (BindInfo.BindInfoBean info : res.data.getBind_info()) {
                        //type 0绑定qq、type 1绑定微信、type 2绑定微博

                        if (info.getType() == 0) {/* qq */
                            showBindName(binding.switchTwo, binding.labelThree, info.getThird_nickname());
                            qqBindInfo = info;
                            qqBindInfo.setName("QQ");
                        } else if (info.getType() == 1) {/* 微信 */
                            showBindName(binding.switchThree, binding.valueText, info.getThird_nickname());
                            wechatBindInfo = info;
                            wechatBindInfo.setName("微信");
                            // The WeChat nickname is also posted to RxBus as a BindPayEntity;
                            // requestBind posts an empty one for the same type.
                            RxBus.getInstance().post(new BindPayEntity().getPayInfoBean(1, info.getThird_nickname(), ""));

                        } else if (info.getType() == 2) { /* 微博 */
                            showBindName(binding.switchOne, binding.labelOne, info.getThird_nickname());
                            weiboBindInfo = info;
                            weiboBindInfo.setName("新浪微博");
                        }
                    }
                }
            }
        }));
    }

    /**
     * Checked with no bean starts authorization for that type, and unchecked with a bean starts
     * the unbind flow. The other two cases do nothing. For example, unchecking Weibo while
     * weiboBindInfo is null is ignored.
     */
    private void onSwitchChanged(SwitchButton view, BindInfo.BindInfoBean bindInfoBean, int type, boolean isChecked) {
        currentSwitch = view;
        if (isChecked) {
            if (null == bindInfoBean) {
                if (type == qqType) {  /* qq */
                    thirdPartyLoginPresenter.authorizeQQ();
                } else if (type == wechatType) { /* 微信 */
                    thirdPartyLoginPresenter.authorizeWeChat();
                } else if (type == weiboType) { /* 微博 */
                    thirdPartyLoginPresenter.authorizeWeibo();
                }
            }
        } else {
            if (null != bindInfoBean) {
                handleSwitchOn(view, bindInfoBean, type);
            }
        }
    }

    /**
     * 解绑第三方账号，未绑定手机号时先提示绑定
     */
    private void handleSwitchOn(SwitchButton view, BindInfo.BindInfoBean bindInfoBean, int type) {
        // Without a phone the switch is re-checked after 300 ms and the bind-phone notice is
        // shown, so the platform stays bound.
        if (TextUtils.isEmpty(phone)) {
            AppUtils.postToMainDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setChecked(true);
                }
            }, 300);
            showBindPhoneNotice();
        } else {
            confirmUnbind(view, bindInfoBean, type);
        }
    }

    private void showBindName(SwitchButton view, TextView textView, String name) {
        view.setChecked(true);
        textView.setText(name);
    }

    /**
     * Clears the stored bean and the nickname label for the given type, then unchecks the switch
     * after 300 ms.
     */
    private void onUnbound(SwitchButton view, int type) {
        if (type == qqType) {
            qqBindInfo = null;
            binding.labelThree.setText("");
        } else if (type == wechatType) {
            wechatBindInfo = null;
            binding.valueText.setText("");
        } else if (type == weiboType) {
            weiboBindInfo = null;
            binding.labelOne.setText("");
        }

        AppUtils.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                view.setChecked(false);
            }
        }, 300);
    }

    /* 绑定手机号提示框 */
    private void showBindPhoneNotice() {
        // The button set through setConfirmButton carries the cancel text with no action, while
        // setCancelButton carries the go-bind text and opens BindingPhoneActivity.
        NoticeDialog dialog = new NoticeDialog(this, "为了您的账户安全，解绑需先绑定手机号哦");
        dialog.setConfirmButton("取消", null);
        dialog.setCancelButton("去绑定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(BindingPhoneActivity.class);
            }
        });
        dialog.show();
    }

    private void confirmUnbind(final SwitchButton view, BindInfo.BindInfoBean bean, final int type) {
        // As in the phone notice, setConfirmButton holds the cancel text, which re-checks the
        // switch. setCancelButton holds the confirm text, which opens VerificationCodeDialog for
        // this type.
        NoticeDialog dialog = new NoticeDialog(AccountManagementActivity.this, "您是否解绑当前的" + bean.getName() + "账号");
        dialog.setConfirmButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setChecked(true);
            }
        });
        dialog.setCancelButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new VerificationCodeDialog().showWithType(getSupportFragmentManager(), type);
            }
        });
        dialog.show();
    }

    /**
     * Called from the three user-info callbacks after authorization, it sends the type, token and
     * openId (the uid for Weibo) through bindThirdAccount. Code 0 reloads the bind list so the new
     * nickname appears, and the message is shown whatever the code. Failure or an unauthorized
     * response unchecks the switch.
     */
    private void requestUnbind(final SwitchButton view, final int type, String token, final String openId) {
        disposables.add(RxHelper.request(ApiClient.getTokenService().bindThirdAccount(type, token, openId), new UnauthorizedListener() {
            @Override
            public void onResult(Object t) {
                handleResponse((Response<Object>) t);
            }

            @Override
            public void onUnauthorized(Response res) {
                RxBus.getInstance().post(new CodeEvent(res, true, true));
                view.setChecked(false);
            }

            @Override
            public void onFailure(Response res) {
                LoadingDialogManager.getInstance().showLoading(AccountManagementActivity.this, res.getMsg(), 2).show();
                view.setChecked(false);
            }

            public void handleResponse(Response<Object> res) {
                if (res.code == 0) {
                    refreshBindInfo();//重置绑定
                }
                LoadingDialogManager.getInstance().showLoading(AccountManagementActivity.this, res.getMsg(), 3).show();
            }
        }));
    }


    /**
     * Sends the type and token through unbindThirdAccount. Code 0 clears the binding with
     * onUnbound, while failure or an unauthorized response re-checks the switch.
     */
    private void requestBind(final SwitchButton view, final int type, String token) {
        disposables.add(RxHelper.request(ApiClient.getTokenService().unbindThirdAccount(type, token), new UnauthorizedListener() {
            @Override
            public void onResult(Object t) {
                handleResponse((Response<Object>) t);
            }

            @Override
            public void onUnauthorized(Response res) {
                RxBus.getInstance().post(new CodeEvent(res, true, true));
                view.setChecked(true);
            }

            @Override
            public void onFailure(Response res) {
                LoadingDialogManager.getInstance().showLoading(AccountManagementActivity.this, res.getMsg(), 2).show();
                view.setChecked(true);
            }

            public void handleResponse(Response<Object> res) {
                if (res.code == 0) {
                    onUnbound(view, type);//重置绑定
                }
                // Type 1 posts an empty WeChat BindPayEntity on every response that reaches here,
                // including ones whose code is not 0.
                if (type == 1) {
                    RxBus.getInstance().post(new BindPayEntity().getPayInfoBean(1, "", ""));
                }
                LoadingDialogManager.getInstance().showLoading(AccountManagementActivity.this, res.getMsg(), 3).show();
            }
        }));
    }

    @Override
    public void onQqUserInfo(QQUserInfo entity) {
        if (null != entity) {
            // The switch is passed explicitly here rather than taken from currentSwitch, so each
            // platform's result always updates its own switch.
            requestUnbind(binding.switchTwo, qqType, entity.getAccess_token(), entity.getOpenid());
        }
    }

    @Override
    public void onWeChatUserInfo(WXUserInfo entity) {
        if (null != entity) {
            requestUnbind(binding.switchThree, wechatType, entity.getAccess_token(), entity.getOpenid());
        }
    }

    @Override
    public void onWeiboUserInfo(WBUserInfo entity) {
        if (null != entity) {
            requestUnbind(binding.switchOne, weiboType, entity.getAccess_token(), entity.getUid());
        }
    }


    @Override
    public void onLoginShare(User userEntity, SHARE_MEDIA share_media) {

    }

    @Override
    public void onShareStart(SHARE_MEDIA share_media) {
        // When authorization starts or is cancelled, the toggled switch is unchecked 300 ms later.
        // After a successful binding, refreshBindInfo checks it again through showBindName.
        AppUtils.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                currentSwitch.setChecked(false);
            }
        }, 300);
    }

    @Override
    public void onShareFinish() {
    }

    @Override
    public void onShareCancel(SHARE_MEDIA share_media) {
        AppUtils.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                currentSwitch.setChecked(false);
            }
        }, 300);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the presenter finish third-party authorization, which then
        // ends in one of the user-info callbacks above.
        thirdPartyLoginPresenter.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still shown by the request callbacks when the screen is
        // destroyed.
        LoadingDialogManager.getInstance().dismissLoading();
    }
}
