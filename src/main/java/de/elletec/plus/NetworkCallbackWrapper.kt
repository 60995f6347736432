/*
 * Adapts ConnectivityManager.NetworkCallback to settable lambdas, so a caller can supply handlers
 * for available, capabilities-changed and lost events before registering it. Each override calls
 * the base method first, then the lambda if one is set. An unset lambda makes that event a no-op.
 * A setter replaces the earlier handler, so one wrapper serves one listener at a time.
 */
package de.elletec.plus

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetworkCallbackWrapper : ConnectivityManager.NetworkCallback() {
    private var onAvailable: ((Network) -> Unit)? = null
    private var onCapabilitiesChanged: ((Network, NetworkCapabilities) -> Unit)? = null
    private var onLost: ((Network) -> Unit)? = null

    fun setOnAvailable(onAvailable: ((Network) -> Unit)) {
        this.onAvailable = onAvailable
    }

    fun setOnCapabilitiesChanged(onCapabilitiesChanged: ((Network, NetworkCapabilities) -> Unit)) {
        this.onCapabilitiesChanged = onCapabilitiesChanged
    }

    fun setOnLost(onLost: ((Network) -> Unit)) {
        this.onLost = onLost
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        onAvailable?.invoke(network)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        onCapabilitiesChanged?.invoke(network, networkCapabilities)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        onLost?.invoke(network)
    }
}
