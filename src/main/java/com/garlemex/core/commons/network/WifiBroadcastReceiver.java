/*
 * Turns Wi-Fi broadcasts for radio state, network state and supplicant connection into a log line
 * and a connected flag for one listener, in the same shape ConnectivityBroadcastReceiver uses.
 * setListener must be called before broadcasts arrive, or onReceive throws, and register starts
 * delivery. Only NETWORK_STATE_CHANGED_ACTION with a NetworkInfo extra can set the flag to true.
 */
package com.garlemex.core.commons.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import com.garlemex.sdk.internal.logging.ReceiverLogger;

public class WifiBroadcastReceiver extends BroadcastReceiver {

    /**
     * Replaced on each setListener call.
     */
    private NetworkChangedEventListener listener;

    public void register(@NonNull Context context) {
        context.registerReceiver(this, createIntentFilter());
    }

    public void setListener(NetworkChangedEventListener listener) {
        this.listener = listener;
    }

    /**
     * Registers all three Wi-Fi actions; the priority only affects ordering among receivers of
     * ordered broadcasts.
     */
    @SuppressWarnings("deprecation")
    private IntentFilter createIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.setPriority(1000);
        return intentFilter;
    }

    /**
     * WIFI_STATE_UNKNOWN, and any other unmatched value, maps to "unknown".
     */
    private static String getWifiStateName(int wifiState) {
        String wifiStateName;
        switch (wifiState) {
            case WifiManager.WIFI_STATE_DISABLING:
                wifiStateName = "DISABLING";
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                wifiStateName = "DISABLED";
                break;
            case WifiManager.WIFI_STATE_ENABLING:
                wifiStateName = "ENABLING";
                break;
            case WifiManager.WIFI_STATE_ENABLED:
                wifiStateName = "ENABLED";
                break;
            default:
                wifiStateName = "unknown";
                break;
        }

        return wifiStateName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ReceiverLogger.logReceive("WifiBroadcastReceiver", intent.getAction());

        String action = intent.getAction();

        if (listener == null) {
            throw new IllegalStateException("init(NetworkChangedEventListener) has not been called");
        }

        // Radio-state and supplicant broadcasts always report false, so NetworkMonitor's log marks
        // " =/=" for them while a network is actually up.
        boolean connected = false;
        String log = intent.getAction() + " : ";
        switch (intent.getAction()) {
            case WifiManager.WIFI_STATE_CHANGED_ACTION:
                if (intent.hasExtra(WifiManager.EXTRA_PREVIOUS_WIFI_STATE)) {
                    log += "previousWifiState = " + getWifiStateName(intent.getIntExtra(WifiManager.EXTRA_PREVIOUS_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) + ", ";
                }
                if (intent.hasExtra(WifiManager.EXTRA_WIFI_STATE)) {
                    log += "wifiState = " + getWifiStateName(intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) + ", ";
                }
                break;
            case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                if (intent.hasExtra(WifiManager.EXTRA_NETWORK_INFO)) {
                    // Read only when the extra is present; a null value adds nothing and leaves
                    // the flag false.
                    NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (networkInfo != null) {
                        connected = networkInfo.isConnected();

                        log += "network = {" + networkInfo.getTypeName() + " / " + networkInfo.getSubtypeName() +
                                " / " + networkInfo.getDetailedState().name() + "}, ";

                    }
                }
                // The BSSID string is appended as given, so a null value prints as "null".
                if (intent.hasExtra(WifiManager.EXTRA_BSSID)) {
                    log += "bssid = " + intent.getStringExtra(WifiManager.EXTRA_BSSID) + ", ";
                }
                if (intent.hasExtra(WifiManager.EXTRA_WIFI_INFO)) {
                    // Appends the SSID and supplicant state name only when the parcel is non-null.
                    WifiInfo wifi = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                    if (wifi != null) {
                        log += "wifiInfo = {" + wifi.getSSID() + " / " + wifi.getSupplicantState().name() + "}, ";
                    }
                }
                break;
            case WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION:
                if (intent.hasExtra(WifiManager.EXTRA_SUPPLICANT_CONNECTED)) {
                    log += "supplicantConnected = " + intent.getBooleanExtra(WifiManager.EXTRA_SUPPLICANT_CONNECTED, false) + ", ";
                }
                break;
            default:
                // Reached only for actions outside the three this filter registers.
                log += "Unknown ConnectivityBroadcastReceiver event?";
                break;
        }

        // Called for every broadcast so that NetworkMonitor re-reads the real state each time.
        listener.onNetworkChanged(log, connected);
    }
}
