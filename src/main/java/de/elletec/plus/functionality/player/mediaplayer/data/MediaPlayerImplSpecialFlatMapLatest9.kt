/*
 * Feeds the receiving collector a RepeatMode flow selected by engine.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * Only DEEZER supplies values, from currentRepeatMode. Every other engine completes immediately
 * without emitting anything.
 */
private suspend fun FlowCollector<RepeatMode>.emitSpecialFlatMapLatest9(
    engine: MediaPlayerEngine,
    player: MediaPlayerImpl
) {
    // emitAll suspends the caller until the selected flow completes or the coroutine is cancelled,
    // so for every engine other than DEEZER it returns immediately.
    emitAll(
        when (engine) {
            MediaPlayerEngine.DEEZER -> player.deezerPlayer.currentRepeatMode
            else -> emptyFlow()
        }
    )
}
