/*
 * A cold flow that, on each collection, collects the Boolean upstream and turns every flag into
 * trackable player data through a MediaStartedDataCollector.
 */
package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia
import de.elletec.plus.functionality.tracking.mediaplayer.TrackMediaPlayerHandler.TrackableMediaPlayerData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MediaStartedDataFlow(
    private val upstream: Flow<Boolean>,
    private val media: TrackableMedia,
    private val handler: TrackMediaPlayerHandler,
    private val engine: PlayerEngine?
) : Flow<TrackableMediaPlayerData?> {

    override suspend fun collect(collector: FlowCollector<TrackableMediaPlayerData?>) {
        // Suspends for as long as the upstream keeps emitting, and each new collect starts a fresh
        // upstream collection.
        upstream.collect(MediaStartedDataCollector(collector, media, handler, engine))
    }
}
