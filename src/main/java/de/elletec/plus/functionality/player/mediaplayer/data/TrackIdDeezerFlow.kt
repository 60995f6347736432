/*
 * Adds trackIdDeezer() to nullable RawTrack flows, and every collect wraps the collector in a
 * TrackIdDeezerEmitter, so null tracks come through as null ids.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.player.mediaplayer.entities.TrackId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<RawTrack?>.trackIdDeezer(): Flow<TrackId.Deezer?> =
    object : Flow<TrackId.Deezer?> {
        override suspend fun collect(collector: FlowCollector<TrackId.Deezer?>) =
            this@trackIdDeezer.collect(TrackIdDeezerEmitter(collector))
    }
