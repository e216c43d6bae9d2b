// Stand-in for Tencent VasSonic: the app's side of a session, which loads what the session hands it into a web view.
package com.tencent.sonic.sdk;

import android.os.Bundle;

import java.util.HashMap;

public abstract class SonicSessionClient {
    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    public abstract void loadUrl(String url, Bundle extraData);

    public abstract void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    public abstract void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding,
                                                      String historyUrl, HashMap<String, String> headers);

    /** The web view is ready: the session loads its page into it. */
    public void clientReady() {
        if (session != null) session.onClientReady();
    }

    public void pageFinish(String url) {
        if (session != null) session.onPageFinished(url);
    }

    /** The session's page for a request of its URL that the web view makes itself, else null. */
    public Object requestResource(String url) {
        return session != null ? session.onRequestResource(url) : null;
    }
}
