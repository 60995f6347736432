/*
 * Converts a player content state into a PlayerProgress and pushes it to the wrapper's shared
 * progressState.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.cyletra.vp2gen.model.meta.PlayerContentState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ProgressUpdateAction(
    private val impl: CbcVideoPlayerWrapperImpl
) {
    suspend fun emit(state: PlayerContentState) {
        // Milliseconds are truncated to whole seconds, so 1999 ms becomes 1. A missing current
        // position or duration becomes 0, while a missing content position stays null.
        impl.progressState.emit(
            PlayerProgress(
                state.currentPositionMs?.toDuration(DurationUnit.MILLISECONDS)?.inWholeSeconds?.toInt() ?: 0,
                state.contentPositionMs?.toDuration(DurationUnit.MILLISECONDS)?.inWholeSeconds?.toDouble(),
                state.contentDurationMs?.toDuration(DurationUnit.MILLISECONDS)?.inWholeSeconds ?: 0L
            )
        )
    }
}
