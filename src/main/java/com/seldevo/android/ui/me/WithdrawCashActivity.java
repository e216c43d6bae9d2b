/*
 * Withdrawal settings screen that shows whether a pay password is set and which WeChat and Alipay
 * accounts are bound, and routes taps to the matching setup pages. onCreate starts two server
 * requests and two RxBus subscriptions that all write the same fields: payPasswordSet and the
 * account/real-name pairs that the tap handlers read. Binding either account requires
 * payPasswordSet, which stays false until the status request returns, so early taps show the
 * set-password prompt. When the pay-info reply has no WeChat entry, a second request reads the
 * generic bind list instead.
 */
package com.seldevo.android.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.databinding.WithdrawCashBinding;
import com.seldevo.android.entity.BindInfo;
import com.seldevo.android.entity.BindPayEntity;
import com.seldevo.android.entity.StatusEntity;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.view.widget.NoticeDialog;

import io.reactivex.functions.Consumer;

public class WithdrawCashActivity extends BaseActivity {

    private WithdrawCashBinding binding;
    /**
     * Written by the status request and by StatusEntity events; the event path only ever sets it
     * true.
     */
    private boolean payPasswordSet = false;
    /**
     * The account fields start empty and are replaced by server replies or PayInfoBean events. The
     * bind handlers pass them on as intent extras.
     */
    private String wechatAccount = "";
    private String wechatRealName = "";
    private String alipayAccount = "";
    private String alipayRealName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_cash);
        binding.setActivity(this);
        binding.setText("");

        loadPayPasswordStatus();
        loadBindPayInfo();
        subscribePayInfo();
    }


    /**
     * An existing password leads to the modify page, otherwise to first-time setup.
     */
    public void setPayPassword(View view) {
        if (payPasswordSet) {
            //修改密码跳转到原密码
            openPage(ModifyPayPasswordActivity.class);
        } else {
            //设置密码跳转到设置密码
            openPage(SetPayPasswordActivity.class);
        }
    }

    public void bindAliPay(View view) {
        if (payPasswordSet) {
            // The account and real name may still be empty if neither the server reply nor an
            // event has filled them yet.
            Intent intent = new Intent(this, BindAlipayActivity.class);
            intent.putExtra("extra_key_account", alipayAccount);
            intent.putExtra("extra_key_real_name", alipayRealName);
            startActivity(intent);
        } else {
            showPayPasswordDialog("");
        }
    }

    public void showPayPasswordDialog(String msg) {
        // A new dialog is built on each call. Its setCancelButton action opens pay-password setup
        // and dismisses, while the confirm button only dismisses.
        final NoticeDialog dialog = new NoticeDialog(this, msg);
        dialog.setMessageGravity(Gravity.CENTER);
        dialog.setConfirmButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).setCancelButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(SetPayPasswordActivity.class);
                dialog.dismiss();
            }
        }).show();
    }

    public void bindWechat(View view) {
        if (payPasswordSet) {
            // With a pay password but no known WeChat account, the user is offered account
            // management instead of the bind page.
            if (!TextUtils.isEmpty(wechatAccount)) {
                Intent intent = new Intent(this, BindWechatActivity.class);
                intent.putExtra("extra_key_account", wechatAccount);
                intent.putExtra("extra_key_real_name", wechatRealName);
                startActivity(intent);
            } else {
                final NoticeDialog dialog = new NoticeDialog(this, "微信绑定，需绑定已进行过钱包实名认证的微信账户哦");
                dialog.setMessageGravity(Gravity.CENTER);
                dialog.setConfirmButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).setCancelButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The setCancelButton action here opens account management.
                        openPage(AccountManagementActivity.class);
                    }
                }).show();
            }
        } else {
            showPayPasswordDialog("绑定微信账号前需要先设置支付密码");
        }
    }

    public void loadPayPasswordStatus() {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getPayPasswordStatus(), new UnauthorizedListener() {
            @Override
            public void onResult(Object result) {
                onSuccess((Response) result);
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, false, true));
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(WithdrawCashActivity.this, response.getMsg(), 2).show();
            }

            public void onSuccess(Response<StatusEntity> response) {

                // A set_status of 0 means no password; any other value counts as set.
                if (response.data.getSet_status() == 0) {
                    payPasswordSet = false;
                    binding.passwordStatus.setText("");
                } else {
                    payPasswordSet = true;
                    binding.passwordStatus.setText("");
                }
            }
        }));
    }

    public void loadBindPayInfo() {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getBindPayInfo(), new UnauthorizedListener() {
            @Override
            public void onResult(Object result) {
                onSuccess((Response) result);
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, true, true));
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(WithdrawCashActivity.this, response.getMsg(), 2).show();
            }

            public void onSuccess(Response<BindPayEntity> response) {

                // A null wechat entry triggers loadBindInfo as a fallback. A non-null entry with
                // an empty account only updates the label.
                if (response.data.getWechat() != null) {
                    wechatAccount = response.data.getWechat().getAccount();
                    wechatRealName = response.data.getWechat().getReal_name();
                    if (TextUtils.isEmpty(wechatAccount)) {
                        binding.wechatStatus.setText("");
                    } else {
                        binding.wechatStatus.setText("");
                    }
                } else {
                    binding.wechatStatus.setText("");
                    loadBindInfo();
                }

                // Alipay has no fallback request; a null entry only updates the label.
                if (response.data.getAlipay() != null) {
                    alipayAccount = response.data.getAlipay().getAccount();
                    alipayRealName = response.data.getAlipay().getReal_name();
                    if (TextUtils.isEmpty(alipayAccount)) {
                        binding.aliPayStatus.setText("");
                    } else {
                        binding.aliPayStatus.setText("");
                    }
                } else {
                    binding.aliPayStatus.setText("");
                }
            }

        }));
    }


    public void loadBindInfo() {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getBindInfo(), new UnauthorizedListener() {
            @Override
            public void onResult(Object result) {
                onSuccess((Response) result);
            }

            @Override
            public void onUnauthorized(Response response) {
                RxBus.getInstance().post(new CodeEvent(response, true, true));
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(WithdrawCashActivity.this, response.getMsg(), 2).show();
            }

            public void onSuccess(Response<BindInfo> response) {

                // An empty list changes nothing. Otherwise the first entry of type 1 supplies the
                // WeChat account from its third-party nickname and name and ends the method
                // through return. The label after the loop is set only when no entry has type 1.
                if (response.data.getBind_info().size() > 0) {
                    for (BindInfo.BindInfoBean bind : response.data.getBind_info()) {
                        if (bind.getType() == 1) {
                            wechatAccount = bind.getThird_nickname();
                            wechatRealName = bind.getName();
                            binding.wechatStatus.setText("");
                            return;
                        }
                    }
                    binding.wechatStatus.setText("");
                }
            }
        }));
    }

    public void subscribePayInfo() {
        //支付宝
        disposables.add(RxBus.getInstance().subscribe(BindPayEntity.PayInfoBean.class, new Consumer() {
            @Override
            public void accept(Object payInfoBean) throws Exception {
                handlePayInfo((BindPayEntity.PayInfoBean) payInfoBean);
            }

            public void handlePayInfo(BindPayEntity.PayInfoBean payInfoBean) throws Exception {
                // Type 0 updates the Alipay fields and type 1 the WeChat fields; events of any
                // other type are ignored.
                if (payInfoBean.getType() == 0) {
                    alipayAccount = payInfoBean.getAccount();
                    alipayRealName = payInfoBean.getReal_name();
                    if (TextUtils.isEmpty(alipayAccount)) {
                        binding.aliPayStatus.setText("");
                    } else {
                        binding.aliPayStatus.setText("");
                    }
                } else if (payInfoBean.getType() == 1) {
                    //微信
                    wechatAccount = payInfoBean.getAccount();
                    wechatRealName = payInfoBean.getReal_name();
                    if (TextUtils.isEmpty(wechatAccount)) {
                        binding.wechatStatus.setText("");
                    } else if (TextUtils.isEmpty(wechatRealName)) {
                        binding.wechatStatus.setText("");
                    }
                }
            }
        }));

        //是否设置支付密码
        disposables.add(RxBus.getInstance().subscribe(StatusEntity.class, new Consumer() {
            @Override
            public void accept(Object statusEntity) throws Exception {
                handleStatus((StatusEntity) statusEntity);
            }

            public void handleStatus(StatusEntity statusEntity) throws Exception {
                // Only a set_status of 1 is acted on; other values leave payPasswordSet as it was.
                if (statusEntity.getSet_status() == 1) {
                    payPasswordSet = true;
                    binding.passwordStatus.setText("");
                }
            }
        }));
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
