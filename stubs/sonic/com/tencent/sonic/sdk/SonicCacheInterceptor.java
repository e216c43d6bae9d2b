// Stand-in for Tencent VasSonic: supplies the cached page of a session; a null answer asks the next interceptor.
package com.tencent.sonic.sdk;

public abstract class SonicCacheInterceptor {
    private final SonicCacheInterceptor next;

    public SonicCacheInterceptor(SonicCacheInterceptor next) {
        this.next = next;
    }

    public abstract String getCacheData(SonicSession session);

    String cacheOf(SonicSession session) {
        String data = getCacheData(session);
        return data != null || next == null ? data : next.cacheOf(session);
    }
}
