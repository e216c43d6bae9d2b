// Stand-in for Tencent VasSonic: fetches its page (cache first, then the connection) on a worker thread and, once the client is ready, has the client load it, or load the URL itself when nothing came.
package com.tencent.sonic.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceResponse;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This stub is one concrete class that fetches on a plain thread, unlike VasSonic, whose
 * SonicSession is abstract with quick and standard subclasses that the engine picks by session
 * mode.
 */
public class SonicSession {
    private final String url;
    private final SonicSessionConfig config;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SonicSessionClient client;
    private SonicSessionConnection connection;
    private String html;
    private final HashMap<String, String> headers = new HashMap<>();
    private boolean fetched;
    private boolean clientReady;
    private boolean delivered;
    private boolean destroyed;
    private boolean pageFinished;

    SonicSession(String url, SonicSessionConfig config) {
        this.url = url;
        this.config = config;
    }

    public String getUrl() {
        return url;
    }

    void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String page = fetch();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        html = page;
                        fetched = true;
                        deliver();
                    }
                });
            }
        }, "sonic-session").start();
    }

    private String fetch() {
        if (config.cacheInterceptor != null) {
            String cached = config.cacheInterceptor.cacheOf(this);
            if (cached != null) return cached;
        }
        SonicSessionConnection c = config.connectionInterceptor != null
                ? config.connectionInterceptor.getConnection(this, new Intent())
                : new SonicSessionConnection.Http(this, new Intent());
        synchronized (this) {
            if (destroyed) return null;
            connection = c;
        }
        try {
            if (c == null || c.internalConnect() != 0 || c.getResponseCode() != 200) return null;
            BufferedInputStream in = c.internalGetResponseStream();
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            Map<String, List<String>> fields = c.getResponseHeaderFields();
            if (fields != null) {
                for (Map.Entry<String, List<String>> e : fields.entrySet()) {
                    if (e.getKey() != null && e.getValue() != null && !e.getValue().isEmpty()) {
                        headers.put(e.getKey(), e.getValue().get(0));
                    }
                }
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            c.disconnect();
        }
    }

    public boolean bindClient(SonicSessionClient client) {
        if (this.client != null) return false;
        this.client = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }

    void onClientReady() {
        clientReady = true;
        deliver();
    }

    private void deliver() {
        if (destroyed || delivered || !clientReady || !fetched || client == null) return;
        delivered = true;
        if (html != null) {
            client.loadDataWithBaseUrlAndHeader(url, html, "text/html", "utf-8", url, headers);
        } else {
            client.loadUrl(url, null);
        }
    }

    void onPageFinished(String pageUrl) {
        pageFinished = true;
    }

    Object onRequestResource(String requestUrl) {
        if (destroyed || html == null || !url.equals(requestUrl)) return null;
        return new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(html.getBytes(StandardCharsets.UTF_8)));
    }

    public void destroy() {
        SonicSessionConnection c;
        synchronized (this) {
            destroyed = true;
            c = connection;
        }
        main.removeCallbacksAndMessages(null);
        if (c != null) c.disconnect();
        if (client != null) client.bindSession(null);
    }
}
