/*
 * Full-screen bottom dialog for sending feedback text with an optional image. The add button
 * checks storage and camera permissions and opens the gallery. A Feedback event carrying an image
 * later arrives over the bus and fills imageValue and the preview. Submit requires text and a
 * throttle pass, then posts content and imageValue to the API, shows a toast, may broadcast a
 * refresh and closes.
 */
package com.seldevo.android.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.seldevo.android.R;
import com.seldevo.android.databinding.DialogFeedbackBinding;
import com.seldevo.android.entity.Feedback;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.ImagePicker;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.PermissionDeniedDialog;
import com.seldevo.android.util.PermissionRationaleDialog;
import com.seldevo.android.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import io.reactivex.functions.Consumer;

public class FeedbackDialog extends BottomDialogFragment {

    private DialogFeedbackBinding binding;
    /**
     * Null until an image arrives, then the event's value, and an empty string after delete;
     * submit sends whichever it holds.
     */
    private String imageValue;

    @Override
    public View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        binding = (DialogFeedbackBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_feedback, null, false);
        bindListeners();
        subscribeFeedback();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        // Unlike the inherited default, which wraps the content, height is forced to MATCH_PARENT
        // so the sheet fills the screen.
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = getDimAmount();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
    }

    private void subscribeFeedback() {
        disposables.add(RxBus.getInstance().subscribe(Feedback.class, new Consumer<Feedback>() {
            @Override
            public void accept(Feedback feedback) throws Exception {
                // Events with a null or empty image are ignored, leaving any earlier selection in
                // place.
                if (!TextUtils.isEmpty(feedback.getImage())) {
                    imageValue = feedback.getValue();
                    GlideHelper.getInstance().loadBitmap(binding.addImage, feedback.getImage());
                    binding.deleteImage.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    private void bindListeners() {
        // Focus is taken first so the keyboard opens for the content field.
        binding.content.requestFocus();
        AppUtils.showKeyboard(binding.content);
        binding.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        binding.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(getDialog());
                requestPermissions(permissions);
            }
        });
        binding.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the placeholder icon and clears the stored value, so the next submit
                // sends an empty image.
                binding.addImage.setImageResource(R.drawable.ic_add_image);
                binding.deleteImage.setVisibility(View.GONE);
                imageValue = "";
            }
        });
        binding.feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text shows a message and stops. Otherwise submit runs only when
                // ClickThrottle.isClickAllowed returns true.
                if (TextUtils.isEmpty(binding.content.getText().toString())) {
                    LoadingDialogManager.getInstance().showLoading(getActivity(), "请输入吐槽内容", 2).show();
                    return;
                }
                if (ClickThrottle.isClickAllowed()) {
                    submit();
                }
            }
        });
    }

    private void submit() {
        // The first argument is always null. Content is read now, at submit time.
        disposables.add(RxHelper.observe(ApiClient.getTokenService().submitFeedback(null, binding.content.getText().toString(), imageValue),
                new UnauthorizedListener<Response<Object>>() {

                    @Override
                    public void onResult(Response<Object> result) {
                        handleSubmitResult(result);
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        // Unauthorized replies go to the bus as a CodeEvent, and the dialog stays
                        // open.
                        RxBus.getInstance().post(new CodeEvent(response, true, true));
                    }

                    @Override
                    public void onFailure(Response response) {
                        // Other failures show the server message and keep the dialog open for
                        // another attempt.
                        LoadingDialogManager.getInstance().showLoading(getContext(), response.getMsg(), 2).show();
                    }

                    public void handleSubmitResult(Response<Object> response) {
                        // The toast appears for every result delivered here. Only code 0 also
                        // posts the refresh string, and the dialog closes in both cases.
                        ToastUtils.getInstance().showToast("提交成功");
                        if (response.code == 0) {
                            RxBus.getInstance().post("extra_key_refresh");
                        }
                        dismissDialog();
                    }
                }));
    }

    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};


    private void requestPermissions(String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new PermissionRationaleDialog())
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // getContext is cast to Activity, so the host context has to be an
                        // Activity.
                        ImagePicker.openImageGallery((Activity) getContext());
                    }
                })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // The denied-permission dialog appears only when AndPermission reports a
                        // permanent refusal; a one-off denial does nothing.
                        if (AndPermission.hasAlwaysDeniedPermission(getContext(), permissions)) {
                            new PermissionDeniedDialog(getContext()).show(getContext(), permissions);
                        }
                    }
                })
                .start();
    }

    private void dismissDialog() {
        AppUtils.hideKeyboard(getDialog());
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any message shown through LoadingDialogManager; super.onDestroy has already
        // disposed the subscriptions and any request in flight.
        LoadingDialogManager.getInstance().dismissLoading();
    }
}
