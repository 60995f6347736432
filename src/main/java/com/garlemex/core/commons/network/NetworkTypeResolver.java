/*
 * Maps Android connectivity information to NetworkMonitor.ConnectionState values, with
 * getNetworkType as the only public entry point. Offline mode or a missing NetworkInfo gives
 * OFFLINE. A no-connection flag narrows the answer to WIFI or OFFLINE by type alone. Otherwise the
 * ConnectivityManager type is classified, and mobile types are split further by TelephonyManager
 * subtype. Unrecognized type or subtype codes are reported to Logger2 as exceptions and then fall
 * back to MOBILE_4G_FALLBACK, so the caller always gets a state.
 */
package com.garlemex.core.commons.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.garlemex.sdk.internal.logging.Logger2;

public class NetworkTypeResolver {

    /**
     * WiMAX and Ethernet count as WIFI, every mobile variant defers to the subtype, and Bluetooth
     * and VPN become WIFI_FALLBACK.
     */
    private NetworkMonitor.ConnectionState resolveNetworkType(final int type, final int subType) {
        switch (type) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_WIMAX:
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkMonitor.ConnectionState.WIFI;

            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
                // The subtype is only consulted on this branch; for the other types it is read but
                // ignored.
                return resolveMobileSubtype(subType);

            case ConnectivityManager.TYPE_BLUETOOTH:
            case ConnectivityManager.TYPE_VPN:
                return NetworkMonitor.ConnectionState.WIFI_FALLBACK;

            default:
                // The exception only carries the unknown code to the logger and is never thrown.
                Logger2.logThrowable(new Exception("ConnectivityManager unknown type " + type));
                return NetworkMonitor.ConnectionState.MOBILE_4G_FALLBACK;
        }
    }

    /**
     * Buckets radio technologies by generation, e.g. NETWORK_TYPE_HSPAP gives MOBILE_3GPP while
     * NETWORK_TYPE_HSDPA gives MOBILE_3GP.
     */
    private NetworkMonitor.ConnectionState resolveMobileSubtype(int subtype) {
        switch (subtype) {
            // Unknown
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return NetworkMonitor.ConnectionState.UNKNOWN;

            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetworkMonitor.ConnectionState.MOBILE_4G;

            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return NetworkMonitor.ConnectionState.MOBILE_3GP;

            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return NetworkMonitor.ConnectionState.MOBILE_3G;

            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkMonitor.ConnectionState.MOBILE_3GPP;

            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkMonitor.ConnectionState.MOBILE_2G;

            case TelephonyManager.NETWORK_TYPE_GPRS:
                return NetworkMonitor.ConnectionState.MOBILE_GPRS;

            case TelephonyManager.NETWORK_TYPE_EDGE:
                return NetworkMonitor.ConnectionState.MOBILE_EDGE;

            // GSM is reported as OFFLINE, not as one of the 2G states.
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkMonitor.ConnectionState.OFFLINE;

            // There is no specific treatment, we consider the network as MOBILE fallback "4G".
            default:
                Logger2.logThrowable(new Exception("TelephonyManager unknown subtype " + subtype));
                return NetworkMonitor.ConnectionState.MOBILE_4G_FALLBACK;
        }
    }

    public NetworkMonitor.ConnectionState getNetworkType(NetworkInfo networkInfo, boolean isOfflineMode, boolean isNoConnection) {
        NetworkMonitor.ConnectionState connectionState;

        // Checking for null first means networkInfo is never dereferenced when it is missing.
        if (isOfflineMode || networkInfo == null) {
            connectionState = NetworkMonitor.ConnectionState.OFFLINE;
        } else {
            int type = networkInfo.getType();
            // With isNoConnection set, the subtype is not read and every mobile type resolves to
            // OFFLINE.
            if (isNoConnection) {
                connectionState = resolveTypeWithoutSubtype(type);
            } else {
                connectionState = resolveNetworkType(type, networkInfo.getSubtype());
            }
        }

        return connectionState;
    }

    /**
     * Only WIFI, WiMAX and Ethernet survive; mobile, Bluetooth, VPN and unknown types all read as
     * OFFLINE, and unknown codes are not logged on this path.
     */
    private NetworkMonitor.ConnectionState resolveTypeWithoutSubtype(int type) {
       switch (type) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_WIMAX:
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkMonitor.ConnectionState.WIFI;

            default:
                return NetworkMonitor.ConnectionState.OFFLINE;
        }
    }
}
