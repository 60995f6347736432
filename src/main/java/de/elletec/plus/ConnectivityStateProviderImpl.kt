/*
 * Turns Android network callbacks into two flows. The first is a debounced Boolean that says
 * whether any tracked network is connected. The second is a Unit signal sent when a network
 * becomes available after one was lost. Inside the callbackFlow, a map keyed by each Network's
 * hashCode holds its latest state, and every available, lost or capabilities event rewrites the
 * map and sends whether any entry is true. The Boolean flow is shared eagerly in this class's own
 * scope with a replay of one, so registration starts at construction and late collectors get the
 * last value.
 */
package de.elletec.plus

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class ConnectivityStateProviderImpl(
    private val context: Context,
    dispatcher: CoroutineDispatcher,
    networkRequestBuilder: NetworkRequest.Builder,
    networkCallback: NetworkCallbackWrapper,
    private val buildVersionSdkInt: Int = Build.VERSION.SDK_INT,
    private val networkConnectedChecker: NetworkConnectedChecker
) : ConnectivityStateProvider {
    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the scope that hosts the
     * shared flow.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * The system service is fetched on first access, which is the callbackFlow body or
     * unregistering.
     */
    private val lazyConnectivityManager = lazy { createConnectivityManager() }

    private val connectivityManager by lazyConnectivityManager

    /**
     * After sharing, debounce(500) keeps only the last value of a burst. For example, false then
     * true within 500 ms emits just true, and distinctUntilChanged drops it if the previous
     * emission was also true.
     */
    private val isConnectedFlow =
        callbackFlow<Boolean> {
            val networkStateMap = ConcurrentHashMap<Int, Boolean>()
            // Set by onLost and cleared by the next onAvailable, which is what triggers the
            // stateChannel signal.
            val hasLost = AtomicBoolean(false)

            networkCallback.setOnAvailable {
                onNetworkAvailable(hasLost, networkStateMap, it)
            }
            networkCallback.setOnLost { network ->
                onNetworkLost(hasLost, networkStateMap, network)
            }
            networkCallback.setOnCapabilitiesChanged { network, _ ->
                onNetworkCapabilitiesChanged(networkStateMap, network)
            }

            // Only request networks that have been validated
            if (buildVersionSdkInt >= Build.VERSION_CODES.M) {
                networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }

            // Registering before reading the active network means a change between the two still
            // arrives as a callback.
            connectivityManager.registerNetworkCallback(networkRequestBuilder.build(), networkCallback)

            if (buildVersionSdkInt >= Build.VERSION_CODES.M) {
                // With no active network the map stays empty, and updateChannel sends false.
                connectivityManager.activeNetwork?.let { activeNetwork ->
                    val networkId = activeNetwork.hashCode()
                    networkStateMap[networkId] = isNetworkConnected(activeNetwork)
                }
                updateChannel(networkStateMap)
            } else {
                // Before M the first value comes straight from NetworkInfo without touching the
                // map. Later callbacks still use the map.
                launch {
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    send(activeNetworkInfo?.isConnected == true)
                }
            }

            // Suspends until the flow is closed or cancelled, then unregisters the callback.
            awaitClose {
                unregisterNetworkCallback(networkCallback)
            }
        }.debounce(500).distinctUntilChanged().shareIn(coroutineScope, SharingStarted.Eagerly, replay = 1)

    /**
     * A rendezvous channel: receiveAsFlow hands each element to only one collector.
     */
    private val stateChannel = Channel<Unit>()

    private val connectivityStateFlow = stateChannel.receiveAsFlow()

    override fun getConnectivityState(): Flow<Unit> = connectivityStateFlow

    override fun isConnected(): Flow<Boolean> = isConnectedFlow

    private fun createConnectivityManager(): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private fun isNetworkConnected(network: Network): Boolean = networkConnectedChecker.isNetworkConnected(network)

    /**
     * Callbacks are not suspending, so the send runs in a launched coroutine. The map is read when
     * that coroutine runs, not when this is called.
     */
    private fun ProducerScope<Boolean>.updateChannel(networkStateMap: ConcurrentHashMap<Int, Boolean>) {
        this.launch {
            // Any true entry wins: wifi true and cellular false gives true, and an empty map gives
            // false.
            send(networkStateMap.any { it.value })
        }
    }

    private fun ProducerScope<Boolean>.onNetworkAvailable(
        hasLost: AtomicBoolean,
        networkStateMap: ConcurrentHashMap<Int, Boolean>,
        network: Network
    ) {
        if (hasLost.get()) {
            // trySend does not suspend. On this unbuffered channel it succeeds only if a collector
            // is already waiting, otherwise the signal is dropped.
            stateChannel.trySend(Unit)
            hasLost.set(false)
        }

        val networkId = network.hashCode()
        networkStateMap[networkId] = isNetworkConnected(network)
        updateChannel(networkStateMap)
    }

    private fun ProducerScope<Boolean>.onNetworkLost(
        hasLost: AtomicBoolean,
        networkStateMap: ConcurrentHashMap<Int, Boolean>,
        network: Network
    ) {
        hasLost.set(true)

        val networkId = network.hashCode()
        // The entry is removed rather than set false, so a lost network no longer counts either
        // way.
        networkStateMap.remove(networkId)
        updateChannel(networkStateMap)
    }

    private fun ProducerScope<Boolean>.onNetworkCapabilitiesChanged(
        networkStateMap: ConcurrentHashMap<Int, Boolean>,
        network: Network
    ) {
        // A network that loses validation stays in the map as false until it is lost.
        val networkId = network.hashCode()
        networkStateMap[networkId] = isNetworkConnected(network)
        updateChannel(networkStateMap)
    }

    private fun unregisterNetworkCallback(networkCallback: NetworkCallbackWrapper) {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
