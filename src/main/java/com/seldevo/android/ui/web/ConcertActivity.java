/*
 * Hosts a web page in a WebView and links it to native features. Page scripts call the "App"
 * interface to shoot, pick or upload video, pick images, share, play a video or bind WeChat, and
 * native code answers by calling page functions through evaluateJavascript. createContentView
 * builds the binding, the presenters, the WebView setup and the RxBus subscriptions in that order,
 * because the later steps all use the binding. Each page load hides the WebView behind a loading
 * animation. When the load finishes, the user id and token go into sessionStorage for same-origin
 * pages only, and a style element is appended. The pending file-chooser callbacks, the fullscreen
 * custom view and the cached Base64 style are state that several callbacks set and clear.
 */
package com.seldevo.android.ui.web;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseWebActivity;
import com.seldevo.android.databinding.ActivityConcertBinding;
import com.seldevo.android.entity.BonusCoinEntity;
import com.seldevo.android.entity.Feedback;
import com.seldevo.android.entity.Share;
import com.seldevo.android.entity.User;
import com.seldevo.android.entity.WXUserInfo;
import com.seldevo.android.entity.Web;
import com.seldevo.android.maininterface.ShareView;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.presenter2.ThirdPartyLoginPresenter;
import com.seldevo.android.presenter2.UploadPresenter;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.event.LoginEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.video.ShootingActivity;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.CallerLogger;
import com.seldevo.android.util.FileUtil;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.ImagePicker;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.PermissionDeniedDialog;
import com.seldevo.android.util.PermissionRationaleDialog;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.ShareHelper;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.dialog.ShareDialog;
import com.seldevo.android.view.widget.UploadDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 我的演唱会
 */
