/*
 * Hosts a WebView page behind a title bar and can serve it through a Sonic session. onCreate reads
 * the subclass URL, finishes early when it is empty, inflates the layout and inserts
 * createContentView. setupWebView takes the page's WebView, starts a Sonic session, configures
 * settings and the user agent, and installs the chrome and page clients. It then starts loading
 * through either the Sonic client or loadUrl. The inner clients forward page, title, file-chooser
 * and fullscreen-video events to an optional WebPageCallback and route resource requests through
 * the session, and onDestroy tears down the session before the WebView.
 */
package com.seldevo.android.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldevo.android.R;
import com.seldevo.android.databinding.BaseWebViewBinding;
import com.seldevo.android.databinding.RightTitleBinding;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.DeviceUtil;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.sonic.SonicWebClient;
import com.baidu.mobstat.StatService;
import com.tencent.sonic.sdk.SonicCacheInterceptor;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.tencent.sonic.sdk.SonicSessionConnection;
import com.tencent.sonic.sdk.SonicSessionConnectionInterceptor;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseWebActivity extends BaseActivity {
    /**
     * Modes for initSonicSession: 0 skips Sonic, 1 uses a default session, and 2 also installs the
     * cache and connection interceptors.
     */
    public static final int MODE_DISABLED = 0;
    public static final int MODE_SESSION = 1;
    public static final int MODE_SESSION_CACHE = 2;
    protected BaseWebViewBinding layoutBinding;
    protected WebView webView;
    protected String url;
    private SonicSession sonicSession;
    /**
     * Set only when a session is created; in setupWebView its non-null value decides whether
     * loading goes through Sonic or loadUrl.
     */
    private SonicWebClient sonicClient = null;
    private WebChromeClientImpl chromeClient;
    /**
     * Optional; every forwarding point checks it for null, so a page works without one.
     */
    private WebPageCallback webCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getUrl();
        // A null or empty URL shows a toast and finishes. The return keeps the rest of setup from
        // running, so layoutBinding stays null.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.getInstance().showToast("链接错误");
            finish();
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        layoutBinding = (BaseWebViewBinding) DataBindingUtil.setContentView(this, R.layout.activity_base_web_view);
        // Initial title from getTitleText; onReceivedTitle later replaces it with the page's own
        // title.
        layoutBinding.setUrl(getTitleText());
        layoutBinding.webViewContainer.addView(createContentView());
        layoutBinding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only an exact string match on this one URL adds the right-hand record link; a URL with
        // any added query or fragment does not match.
        if (url.equals("https://coin.example/#/stock-withdraw")) {
            RightTitleBinding binding = (RightTitleBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_right_title, null, false);
            binding.rightText.setText("提现记录");
            binding.rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ClickThrottle gates rapid repeat taps so one tap opens one record page.
                    if (ClickThrottle.isClickAllowed()) {
                        Intent intent = new Intent(BaseWebActivity.this, ConcertActivity.class);
                        intent.putExtra("extra_key_url", "https://coin.demoapp.example#/stock-withdraw-record");
                        intent.putExtra("extra_key_title", "提现记录");
                        startActivity(intent);
                    }
                }
            });
            addRightTitleView(binding.getRoot());
        }
    }

    public abstract String getUrl();

    public abstract String getTitleText();

    public abstract View createContentView();

    public void addRightTitleView(View view) {
        // Views are appended to contentLayout, so repeated calls stack them.
        layoutBinding.contentLayout.addView(view);
    }

    protected void setWebCallback(WebPageCallback webCallback) {
        this.webCallback = webCallback;
    }

    protected void initSonicSession(int mode) {
        // In MODE_SESSION_CACHE the cache interceptor returns null, so no cached page is supplied,
        // and the connection interceptor replaces network fetches with LocalAssetConnection.
        if (mode != MODE_DISABLED) {
            SonicSessionConfig.Builder builder = new SonicSessionConfig.Builder();
            builder.setSupportLocalServer(true);
            if (MODE_SESSION_CACHE == mode) {
                builder.setCacheInterceptor(new SonicCacheInterceptor(null) {
                    @Override
                    public String getCacheData(SonicSession session) {
                        return null;
                    }
                });
                builder.setConnectionInterceptor(new SonicSessionConnectionInterceptor() {
                    @Override
                    public SonicSessionConnection getConnection(SonicSession session, Intent intent) {
                        return new LocalAssetConnection(BaseWebActivity.this, session, intent);
                    }
                });
            }
            // The session is keyed on the url read in onCreate, so this must run after onCreate
            // has set it.
            sonicSession = SonicEngine.getInstance().createSession(url, builder.build());
            if (null != sonicSession) {
                sonicSession.bindClient(sonicClient = new SonicWebClient());
            } else {
                Log.e(BaseWebActivity.class.getSimpleName(), "创造音速会话失败");
            }
        }
    }

    protected void setupWebView(WebView view) {
        webView = view;
        chromeClient = new WebChromeClientImpl();
        // Fixed to MODE_SESSION_CACHE, so when a session is created the main document comes
        // through LocalAssetConnection.
        initSonicSession(MODE_SESSION_CACHE);
        WebSettings webSettings = view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);//设定支持viewport
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Runs after webView is assigned above, so the null check in initUserAgent passes.
        initUserAgent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        view.setWebChromeClient(chromeClient);
        view.setWebViewClient(new PageWebViewClient());
        // With a session, the Sonic client drives the first load once the WebView is attached;
        // without one the URL is loaded directly.
        if (null != sonicClient) {
            sonicClient.setWebView(view);
            sonicClient.clientReady();
        } else {
            view.loadUrl(url);
        }
        // Hands Baidu's web-view tracking the same chrome client instance installed above.
        StatService.trackWebView(this, webView, chromeClient);
    }

    protected void initUserAgent() {
        WebView webView = this.webView;
        if (webView != null) {
            // Appends the app token; for example, version name 2.3.1 gives the default agent
            // followed by " Demoapp/2.3.1". Each call appends again, so it should run once per
            // WebView.
            String userAgent = webView.getSettings().getUserAgentString() + " Demoapp/" + DeviceUtil.getVersionName(this);
            webView.getSettings().setUserAgentString(userAgent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and finishes only on the first page, and the key is
        // always consumed; other keys return false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != webView && webView.canGoBack()) {
                webView.goBack();
                //返回键回退
            } else {
                finish();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The session is destroyed before the WebView and nulled so a later check sees it as gone.
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }
        if (null != webView) {
            // The WebView is detached from its parent before the teardown calls, so the layout no
            // longer holds it.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);

            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each method mirrors one chrome-client or page-client event forwarded when a callback is set
     * through setWebCallback.
     */
    public interface WebPageCallback {

        void hideCustomView();

        View getLoadingView();

        void onPageStarted(WebView view, String url, Bitmap bitmap);

        void onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams);

        void onFileChooser(ValueCallback<Uri> valueCallback);

        void onPageFinished(WebView view, String url);

        void showCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback);

        void onTitleChanged(String title);
    }

    private static class LocalAssetConnection extends SonicSessionConnection {
        /**
         * Held weakly so a pending connection does not keep the activity reachable; once the
         * activity is collected, internalConnect returns -1.
         */
        private final WeakReference<Context> contextRef;

        public LocalAssetConnection(Context context, SonicSession session, Intent intent) {
            super(session, intent);
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        protected int internalConnect() {
            Context context = contextRef.get();
            if (null != context) {
                try {
                    InputStream inputStream = context.getAssets().open("sonic-demo-index.html");
                    responseStream = new BufferedInputStream(inputStream);
                    return 0;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return -1;
        }

        @Override
        protected BufferedInputStream internalGetResponseStream() {
            return responseStream;
        }

        @Override
        public void disconnect() {
            if (null != responseStream) {
                try {
                    responseStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public Map<String, List<String>> getResponseHeaderFields() {
            // Empty headers and a fixed 200 make the asset look like a plain successful response,
            // and getResponseHeaderField yields an empty string for every key.
            return new HashMap<String, List<String>>(0);
        }

        @Override
        public int getResponseCode() {
            return HttpURLConnection.HTTP_OK;
        }

        @Override
        public String getResponseHeaderField(String key) {
            return "";
        }
    }

    class WebChromeClientImpl extends WebChromeClient {

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            if (webCallback != null) {
                webCallback.onFileChooser(uploadMsg);
            }
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            if (webCallback != null) {
                webCallback.onFileChooser(uploadMsg);
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (webCallback != null) {
                webCallback.onFileChooser(uploadMsg);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (webCallback != null) {
                webCallback.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
            // Returning true tells the WebView the callback will be invoked; without a
            // WebPageCallback it returns false and leaves the WebView's default handling.
            return webCallback != null;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title overwrites the title bar, replacing the getTitleText value.
            layoutBinding.setUrl(title);
            if (webCallback != null) {
                webCallback.onTitleChanged(title);
            }
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Without a callback the WebView's default video loading view is used.
            if (webCallback != null) {
                return webCallback.getLoadingView();
            } else {
                return super.getVideoLoadingProgressView();
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (webCallback != null) {
                webCallback.showCustomView(view, callback);
            }
        }

        @Override
        public void onHideCustomView() {
            if (webCallback != null) {
                webCallback.hideCustomView();
            }
        }
    }

    class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (webCallback != null) {
                webCallback.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The Sonic session client is told the page finished before the callback sees the
            // event.
            if (null != sonicSession) {
                sonicSession.getSessionClient().pageFinish(url);
            }
            if (webCallback != null) {
                webCallback.onPageFinished(view, url);
            }
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }

        @TargetApi(21)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // The API 21+ variant turns the request into its URL string and reuses the String
            // overload, so both paths share one Sonic lookup.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (null != sonicSession) {
                // With a session, Sonic may supply the resource; returning null lets the WebView
                // fetch it normally.
                return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
            }
            return null;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every certificate error cancels the load.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("activity-detail")) {
                return true;
            }
            try {
                if (url.startsWith("demoapp://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                // If starting the deep-link intent throws, returning false lets the WebView try to
                // load that URL itself.
                return false;
            }
            if (url.startsWith("tel")) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
