/*
 * Immutable NetworkState carrying six flags, built by NetworkState.create from NetworkMonitor's
 * queries. Its equals and hashCode cover all six flags, so NetworkMonitor's distinctUntilChanged
 * suppresses snapshots that repeat the previous one.
 */
package com.garlemex.core.commons.network;

final class NetworkStateValue extends NetworkState {
    private final boolean online;
    private final boolean activeNetworkWifi;
    private final boolean activeNetworkMobile;
    private final boolean offlineForcedByUser;
    private final boolean offlineInferred;
    private final boolean offlinePlane;

    @Override
    public final boolean isOnline() {
        return this.online;
    }

    @Override
    public final boolean isActiveNetworkWifi() {
        return this.activeNetworkWifi;
    }

    @Override
    public final boolean isActiveNetworkMobile() {
        return this.activeNetworkMobile;
    }

    @Override
    public final boolean isOfflineForcedByUser() {
        return this.offlineForcedByUser;
    }

    @Override
    public final boolean isOfflineInferred() {
        return this.offlineInferred;
    }

    @Override
    public final boolean isOfflinePlane() {
        return this.offlinePlane;
    }

    NetworkStateValue(boolean online, boolean activeNetworkWifi, boolean activeNetworkMobile, boolean offlineForcedByUser, boolean offlineInferred, boolean offlinePlane) {
        this.online = online;
        this.activeNetworkWifi = activeNetworkWifi;
        this.activeNetworkMobile = activeNetworkMobile;
        this.offlineForcedByUser = offlineForcedByUser;
        this.offlineInferred = offlineInferred;
        this.offlinePlane = offlinePlane;
    }

    /**
     * Prints with the NetworkState name for log readability.
     */
    public final String toString() {
        return "NetworkState{" +
                "online=" + this.online +
                ", " + "activeNetworkWifi=" + this.activeNetworkWifi +
                ", " + "activeNetworkMobile=" + this.activeNetworkMobile +
                ", " + "offlineForcedByUser=" + this.offlineForcedByUser +
                ", " + "offlineInferred=" + this.offlineInferred +
                ", " + "offlinePlane=" + this.offlinePlane +
                "}";
    }

    /**
     * Accepts any NetworkState and compares through its getters, so equality does not depend on
     * the concrete class.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof NetworkState) {
            NetworkState that = (NetworkState) o;
            return this.online == that.isOnline()
                    && this.activeNetworkWifi == that.isActiveNetworkWifi()
                    && this.activeNetworkMobile == that.isActiveNetworkMobile()
                    && this.offlineForcedByUser == that.isOfflineForcedByUser()
                    && this.offlineInferred == that.isOfflineInferred()
                    && this.offlinePlane == that.isOfflinePlane();
        }
        return false;
    }

    /**
     * Same fields as equals, keeping the two consistent. 1231 and 1237 are Boolean.hashCode's
     * values; for example, 1 × 1000003 = 1000003, and XOR with 1231 for online=true gives 1001100.
     * Later steps wrap in 32-bit arithmetic, and field order affects the result.
     */
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= online ? 1231 : 1237;
        h *= 1000003;
        h ^= activeNetworkWifi ? 1231 : 1237;
        h *= 1000003;
        h ^= activeNetworkMobile ? 1231 : 1237;
        h *= 1000003;
        h ^= offlineForcedByUser ? 1231 : 1237;
        h *= 1000003;
        h ^= offlineInferred ? 1231 : 1237;
        h *= 1000003;
        h ^= offlinePlane ? 1231 : 1237;
        return h;
    }
}
