/*
 * Shows a verification-code dialog for two unbind flows, chosen by an int type that showWithType
 * stores before the dialog is shown. createContentView inflates the layout, and setupViews reads
 * the type to set the notice text and to route the send-code and confirm buttons. Types 0–2
 * request a third-party code and submit through unbindThirdAccount; types 3–4 request a phone code
 * and submit through unbindPayAccount. Each request's subscription is added to disposables. The
 * outcome is posted on RxBus as a StatusEntity carrying codeVerified and the type, either from
 * onDismiss for types 0–2 or from the pay-unbind success handler for types 3–4.
 */
package com.seldevo.android.view.dialog;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.databinding.VerificationCodeDialogBinding;
import com.seldevo.android.entity.StatusEntity;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.ToastUtils;

/**
 * 验证码有关Dialog 包含 输入验证码 短信验证码
 */

public class VerificationCodeDialog extends BaseDialogFragment {

    /**
     * Type codes 0–2 are third-party unbind checks and are sent to unbindThirdAccount unchanged.
     * They stay private, so outside callers name only 3 and 4.
     */
    private static final int TYPE_QQ = 0;
    private static final int TYPE_WECHAT = 1;
    private static final int TYPE_WEIBO = 2;

    /**
     * Public types 3 and 4 take the pay-unbind path, where submitUnbindCode maps them to the API's
     * own values: 3 becomes 1 and 4 becomes 0.
     */
    public static final int TYPE_WECHAT_SECOND = 3;
    public static final int TYPE_HIDDEN = 4;

    /**
     * Set in createContentView, and every click and response handler dereferences it, so none of
     * them can run before the content view exists.
     */
    private VerificationCodeDialogBinding binding;
    /**
     * The single %s is filled with the platform name in setupViews.
     */
    private String unbindWarningFormat = "*解绑后您将无法用%s登录此账号";
    /**
     * Becomes true only when an unbind response carries code 0. It stays false when the dialog is
     * closed without submitting, and that false value is what gets posted.
     */
    private boolean codeVerified = false;
    /**
     * -1 means showWithType was not used. No switch case matches it, so the notice keeps its
     * layout text and both buttons ignore taps.
     */
    private int verificationType = -1;

