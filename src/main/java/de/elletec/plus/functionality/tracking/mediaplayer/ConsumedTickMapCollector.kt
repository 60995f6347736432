package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.tracking.mediaplayer.TrackMediaPlayerHandler.TrackableMediaPlayerData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of ticks from [MediaConsumptionTicker] to map them to the given [data].
 *
 */
internal class ConsumedTickMapCollector<T>(
    private val collector: FlowCollector<TrackableMediaPlayerData>,
    private val data: TrackableMediaPlayerData
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every tick must be Unit or the cast throws. Each tick re-emits the same data.
        value as Unit
        collector.emit(data)
    }
}
