// Stand-in for Tencent VasSonic: one fetch of a session's page; the default connection reads the URL over HTTP.
package com.tencent.sonic.sdk;

import android.content.Intent;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public abstract class SonicSessionConnection {
    protected final SonicSession session;
    protected final Intent intent;
    protected BufferedInputStream responseStream;

    public SonicSessionConnection(SonicSession session, Intent intent) {
        this.session = session;
        this.intent = intent;
    }

    /** 0 when connected, a negative code otherwise. */
    protected abstract int internalConnect();

    protected abstract BufferedInputStream internalGetResponseStream();

    public abstract void disconnect();

    public abstract Map<String, List<String>> getResponseHeaderFields();

    public abstract int getResponseCode();

    public abstract String getResponseHeaderField(String key);

    static class Http extends SonicSessionConnection {
        private HttpURLConnection connection;

        Http(SonicSession session, Intent intent) {
            super(session, intent);
        }

        @Override
        protected int internalConnect() {
            try {
                connection = (HttpURLConnection) new URL(session.getUrl()).openConnection();
                // The timeouts here are a fixed 10 seconds, whereas Sonic's default connection
                // takes its connect and read timeouts from the session's config.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.connect();
                return 0;
            } catch (IOException | ClassCastException e) {
                // Every failure gives -1, whereas Sonic's default connection returns distinct
                // error codes for an I/O error, a timeout and a null pointer.
                return -1;
            }
        }

        @Override
        protected BufferedInputStream internalGetResponseStream() {
            try {
                if (responseStream == null) responseStream = new BufferedInputStream(connection.getInputStream());
            } catch (IOException e) {
                return null;
            }
            return responseStream;
        }

        @Override
        public void disconnect() {
            if (connection != null) connection.disconnect();
        }

        @Override
        public Map<String, List<String>> getResponseHeaderFields() {
            return connection.getHeaderFields();
        }

        @Override
        public int getResponseCode() {
            try {
                return connection.getResponseCode();
            } catch (IOException e) {
                return -1;
            }
        }

        @Override
        public String getResponseHeaderField(String key) {
            return connection.getHeaderField(key);
        }
    }
}
