/*
 * Converts each CBC player error into a MediaPlayerError with the toCbcMediaPlayerError mapper
 * before handing it to the wrapped collector.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlayerError
import de.elletec.plus.functionality.player.mediaplayer.data.mapper.toCbcMediaPlayerError
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] wrapper that transforms error types for [collector]
 */
class ErrorCbcMapCollector(
    private val collector: FlowCollector<MediaPlayerError>,
) : FlowCollector<CbcPlayerError> {
    /**
     * The mapping uses only the error value itself. Unlike ErrorCbcTrackMapCollector, it never
     * consults the current track's stream type.
     */
    override suspend fun emit(value: CbcPlayerError) = collector.emit(
        value.toCbcMediaPlayerError(),
    )
}
