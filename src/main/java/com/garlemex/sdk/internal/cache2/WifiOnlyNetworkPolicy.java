package com.garlemex.sdk.internal.cache2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * This class implements a simple policy that only caches media when connected to Wifi.
 *
 */
class WifiOnlyNetworkPolicy implements MediaRanker {
    /**
     * The context is held for the whole life of the policy.
     */
    private final Context context;

    private boolean isWifiConnected() {
        boolean connected = false;
        // A null result is treated as not being on wifi.
        final NetworkInfo activeNetwork = NetworkUtils.getActiveNetworkInfo(context);
        if (activeNetwork != null
                && activeNetwork.isConnected()
                && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            connected = true;
        }
        return connected;
    }

    /**
     * @param context The {@link Context} of the application.
     */
    public WifiOnlyNetworkPolicy(final Context context) {
        this.context = context;
    }

    /**
     * Ranks the media according to the wifi connection of the device.
     *
     * @param mi The media we are ranking.
     * @return 0 if the device is connected to wifi, 1 otherwise.
     */
    @Override
    public int rank(final MediaInfo mi) {
        // Connectivity is checked on every call, so the rank follows network changes rather than
        // the state at construction.
        return (isWifiConnected() ? 0 : 1);
    }

    @Override
    public String toString() {
        return "WifiOnlyNetworkPolicy";
    }
}
