/*
 * An abstract set of six boolean network flags read through accessors. create passes its arguments
 * to NetworkStateValue in declaration order; since all six are booleans, swapped arguments still
 * compile, so callers must follow the parameter order exactly.
 */
package com.garlemex.core.commons.network;

/**
 * Snapshot of the device's network flags, as published by {@link NetworkMonitor}.
 */
public abstract class NetworkState {
    public abstract boolean isOnline();

    public abstract boolean isActiveNetworkWifi();

    public abstract boolean isActiveNetworkMobile();

    public abstract boolean isOfflineForcedByUser();

    public abstract boolean isOfflineInferred();

    public abstract boolean isOfflinePlane();

    public static NetworkState create(boolean online, boolean activeNetworkWifi, boolean activeNetworkMobile, boolean offlineForcedByUser, boolean offlineInferred, boolean offlinePlane) {
        return new NetworkStateValue(online, activeNetworkWifi, activeNetworkMobile, offlineForcedByUser, offlineInferred, offlinePlane);
    }
}
