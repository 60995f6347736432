/*
 * Turns each progress update into the service's near-end verdict, emitting one Boolean per update
 * in order, including repeats of the same value.
 */
package de.elletec.plus.functionality.player.mediaprogress

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NearEndFlow(
    private val flow: Flow<PlayerProgress>,
    private val service: MediaPlayerProgressServiceImpl,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { playerProgress ->
            val nearEnd = service.checkNearEnd(playerProgress)
            collector.emit(nearEnd)
        }
    }
}
