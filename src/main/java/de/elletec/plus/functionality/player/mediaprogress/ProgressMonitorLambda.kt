/*
 * Forwards every tick from the flow as a Unit event on the service's progressChangedEvents.
 */
package de.elletec.plus.functionality.player.mediaprogress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ProgressMonitorLambda(
    private val flow: Flow<Unit>,
    private val service: MediaPlayerProgressServiceImpl,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a still-suspended emit when the next tick arrives.
        flow.collectLatest { service.progressChangedEvents.emit(Unit) }
    }
}
