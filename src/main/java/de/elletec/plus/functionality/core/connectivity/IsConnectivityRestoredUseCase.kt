/*
 * Maps connectivity values to true only at an offline-to-online transition.
 */
package de.elletec.plus.functionality.core.connectivity

import javax.inject.Inject
import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold

class IsConnectivityRestoredUseCase @Inject constructor(private val connectivityStateProvider: ConnectivityStateProvider) {
    /**
     * True when the device comes back online after having been offline.
     */
    fun observeRestored(): Flow<Boolean> {
        // runningFold first emits the (null, null) seed and then pairs each value with the one
        // before it. For false, true, true the output is false, false, true, false, so the first
        // reading never counts as restored.
        return connectivityStateProvider.isConnected()
            .runningFold(Pair<Boolean?, Boolean?>(null, null)) { (_, previous), current -> previous to current }
            .map { (previous, current) -> previous == false && current == true }
    }
}