public class ConcertActivity extends BaseWebActivity implements BaseWebActivity.WebPageCallback, ThirdPartyLoginPresenter.WeChatLoginListener, ShareView {
    /**
     * Match-parent size used both for the custom video view inside its container and for the
     * container inside the window's decor view.
     */
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Request code for the image chooser started in chooseImage; onActivityResult uses it to route
     * the result to the pending chooser callback instead of to the share SDK.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 10000;
    /**
     * Base64 of the R.raw.video resource, read on first use by injectNightStyle and reused on
     * every later page load.
     */
    private String nightStyleBase64;
    private ActivityConcertBinding binding;
    /**
     * Pending single-URI chooser callback from onFileChooser; it must receive a value (null on
     * cancel or denial) and then be cleared, so the page can open the chooser again.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-URI chooser callback from onShowFileChooser; when both callbacks are set,
     * every result path serves this one first.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private ThirdPartyLoginPresenter wxBindPresenter;
    private UploadPresenter uploadPresenter;
    private UploadDialog uploadDialog;
    /**
     * Non-null exactly while a fullscreen custom view is shown; showCustomView, hideCustomView,
     * exitFullScreen and the back key test it to know that state.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Storage, camera and audio permissions asked for by chooseImage, requestUploadVideo and
     * requestVideoShootingWithSubject, and passed to requestVideoShooting by the JS bridge and by
     * the 10005 result.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public String getUrl() {
        // Launch URL from the intent; isSameOrigin also uses it as the reference origin, so a null
        // extra makes session injection skip every page.
        return getIntent().getStringExtra("extra_key_url");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public String getTitleText() {
        // A missing or empty title extra falls back to the app name.
        String title = getIntent().getStringExtra("extra_key_title");
        if (TextUtils.isEmpty(title)) {
            return getString(R.string.app_name);
        }
        return title;
    }

    @Override
    public View createContentView() {
        // The binding must exist before initWebView and the event listeners, which both reach
        // binding.webView; both presenters share the activity's disposables.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_concert, null, false);
        wxBindPresenter = new ThirdPartyLoginPresenter(this, disposables, this, this);
        uploadPresenter = new UploadPresenter(this, disposables);
        initWebView();
        registerEventListeners();
        return binding.getRoot();
    }

    private void initWebView() {
        // Removes any interface registered under searchBoxJavaBridge_ before exposing JsBridge to
        // page scripts as window.App.
        binding.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        binding.webView.addJavascriptInterface(new JsBridge(), "App");
        setupWebView(binding.webView);
        setWebCallback(this);
    }

    private void registerEventListeners() {

        // String events from RxBus drive the page. Login pushes the stored user info and then
        // reloads; logout sends the page to its index; a finished long-video upload calls
        // recordFinishBack; three other events close the activity. Strings not listed are ignored.
        disposables.add(RxBus.getInstance().subscribe(String.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleEvent((String) o);
            }

            public void handleEvent(String str) throws Exception {
                if (str.equals("login_success")) {
                    // The stored user info is spliced in unquoted as the argument, so it must
                    // already be a JavaScript expression such as a JSON object.
                    binding.webView.evaluateJavascript("javascript:userInfo(" + PrefsHelper.getString("extra_key_user_info") + ")", null);
                    binding.webView.evaluateJavascript("javascript:reloadPage()", null);
                } else if (str.equals("logout_success")) {
                    binding.webView.evaluateJavascript("javascript:gotoIndex()", null);
                } else if (str.equals("upload_long_video_success")) {
                    binding.webView.evaluateJavascript("javascript:recordFinishBack()", null);
                } else if (str.equals("coin_index") || str.equals("login_cancel") || str.equals("release_video_success")) {
                    finish();
                }
            }
        }));

        // Any BonusCoinEntity event reloads the page; the entity's contents are not read.
        disposables.add(RxBus.getInstance().subscribe(BonusCoinEntity.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleEvent((BonusCoinEntity) o);
            }

            public void handleEvent(BonusCoinEntity entity) throws Exception {
                // 领取金币刷新页面
                webView.evaluateJavascript("javascript:reloadPage()", null);
            }
        }));

        // The feedback value is wrapped in double quotes as a string argument to
        // getIDCardImageKey; a null event is ignored.
        disposables.add(RxBus.getInstance().subscribe(Feedback.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleEvent((Feedback) o);
            }

            public void handleEvent(Feedback feedback) throws Exception {
                if (feedback != null) {
                    webView.evaluateJavascript("javascript:getIDCardImageKey(\"" + feedback.getValue() + "\")", null);
                }
            }
        }));
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // While a page loads, the WebView is hidden and the animated drawable is shown in its
        // place; onPageFinished reverses both.
        GlideHelper.getInstance().loadOriginal(binding.loadAnimation, R.drawable.load_animation);
        binding.loadAnimation.setVisibility(View.VISIBLE);
        binding.webView.setVisibility(View.GONE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        binding.loadAnimation.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        // Both injections repeat after every finished load, since the appended style element is
        // lost whenever a new document replaces the old one.
        injectSessionStorage();
        injectNightStyle();
    }

    @Override
    public void onFileChooser(ValueCallback<Uri> uploadFile) {
        // Only the callback is stored here; chooseImage asks for permissions, and onActivityResult
        // or the denial branch later hands the callback a value.
        uploadMessage = uploadFile;
        chooseImage();
    }

    @Override
    public void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Same flow as onFileChooser for the multi-URI callback; the chooser params are ignored,
        // so this path always asks for images.
        uploadMessageAboveL = filePathCallback;
        chooseImage();
    }

    @Override
    public View getLoadingView() {
        // Returns an empty full-size frame as the loading view; the visible loading state comes
        // from binding.loadAnimation in onPageStarted.
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    @Override
    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // Add the custom view to its container.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // The container sits on the decor view above everything else in the window and swallows
        // touches, so they do not reach the page below.
        fullscreenContainer = new FullscreenContainer(this);

        fullscreenContainer.addView(view, FULL_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, FULL_SCREEN_PARAMS);
        customView = view;
        // setFullScreen(false) sets FLAG_FULLSCREEN, hiding the status bar while the custom view
        // covers the window; the hide paths pass true to clear the flag.
        setFullScreen(false);
        customViewCallback = callback;
    }

    /**
     * Ends the fullscreen view: it clears the window flag, detaches the container, drops both
     * references and tells WebView through the stored callback that the view is gone.
     */
    @Override
    public void hideCustomView() {
        if (customView == null) {
            return;
        }
        setFullScreen(true);
        // Remove the custom view from its container.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // customViewCallback is set together with customView in showCustomView, so it is non-null
        // whenever this line is reached.
        customViewCallback.onCustomViewHidden();
        binding.webView.setVisibility(View.VISIBLE);
    }

