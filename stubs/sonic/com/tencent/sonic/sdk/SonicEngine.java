// Stand-in for Tencent VasSonic: the engine that opens one session per page URL.
package com.tencent.sonic.sdk;

public class SonicEngine {
    private static SonicEngine instance;

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            instance = new SonicEngine();
        }
        return instance;
    }

    /** A new session for the URL; it starts fetching the page at once. Returns null for an empty URL. */
    public SonicSession createSession(String url, SonicSessionConfig config) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        SonicSession session = new SonicSession(url, config != null ? config : new SonicSessionConfig.Builder().build());
        session.start();
        return session;
    }
}
