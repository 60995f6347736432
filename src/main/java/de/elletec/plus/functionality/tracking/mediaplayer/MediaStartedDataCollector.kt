/*
 * Adapts a Boolean flow into trackable player data: each flag is wrapped with the fixed media and
 * engine plus the handler's current progress, then forwarded downstream.
 */
package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia
import de.elletec.plus.functionality.tracking.mediaplayer.TrackMediaPlayerHandler.TrackableMediaPlayerData
import kotlinx.coroutines.flow.FlowCollector

internal class MediaStartedDataCollector(
    private val collector: FlowCollector<TrackableMediaPlayerData?>,
    private val media: TrackableMedia,
    private val handler: TrackMediaPlayerHandler,
    private val engine: PlayerEngine?
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {

        // Progress is read from the state flow on every emission, so each item carries the value
        // at that moment, not at construction.
        TrackableMediaPlayerData(
            media,
            handler.progressStateFlow.value,
            value,
            engine
        ).also { data ->
            collector.emit(data)
        }
    }
}