    private void setFullScreen(boolean isFullScreen) {
        // true passes 0 as the value with FLAG_FULLSCREEN as the mask, clearing that flag; false
        // sets it. Other window flags are left unchanged because only the masked bit changes.
        int flag = isFullScreen ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onShareStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onShareFinish() {
        // Shows a loading dialog with a WeChat-binding-in-progress message; onWeChatUserInfo later
        // shows a success or failure dialog through the same manager, and onDestroy dismisses any
        // left open.
        LoadingDialogManager.getInstance().showLoading(this, "正在绑定微信中", 1).show();
    }

    @Override
    public void onShareCancel(SHARE_MEDIA platform) {

    }

    @Override
    public void onLoginShare(User user, SHARE_MEDIA platform) {

    }

    @Override
    public void onWeChatUserInfo(final WXUserInfo userInfo) {
        // Sends the WeChat access token and openid to the bindWechat endpoint. On success the page
        // gets the WeChat info as JSON through getWeChatInfo. An unauthorized reply also posts a
        // CodeEvent on RxBus before the failure dialog, while any other failure only shows the
        // dialog.
        disposables.add(RxHelper.execute(this, ApiClient.getTokenService().bindWechat(userInfo.getAccessToken(), userInfo.getOpenid()),
                new UnauthorizedListener() {
                    @Override
                    public void onResult(Object data) {
                        handleBindSuccess((Response) data);
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        RxBus.getInstance().post(new CodeEvent(response, false, true));
                        LoadingDialogManager.getInstance().showLoading(ConcertActivity.this, "绑定微信失败", 2).show();
                    }

                    @Override
                    public void onFailure(Response response) {
                        LoadingDialogManager.getInstance().showLoading(ConcertActivity.this, "绑定微信失败", 2).show();
                    }

                    public void handleBindSuccess(Response<Object> response) {
                        LoadingDialogManager.getInstance().showLoading(ConcertActivity.this, "绑定微信成功", 3).show();
                        // Web is built from the WeChat user info and serialized twice with Gson:
                        // once for the log and once as the object-literal argument to
                        // getWeChatInfo.
                        Web web = new Web(userInfo);
                        CallerLogger.logLong("Web--->" + new Gson().toJson(web));
                        binding.webView.evaluateJavascript("javascript:getWeChatInfo(" + new Gson().toJson(web) + ")", null);
                    }
                }
        ));
    }


    public Share parseShare(String content) {
        // Gson returns null for null or empty content, which shows the share-failed toast and
        // makes each share method in JsBridge stop early.
        Share share = new Gson().fromJson(content, Share.class);
        if (share == null) {
            ToastUtils.getInstance().showToast("分享失败");
            return null;
        }
        return share;
    }

    public void openVideoDetails(int videoId) {
        Intent intent = new Intent(this, VideoDetailsActivity.class);
        intent.putExtra("videoId", videoId);
        startActivity(intent);
    }

    /**
     * Decides orientation from one decoded frame rather than from metadata: wider than tall gives
     * 3, otherwise 1. For example, a 1920x1080 frame gives 3, while 1080x1920 or a square 720x720
     * gives 1, and no frame at all also gives 1.
     */
    private int getVideoOrientation(String filePath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(filePath);
        Bitmap bitmap = mmr.getFrameAtTime();
        // release is wrapped so that a failure there is only printed and the frame already taken
        // is still used.
        try {
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            Logger.logWarn(className, "width:" + bitmap.getWidth() + ",height:" + bitmap.getHeight());
            int h = bitmap.getHeight();
            int w = bitmap.getWidth();
            if (w > h) {
                return 3;
            } else return 1;
        }
        return 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results reach the chooser callbacks with data, or reach the share SDK; a
        // cancelled chooser gets null in the else branch so the page is not left waiting.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
                if (null == uploadMessage && null == uploadMessageAboveL) return;
                Uri result = intent == null || Activity.RESULT_OK != resultCode ? null : intent.getData();
                // The multi-URI callback wins when both are pending; its URIs are built from the
                // intent in onActivityResultAboveL, while the single-URI callback gets only
                // intent.getData().
                if (uploadMessageAboveL != null) {
                    onActivityResultAboveL(requestCode, resultCode, intent);
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
            } else {
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
            }
        } else if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
        }
        // A result for request code 10005 re-runs the shooting permission flow whatever the
        // resultCode, so on grant it opens shooting or login.
        if (requestCode == 10005) {
            requestVideoShooting(permissions);
        }
        // Also checked whatever the resultCode; only the first picked item is used, with the
        // compressed path preferred when the picker compressed it.
        if (requestCode == ImagePicker.REQUEST_CODE) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                String path;
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    path = media.getPath();
                }
                // Videos go to the UploadDialog, created once and reused, with the orientation
                // from getVideoOrientation. Images over 16 MB are refused with a toast, so a 20 MB
                // photo stops here while a size of 16 passes; the rest upload as the feedback
                // type.
                if (media.getMimeType() != null && media.getMimeType().startsWith("video/")) {
                    if (uploadDialog == null) uploadDialog = new UploadDialog(this);
                    uploadDialog.startUpload(this, path, getVideoOrientation(path));
                    return;
                }
                if (FileUtil.getFileSizeMb(path) > 16) {
                    ToastUtils.getInstance().showToast("图片不能超过16MB");
                    return;
                }
                uploadPresenter.startUpload(UploadPresenter.TYPE_FEEDBACK, path);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_CHOOSER || uploadMessageAboveL == null)
            return;
        // Stays null when the result is not OK or carries no intent, and the page receives that
        // null as its chooser result.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multiple selections arrive as ClipData and become one URI per item; a non-null
                // data string then replaces that array with a single URI. For example, three
                // picked images with no data string give three URIs, while a pick reported both as
                // clip data and as a data string gives only the data-string URI.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is cleared after use so the next chooser request starts with no pending
        // callback.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle so the WebView resumes or pauses its own work together
        // with the screen.
        binding.webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    public void onTitleChanged(String title) {
    }

    public void injectSessionStorage() {
        // Token and user id are written only when the current page shares scheme, host and port
        // with the launch URL; other pages get nothing.
        if (!isSameOrigin(binding.webView.getUrl())) {
            return;
        }
        // Concatenating with "" turns the stored id into text; both values are spliced into
        // single-quoted JavaScript string literals.
        String userId = "" + AppPrefs.getUserId(this);
        String accessToken = AppPrefs.getAccessToken(this);
        String setUserId = "window.sessionStorage.setItem('userid ','" + userId + "');";
        String setToken = "window.sessionStorage.setItem('token','" + accessToken + "');";
        binding.webView.evaluateJavascript(setUserId, null);
        binding.webView.evaluateJavascript(setToken, null);
    }

    private boolean isSameOrigin(String url) {
        // Host comparison ignores case, while scheme comparison does not; ports compare as
        // returned by Uri.getPort, which gives -1 when none is written. So a host in different
        // letter case still matches, but an implicit default port differs from the same port
        // written out, such as 443.
        String base = getUrl();
        if (base == null || url == null) {
            return false;
        }
        Uri a = Uri.parse(base);
        Uri b = Uri.parse(url);
        return TextUtils.equals(a.getScheme(), b.getScheme())
                && a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }

    private void chooseImage() {
        // Asks for all four shared permissions before opening a system chooser for images; the
        // result returns under REQUEST_CODE_FILE_CHOOSER.
        AndPermission.with(this).runtime()
                .permission(permissions)
                .rationale(new PermissionRationaleDialog())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("image/*");
                        startActivityForResult(Intent.createChooser(i, "Image Chooser"), REQUEST_CODE_FILE_CHOOSER);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // A denial hands null to whichever chooser callback is pending so the page
                        // can open the chooser again; permanently denied permissions also get a
                        // PermissionDeniedDialog.
                        if (uploadMessageAboveL != null) {
                            uploadMessageAboveL.onReceiveValue(null);
                            uploadMessageAboveL = null;
                        } else if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(null);
                            uploadMessage = null;
                        }
                        if (AndPermission.hasAlwaysDeniedPermission(ConcertActivity.this, permissions)) {
                            new PermissionDeniedDialog(ConcertActivity.this).show(ConcertActivity.this, permissions);
                        }
                    }
                }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the upload presenter and dismisses any loading dialog left from the WeChat binding
        // flow.
        uploadPresenter = null;
        LoadingDialogManager.getInstance().dismissLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the fullscreen video first, then walks back through page history, and
        // finishes the activity only when neither applies. The key is consumed in all three cases,
        // while other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                exitFullScreen();
            } else if (binding.webView != null && binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return false;
    }

    private void exitFullScreen() {
        // Same steps as hideCustomView, used by the back key; does nothing when no custom view is
        // shown.
        if (customView == null) {
            return;
        }
        setFullScreen(true);
        // Remove the custom view from its container.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        binding.webView.setVisibility(View.VISIBLE);
    }

    /**
     * Black backdrop for the fullscreen custom view; returning true from onTouchEvent consumes
     * touches that reach it, so they do not fall through to the page below.
     */
    static class FullscreenContainer extends FrameLayout {
        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    public void injectNightStyle() {
        // The raw resource is read and encoded only while the cache is empty. Base64 with NO_WRAP
        // contains no quotes or line breaks, so it fits inside the single-quoted string literal
        // below, and window.atob restores the text.
        if (TextUtils.isEmpty(nightStyleBase64)) {
            try {
                InputStream inputStream = getResources().openRawResource(R.raw.video);
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
                nightStyleBase64 = Base64.encodeToString(buffer, Base64.NO_WRAP);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs after every finished load and appends a new style element with id nightStyle to the
        // document head each time.
        binding.webView.loadUrl("javascript:(function() {" +
                "var parent = document.getElementsByTagName('head').item(0);" +
                "var style = document.createElement('style');" +
                "style.setAttribute('id','nightStyle');" +
                "style.type = 'text/css';" +
                "style.innerHTML = window.atob('" + nightStyleBase64 + "');" +
                "parent.appendChild(style)" +
                "})();");
    }

    private void requestUploadVideo() {
        // On grant, opens ImagePicker's video picker; denial only reports permanently denied
        // permissions, since no chooser callback is pending on this path.
        AndPermission.with(this).runtime()
                .permission(permissions)
                .rationale(new PermissionRationaleDialog())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ImagePicker.openVideoPicker(ConcertActivity.this, 1, false);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(ConcertActivity.this, permissions)) {
                            new PermissionDeniedDialog(ConcertActivity.this).show(ConcertActivity.this, permissions);
                        }
                    }
                }).start();
    }

    private void requestPermissions(final String... permissions) {
        // Requests only the permissions passed in and, on grant, opens the image gallery; JsBridge
        // uses it with storage and camera for both image actions.
        AndPermission.with(this).runtime()
                .permission(permissions)
                .rationale(new PermissionRationaleDialog())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ImagePicker.openImageGallery(ConcertActivity.this);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // 拒绝了权限，并选择“不再询问"
                        if (AndPermission.hasAlwaysDeniedPermission(ConcertActivity.this, permissions)) {
                            new PermissionDeniedDialog(ConcertActivity.this).show(ConcertActivity.this, permissions);
                        }
                    }
                }).start();
    }

    private void requestVideoShooting(final String... permissions) {
        AndPermission.with(this).runtime()
                .permission(permissions)
                .rationale(new PermissionRationaleDialog())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // A logged-out user is sent to LoginActivity with a LoginEvent naming the
                        // shooting screen instead of opening it; otherwise ShootingActivity opens
                        // directly.
                        if (!AppPrefs.isLogin(ConcertActivity.this)) {
                            //Login
                            Intent intent = new Intent(ConcertActivity.this, LoginActivity.class);
                            intent.putExtra("extra_key_class", new LoginEvent("ShootingActivity"));
                            startActivity(intent);
                            return;
                        }
                        startActivity(new Intent(ConcertActivity.this, ShootingActivity.class));
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // 拒绝了权限，并选择“不再询问"
                        if (AndPermission.hasAlwaysDeniedPermission(ConcertActivity.this, permissions)) {
                            new PermissionDeniedDialog(ConcertActivity.this).show(ConcertActivity.this, permissions);
                        }
                    }
                }).start();
    }

    private void requestVideoShootingWithSubject(final String subject) {
        AndPermission.with(this).runtime()
                .permission(permissions)
                .rationale(new PermissionRationaleDialog())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (!AppPrefs.isLogin(ConcertActivity.this)) {
                            //Login
                            Intent intent = new Intent(ConcertActivity.this, LoginActivity.class);
                            // The subject travels inside the LoginEvent when login comes first,
                            // and as the extra_key_subject extra when shooting opens directly.
                            intent.putExtra("extra_key_class", new LoginEvent("ShootingActivity", subject));
                            startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent(ConcertActivity.this, ShootingActivity.class);
                        intent.putExtra("extra_key_subject", subject);
                        startActivity(intent);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // 拒绝了权限，并选择“不再询问"
                        if (AndPermission.hasAlwaysDeniedPermission(ConcertActivity.this, permissions)) {
                            new PermissionDeniedDialog(ConcertActivity.this).show(ConcertActivity.this, permissions);
                        }
                    }
                }).start();
    }

    private void openShootingVideo() {
        Intent intent = new Intent(ConcertActivity.this, ShootingActivity.class);
        intent.putExtra("isOpenVideo", true);
        startActivity(intent);
    }

    /**
     * Exposed to page scripts as window.App. WebView calls these methods on a background thread,
     * which is why the ones that call into the WebView post their work with runOnUiThread.
     */
    class JsBridge {

        @JavascriptInterface
        public void reloadPage() {
            // Lets the page have native code call its own reloadPage function, moved to the UI
            // thread first.
            runOnUiThread(() -> binding.webView.evaluateJavascript("javascript:reloadPage()", null));
        }

        @JavascriptInterface
        public void shootingVideo() {
            requestVideoShooting(permissions);
        }

        @JavascriptInterface
        public void uploadImage() {
            requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }

        @JavascriptInterface
        public void idCardImgDiscern() {
            requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }

        @JavascriptInterface
        public void activityData(String subject) {
            requestVideoShootingWithSubject(subject);
        }

        @JavascriptInterface
        public void uploadVideo() {
            requestUploadVideo();
        }

        @JavascriptInterface
        public void playerWorks(String videoId) {
        }

        @JavascriptInterface
        public void playVideo(String videoId) {
            try {
                // A non-numeric id from the page shows the invalid-video toast instead of opening
                // details.
                openVideoDetails(Integer.parseInt(videoId));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtils.getInstance().showToast("视频无效");
            }
        }

        @JavascriptInterface
        public void getUserInfo() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Hands the stored user info to the page's userInfo function, the same call
                    // made after a login_success event.
                    binding.webView.evaluateJavascript("javascript:userInfo(" + PrefsHelper.getString("extra_key_user_info") + ")", null);
                }
            });
        }

        @JavascriptInterface
        public void share(String content) {
            // Shows the share dialog for the parsed content: picking a platform shares link,
            // title, description and image, while copy-link puts only the link on the clipboard.
            final Share share = parseShare(content);
            if (share == null) {
                return;
            }
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.setShareListener(new ShareDialog.ShareCallback() {
                @Override
                public void onShareTo(SHARE_MEDIA shareMedia) {
                    ShareHelper.share(ConcertActivity.this, share.getLink(), share.getTitle(), share.getDesc(), share.getImgUrl(), shareMedia);
                }

                @Override
                public void onCopyLink() {
                    AppUtils.copyToClipboard(ConcertActivity.this, share.getLink());
                }
            });
            shareDialog.showDialog(getSupportFragmentManager());
        }

        /**
         * 微信分享给朋友
         */
        @JavascriptInterface
        public void shareFriendsWX(String content) {
            // The install check comes before parsing, so a missing WeChat app shows its toast even
            // when the content is invalid; the share itself is posted to the UI thread.
            if (!UMShareAPI.get(ConcertActivity.this).isInstall(ConcertActivity.this, SHARE_MEDIA.WEIXIN)) {
                ToastUtils.getInstance().showToast("请先安装微信!");
                return;
            }
            final Share share = parseShare(content);
            if (share == null) {
                return;
            }
            runOnUiThread(() -> shareToWeChat(share));
        }

        private void shareToWeChat(final Share share) {
            ShareHelper.share(ConcertActivity.this, share.getLink(), share.getTitle(), share.getDesc(), share.getImgUrl(), SHARE_MEDIA.WEIXIN);
        }


        /**
         * 微信分享到朋友圈
         */
        @JavascriptInterface
        public void shareFriendsCircleWX(String content) {
            // Same checks as shareFriendsWX, sharing to WEIXIN_CIRCLE instead of WEIXIN.
            if (!UMShareAPI.get(ConcertActivity.this).isInstall(ConcertActivity.this, SHARE_MEDIA.WEIXIN)) {
                ToastUtils.getInstance().showToast("请先安装微信!");
                return;
            }
            final Share share = parseShare(content);
            if (share == null) {
                return;
            }
            runOnUiThread(() -> shareToWeChatCircle(share));
        }


        private void shareToWeChatCircle(final Share share) {
            ShareHelper.share(ConcertActivity.this, share.getLink(), share.getTitle(), share.getDesc(), share.getImgUrl(), SHARE_MEDIA.WEIXIN_CIRCLE);
        }

        /**
         * 绑定微信
         */
        @JavascriptInterface
        public void clickBindWeChat() {
            // Starts WeChat authorization through the login presenter; the bind request itself is
            // made later in onWeChatUserInfo.
            wxBindPresenter.authorizeWeChat();
        }

    }
}
