/*
 * Reports connectivity from ConnectivityManager's active network. Each check fetches it afresh
 * through activeNetwork and treats a missing network as not connected; isConnected simply
 * delegates to isNetworkAvailable.
 */
package com.garnevio.cashtree.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network state.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which every caller checks before use.
        return manager.getActiveNetworkInfo();
    }

    /** True when a network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** True when the connected network is Wi-Fi. */
    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A Wi-Fi network that is still connecting gives false, because isConnected is checked
        // first.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
