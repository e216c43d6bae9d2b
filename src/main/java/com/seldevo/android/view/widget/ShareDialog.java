/*
 * Shows a bottom sheet of share targets built by data binding, with this dialog as the layout's
 * view model, so its public methods taking a View act as click handlers. Each share handler first
 * checks through UMShareAPI that the matching app is installed; if not, it posts a toast and
 * leaves the dialog open, otherwise it reports the SHARE_MEDIA target to the ShareCallback and
 * dismisses. Other handlers report a later choice, cancel, or request storage permission through
 * AndPermission, telling the callback when it is granted. An Integer tag identifies the dialog to
 * callers and reads -1 when none is set.
 */
package com.seldevo.android.view.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.seldevo.android.R;
import com.seldevo.android.databinding.DialogForwardingBinding;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.PermissionDeniedDialog;
import com.seldevo.android.util.PermissionRationaleDialog;
import com.seldevo.android.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * 分享dialog
 */
public class ShareDialog extends Dialog {
    /**
     * Every install check casts this to Activity, so the dialog must be built with an Activity
     * context.
     */
    private Context context;
    /**
     * Set at construction and replaced by show(Integer).
     */
    private Integer tag;

    /**
     * 分享回调接口
     */
    private ShareCallback shareListener;

    private boolean canCancel = true;


    private boolean buttonsEnabled = true;

    /**
     * 所需权限
     */
    private String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Kept after construction so setButtonsEnabled can reach the bound views.
     */
    DialogForwardingBinding binding;

    public ShareDialog(Context context,Integer tag) {
        super(context, R.style.blackDialog);
        this.context = context;
        this.tag = tag;

        // Inflated with no parent and attached through super.setContentView; the window style is
        // applied only after the content is set.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_forwarding, null, false);
        binding.setViewModel(this);
        super.setContentView(binding.getRoot());

        applyWindowStyle();
    }

    public void setShareListener(ShareCallback shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * 设置窗口样式(底部弹出)
     */
    public void applyWindowStyle() {
        Window win = getWindow();
        win.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * 微信
     */
    public void shareToWeChat(View view) {
        //未下载微信,提醒
        if (!UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
            // The toast is posted through AppUtils.postToMain, and the return keeps the dialog
            // open and the listener uncalled.
            AppUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.getInstance().showToast("请先安装微信!");
                }
            });
            return;
        }

        if (shareListener != null) {
            shareListener.onShareTarget(SHARE_MEDIA.WEIXIN);
        }

        dismiss();
    }

    /**
     * 微信朋友圈
     */
    public void shareToWeChatCircle(View view) {
        //未下载微信,提醒
        if (!UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
            AppUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.getInstance().showToast("请先安装微信!");
                }
            });
            return;
        }

        if (shareListener != null) {
            // Same WeChat install check as shareToWeChat; only the reported target differs.
            shareListener.onShareTarget(SHARE_MEDIA.WEIXIN_CIRCLE);
        }

        dismiss();
    }

    /**
     * 分享到QQ空间
     */
    public void shareToQZone(View view) {
        //未下载QQ,提醒
        if (!UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
            // QZone sharing is gated by the QQ install check, not a separate one.
            AppUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.getInstance().showToast("请先安装QQ!");
                }
            });
            return;
        }

        if (shareListener != null) {
            shareListener.onShareTarget(SHARE_MEDIA.QZONE);
        }

        dismiss();
    }

    /**
     * 分享到qq
     */
    public void shareToQQ(View view) {
        //未下载QQ,提醒
        if (!UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
            AppUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.getInstance().showToast("请先安装QQ!");
                }
            });
            return;
        }

        if (shareListener != null) {
            shareListener.onShareTarget(SHARE_MEDIA.QQ);
        }

        dismiss();
    }

    /**
     * 分享到微博
     */
    public void shareToWeibo(View view) {
        //未下载微博,提醒
        if (!UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.SINA)) {
            AppUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.getInstance().showToast("请先安装微博!");
                }
            });
            return;
        }

        if (shareListener != null) {
            shareListener.onShareTarget(SHARE_MEDIA.SINA);
        }

        dismiss();
    }

    /**
     * Reports the later choice, then closes even when no listener is set.
     */
    public void onLater(View view) {
        if (shareListener != null) {
            shareListener.onLater();
        }

        dismiss();
    }

    /**
     * 申请权限
     */
    public void onRequestPermission(View view) {
        // Asks for WRITE_EXTERNAL_STORAGE, passing PermissionRationaleDialog as the rationale for
        // the request.
        requestPermissions(storagePermissions);
    }

    /**
     * 申请权限
     */
    private void requestPermissions(String... permissions) {
        // In this chain, the first Action callback notifies onPermissionGranted and dismisses. The
        // second shows PermissionDeniedDialog only when AndPermission.hasAlwaysDeniedPermission(getContext(), permissions) is true,
        // and leaves this dialog open.
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .rationale(new PermissionRationaleDialog())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (shareListener != null) {
                            shareListener.onPermissionGranted();
                        }

                        dismiss();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@android.support.annotation.NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(getContext(), permissions)) {
                            new PermissionDeniedDialog(getContext()).show(getContext(), permissions);
                        }
                    }
                })
                .start();
    }

    /**
     * Closes without notifying the listener.
     */
    public void onCancel(View view) {
        dismiss();
    }

    /**
     * Switches only the qqZone view's clickability and shows or hides the download icon and text
     * together; with no binding it just stores the flag.
     */
    public void setButtonsEnabled(boolean buttonsEnabled) {
        this.buttonsEnabled = buttonsEnabled;
        if (binding != null) {
            binding.qqZone.setClickable(buttonsEnabled);
            if (buttonsEnabled) {
                binding.download_icon.setVisibility(View.VISIBLE);
                binding.download_text.setVisibility(View.VISIBLE);
            } else {
                binding.download_icon.setVisibility(View.GONE);
                binding.download_text.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 回调接口
     */
    public interface ShareCallback {
        /**
         * Called by onLater just before the dialog closes.
         */
        void onLater();

        /**
         * 权限已授予
         */
        void onPermissionGranted();

        /**
         * 分享
         *
         * @param target 分享目标
         */
        void onShareTarget(SHARE_MEDIA target);

    }
    /**
     * 展示
     */
    public void show(Integer tag) {
        // Replaces the tag given at construction, which getTag then returns, before showing.
        this.tag = tag;
        super.show();
    }

    public Integer getTag() {
        // A null tag reads as -1, so callers always get a number.
        return tag == null ? -1 : tag;
    }
}
