/*
 * Shares web links, bitmaps and drawable resources through the Umeng share API. For links, the
 * thumbnail is loaded asynchronously with GlideHelper and the share is sent only from that load's
 * callback. Every share path goes through the same gate: QQ and QZONE require storage permissions,
 * and without them an ItemsEvent asking for the permissions is posted on RxBus and nothing is
 * shared.
 */
package com.seldevo.android.util;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.seldevo.android.R;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.event.ItemsEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.permission.AndPermission;

public class ShareHelper {

    /**
     * Shared default callback that only shows a toast for success, failure or cancel; onStart does
     * nothing.
     */
    static UMShareListener shareCallback = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.getInstance().showToast("分享成功!");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.getInstance().showToast("分享失败!");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.getInstance().showToast("分享取消!");
        }
    };

    /**
     * Permissions checked before sharing to QQ or QZONE.
     */
    private static String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void share(Activity activity, String title, String content, String description, final String imgUrl, SHARE_MEDIA shareMedia) {
        // The title argument is passed to the UMWeb constructor, and content becomes the web
        // item's title.
        final UMWeb web = new UMWeb(title);
        web.setTitle(content);

        if (TextUtils.isEmpty(description)) {
            // An empty or null description is replaced with a fixed filler string instead of being
            // left unset.
            web.setDescription("　　　　　");
        } else {
            web.setDescription(description);
        }
        // This URL thumbnail is replaced in both branches below, by the loaded bitmap or by the
        // app logo.
        web.setThumb(new UMImage(activity, imgUrl));

        if (!TextUtils.isEmpty(imgUrl)) {
            // Loading is asynchronous, and both callbacks call shareWeb, so the share happens
            // later, after a thumbnail is chosen.
            GlideHelper.getInstance().loadBitmap(activity, imgUrl, new GlideHelper.BitmapCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    web.setThumb(new UMImage(activity, bitmap));
                    shareWeb(activity, web, shareMedia, shareCallback);
                }

                @Override
                public void onLoadFailed(Drawable drawable) {
                    web.setThumb(new UMImage(activity, R.drawable.ic_app_logo));
                    shareWeb(activity, web, shareMedia, shareCallback);
                }
            });
            // Returning here stops a second, immediate share; the callback does the sharing.
            return;
        } else {
            web.setThumb(new UMImage(activity, R.drawable.ic_app_logo));
        }

        shareWeb(activity, web, shareMedia, shareCallback);
    }

    /**
     * Same flow as share, except that the caller's listener receives the result instead of the
     * toast callback.
     */
    public static void shareWithListener(Activity activity, String title, String content, String description, final String imgUrl, SHARE_MEDIA shareMedia, UMShareListener shareCallback) {
        final UMWeb web = new UMWeb(title);
        web.setTitle(content);

        if (TextUtils.isEmpty(description)) {
            web.setDescription("　　　　　");
        } else {
            web.setDescription(description);
        }
        web.setThumb(new UMImage(activity, imgUrl));

        if (!TextUtils.isEmpty(imgUrl)) {
            GlideHelper.getInstance().loadBitmap(activity, imgUrl, new GlideHelper.BitmapCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    web.setThumb(new UMImage(activity, bitmap));
                    shareWeb(activity, web, shareMedia, shareCallback);
                }

                @Override
                public void onLoadFailed(Drawable drawable) {
                    web.setThumb(new UMImage(activity, R.drawable.ic_app_logo));
                    shareWeb(activity, web, shareMedia, shareCallback);
                }
            });
            return;
        } else {
            web.setThumb(new UMImage(activity, R.drawable.ic_app_logo));
        }

        shareWeb(activity, web, shareMedia, shareCallback);
    }


    private static void shareWeb(Activity activity, UMWeb web, SHARE_MEDIA shareMedia, UMShareListener listener) {
        // Only QQ and QZONE check the storage permissions; every other platform shares at once.
        if (shareMedia.equals(SHARE_MEDIA.QQ) || shareMedia.equals(SHARE_MEDIA.QZONE)) {
            if (AndPermission.hasPermissions(activity, storagePermissions)) {
                new ShareAction(activity).setPlatform(shareMedia)
                        .withMedia(web)
                        .setCallback(listener)
                        .share();
            } else {
                // Nothing is shared. The event carries the permissions, request code 1000 and the
                // message to show.
                RxBus.getDefault().post(new ItemsEvent(storagePermissions, 1000, "每日一乐需要读取手机的存储空间才能够正常使用哦，现在去设置吧"));
            }
        } else {
            new ShareAction(activity).setPlatform(shareMedia)
                    .withMedia(web)
                    .setCallback(listener)
                    .share();
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The x and y factors are separate, so the aspect ratio is not kept. Example: 200x100 to
        // 100x100 gives sx 0.5 and sy 1.0.
        matrix.postScale((float) newWidth / width, (float) newHeight / height);

        // Passing true turns on bilinear filtering while scaling.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Same permission gate as shareWeb, with the default toast callback. No installation check is
     * made here.
     */
    public static void shareBitmap(Activity activity, Bitmap bitmap, SHARE_MEDIA shareMedia) {
        UMImage image = new UMImage(activity, bitmap);


        if (shareMedia.equals(SHARE_MEDIA.QQ) || shareMedia.equals(SHARE_MEDIA.QZONE)) {
            if (AndPermission.hasPermissions(activity, storagePermissions)) {
                new ShareAction(activity)
                        .setPlatform(shareMedia)//传入平台
                        .withMedia(image)
                        .setCallback(shareCallback)//回调监听器
                        .share();
            } else {
                RxBus.getDefault().post(new ItemsEvent(storagePermissions, 1000, "每日一乐需要读取手机的存储空间才能够正常使用哦，现在去设置吧"));
            }
        } else {
            new ShareAction(activity)
                    .setPlatform(shareMedia)//传入平台
                    .withMedia(image)
                    .setCallback(shareCallback)//回调监听器
                    .share();
        }
    }

    public static void shareResource(Activity activity, SHARE_MEDIA shareMedia, int res, UMShareListener shareListener) {

        // If the target app is missing, checkAppInstalled has already shown a toast, and the
        // method returns without sharing or calling the listener.
        if (!checkAppInstalled(activity, shareMedia))//判断应用是否安装
            return;

        UMImage image = new UMImage(activity, res);


        if (shareMedia.equals(SHARE_MEDIA.QQ) || shareMedia.equals(SHARE_MEDIA.QZONE)) {
            if (AndPermission.hasPermissions(activity, storagePermissions)) {
                new ShareAction(activity)
                        .setPlatform(shareMedia)//传入平台
                        .withMedia(image)
                        .setCallback(shareListener)//回调监听器
                        .share();
            } else {
                RxBus.getDefault().post(new ItemsEvent(storagePermissions, 1000, "每日一乐需要读取手机的存储空间才能够正常使用哦，现在去设置吧"));
            }
        } else {
            new ShareAction(activity)
                    .setPlatform(shareMedia)//传入平台
                    .withMedia(image)
                    .setCallback(shareListener)//回调监听器
                    .share();
        }
    }

    public static boolean checkAppInstalled(Activity context, SHARE_MEDIA shareMedia) {
        switch (shareMedia) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                // WEIXIN_CIRCLE is checked through WEIXIN, and QZONE through QQ, because each
                // shares through the same installed app.
                if (!UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.getInstance().showToast("请先安装微信!");
                    return false;
                }
                break;
            case SINA:
                if (!UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.SINA)) {
                    ToastUtils.getInstance().showToast("请先安装微博!");
                    return false;
                }
                break;
            case QQ:
            case QZONE:
                if (!UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.QQ)) {
                    ToastUtils.getInstance().showToast("请先安装QQ!");
                    return false;
                }
                break;
        }
        // Platforms without a case are treated as installed.
        return true;

    }

    public static int getPlatformCode(SHARE_MEDIA shareMedia) {
        // 1: 朋友圈   2: 微信   其他: 0
        int platform = 0;
        // WEIXIN_CIRCLE gives 1, WEIXIN gives 2, and every other platform gives 0.
        if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
            platform = 1;
        } else if (shareMedia == SHARE_MEDIA.WEIXIN) {
            platform = 2;
        }
        return platform;
    }
}
