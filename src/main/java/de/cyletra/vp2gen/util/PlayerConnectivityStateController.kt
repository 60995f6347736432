/*
 * Turns Android network callbacks into one shared flow telling whether any tracked network counts
 * as connected. The callback flow keeps a map from each network's hash code to its connected
 * state, and recomputes the any-true value on every available, lost or capability change. It also
 * seeds a first value at start. The result is debounced, deduplicated and shared eagerly with a
 * replay of one, so the callback is registered without waiting for a collector and unregistered
 * only when the scope is cancelled.
 */
package de.cyletra.vp2gen.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import de.cyletra.vp2gen.interfaces.PlayerConnectivityStateProvider
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Controller to decide, whenever actual connectivity state is changed
 */
class PlayerConnectivityStateController(
    private val context: Context,
    networkRequestBuilder: NetworkRequest.Builder,
    networkCallback: NetworkCallbackWrapper,
    coroutineScope: CoroutineScope
) : PlayerConnectivityStateProvider {

    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    private val networkConnectedWrapper by lazy { NetworkConnectedWrapper(connectivityManager) }

    private val connectedFlow = callbackFlow {
        // Concurrent because network callbacks and the launched sends read and write it from
        // different threads; keyed by Network.hashCode().
        val availableNetworks = ConcurrentHashMap<Int, Boolean>()

        networkCallback.onAvailable = { network ->
            availableNetworks[network.hashCode()] = isConnected(network)
            updateChannel(availableNetworks)
        }
        networkCallback.onLost = { network ->
            availableNetworks.remove(network.hashCode())
            updateChannel(availableNetworks)
        }
        networkCallback.onCapabilitiesChanged = { network, _ ->
            availableNetworks[network.hashCode()] = isConnected(network)
            updateChannel(availableNetworks)
        }

        // From API 23 the request also requires validated internet, so networks that have not
        // passed validation are not reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        connectivityManager.registerNetworkCallback(networkRequestBuilder.build(), networkCallback)

        // Seeds a first value; with no active network the empty map still yields false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.activeNetwork?.let {
                availableNetworks[it.hashCode()] = isConnected(it)
            }
            updateChannel(availableNetworks)
        } else {
            // Below API 23 the deprecated NetworkInfo gives the first value; a null active network
            // sends false.
            launch {
                send(connectivityManager.activeNetworkInfo?.isConnected == true)
            }
        }

        // Because sharing is eager, this runs only when coroutineScope is cancelled.
        awaitClose { connectivityManager.unregisterNetworkCallback(networkCallback) }
    }
        .debounce(NETWORK_STATE_DEBOUNCE_DELAY_IN_MILLIS)
        .distinctUntilChanged()
        .shareIn(coroutineScope, SharingStarted.Eagerly, 1)

    /**
     * Any connected entry makes the result true, e.g. {1:false, 2:true} sends true; debounce keeps
     * only the last send within 500 ms.
     */
    private fun ProducerScope<Boolean>.updateChannel(availableNetworks: ConcurrentHashMap<Int, Boolean>) {
        launch { send(availableNetworks.values.any { it }) }
    }

    @Suppress("DEPRECATION")
    private fun isConnected(network: Network) = networkConnectedWrapper.isConnected(network)

    override fun isConnected() = connectedFlow

    companion object {
        private const val NETWORK_STATE_DEBOUNCE_DELAY_IN_MILLIS = 500L
    }
}
