/*
 * Turns system connectivity broadcasts into a log line and a connected flag, and hands both to one
 * listener. Call setListener before any broadcast arrives, since onReceive throws without one, and
 * call register to start receiving CONNECTIVITY_ACTION. Only the primary network extra decides the
 * flag; the other extras only add text to the log.
 */
package com.garlemex.core.commons.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.garlemex.sdk.internal.logging.ReceiverLogger;

public class ConnectivityBroadcastReceiver extends BroadcastReceiver {

    /**
     * Single callback target; calling setListener again replaces it.
     */
    private NetworkChangedEventListener listener;

    public void register(@NonNull Context context) {
        context.registerReceiver(this, createIntentFilter());
    }

    public void setListener(NetworkChangedEventListener listener) {
        this.listener = listener;
    }

    private IntentFilter createIntentFilter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ReceiverLogger.logReceive("ConnectivityBroadcastReceiver", intent.getAction());

        String action = intent.getAction();

        // A missing listener fails loudly rather than dropping the event.
        if (listener == null) {
            throw new IllegalStateException("init(NetworkChangedEventListener) has not been called");
        }

        // Stays false unless EXTRA_NETWORK_INFO is present, non-null and connected.
        boolean connected = false;

        String log = intent.getAction() + " : ";
        switch (intent.getAction()) {
            case ConnectivityManager.CONNECTIVITY_ACTION:
                NetworkInfo networkInfo;
                if (intent.hasExtra(ConnectivityManager.EXTRA_NETWORK_INFO) &&
                        (networkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO)) != null) {
                    connected = networkInfo.isConnected();

                    log += "network = {" + networkInfo.getTypeName() + " / " + networkInfo.getSubtypeName() +
                            " / " + networkInfo.getDetailedState().name() + "}, ";
                }
                // The alternate network is logged only and never changes the connected flag.
                if (intent.hasExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO) &&
                        (networkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO)) != null) {
                    log += "network = {" + networkInfo.getTypeName() + " / " + networkInfo.getSubtypeName() +
                            " / " + networkInfo.getDetailedState().name() + "}, ";
                }
                if (intent.hasExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY)) {
                    log += "noConnectivity = " + intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false) + ", ";
                }
                if (intent.hasExtra(ConnectivityManager.EXTRA_IS_FAILOVER)) {
                    log += "isFailover = " + intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false) + ", ";
                }
                break;
            default:
                // Reached only for actions other than the one this receiver's filter registers.
                log += "Unknown ConnectivityBroadcastReceiver event?";
                break;
        }

        // The listener is called for every broadcast, unknown actions included, so it always gets
        // a chance to re-read state.
        listener.onNetworkChanged(log, connected);
    }
}
