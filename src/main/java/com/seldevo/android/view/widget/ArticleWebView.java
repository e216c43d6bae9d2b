/*
 * Shows article HTML in a WebView set up for single-column reading with JavaScript and DOM storage
 * on, and passes page progress and titles to one OnProgressChangedListener. Link taps are routed
 * by scheme: tel links go to an outside VIEW intent, and http(s) links load in place. After each
 * page finishes, a script limits every image to the view width. A download started by the page
 * goes to FileDownloader with this view as its listener, shown in a dialog whose dismissal cancels
 * it, and the finished file is passed to FileHandler; release() tears all of this down.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.math.BigInteger;

import com.seldevo.android.util.FileDownloader;
import com.seldevo.android.util.FileHandler;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;

/**
 * 文章正文内容WebView
 */

public class ArticleWebView extends WebView implements FileDownloader.DownloadListener2, StatusDialog.DismissCallback {

    private Context context;
    private OnProgressChangedListener progressListener;
    private FileHandler fileHandler;
    /**
     * Dialog of the current download, replaced on each download start; onProgress writes into it,
     * so progress must not arrive before a download has begun.
     */
    private StatusDialog downloadDialog;

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.progressListener = listener;
    }

    public ArticleWebView(Context context) {
        this(context, null);
    }

    public ArticleWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public ArticleWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);

        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setAppCacheEnabled(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setSupportZoom(false);
        getSettings().setBuiltInZoomControls(false);

        setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returns true, so the WebView never navigates on its own: tel links open
                // an outside VIEW intent, http and https links are loaded here, and any other
                // scheme is dropped.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse(url));
                    ArticleWebView.this.context.startActivity(intent);
                } else if (url.startsWith("https") || url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.logDebug("ArticleWebView", "errorCode:" + errorCode + "," + "description:" + description + "," + "failingUrl:" + failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every finished page, so images in newly loaded content are scaled too.
                applyImageScaleScript();
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the listener gets onFinished instead of onProgress, so onProgress only
                // ever sees values below 100.
                if (newProgress == 100) {
                    if (progressListener != null) {
                        progressListener.onFinished();
                    }
                } else {
                    if (progressListener != null) {
                        progressListener.onProgress(newProgress);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (progressListener != null)
                    progressListener.onTitleReceived(title);
            }
        });

        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Auto-dismiss is off, so the dialog stays up during the download. Dismissing it
                // by hand calls onDismiss, which cancels the download.
                downloadDialog = LoadingDialogManager.getInstance().showLoading(ArticleWebView.this.context, "准备下载").setAutoDismiss(false).setDismissCallback(ArticleWebView.this);
                downloadDialog.show();
                // Registers this view as the listener before downloading, so onProgress, onSuccess
                // and onFailure below come back to this instance.
                FileDownloader.getInstance(ArticleWebView.this.context).setListener(ArticleWebView.this).download(url);
            }
        });

    }


    public void loadHtmlContent(String htmlContent) {
        // Passed as is, not as a data URL, so a '#' or '%' in the article stays text.
        loadDataWithBaseURL(null, wrapHtml(htmlContent), "text/html", "utf-8", null);
    }

    /**
     * Puts a fixed markup prefix carrying a style block (word wrap, Arial, zero margin) before the
     * content and closing tags after it; the content itself is inserted without escaping.
     */
    private String wrapHtml(String content) {
        String prefix = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=\"><style type=\"text/css\">body{word-wrap:break-word;font-family:Arial;margin:0;padding:10}</style></head><body></body></html>";
        return prefix + content + "</body></html>";
    }

    private void applyImageScaleScript() {
        // Sets each img to max-width 100% with auto height, which keeps the aspect ratio while
        // fitting the view width; it only touches images present when it runs.
        loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var p = objs[i];    " +
                "p.style.maxWidth = '100%';    " +
                "   p.style.height = 'auto';   " +
                "}" +
                "})()");
    }

    /**
     * The dialog and the download are stopped before destroy(), because their callbacks target
     * this view; clearCache(true) also removes disk cache files, and the view must not be used
     * after destroy().
     */
    public void release() {
        LoadingDialogManager.getInstance().dismissLoading();
        FileDownloader.getInstance(context).cancel();
        clearCache(true);
        destroy();
    }

    @Override
    public void onDismiss() {
        FileDownloader.getInstance(context).cancel();
    }

    @Override
    public void onProgress(int progress) {
        // The percentage goes into the download's own dialog: a new showLoading would dismiss it,
        // and its dismiss cancels the download.
        downloadDialog.setProgress(progress);
    }

    @Override
    public void onSuccess(String fileName, BigInteger total, String filePath) {
        // The loading dialog is closed before the file is handed on; the FileHandler is created on
        // the first success and reused after that.
        LoadingDialogManager.getInstance().dismissLoading();
        if (fileHandler == null) {
            fileHandler = new FileHandler(context);
        }
        // The path is joined by plain concatenation, so filePath must already end with a
        // separator, e.g. "/sdcard/dl/" + "a.pdf".
        File file = new File(filePath + fileName);
        fileHandler.handle(file);
    }

    @Override
    public void onFailure(String error) {
        // Reuses the loading dialog manager to show the error text.
        LoadingDialogManager.getInstance().showLoading(context, error, 2).show();
    }

    /**
     * Receives the page's progress and title from the WebChromeClient; setting null turns these
     * reports off.
     */
    public interface OnProgressChangedListener {
        void onTitleReceived(String title);

        void onProgress(int currentProgress);

        void onFinished();
    }
}
