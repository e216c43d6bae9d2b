/*
 * Bottom sheet that lists share targets in a four-column grid and routes a tap by the entry's
 * label. The list is built once in createContentView. It starts with six fixed targets, then adds
 * any entries from addQrCodeOption or addDownloadOption in call order, then drops the first entry
 * whose label equals the exclude text, so those builders and setExcludeText must be called before
 * the content view is created. A tap reaches ShareCallback, QrCodeListener or a storage permission
 * request followed by a video download, and then dismisses the sheet. Dismissals are reported to
 * DismissListener when one is set.
 */
package com.seldevo.android.view.dialog;

import android.Manifest;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.adapter.ListAdapter2;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.databinding.DialogShareBinding;
import com.seldevo.android.databinding.ItemShareBinding;
import com.seldevo.android.entity.SeldevoVideoEntity;
import com.seldevo.android.entity.Share;
import com.seldevo.android.util.FileUtil;
import com.seldevo.android.util.PermissionDeniedDialog;
import com.seldevo.android.util.PermissionRationaleDialog;
import com.seldevo.android.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends BottomDialogFragment implements ListAdapter2.ItemBinder<Share> {


    private DialogShareBinding binding;
    /**
     * Backing list for the grid adapter; its labels are the keys that onShareItemClick switches
     * on.
     */
    private List<Share> shareItems = new ArrayList<>();
    /**
     * Entries from the builder methods, appended after the six fixed ones.
     */
    private List<Share> extraItems = new ArrayList<>();
    private ShareCallback shareListener;
    private DismissListener dismissListener;
    private QrCodeListener qrCodeListener;
    private String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private SeldevoVideoEntity videoEntity;
    private String excludeText;
    /**
     * Kept in a field because the sheet is dismissed right after the tap, while the permission
     * callbacks and downloadVideo still need the activity.
     */
    private FragmentActivity hostActivity;

    @Override
    public View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        binding = (DialogShareBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_share, null, false);
        buildShareItems();
        initRecyclerView();
        return binding.getRoot();
    }

    private void buildShareItems() {
        shareItems.add(new Share(R.drawable.ic_share_weixin, "微信好友"));
        shareItems.add(new Share(R.drawable.ic_share_wxcircle, "朋友圈"));
        shareItems.add(new Share(R.drawable.ic_share_qq, "QQ好友"));
        shareItems.add(new Share(R.drawable.ic_share_qqzone, "QQ空间"));
        shareItems.add(new Share(R.drawable.ic_share_weibo, "新浪微博"));
        shareItems.add(new Share(R.drawable.ic_share_copylink, "复制链接"));
        if (extraItems != null & extraItems.size() > 0) {
            shareItems.addAll(extraItems);
        }
        if (!TextUtils.isEmpty(excludeText)) {
            // Only the first match is removed; breaking right after the removal keeps the for-each
            // loop from stepping its iterator over the changed list.
            for (Share share : shareItems) {
                if (share.getText().equals(excludeText)) {
                    shareItems.remove(share);
                    break;
                }
            }
        }
    }

    /**
     * Each call appends another entry with the same label; the listener from the last call is the
     * one used.
     */
    public ShareDialog addQrCodeOption(int iconId, QrCodeListener qrCodeListener) {
        extraItems.add(new Share(iconId, "下载二维码"));
        this.qrCodeListener = qrCodeListener;
        return this;
    }

    /**
     * Each call appends another download entry; the video from the last call is the one
     * downloaded.
     */
    public ShareDialog addDownloadOption(int iconId, SeldevoVideoEntity video) {
        extraItems.add(new Share(iconId, "下载"));
        this.videoEntity = video;
        return this;
    }

    /**
     * Has effect only if set before createContentView; a label not in the list removes nothing.
     */
    public void setExcludeText(String text) {
        this.excludeText = text;
    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        binding.recyclerView.setAdapter(new ListAdapter2<>(this, shareItems));
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void bindItem(@NonNull final Share share, @NonNull ViewDataBinding binding, int position) {
        ItemShareBinding itemBinding = (ItemShareBinding) binding;
        itemBinding.shareIcon.setBackgroundResource(share.getIcon());
        itemBinding.shareText.setText(share.getText());
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is dispatched before the dismiss, so the share, copy and QR callbacks
                // fire while the sheet is still attached.
                onShareItemClick(share);
                dismiss();
            }
        });
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_share, null, false);
    }

    private void onShareItemClick(Share share) {
        // Matching is by exact label, and a label with no case does nothing.
        switch (share.getText()) {
            case "微信好友":
                // The WeChat friend and Moments entries both check for WeChat, and both QQ entries
                // check for QQ. If the app is missing, a toast is shown and the callback is
                // skipped; with no ShareCallback set, nothing happens.
                if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.getInstance().showToast("请先安装微信!");
                } else {
                    if (shareListener != null) {
                        shareListener.onShareTo(SHARE_MEDIA.WEIXIN);
                    }
                }

                break;
            case "朋友圈":
                if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.getInstance().showToast("请先安装微信!");
                } else {
                    if (shareListener != null) {
                        shareListener.onShareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                }
                break;
            case "QQ好友":
                if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                    ToastUtils.getInstance().showToast("请先安装QQ!");
                } else {
                    if (shareListener != null) {
                        shareListener.onShareTo(SHARE_MEDIA.QQ);
                    }
                }
                break;
            case "QQ空间":
                if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                    ToastUtils.getInstance().showToast("请先安装QQ!");
                } else {
                    if (shareListener != null) {
                        shareListener.onShareTo(SHARE_MEDIA.QZONE);
                    }
                }
                break;
            case "新浪微博":
                if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.SINA)) {
                    ToastUtils.getInstance().showToast("请先安装微博!");
                } else {
                    if (shareListener != null) {
                        shareListener.onShareTo(SHARE_MEDIA.SINA);
                    }
                }
                break;
            case "复制链接":
                if (shareListener != null) {
                    shareListener.onCopyLink();
                }
                break;
            case "下载二维码":
                if (qrCodeListener != null) {
                    qrCodeListener.onDownloadQrCode();
                }
                break;
            case "下载":
                // Only the permission request runs here; the download itself happens in the
                // granted callback.
                requestStoragePermission(storagePermissions);
                break;
        }
    }

    @Override
    public void showDialog(FragmentManager manager) {
        // The fragment tag is the simple class name.
        super.show(manager, getClass().getSimpleName());
    }

    public ShareDialog setShareListener(ShareCallback shareListener) {
        this.shareListener = shareListener;
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null) {
            // The listener runs before the base class handles the dismissal.
            dismissListener.onDismissed();
        }
        super.onDismiss(dialog);
    }

    public ShareDialog setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    private void requestStoragePermission(String... permissions) {
        hostActivity = getActivity();
        AndPermission.with(hostActivity)
                .runtime()
                .permission(permissions)
                .rationale(new PermissionRationaleDialog())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> grantedPermissions) {
                        // Without a video from addDownloadOption, a grant only dismisses the
                        // sheet.
                        if (videoEntity != null) {
                            downloadVideo(videoEntity);
                        }
                        dismiss();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> deniedPermissions) {
                        // Only permissions that are denied for good bring up the denied dialog; a
                        // plain denial ends with no message.
                        if (AndPermission.hasAlwaysDeniedPermission(hostActivity, deniedPermissions)) {
                            new PermissionDeniedDialog(hostActivity).show(hostActivity, deniedPermissions);
                        }
                    }
                }).start();
    }

    private void downloadVideo(SeldevoVideoEntity videoEntity) {
        // Skips the download when the activity is gone or finishing; the host must be a
        // BaseActivity for the cast.
        if (hostActivity != null && !hostActivity.isFinishing()) {
            FileUtil.downloadVideo((BaseActivity) hostActivity, videoEntity.getPublic_video_down_url());
        }
    }

    public interface ShareCallback {
        void onShareTo(SHARE_MEDIA media);

        void onCopyLink();
    }

    public interface DismissListener {
        void onDismissed();
    }

    public interface QrCodeListener {
        void onDownloadQrCode();
    }
}
