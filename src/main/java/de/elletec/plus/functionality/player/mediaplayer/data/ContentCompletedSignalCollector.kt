package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.mediaprogress.entities.OnContentCompletedEvent
import kotlinx.coroutines.flow.FlowCollector

class ContentCompletedSignalCollector<in T>(private val collector: FlowCollector<Unit>) : FlowCollector<T> {

    /**
     * The cast throws for any value that is not an OnContentCompletedEvent, before any Unit is
     * emitted.
     */
    override suspend fun emit(value: T) {
        // Every completed-content event is forwarded downstream as a plain Unit signal
        value as OnContentCompletedEvent
        collector.emit(Unit)
    }
}
