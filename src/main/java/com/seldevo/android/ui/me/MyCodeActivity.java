/*
 * Shows the user's profile card with a QR code, and offers scanning, sharing and saving. The QR
 * encodes the stored share URL plus a transformed user id, with the user's avatar as its logo.
 * onCreate first draws from locally stored profile data, then requestUserDetail refreshes the card
 * and calls requestShareUrl, which stores the URL under "code_web_url" when it changes. Avatars
 * are downloaded on a plain background thread and handed to showQrCode through the Handler.
 * Whether codeImage is clickable doubles as state: clickable means no valid QR is shown and a tap
 * retries the share request, while the share dialog opens only when it is not clickable.
 */
package com.seldevo.android.ui.me;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.databinding.ActivityMyCodeBinding;
import com.seldevo.android.entity.ShareUrlEntity;
import com.seldevo.android.entity.UserDetailInfo;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.util.AppConstants;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.HashUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.PermissionDeniedDialog;
import com.seldevo.android.util.PermissionRationaleDialog;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.QrCodeUtils;
import com.seldevo.android.util.RoundCornersTransformation;
import com.seldevo.android.util.ShareHelper;
import com.seldevo.android.view.dialog.ShareDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * @description：我的二维码页面
 */
public class MyCodeActivity extends BaseActivity {
    private ActivityMyCodeBinding binding;
    /**
     * Read from prefs in loadLocalUser and then replaced by the server's id. It is embedded in
     * both the QR content and the copied link.
     */
    private Integer userId;
    private String cameraPermission = Manifest.permission.CAMERA;
    /**
     * Set only when the server returns a non-empty birthday.
     */
    private String birthday;
    /**
     * The avatar URL used as the QR logo source. requestShareUrl reuses it when the share URL
     * changes.
     */
    private String headImgUrl;
    /**
     * Result of the last saveBitmap call. It is reset to false at the start of each call.
     */
    private boolean codeSaved;
    /**
     * This Handler is created on the main thread, so handleMessage runs there. The download thread
     * sends what=1 with the decoded bitmap. A null bitmap is ignored, which keeps the current
     * image, and so is one that arrives after the screen is destroyed.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bitmap bitmap = (Bitmap) msg.obj;
                if (bitmap != null && !isDestroyed()) {
                    showQrCode(bitmap);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_code);
        // setupCodeClick runs last. Because setOnClickListener makes a view clickable, codeImage
        // starts out clickable, and the share dialog stays closed until requestShareUrl succeeds.
        initViews();
        loadData();
        setupCodeClick();
    }

    public void initViews() {
        binding.titleLayout.titleText.setText("二维码");
        binding.titleLayout.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleLayout.scanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestScanPermission(cameraPermission);
            }
        });
        binding.titleLayout.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only while codeImage is not clickable, which requestShareUrl's
                // success sets. While a retry image is shown, the more icon does nothing.
                if (!binding.codeImage.isClickable()) {
                    final ShareDialog dialog = new ShareDialog();
                    dialog.setShareListener(new ShareDialog.ShareCallback() {
                        @Override
                        public void onShareTo(SHARE_MEDIA shareMedia) {
                            // Capturing the card also writes it to the gallery file. The bitmap is
                            // shared even if that write failed.
                            Bitmap bitmap = captureContent();
                            ShareHelper.shareBitmap(MyCodeActivity.this, bitmap, shareMedia);
                        }

                        @Override
                        public void onCopyLink() {
                            //  复制链接
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // Built from the stored share URL, so the copied link reflects the
                            // last URL that requestShareUrl saved.
                            cm.setText(PrefsHelper.getString("code_web_url") + "?seldevo=userIndex&uid=" +
                                    HashUtils.xorTransform(userId + ""));
                            LoadingDialogManager.getInstance().showLoading(MyCodeActivity.this,
                                    "链接已复制到剪贴板", 3).show();
                        }
                    });
                    dialog.addQrCodeOption(R.drawable.ic_share_download, new ShareDialog.QrCodeListener() {
                        @Override
                        public void onDownloadQrCode() {
                            Bitmap bitmap = captureContent();
                            // saveBitmap returns its input even when writing fails (sharing still
                            // uses it). In that case codeSaved is false and it has already shown
                            // its own failure toast.
                            if (bitmap != null && codeSaved) {
                                LoadingDialogManager.getInstance().showLoading(MyCodeActivity.this, "保存二维码成功",
                                        3).show();
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.setExcludeText("复制链接");
                    dialog.showDialog(getSupportFragmentManager());
                }
            }
        });
    }

    /**
     * 加载数据
     */
    public void loadData() {
        loadLocalUser();
        requestUserDetail();
    }

