package com.garlemex.sdk.internal.cache2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkUtils {

    /**
     * Gets the active network info.
     * @param context application context.
     * @return the active network info, or {@code null} if not found.
     */
    public static NetworkInfo getActiveNetworkInfo(final Context context) {
        // getSystemService may return null, so the lookup is guarded instead of throwing.
        final ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        // The result is also null when no network is active.
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }
}