    @Override
    public View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with a null parent and attachToParent false; the root is returned to the base
        // class to place.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_verification_code, null, false);
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {
        // The stored mobile number is shown only in masked form.
        binding.phoneText.setText(AppTextUtils.maskMiddle(AppPrefs.getMobile(getContext())));
        // Types 1 and 3 produce the same notice, and type 4 hides the notice view entirely.
        switch (verificationType) {
            case TYPE_QQ:
                binding.noticeText.setText(String.format(unbindWarningFormat, "QQ"));
                break;
            case TYPE_WECHAT:
                binding.noticeText.setText(String.format(unbindWarningFormat, "微信"));
                break;
            case TYPE_WEIBO:
                binding.noticeText.setText(String.format(unbindWarningFormat, "新浪微博"));
                break;
            case TYPE_WECHAT_SECOND:
                binding.noticeText.setText(String.format(unbindWarningFormat, "微信"));
                break;
            case TYPE_HIDDEN:
                binding.noticeText.setVisibility(View.GONE);
                break;
        }

        binding.verificationCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 0–2 ask for a third-party code and 3–4 for a phone code; any other value
                // makes the tap do nothing.
                switch (verificationType) {
                    case TYPE_QQ:
                    case TYPE_WECHAT:
                    case TYPE_WEIBO:
                        sendThirdPartyCode();
                        break;
                    case TYPE_WECHAT_SECOND:
                    case TYPE_HIDDEN:
                        sendPhoneCode();
                        break;
                }
            }
        });
        binding.determineText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed the same way as the send button, so the type that requested the code also
                // decides which unbind API receives it.
                switch (verificationType) {
                    case TYPE_QQ:
                    case TYPE_WECHAT:
                    case TYPE_WEIBO:
                        submitVerificationCode();
                        break;
                    case TYPE_WECHAT_SECOND:
                    case TYPE_HIDDEN:
                        submitUnbindCode();
                        break;
                }
            }
        });
        // Both the close icon and closeLayout dismiss the dialog. For types 0–2 that still
        // triggers the StatusEntity post in onDismiss, with codeVerified false.
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void sendThirdPartyCode() {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().requestThirdPartyCode(), new UnauthorizedListener<Response<Object>>() {
            @Override
            public void onResult(Response<Object> result) {
                handleSuccess(result);
            }

            @Override
            public void onUnauthorized(Response result) {
                // Unauthorized responses are forwarded on RxBus as a CodeEvent. Its second flag is
                // true on the third-party paths and false on the phone and pay paths.
                RxBus.getInstance().post(new CodeEvent(result, true, true));
            }

            @Override
            public void onFailure(Response response) {
                // Failures show the server's message through the shared loading manager.
                LoadingDialogManager.getInstance().showLoading(getContext(), response.getMsg(), 2).show();
            }

            private void handleSuccess(Response<Object> response) {
                // The countdown starts only after a successful result, so a failed send starts no
                // countdown.
                binding.verificationCodeView.startCountDown();
            }
        }));
    }

    private void sendPhoneCode() {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().requestPhoneCode(), new UnauthorizedListener<Response<Object>>() {
            @Override
            public void onResult(Response<Object> result) {
                handleSuccess(result);
            }

            @Override
            public void onUnauthorized(Response result) {
                // Same forwarding as the third-party request, but with the second flag false.
                RxBus.getInstance().post(new CodeEvent(result, false, true));
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(getContext(), response.getMsg(), 2).show();
            }

            private void handleSuccess(Response<Object> response) {
                binding.verificationCodeView.startCountDown();
            }
        }));
    }

    private void submitVerificationCode() {
        String code = binding.verificationCodeEdit.getText().toString();
        if (verificationType == -1) {
            LoadingDialogManager.getInstance().showLoading(getContext(), "类型错误", 2).show();
            return;
        }
        // Codes shorter than four characters are rejected before any request: "" or "123" shows
        // the error, while "1234" is sent.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            LoadingDialogManager.getInstance().showLoading(getContext(), "请输入正确的验证码", 2).show();
            return;
        }

        // The dialog type (0, 1 or 2) goes to the API unchanged, together with the entered code.
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().unbindThirdAccount(verificationType, code), new UnauthorizedListener<Response<Object>>() {
            @Override
            public void onResult(Response<Object> result) {
                handleSuccess(result);
            }

            @Override
            public void onUnauthorized(Response result) {
                RxBus.getInstance().post(new CodeEvent(result, true, true));
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(getContext(), response.getMsg(), 2).show();
            }

            private void handleSuccess(Response<Object> response) {
                // Any other response code still shows the server message and closes the dialog,
                // leaving codeVerified false.
                if (response.code == 0) {
                    codeVerified = true;
                }
                ToastUtils.getInstance().showToast(response.getMsg());
                // dismiss triggers onDismiss, which posts the StatusEntity for these types.
                dismiss();
            }
        }));
    }

    private void submitUnbindCode() {
        String code = binding.verificationCodeEdit.getText().toString();
        if (verificationType == -1) {
            LoadingDialogManager.getInstance().showLoading(getContext(), "类型错误", 2).show();
            return;
        }
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            LoadingDialogManager.getInstance().showLoading(getContext(), "请输入正确的验证码", 2).show();
            return;
        }
        // 转换为接口需要的类型
        int type = -1;
        // TYPE_WECHAT_SECOND (3) is sent as 1 and TYPE_HIDDEN (4) as 0. The -1 start value would
        // remain only for other types, which the confirm button never routes here.
        if (verificationType == TYPE_WECHAT_SECOND) {
            type = 1;
        }else if(verificationType == TYPE_HIDDEN){
            type = 0;
        }
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().unbindPayAccount(type,code), new UnauthorizedListener<Response<Object>>() {
            @Override
            public void onResult(Response<Object> result) {
                handleSuccess(result);
            }

            @Override
            public void onUnauthorized(Response result) {
                RxBus.getInstance().post(new CodeEvent(result, false, true));
            }

            @Override
            public void onFailure(Response response) {
                LoadingDialogManager.getInstance().showLoading(getContext(), response.getMsg(), 2).show();
            }

            private void handleSuccess(Response<Object> response) {
                if (response.code == 0) {
                    codeVerified = true;
                }
                // onDismiss posts nothing for types 3–4, so the post after it is the single
                // StatusEntity for the pay flow. It is sent only after a server result, never on a
                // plain close.
                dismiss();
                RxBus.getInstance().post(new StatusEntity(codeVerified,verificationType));
            }
        }));
    }

    /**
     * Use this instead of show(), because the type has to be stored before createContentView runs.
     * The fragment tag is the class's simple name.
     */
    public void showWithType(FragmentManager manager, int verificationType) {
        this.verificationType = verificationType;
        super.show(manager, getClass().getSimpleName());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any loading or message dialog still showing is closed along with this dialog.
        LoadingDialogManager.getInstance().dismissLoading();
        // Only third-party types post here, which covers both a server result and a plain close.
        // Pay types post from submitUnbindCode, so no type gets two events.
        switch (verificationType) {
            case TYPE_QQ:
            case TYPE_WECHAT:
            case TYPE_WEIBO:
                RxBus.getInstance().post(new StatusEntity(codeVerified,verificationType));
                break;
        }
    }


}