    /**
     * 加载本地已存在用户数据
     */
    public void loadLocalUser() {
        // Local values let the card render before any network reply. If no share URL has been
        // stored yet, no QR is drawn here.
        userId = AppPrefs.getUserId(this);
        headImgUrl = AppPrefs.getHeadImg(this);
        GlideHelper.getInstance().loadUserImage(binding.avatarImage, headImgUrl);
        //  加载用户昵称
        binding.nicknameText.setText(AppPrefs.getNickname(this));
        if (!TextUtils.isEmpty(PrefsHelper.getString("code_web_url"))) {
            // Only http avatar URLs are downloaded. An empty or non-http value goes straight to
            // showQrCode(null), which falls back to the default drawable as the logo.
            if (!TextUtils.isEmpty(headImgUrl) && AppTextUtils.isHttpUrl(headImgUrl)) {
                new Thread(createImageTask(headImgUrl)).start();
            } else {
                showQrCode(null);
            }
        }
    }

    /**
     * 点击二维码
     */
    public void setupCodeClick() {
        binding.codeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestShareUrl();
            }
        });
    }

    /**
     * 保存界面为bitmap
     *
     * @return 成功 bitmap
     */
    public Bitmap captureContent() {
        // Uses the measured size, so contentLayout must already be laid out; a zero width or
        // height makes createBitmap throw. RGB_565 has no alpha, which the JPEG written next does
        // not keep anyway.
        Bitmap bitmap = Bitmap.createBitmap(binding.contentLayout.getMeasuredWidth(),
                binding.contentLayout.getMeasuredHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        binding.contentLayout.draw(canvas);
        return saveBitmap(bitmap);
    }

    /**
     * 将bitmap保存到本地
     *
     * @param bitmap
     */
    public Bitmap saveBitmap(Bitmap bitmap){
        codeSaved = false;
        try {
            // Every save overwrites the same myCode.jpg under dcimPath.
            String result = AppConstants.dcimPath + "myCode.jpg";
            FileOutputStream out = new FileOutputStream(result);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            // Set only after compress and close finish, so an exception at any earlier step leaves
            // it false.
            codeSaved = true;
            //  发送系统广播通知刷新图库根据系统API版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                MediaScannerConnection.scanFile(this, new String[]{new File(result).getAbsolutePath()}, null, null);
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MEDIA_MOUNTED);
                intent.setData(Uri.fromFile(new File(result)));
                sendBroadcast(intent);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LoadingDialogManager.getInstance().showLoading(this, "保存图片失败", 2).show();
        } catch (IOException e) {
            e.printStackTrace();
            LoadingDialogManager.getInstance().showLoading(this, "保存图片失败", 2).show();
        }
        // Returned whether or not the write succeeded; codeSaved tells which.
        return bitmap;
    }

    /**
     * 显示二维码图
     */
    public void showQrCode(Bitmap localBitmap) {
        if (localBitmap == null) {
            // With no downloaded avatar, the default user drawable becomes the logo. The next null
            // check covers a failed decode of that resource.
            localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_user_default);
        }
        if (localBitmap != null) {
            // QR content is the stored URL plus "?seldevo=userIndex&uid=" and the transformed user
            // id, at size 600. It must match the copied link.
            Bitmap bitmap = QrCodeUtils.createQrCodeWithLogo(PrefsHelper.getString("code_web_url") +
                            "?seldevo=userIndex&uid=" + HashUtils.xorTransform(userId + ""),
                    600, localBitmap);
            // The generated bitmap is loaded center-cropped with a 5-unit rounded-corner
            // transform, and the refresh icon is used as placeholder and error image. codeText
            // becomes visible only once a QR bitmap exists.
            if (bitmap != null) {
                Glide.with(this).load(bitmap)
                        .apply(new RequestOptions().centerCrop()
                                .placeholder(R.drawable.ic_refresh_code)
                                .error(R.drawable.ic_refresh_code)
                                .transform(new RoundCornersTransformation(binding.codeImage.getContext(), 5))
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).dontAnimate())
                        .thumbnail((float) 0.1).into(binding.codeImage);
                binding.codeText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取用户详情数据
     */
    public void requestUserDetail() {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getUserDetail(null),
                new UnauthorizedListener<Response<UserDetailInfo>>() {
                    @Override
                    public void onResult(Response<UserDetailInfo> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        RxBus.getInstance().post(new CodeEvent(response, false, true));
                    }

                    @Override
                    public void onFailure(Response response) {
                        LoadingDialogManager.getInstance().showLoading(MyCodeActivity.this, response.getMsg(),
                                2).show();
                    }

                    public void onSuccess(Response<UserDetailInfo> response) {
                        UserDetailInfo userDetailInfo = response.data;
                        if (userDetailInfo != null) {
                            // userId is replaced before the QR is rebuilt below, so the new QR
                            // carries the server's id.
                            userId = userDetailInfo.getDetail().getUser_id();
                            //  加载用户头像
                            GlideHelper.getInstance().loadUserImage(binding.avatarImage,
                                    userDetailInfo.getDetail().getHead_img());
                            //  加载用户昵称
                            binding.nicknameText.setText(userDetailInfo.getDetail().getNickname());
                            //  加载用户性别
                            if (userDetailInfo.getDetail().getSex() == 1) {
                                // sex 1 shows the male icon and 2 the female icon. Any other value
                                // leaves genderImage unchanged.
                                binding.genderImage.setImageResource(R.drawable.ic_gender_man);
                            } else if (userDetailInfo.getDetail().getSex() == 2) {
                                binding.genderImage.setImageResource(R.drawable.ic_gender_women);
                            }
                            //  加载生日星座
                            if (!TextUtils.isEmpty(userDetailInfo.getDetail().getBirthday())) {
                                birthday = userDetailInfo.getDetail().getBirthday();
                                // An empty generation label hides birthdayText. The constellation
                                // image is made visible before showConstellation, so an empty sign
                                // leaves it visible with its current drawable.
                                if (TextUtils.isEmpty(AppTextUtils.getGenerationLabel(birthday))) {
                                    binding.birthdayText.setVisibility(View.GONE);
                                } else {
                                    binding.birthdayText.setVisibility(View.VISIBLE);
                                    binding.birthdayText.setText(AppTextUtils.getGenerationLabel(birthday));
                                }
                                //  显示星座
                                binding.constellationImage.setVisibility(View.VISIBLE);
                                showConstellation(AppTextUtils.getZodiacSign(birthday));
                            }
                            //  加载用户地址
                            if (TextUtils.isEmpty(userDetailInfo.getDetail().getCity())) {
                                // An empty city shows the fixed text "印象星球".
                                binding.cityText.setText("印象星球");
                            } else {
                                binding.cityText.setText(userDetailInfo.getDetail().getCity());
                            }
                            //  加载用户个性签名
                            binding.signatureText.setText(userDetailInfo.getDetail().getSignature());
                            //  生成二维码
                            headImgUrl = userDetailInfo.getDetail().getHead_img();
                            // The QR is rebuilt from the fresh avatar only if a share URL is
                            // already stored. Otherwise it waits for the requestShareUrl call
                            // started next, which draws it once it saves a URL.
                            if (!TextUtils.isEmpty(PrefsHelper.getString("code_web_url"))) {
                                if (!TextUtils.isEmpty(userDetailInfo.getDetail().getHead_img()) &&
                                        AppTextUtils.isHttpUrl(userDetailInfo.getDetail().getHead_img())) {
                                    new Thread(createImageTask(userDetailInfo.getDetail().getHead_img())).start();
                                } else {
                                    showQrCode(null);
                                }
                            }
                            //  更新二维码地址
                            requestShareUrl();
                        }
                    }
                }));
    }

    /**
     * 根据星座生日显示星座图标
     *
     * @param sign 星座生日
     */
    public void showConstellation(String sign) {
        if (!TextUtils.isEmpty(sign)) {
            binding.constellationImage.setImageResource(AppTextUtils.getZodiacIcon(sign));
        }
    }

    /**
     * 请求图片资源线程
     *
     * @param imgUrl 图片地址
     * @return 下载图片并交给 handler 的任务
     */
    public Runnable createImageTask(final String imgUrl) {
        return new Runnable() {
            // url is a field of the anonymous Runnable, so each returned task has its own.
            URL url = null;
            @Override
            public void run() {
                try {
                    url = new URL(imgUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // A malformed URL ends the task without posting anything, which leaves the current
                // QR in place.
                if (url == null) {
                    return;
                }
                //  根据url显示图片
                try {
                    // Runs on the thread started by the caller. An IOException is only logged, and
                    // an undecodable stream gives a null bitmap that the Handler ignores.
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    // obtainMessage takes a pooled Message. what=1 is the only code handleMessage
                    // acts on.
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.obj = bitmap;
                    handler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 请求打开扫码权限
     *
     * @param permission 权限
     */
    private void requestScanPermission(String permission) {
        Action<List<String>> ok = new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                // openPage comes from BaseActivity and is reached only once the camera permission
                // is granted.
                openPage(ScanCodeActivity.class);
            }
        };
        Action<List<String>> noAgain = new Action<List<String>>() {
            @Override
            public void onAction(@NonNull List<String> permissions) {
                // 权限被永久拒绝时提示用户
                if (AndPermission.hasAlwaysDeniedPermission(MyCodeActivity.this, permissions)) {
                    new PermissionDeniedDialog(MyCodeActivity.this).show(MyCodeActivity.this, permissions);
                }
            }
        };
        AndPermission.with(this)
                .runtime()
                .permission(permission)
                .rationale(new PermissionRationaleDialog())
                .onGranted(ok)
                .onDenied(noAgain)
                .start();
    }

    /**
     * 请求获取分享的url地址
     */
    public void requestShareUrl() {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getShareUrl(),
                new UnauthorizedListener<Response<ShareUrlEntity>>() {
                    @Override
                    public void onResult(Response<ShareUrlEntity> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        RxBus.getInstance().post(new CodeEvent(response, false, true));
                        // In this branch and in onFailure, the retry image is shown and codeImage
                        // made clickable only if no share URL was ever stored. With a stored URL
                        // the existing QR stays.
                        if (TextUtils.isEmpty(PrefsHelper.getString("code_web_url"))) {
                            GlideHelper.getInstance().loadRounded(binding.codeImage, R.drawable.ic_refresh_code, 5);
                            binding.codeImage.setClickable(true);
                        }
                    }

                    @Override
                    public void onFailure(Response response) {
                        if (TextUtils.isEmpty(PrefsHelper.getString("code_web_url"))) {
                            GlideHelper.getInstance().loadRounded(binding.codeImage, R.drawable.ic_refresh_code, 5);
                            binding.codeImage.setClickable(true);
                        }
                    }

                    public void onSuccess(Response<ShareUrlEntity> response) {
                        // This is cleared even when the data is empty, but the else branch below
                        // sets it clickable again with the retry image.
                        binding.codeImage.setClickable(false);
                        if (response.data != null && !TextUtils.isEmpty(response.data.getUrl())) {
                            String codeWebUrl = PrefsHelper.getString("code_web_url");
                            // The QR is redrawn only when no URL was stored or the returned URL
                            // differs from the stored one. An unchanged URL keeps the current QR.
                            if (TextUtils.isEmpty(codeWebUrl) || !response.data.getUrl().equals(codeWebUrl)) {
                                PrefsHelper.putString("code_web_url", response.data.getUrl());
                                if (!TextUtils.isEmpty(headImgUrl) && AppTextUtils.isHttpUrl(headImgUrl)) {
                                    new Thread(createImageTask(headImgUrl)).start();
                                } else {
                                    showQrCode(null);
                                }
                            }
                        } else {
                            GlideHelper.getInstance().loadRounded(binding.codeImage, R.drawable.ic_refresh_code, 5);
                            binding.codeImage.setClickable(true);
                        }
                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the soft keyboard each time the screen resumes.
        AppUtils.hideKeyboard(MyCodeActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI, so the share library receives results from
        // screens that sharing launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
