/*
 * Turns a tick flow into a flow of TrackableMediaPlayerData by emitting the fixed data object once
 * for each Unit tick from source.
 */
package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.tracking.mediaplayer.TrackMediaPlayerHandler.TrackableMediaPlayerData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Used for translating each tick from [MediaConsumptionTicker] into an instance of [TrackableMediaPlayerData].
 *
 */
internal class ConsumedTickFlow<T>(
    private val source: Flow<T>,
    private val data: TrackableMediaPlayerData
) : Flow<TrackableMediaPlayerData> {
    override suspend fun collect(collector: FlowCollector<TrackableMediaPlayerData>) {
        // Collection is lazy, so each collect call starts a fresh collection of source.
        source.collect(ConsumedTickMapCollector(collector, data))
    }
}
