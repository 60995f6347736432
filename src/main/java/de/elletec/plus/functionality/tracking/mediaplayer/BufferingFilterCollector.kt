package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class is used to create an adoption on a [FlowCollector]. [MediaPlayerState] attributes will be filtered so that BUFFERING states of
 * RadioStations will be skipped. Other types of [TrackableMedia] and non BUFFERING states will be passed to [collector].
 *
 */
internal class BufferingFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val media: TrackableMedia
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T must be MediaPlayerState or the cast throws. BUFFERING is dropped only for a
        // RadioStation. Any other media passes every state on.
        if (value as MediaPlayerState != MediaPlayerState.BUFFERING || media !is TrackableMedia.RadioStation) {
            collector.emit(value)
        }
    }
}
