/*
 * Maps each nullable RawTrack to a TrackId.Deezer built from its id, and emits null for a null
 * track instead of dropping it, so downstream still sees that no track is present.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.player.mediaplayer.entities.TrackId
import kotlinx.coroutines.flow.FlowCollector

internal class TrackIdDeezerEmitter(
    private val collector: FlowCollector<TrackId.Deezer?>
) : FlowCollector<RawTrack?> {

    override suspend fun emit(value: RawTrack?) =
        collector.emit(value?.let { TrackId.Deezer(it.id) })
}
