/*
 * Wraps a flow of completed-content events so that collectors receive each event as a bare Unit
 * signal, with the event's payload dropped.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.mediaprogress.entities.OnContentCompletedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentCompletedSignalFlow(private val upstream: Flow<OnContentCompletedEvent>) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(ContentCompletedSignalCollector(collector))
    }
}
