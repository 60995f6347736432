/*
 * Converts each Deezer player error into a MediaPlayerError with the toDeezerMediaPlayerError
 * mapper and passes it to the wrapped collector.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerError
import de.elletec.plus.functionality.player.mediaplayer.data.mapper.toDeezerMediaPlayerError
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] wrapper that transforms error types for [collector]
 */
class ErrorDeezerMapCollector(
    private val collector: FlowCollector<MediaPlayerError>,
) : FlowCollector<DeezerPlayerError> {
    /**
     * The conversion is one to one and keeps no state: every incoming error produces exactly one
     * downstream emit. A failing downstream emit propagates back into the upstream flow.
     */
    override suspend fun emit(value: DeezerPlayerError) = collector.emit(
        value.toDeezerMediaPlayerError(),
    )
}
