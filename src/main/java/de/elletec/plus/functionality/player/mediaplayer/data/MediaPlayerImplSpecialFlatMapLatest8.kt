/*
 * Forwards SkipControlsState values only for DEEZER, taken from its loadingState flow, so no CBC
 * player contributes any.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.SkipControlsState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

private suspend fun FlowCollector<SkipControlsState>.emitSpecialFlatMapLatest8(
    engine: MediaPlayerEngine,
    player: MediaPlayerImpl
) {
    emitAll(
        when (engine) {
            MediaPlayerEngine.DEEZER -> player.deezerPlayer.loadingState
            else -> emptyFlow()
        }
    )
}
