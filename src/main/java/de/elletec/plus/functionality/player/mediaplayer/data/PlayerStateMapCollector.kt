/*
 * Converts each Deezer player state into a MediaPlayerState with the toDeezerMediaPlayerState
 * mapper and forwards it to the wrapped collector.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerState
import de.elletec.plus.functionality.player.mediaplayer.data.mapper.toDeezerMediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] wrapper that transforms state types for [collector]
 */
class PlayerStateMapCollector(
    private val collector: FlowCollector<MediaPlayerState>,
) : FlowCollector<DeezerPlayerState> {
    /**
     * No deduplication happens here. Consecutive identical Deezer states, or distinct ones that
     * map to the same state, reach the collector as repeated values.
     */
    override suspend fun emit(value: DeezerPlayerState) = collector.emit(
        value.toDeezerMediaPlayerState(),
    )
}
