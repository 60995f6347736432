/*
 * Exposes a flow of Deezer player states as a flow of media player states by routing collection
 * through PlayerStateMapCollector.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] wrapper around [flow] that transforms state types
 */
class PlayerStateMapFlow(
    private val flow: Flow<DeezerPlayerState>,
) : Flow<MediaPlayerState> {
    override suspend fun collect(
        collector: FlowCollector<MediaPlayerState>,
    ) {
        // A new PlayerStateMapCollector is created for each collect call, and the wrapped flow
        // runs in the collector's own coroutine.
        flow.collect(PlayerStateMapCollector(collector))
    }
}
