/*
 * Routes the SonicSessionClient loading callbacks to one WebView held in a field. setWebView must
 * supply a view before any load call, because each load method uses the field without a null
 * check. destroyWebView releases that view.
 */
package com.seldevo.android.view.sonic;

import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

import java.util.HashMap;

public class SonicWebClient extends SonicSessionClient {

    private WebView webView;

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    // 加载URL
    @Override
    public void loadUrl(String url, Bundle extraData) {
        // The extra data bundle is not used; only the URL reaches the WebView.
        webView.loadUrl(url);
    }

    // 加载数据
    @Override
    public void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);

    }

    // 忽略头部数据，直接加载数据
    @Override
    public void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding, String historyUrl, HashMap<String, String> headers) {
        loadDataWithBaseUrl(baseUrl, data, mimeType, encoding, historyUrl);
    }

    // 销毁WebView
    public void destroyWebView() {
        if (webView != null) {
            webView.destroy();
            // Clearing the field after destroy makes a second call do nothing, and a new
            // setWebView is needed before loading again.
            webView = null;
        }
    }
}
