/*
 * Dialog for entering an invite code. A submit tap validates the field and sends the code with an
 * app signature. A reply with data posts a bonus event and schedules an invite push before the
 * dialog closes. The binding calls onSubmitClick on this instance, and dismiss hides the keyboard
 * and disposes the request.
 */
package com.seldevo.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.databinding.DialogInviteBinding;
import com.seldevo.android.entity.BonusCoinEntity;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.observer.FailureListener;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.GoldPushScheduler;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.ToastUtils;

public class InviteDialog extends Dialog {

    private DialogInviteBinding binding;
    private Context context;
    private int mode;
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Used as the state of the BonusCoinEntity posted after a successful bind.
     */
    public static final int STATE_READY = 1;

    public InviteDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
        this.context = context;
        binding = (DialogInviteBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_invite, null, false);
        binding.setCallback(this);
        setContentView(binding.getRoot());
        // The keyboard is requested for the invite field as soon as the dialog is built.
        AppUtils.showKeyboard(binding.inviteCode);
    }


    public InviteDialog(@NonNull Context context) {
        this(context, R.style.dynamic_dialog);
    }

    public void onSubmitClick(View view) {
        String inviteCode = binding.inviteCode.getText().toString();
        // An empty field shows a toast and sends nothing.
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtils.getInstance().showToast("请输入邀请码");
            return;
        }
        sendInvite(inviteCode);
    }

    private void sendInvite(String inviteCode) {
        disposables.add(RxHelper.observe(ApiClient.getTokenService().bindInviteCode(inviteCode, AppUtils.generateAppSign()),
                new FailureListener<Response<BonusCoinEntity>>() {

                    @Override
                    public void onFailure(Response response) {
                        // Failures show the server message and leave the dialog open for another
                        // try.
                        LoadingDialogManager.getInstance().showLoading(getContext(), response.getMsg(), 2).show();
                    }

                    @Override
                    public void onResult(Response<BonusCoinEntity> response) {
                        // With no data, the bonus and push steps are skipped, but the dialog still
                        // closes.
                        if (response.data != null) {
                            RxBus.getInstance().post(new BonusCoinEntity(response.data.getBonus_coin(), STATE_READY, "bonus_source_write_invite"));
                            GoldPushScheduler.scheduleInvitePush(response.data.getBind_invitation_code_time(), context);
                        }
                        dismiss();
                    }
                }));
    }

    @Override
    public void dismiss() {
        AppUtils.hideKeyboard(this);
        // Cancels any request still running. Once disposed, the container disposes anything added
        // later at once, so a reopened instance gets no reply to a new submit.
        disposables.dispose();
        super.dismiss();
    }
}
