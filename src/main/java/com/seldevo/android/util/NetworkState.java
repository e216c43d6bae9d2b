/*
 * Queries the active network from ConnectivityManager on every call, with nothing cached.
 * getNetworkType and getType use the application context kept at construction, while isAvailable
 * and isConnected use the context passed to them.
 */
package com.seldevo.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The active network as its callers read it: 0 without a connection, 1 for Wi-Fi, 2 for any other
 * connection (mobile data, ethernet...).
 */
public class NetworkState {

    private final Context context;

    public NetworkState(Context context) {
        // Keeping the application context means the object does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public int getNetworkType() {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // A connected Wi-Fi network gives 1, and any other connected type, such as mobile data,
        // gives 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public int getType() {
        return getNetworkType();
    }

    public boolean isAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isAvailable();
    }

    public boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }
}
