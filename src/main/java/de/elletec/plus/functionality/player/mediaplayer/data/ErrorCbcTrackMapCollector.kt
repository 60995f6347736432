/*
 * Maps CBC player errors to media player errors using the stream type of the track the audio
 * player currently reports. That track is read at the moment each error arrives, not once up
 * front.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlayerError
import de.elletec.plus.functionality.player.mediaplayer.data.mapper.toCbcMediaPlayerErrorForStreamType
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/**
 * [FlowCollector] wrapper that transforms error types for [collector],
 * using the stream type of the current track
 */
class ErrorCbcTrackMapCollector(
    private val collector: FlowCollector<MediaPlayerError>,
    private val impl: MediaPlayerImpl,
) : FlowCollector<CbcPlayerError> {
    override suspend fun emit(value: CbcPlayerError) {
        // firstOrNull suspends until the track flow emits or completes. It takes the first value,
        // or null if the flow completes empty, so forwarding of the error waits on this lookup.
        val currentTrack = impl.audioPlayer.currentTrackFlow().firstOrNull()

        // With no current track, the stream type passed is null, and the mapper decides how such
        // errors are classified.
        collector.emit(toCbcMediaPlayerErrorForStreamType(value, currentTrack?.cbcStreamType))
    }
}
